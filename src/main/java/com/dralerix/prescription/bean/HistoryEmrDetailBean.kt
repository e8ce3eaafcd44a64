/*
 * Holds the detail of one history record as a data class, with the patient, doctor and record
 * fields kept as plain values that mostly default to empty strings. Three getters pick the names
 * of the diagnosis entries with a given type code out of one list each and join them into a single
 * string. Two computed properties flatten the image lists of the report and face entries into one
 * list of strings each.
 */
package com.dralerix.prescription.bean

import android.text.TextUtils
import com.dralerix.common.bean.AilmentBean

/**
 * Every parameter without a default, such as the three diagnosis lists, the two image lists, the
 * order list and the Int fields, must be supplied when building an instance.
 */
data class HistoryEmrDetailBean(
    val allergic_history: String = "",
    val confirm_at: String = "",
    val created_at: String = "",
    var diagnosis_illness: List<AilmentBean>,
    var diagnosis_disease: List<AilmentBean>,
    var diagnosis_sickness: List<AilmentBean>,
    val disposition: String = "",
    val doc_ass_stu_appeal: String = "",
    val doctor_ca_img: String = "",
    val doctor_id: String = "",
    val doctor_name: String = "",
    val doctor_type: Int,
    val edit_status: String = "",
    val emr_sn: String = "",
    val emr_status: String = "",
    val id: String = "",
    val idx_cid: String = "",
    val is_allergic_history: String = "",
    val is_doctor: String = "",
    val is_family_history: String = "",
    val is_old_medical_history: String = "",
    val is_personal_history: String = "",
    val is_special: String = "",
    val new_medical_history: String = "",
    val obsterical_history: String = "",
    val old_medical_history: String = "",
    val operation_id: String = "",
    val operation_name: String = "",
    val prescription_order_info: MutableList<OrderSn>,
    val patient_age: Int,
    val patient_appeal: String = "",
    val patient_case_detail: Int,
    val patient_case_id: String = "",
    val patient_city: String = "",
    val patient_height: String = "",
    val patient_id: String = "",
    val patient_idcard: String = "",
    val patient_mobile: String = "",
    val patient_name: String = "",
    val patient_province: String = "",
    val patient_sex: String = "",
    val patient_weight: String = "",
    val personal_history: String = "",
    val prescription_order_id: String = "",
    val register_order_id: String = "",
    val see_doc_time: String = "",
    val send_doc_at: String = "",
    val special_history: String = "",
    val updated_at: String = "",
    val user_info_id: String = "",
    val num: String = "",
    val is_child_history: String = "",
    val is_marriage_history: String = "",
    val report_images: MutableList<ReportImages>,
    val face_images: MutableList<ReportImages>
) {
    // Walks diagnosis_sickness in order and keeps only entries whose type is exactly "3",
    // appending each name followed by a space. For example, entries A with type "3", B with type
    // "1" and C with type "3" give "A C ", with a trailing space.
    fun getDiagnoseInfo(): String {
        val stringBuffer = StringBuffer()
        if (!diagnosis_sickness.isNullOrEmpty()) {
            diagnosis_sickness.forEach {
                if (TextUtils.equals("3", it.type)) {
                    stringBuffer.append(it.name).append(" ")
                }
            }
        }
        // Yields "" when the list is empty or no entry matched.
        return if (stringBuffer.isEmpty()) "" else stringBuffer.toString()
    }

    // Works like getDiagnoseInfo, but reads diagnosis_disease and keeps entries of type "2".
    fun getDalecticalInfo(): String {
        val stringBuffer = StringBuffer()
        if (!diagnosis_disease.isNullOrEmpty()) {
            diagnosis_disease.forEach {
                if (TextUtils.equals("2", it.type)) {
                    stringBuffer.append(it.name).append(" ")
                }
            }
        }
        return if (stringBuffer.isEmpty()) "" else stringBuffer.toString()
    }

    // Works like getDiagnoseInfo, but reads diagnosis_illness and keeps entries of type "1".
    fun getICD10Info(): String {
        val stringBuffer = StringBuffer()
        if (!diagnosis_illness.isNullOrEmpty()) {
            diagnosis_illness.forEach {
                if (TextUtils.equals("1", it.type)) {
                    stringBuffer.append(it.name).append(" ")
                }
            }
        }
        return if (stringBuffer.isEmpty()) "" else stringBuffer.toString()
    }

    // Builds a new list on every access, so changes to the returned list do not alter
    // report_images. Entries with [a, b] and [c] give [a, b, c], and entries whose img is null or
    // empty are skipped.
    val allReportImg: MutableList<String> get() {
        val inspectionRecord = mutableListOf<String>()
        if (!report_images.isNullOrEmpty()) {
            report_images.forEach {
                if (!it.img.isNullOrEmpty()) {
                    inspectionRecord.addAll(it.img)
                }
            }
        }
        return inspectionRecord
    }

    // Flattens face_images the same way allReportImg flattens report_images.
    val allFaceImg: MutableList<String> get() {
        val tongueRecord = mutableListOf<String>()
        if (!face_images.isNullOrEmpty()) {
            face_images.forEach {
                if (!it.img.isNullOrEmpty()) {
                    tongueRecord.addAll(it.img)
                }
            }
        }
        return tongueRecord
    }
}
