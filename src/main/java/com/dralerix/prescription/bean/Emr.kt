/*
 * Holds one medical record's patient, doctor and diagnosis data as mutable fields and derives
 * display text from them. Each of the three diagnosis lists is filtered by its own fixed type code
 * and joined into space-separated text, the sex code becomes a label, and the address fields
 * decide whether an address is shown. The derived values are computed again on every read, so they
 * reflect any later change to the fields.
 */
package com.dralerix.prescription.bean

import android.text.TextUtils
import com.dralerix.common.bean.AilmentBean

/**
 * String fields default to empty text, but the list and Int parameters have no defaults, so every
 * caller must supply them.
 */
data class Emr(
        var is_null: Boolean = false,
        var allergic_history: String = "",
        var confirm_at: String = "",
        var created_at: String = "",
        var diagnosis_illness: List<AilmentBean>,
        var diagnosis_disease: List<AilmentBean>,
        var diagnosis_sickness: List<AilmentBean>,
        var disposition: String = "",
        var doc_ass_stu_appeal: String = "",
        var doctor_ca_img: String = "",
        var doctor_id: String = "",
        var doctor_name: String = "",
        var doctor_type: Int,
        var edit_status: String = "",
        var emr_sn: String = "",
        var emr_status: String = "",
        var family_history: String = "",
        var id: String = "",
        var idx_cid: String = "",
        var is_allergic_history: String = "",
        var is_family_history: String = "",
        var is_old_medical_history: String = "",
        var is_personal_history: String = "",
        var is_special: String = "",
        var new_medical_history: String = "",
        var obsterical_history: String = "",
        var old_medical_history: String = "",
        var operation_id: String = "",
        var operation_name: String = "",

        var patient_age: Int,
        var patient_appeal: String = "",
        var patient_case_detail: Int,

        var patient_case_id: String = "",
        var patient_city: String = "",

        var patient_district: String = "",
        var patient_height: String = "",
        var patient_id: String = "",
        var patient_idcard: String = "",
        var patient_mobile: String = "",
        var patient_name: String = "",
        var patient_province: String = "",
        var patient_sex: String = "",
        var patient_weight: String = "",
        var personal_history: String = "",
        var prescription_order_id: String = "",
        var register_order_id: String = "",
        var see_doc_time: String = "",
        var send_doc_at: String = "",
        var special_history: String = "",
        var updated_at: String = "",
        var user_info_id: String = "",
        var report_img_arr: List<ImageArr>,
        var face_img_arr: List<ImageArr>,
        var is_child_history: String = "",
        var is_marriage_history: String = "",

        var report_images: List<ReportImages>,
        var face_images: List<ReportImages>
) {

    val sexInfo: String
        get() {
            // Only the exact code "1" yields 男 (male); any other value, including an empty or null
            // one, yields 女 (female).
            return if (TextUtils.equals("1", patient_sex)) {
                "男"
            } else {
                "女"
            }
        }

    //订制诊断，包含的都添加
    val diagnoseInfo: String
        get() {
            // Builds the text by appending each matching name followed by a space, so a non-empty
            // result always ends with a space.
            val b = StringBuffer()
            // Only entries whose type equals "3" are kept. For example, entries (A, "3"), (B, "1")
            // and (C, "3") give "A C ".
            for (bean in diagnosis_sickness) {
                if (TextUtils.equals(
                                "3",
                                bean.type
                        )
                ) {
                    b.append(
                            bean.name
                    )
                    b.append(" ")
                }
            }
            val diagnoseInfo = b.toString()
            // When no entry matches, the buffer stays empty and the result is "", which is the
            // same value toString already gives.
            return if (diagnoseInfo.isEmpty()) "" else diagnoseInfo
        }
    //订制辩证，包含的都添加
    val dalecticalInfo: String
        get() {
            // Same joining as diagnoseInfo, but it reads diagnosis_disease and keeps only entries
            // whose type is "2".
            val b = StringBuffer()
            for (bean in diagnosis_disease) {
                if (TextUtils.equals(
                                "2",
                                bean.type
                        )
                ) {
                    b.append(
                            bean.name
                    )
                    b.append(" ")
                }
            }
            val dalecticalInfo = b.toString()
            return if (dalecticalInfo.isEmpty()) "" else dalecticalInfo
        }
    //订制ICD10，包含的都添加
    val ICD10Info: String
        get() {
            // Same joining again, over diagnosis_illness, keeping only entries whose type is "1".
            val b = StringBuffer()
            for (bean in diagnosis_illness) {
                if (TextUtils.equals(
                                "1",
                                bean.type
                        )
                ) {
                    b.append(
                            bean.name
                    )
                    b.append(" ")
                }
            }
            val ICD10Info = b.toString()
            return if (ICD10Info.isEmpty()) "" else ICD10Info
        }

    // True when at least one of province, city or district is non-empty. Because all three default
    // to "", a record built without them gives false.
    val isShowAdaree: Boolean
        get() = !(patient_province.isEmpty()
                && patient_city.isEmpty()
                && patient_district.isEmpty())
}
