/*
 * Holds one medical record shown during prescription review and derives display text from it. The
 * time, appeal and sex helpers choose between raw fields by emptiness or by a code, while the
 * three diagnosis helpers each scan one list, keep items whose type matches a fixed code ("1", "2"
 * or "3") and join their names with spaces.
 */
package com.dralerix.prescription.bean

import android.text.TextUtils
import com.dralerix.common.bean.AilmentBean

/**
 * @Describe : 处方审核病历数据
 **/
data class RevieweMedicalData(
    //挂号订单id
    val register_order_id: String = "",
    //1 ICD10西医编码
    val diagnosis_illness: List<AilmentBean>,
    //2 辨证论治疾病
    val diagnosis_disease: List<AilmentBean>,
    //3 证候
    val diagnosis_sickness: List<AilmentBean>,
    //处置
    val disposition: String = "",
    //医生姓名
    val doctor_name: String = "",
    //医生类型
    val doctor_type: Int,
    //	编辑状态
    val edit_status: String = "",
    //emr_notes 状态
    val emr_status: String = "",
    //病历ID
    val id: String = "",
    //	现病史（新建病历获取）
    val new_medical_history: String = "",
    //手术名称
    val operation_name: String = "",
    //病人年龄
    val patient_age: Int,
    //病人诉求
    val patient_appeal: String = "",
    //病人id
    val patient_id: String = "",
    //病人信息
    val patient_info: String = "",
    //病人名字
    val patient_name: String = "",
    //	病人性别
    val patient_sex: String = "",
    //	发送病历给医生的时间
    val send_doc_at: String = "",
    //更新时间
    val updated_at: String = "",
    //	助理发送病历的附言
    val doc_ass_stu_appeal: String = "",
) {
    /**
     * Prefers updated_at; when it is empty, falls back to send_doc_at, which may itself be empty.
     */
    fun getLastOperationTime() = if (updated_at.isNotEmpty()) {
        updated_at
    } else {
        send_doc_at
    }

    /**
     * 获取性别文字
     */
    fun getSexInfo() = if (TextUtils.equals("1", patient_sex)) "男" else "女"

    /**
     * The assistant's note takes priority over the patient's appeal; when both are empty the
     * result is an empty string.
     */
    fun appealInfo() = if (doc_ass_stu_appeal.isNotEmpty()) {
        doc_ass_stu_appeal
    } else {
        if (patient_appeal.isNotEmpty()) patient_appeal else ""
    }

    fun getDiagnoseInfo() : String{
        val stringBuffer = StringBuffer()
        if (diagnosis_sickness.isNotEmpty()) {
            for (item in diagnosis_sickness) {
                // Only type "3" items count, so other entries in this list are skipped; matching
                // names A and B produce "A B " with a trailing space.
                if (TextUtils.equals("3", item.type)) {
                    stringBuffer.append(item.name)
                    stringBuffer.append(" ")
                }
            }
        }
        // With no matching item, or an empty list, the result is an empty string.
        return if (stringBuffer.toString().isEmpty()){
            ""
        }else
            stringBuffer.toString()
    }

    fun getDalecticalInfo() : String{
        val stringBuffer = StringBuffer()
        if (diagnosis_disease.isNotEmpty()) {
            for (item in diagnosis_disease) {
                // Same joining as getDiagnoseInfo, but keeps only type "2" entries of
                // diagnosis_disease.
                if (TextUtils.equals("2", item.type)) {
                    stringBuffer.append(item.name)
                    stringBuffer.append(" ")
                }
            }
        }
        return if (stringBuffer.toString().isEmpty()){
            ""
        }else
            stringBuffer.toString()
    }

    fun getICD10Info() : String{
        val stringBuffer = StringBuffer()
        if (diagnosis_illness.isNotEmpty()) {
            for (item in diagnosis_illness) {
                // Keeps only type "1" entries of diagnosis_illness, each name followed by one
                // space.
                if (TextUtils.equals("1", item.type)) {
                    stringBuffer.append(item.name)
                    stringBuffer.append(" ")
                }
            }
        }
        return if (stringBuffer.toString().isEmpty()){
            ""
        }else
            stringBuffer.toString()
    }
}
