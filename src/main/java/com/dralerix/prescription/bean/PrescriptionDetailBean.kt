/*
 * Data classes for a prescription's detail: patient fields, three diagnosis lists, and a list of
 * prescriptions. Each prescription has its usage settings plus current and old drug and auxiliary
 * lists. Display strings are built on demand from the stored strings, and nothing is cached. The
 * drug and auxiliary rows share the file-private transform, which turns a spec ratio and a count
 * into a whole number.
 */
package com.dralerix.prescription.bean

import android.text.TextUtils
import com.dralerix.common.bean.AilmentBean
import java.math.BigDecimal

/**
 * 处方单详情（治疗方案、处方详情、购药记录）
 */
data class PrescriptionDetailBean(
    var id: String = "",
    var patient_id: String = "",
    var user_info_id: String = "",
    var doctor_patient_id: String = "",
    var hxgroupid: String = "",
    var patient_name: String = "",
    var patient_sex: String = "",
    var patient_age: String = "",
    var main_appeals: String = "",
    var diagnosis_illness: List<AilmentBean>? = null,
    var diagnosis_disease: List<AilmentBean>? = null,
    var diagnosis_sickness: List<AilmentBean>? = null,
    var doctor_type: Int = 0,
    var is_fast_prescribe: String = "",//1 在线开方，2 快速开方
    var status: String = "",
    var pay_status: String = "",
    var created_shared: String = "",
    var prescription_method: String = "",
    var physician_sign: String = "",//医师签名
    var consulting_fee: String = "",//诊金
    var consulting_fee_drug_money: String = "",
    var total_money: String = "",
    var created_at: String = "",
    var confirm_at: String = "",
    var prescriptions: List<PrescriptionsDTO> = emptyList()
) {

    fun getPatientInfo(): String {
        // Only "1" gives 男; any other value, including empty, gives 女. Example: sex "1" and age
        // "30" give the name followed by " 男 30岁".
        val sex = if (TextUtils.equals("1", patient_sex)) " 男 " else " 女 "
        val age = if (patient_age.isEmpty()) "" else "${patient_age}岁"
        return "$patient_name$sex$age"
    }

    fun getTime(): String = created_at

    /** 诊断（ICD10），type 1 */
    fun getICD10Info(): String = names(diagnosis_illness, "1")

    /** 辨病，type 2 */
    fun getDiseaseInfo(): String = names(diagnosis_disease, "2")

    /** 辨证，type 3 */
    fun getSyndromeInfo(): String = names(diagnosis_sickness, "3")

    /**
     * Keeps only entries whose type equals the given code, each followed by a space, so a
     * non-empty result ends with a space; a null list or no match gives an empty string.
     */
    private fun names(list: List<AilmentBean>?, type: String): String {
        val sp = StringBuffer()
        list?.forEach {
            if (TextUtils.equals(type, it.type)) {
                sp.append(it.name).append(" ")
            }
        }
        return sp.toString()
    }

    /**
     * 一张处方
     */
    data class PrescriptionsDTO(
        var drug_type_id: String? = "",
        var drug_type_name: String = "",
        var drug_process_id: String = "",
        var drug_process_name: String = "",
        var drug_money: String = "",
        var usage: String = "",//1 内服，2 外用
        var old_usage: String = "",
        var use_limit_id: String = "",
        var use_limit: String = "",
        var old_use_limit: String = "",
        var updateDrugIds: List<String>? = null,//被修改的药品
        var updateFLIds: List<String>? = null,//被修改的辅料
        var doctor_advice: List<DoctorAdviceDTO>? = null,//医嘱
        var prescription_items: PrescriptionItemsDTO = PrescriptionItemsDTO()
    ) {

        /** 医嘱：各条医嘱文字用逗号连起来 */
        fun doctorAdviceList(): String =
            doctor_advice?.map { it.text }?.filter { it.isNotEmpty() }?.joinToString(",") ?: ""

        /**
         * doctorAdviceList drops empty texts, so texts a, empty and b join to "a,b", and a null
         * doctor_advice gives an empty string.
         */
        data class DoctorAdviceDTO(var type: String = "", var text: String = "")

        /**
         * 用法用量：加工方式 3、4、10 无用法
         */
        fun getUsageInfo(): String {
            /**
             * These process ids return an empty string whatever usage and use_limit hold.
             */
            if (TextUtils.equals("3", drug_process_id) || TextUtils.equals("4", drug_process_id)
                || TextUtils.equals("10", drug_process_id)
            ) {
                return ""
            }
            /**
             * Example: usage "1", use_limit_id "1" and use_limit "7_1_2" give
             * "内服;共7剂，每日1剂，每剂分2次服用"; an unknown usage adds nothing, but the dose text still
             * follows.
             */
            val usageText = when (usage) {
                "1" -> "内服;"
                "2" -> "外用;"
                else -> ""
            }
            return usageText + useLimitInfo()
        }

        private fun useLimitInfo(): String {
            // An empty or "0" id, or an empty use_limit, means no dose text.
            if (use_limit_id.isEmpty() || "0" == use_limit_id || use_limit.isEmpty()) return ""
            // Parts are taken by position from the underscore-separated string; too few parts for
            // the id's pattern give an empty string rather than an index error.
            val data = use_limit.split("_")
            // Ids "1" and "2" need three parts and every other id needs four. For example, id "5"
            // with "2_3_1_10" gives 每日2丸，每丸3克，分1次服用，约服10天.
            return when (use_limit_id) {
                "1" -> if (data.size >= 3) "共${data[0]}剂，每日${data[1]}剂，每剂分${data[2]}次服用" else ""
                "2" -> if (data.size >= 3) "每日${data[0]}次，每次${data[1]}克，约服${data[2]}天" else ""
                else -> if (data.size >= 4) "每日${data[0]}丸，每丸${data[1]}克，分${data[2]}次服用，约服${data[3]}天" else ""
            }
        }

        /**
         * All four lists default to empty, so callers can iterate them without null checks.
         */
        data class PrescriptionItemsDTO(
            var drugList: List<DrugListDTO> = emptyList(),
            var auxiliaryList: List<AuxiliaryListDTO> = emptyList(),
            var oldDrugList: List<DrugListDTO> = emptyList(),
            var oldAuxiliaryList: List<AuxiliaryListDTO> = emptyList()
        ) {

            data class DrugListDTO(
                var drug_id: String = "",
                var sub_drug_id: String = "",
                var show_name: String = "",
                var drug_num: String = "",
                var unit_name: String = "",
                var spec_name: String = "",
                var spec_number: String = "",//换算比例
                var decoction_name: String = "",
                var is_accurate: String = "",//1 精准称重
                var formula_process: String = "",
                var produce_merchant: String = "",
                var use_limit_text: String = "",
                var show_status: String = ""//1 缺药，2 停用
            ) {
                /**
                 * Either the Latin or the Chinese gram unit counts.
                 */
                fun isUnitG(): Boolean = "g" == unit_name || "克" == unit_name

                fun accurate(): Boolean = "1" == is_accurate

                /** 换算比例 × 数量，四舍五入取整 */
                fun transformG(): String = transform(spec_number, drug_num)
            }

            data class AuxiliaryListDTO(
                var auxiliary_id: String = "",
                var show_name: String = "",
                var drug_num: String = "",
                var unit_name: String = "",
                var spec_number: String = "",
                var is_accurate: String = "",
                var show_status: String = ""
            ) {
                /**
                 * Same gram test as DrugListDTO.isUnitG, exposed here as a property.
                 */
                val isUnitG: Boolean
                    get() = "g" == unit_name || "克" == unit_name

                fun accurate(): Boolean = "1" == is_accurate

                fun transformG(): String = transform(spec_number, drug_num)
            }
        }
    }
}

/**
 * Empty strings count as 0; any other non-numeric text makes the BigDecimal constructor throw
 * NumberFormatException.
 */
private fun transform(specNumber: String, drugNum: String): String {
    val spec = BigDecimal(if (specNumber.isEmpty()) "0" else specNumber)
    val num = BigDecimal(if (drugNum.isEmpty()) "0" else drugNum)
    // Rounds half up to a whole number: spec "0.5" times num "3" is 1.5, giving "2", while spec
    // "1" times "2.4" gives "2".
    return spec.multiply(num).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
}
