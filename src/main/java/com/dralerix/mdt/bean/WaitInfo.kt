/*
 * Holds one prescription record and turns its raw fields into display strings. Advice and
 * diagnosis lists are joined with a separator whose trailing copy is trimmed. Diagnosis entries
 * are filtered by type code into disease and syndrome text. Usage text joins a route label with a
 * dosage sentence parsed from the underscore-separated use_limit, chosen by use_limit_id. The
 * helpers only read fields, so they can be called in any order.
 */
package com.dralerix.mdt.bean

import android.text.TextUtils
import com.dralerix.common.bean.AilmentBean
import com.dralerix.mdt.bean.def.MedicinesStateTypeDef

/**
 * use_limit_id and doctor_type have no defaults, so every construction must pass them.
 */
data class WaitInfo(
    var drug_process_id: String = "",
    var id: String = "",
    var prescription_order_id: String = "",
    var order_sn: String = "",
    var drug_money: String = "",
    var use_limit_id: String,
    var use_limit: String = "",     //使用时间规格
    var doctor_advice: List<DoctorAdviceDTO>? = null,
    var physician_sign: String = "", //医师签名
    var drug_type_id: String = "",
    var patient_id: String = "",
    var docid: String = "",
    var yaoid: String = "",
    var consultation: String = "",
    var charge_amount: String = "",
    var patient_name: String = "",
    var patient_sex: String = "",
    var patient_age: String = "",
    var confirm: String = "",
    var chief_complaint: String = "",     //主诉
    var advice: String = "",        //医师建议
    var charge_amount_all: String = "",
    var dialectical: String = "",
    var dialectical_case: String = "",
    var diagnosis: List<AilmentBean>? = null,       //诊断以及证候数据
    var content: String = "",
    var isSelect: Boolean = false,
    var remind: String = "",
    var med_time: String = "",
    var ext_explain: String = "",
    var main_appeals: String = "",
    var prescription_items: PrescriptionItemsDTO? = null,
    val usage: String = "",
    val doctor_type: Int,
) {
    fun yaoType(): String {
        // A new MedicinesStateTypeDef is created on each call to map drug_process_id to its
        // description.
        return MedicinesStateTypeDef().getDrugTypeDesc(drug_process_id)
    }

    /**
     * Joins the non-empty text of each advice entry with commas, e.g. ["a", null, "b"] gives
     * "a,b"; a null or empty list gives "".
     */
    fun getDoctorAdvice(): String {
        var str = ""
        val stringBuffer = StringBuffer()
        doctor_advice?.let {
            if (it.isNotEmpty()) {
                it.forEach { itInfo ->
                    if (!itInfo.text.isNullOrEmpty()) {
                        stringBuffer.append(itInfo.text)
                        stringBuffer.append(",")
                    }
                }
            }
        }
        if (stringBuffer.toString().isNotEmpty()) {
            // Drops the final comma; this is reached only when at least one entry was appended.
            str = stringBuffer.substring(0, stringBuffer.toString().length - 1)
        }
        return str
    }

    fun getUsageInfo(): String {
        // Returns "" when drug_process_id is "3", "4" or "10"; otherwise the route label comes
        // first, e.g. usage "1" gives "内服;" followed by the dosage sentence.
        return if (!TextUtils.equals("3", drug_process_id) && !TextUtils.equals(
                "4",
                drug_process_id
            ) && !TextUtils.equals("10", drug_process_id)
        ) {
            getUsageInfoBean() + getUseLimitInfo()
        } else {
            ""
        }
    }

    private fun getUsageInfoBean(): String {
        // Only usage codes "1" and "2" produce a label, which ends in a semicolon; any other code
        // adds nothing.
        return if (TextUtils.equals("1", usage)) {
            "内服;"
        } else if (TextUtils.equals("2", usage)) {
            "外用;"
        } else {
            ""
        }
    }

    private fun getUseLimitInfo(): String {
        // An empty id, id "0" or an empty use_limit yields no dosage text.
        return if (TextUtils.isEmpty(use_limit_id) || "0" == use_limit_id || TextUtils.isEmpty(use_limit)) {
            ""
        } else {
            if (TextUtils.equals("1", use_limit_id)) {
                // For id "1", "7_1_2" gives "共7剂，每日1剂，每剂分2次服用"; parts after the third are ignored,
                // and fewer than three give "".
                val data = use_limit.split("_")
                if (data.size >= 3) {
                    "共${data[0]}剂，每日${data[1]}剂，每剂分${data[2]}次服用"
                } else {
                    ""
                }
            } else if (TextUtils.equals("2", use_limit_id)) {
                // For id "2", the three parts are times per day, grams per dose and days.
                val data = use_limit.split("_")
                if (data.size >= 3) {
                    "每日${data[0]}次，每次${data[1]}克，约服${data[2]}天"
                } else {
                    ""
                }
            } else {
                // Every other id needs four parts, e.g. "2_9_2_10" gives 2 pills daily, 9 g each,
                // in 2 doses, for about 10 days.
                val data = use_limit.split("_")
                if (data.size >= 4) {
                    "每日${data[0]}丸，每丸${data[1]}克，分${data[2]}次服用，约服${data[3]}天"
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Joins every diagnosis name with ";" regardless of type, then trims the trailing separator.
     */
    fun getDiagnosisInfo(): String {
        var str = ""
        val stringBuffer = StringBuffer()
        diagnosis?.let {
            if (it.isNotEmpty()) {
                it.forEach { itInfo ->
                    stringBuffer.append(itInfo.name)
                    stringBuffer.append(";")
                }
            }
        }
        if (stringBuffer.toString().isNotEmpty()) {
            str = stringBuffer.substring(0, stringBuffer.toString().length - 1)
        }
        return str
    }

    fun getDiseaseInfo(): String {
        val stringBuffer = StringBuffer()
        diagnosis?.let {
            if (it.isNotEmpty()) {
                it.forEach { itInfo ->
                    if (TextUtils.equals("1", itInfo.type)) {
                        // Each type "1" name is followed by a space, so a non-empty result keeps a
                        // trailing space.
                        stringBuffer.append(itInfo.name).append(" ")
                    }
                }
            }
        }
        return stringBuffer.toString()
    }

    fun getSyndromeInfo(): String {
        val stringBuffer = StringBuffer()
        diagnosis?.let {
            if (it.isNotEmpty()) {
                it.forEach { itInfo ->
                    if (TextUtils.equals("2", itInfo.type)) {
                        stringBuffer.append(itInfo.name).append(" ")
                    }
                }
            }
        }
        return stringBuffer.toString()
    }

    fun getDrugList(): List<DrugListDTO>? {
        // Null when prescription_items is null.
        return prescription_items?.drugList
    }
}
