/*
 * Holds one medical record being edited: IDs, patient details, history flags with their texts,
 * image lists and three diagnosis lists, all defaulting to empty strings, zero or empty lists. Two
 * helpers build display text from these fields. commitVerify checks them in a fixed order before
 * submission and returns the label of the first gap, or an empty string when all checks pass.
 */
package com.dralerix.prescription.bean

import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.bean.ImageTimeBean

/**
 * As a data class, copy() is shallow, so copies share the same list instances.
 */
data class EditemrDetailBean(

    var id: String = "",
    var emr_id: String = "",  // 病历id
    var emr_status: Int = 0, //病历状态
    var emr_sn: String = "",   //病历号
    var prescription_order_id: String = "", //处方id
    var register_order_id: String = "", //挂号 id
    var patient_case_id: String = "",    //病例id
    var see_doc_time: String = "",  //就诊日期
    var created_at: String = "",    //创建时间
    var updated_at: String = "",    //病历修改时间
    var send_doc_at: String = "",   //审核时间
    var confirm_at: String = "",    //确认时间
    var doctor_ca_img: String = "", //电子签章签名图片
    var doctor_id: String = "",   //医生id
    var doctor_name: String = "", //开具处方的医生姓名
    var doctor_type: Int = 0,  //医生类型，3 时只需西医诊断
    var edit_status: Int = 0,    // 编辑状态
    var department_name: String = "",   // 科室名字
    var patient_id: String = "",    //患者id
    var patient_name: String = "",  //患者姓名
    var id_type_text: String = "",  //证件类型
    var patient_idcard: String = "",  //证件号码,身份证，港澳通行证等
    var patient_mobile: String = "",    //患者手机号码
    var patient_sex: Int = 0,   //患者性别：1男，其余为女
    var patient_age: Int = 0,  //患者年龄
    var patient_height: String = "",  //身高
    var patient_weight: String = "",  //体重
    var patient_province: String = "",    //省
    var patient_city: String = "",  //市
    var patient_district: String = "",  //区
    var patient_appeal: String = "",  //患者主诉
    var doc_ass_stu_appeal: String = "",
    var is_allergic_history: String = "",  //过敏史，"2" 为有
    var is_family_history: String = "", //  家族史，"2" 为有
    var is_old_medical_history: String = "",  //既往病史，"2" 为有
    var is_personal_history: String = "",  //个人史，"2" 为有
    var is_child_history: String = "",     //育龄史，18岁以下不校验
    var is_marriage_history: String = "",    //婚育史，18岁及以上必填
    var is_special: String = "",   //特殊时期，"2" 为有
    var allergic_history: String = "",          //过敏史，包括过敏，过敏源
    var family_history: String = "",    //家族史
    var old_medical_history: String = "",   //既往病史
    var personal_history: String = "",    //个人史

    var new_medical_history: String = "",  //病史信息，现病史
    var special_history: String = "", //特殊时期
    var disposition: String = "",  //处理意见
    var patient_case_detail: String = "", //病例信息
    var tongue_face_img: List<ImageTimeBean> = emptyList(),
    var inspection_report_img: List<ImageTimeBean> = emptyList(),
    var admin_face_img: List<ImageTimeBean> = emptyList(),
    var admin_report_img: List<ImageTimeBean> = emptyList(),
    var diagnosis_illness: ArrayList<AilmentBean> = arrayListOf(),
    var diagnosis_disease: ArrayList<AilmentBean> = arrayListOf(),
    var diagnosis_sickness: ArrayList<AilmentBean> = arrayListOf(),
    var operation_type: Int = 0, // 操作类型
    var operation_id: String = "",
    var operation_name: String = ""

) {
    // Only 1 reads as male; any other value, including the default 0, shows 女. For example, sex 1
    // and age 30 gives "男·30岁".
    fun getPatient() =
        (if (patient_sex == 1) "男" else "女") + "·" + patient_age + "岁"

    // The parts are joined with no separator, so empty parts simply drop out.
    fun getCityInfo() =
        patient_province + patient_city + patient_district

    //做提交时的验证，返回第一个未填写项的名称，全部通过返回空串
    fun commitVerify(): String {
        // The checks run top to bottom and stop at the first failure, so only one missing item is
        // reported per call.
        if (see_doc_time.isEmpty()) return "就诊日期"
        if (patient_height.isEmpty()) return "身高"
        if (patient_weight.isEmpty()) return "体重"
        // Only the length is checked: 10 characters fails, and 11 or more passes without any check
        // on the characters.
        if (patient_mobile.isEmpty() || patient_mobile.length < 11) return "手机号"
        if (patient_province.isEmpty() || patient_city.isEmpty() || patient_district.isEmpty()) return "居住城市"
        if (patient_appeal.isEmpty()) return "患者主诉"
        if (doc_ass_stu_appeal.isEmpty()) return "撰写主诉"
        if (new_medical_history.isEmpty()) return "现病史"
        // The text is required only when the flag is exactly "2". Any other flag value, including
        // empty, skips the check.
        if (is_old_medical_history == "2") {
            if (old_medical_history.isEmpty()) return "既往病史"
        }
        if (is_allergic_history == "2") {
            if (allergic_history.isEmpty()) return "过敏史"
        }
        if (is_personal_history == "2") {
            if (personal_history.isEmpty()) return "个人史"
        }
        if (is_special == "2") {
            if (special_history.isEmpty()) return "特殊时期"
        }
        if (is_family_history == "2") {
            if (family_history.isEmpty()) return "家族史"
        }
        // At 18 or older, both the marriage and child flags must be set, and either gap returns
        // the same label. Under 18, neither is checked.
        if (patient_age >= 18) {
            if (is_marriage_history.isEmpty()) return "婚育史"
            if (is_child_history.isEmpty()) return "婚育史"
        }
        // One non-empty list out of the two is enough.
        if (tongue_face_img.isEmpty() && admin_face_img.isEmpty()) return "舌照面照"
        // Doctor type 3 needs only the Western diagnosis. Every other type needs both TCM lists
        // but no Western one.
        if (doctor_type != 3 && diagnosis_sickness.isEmpty()) return "中医诊断"
        if (doctor_type != 3 && diagnosis_disease.isEmpty()) return "中医证型"
        if (doctor_type == 3 && diagnosis_illness.isEmpty()) return "西医诊断"
        if (disposition.isEmpty()) return "处理意见"
        // An empty result means every check passed, so callers test for empty rather than null.
        return ""
    }
}
