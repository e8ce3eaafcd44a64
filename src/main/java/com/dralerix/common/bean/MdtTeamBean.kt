package com.dralerix.common.bean

/**
 *Description: mdt参数列表
 */
data class MdtTeamBean  (

    var ct_name: String = "",
    var ct_id: String = "",
    var ct_type: String = "",
    var ct_leader: String = "",
    var ct_inquiry_way: String = "",
    var ct_manager_id: String = "",
    var ct_first_expenses: String = "",
    var ct_not_first_expenses: String = "",
    var ct_mcn_id: String = "",
    var ct_assistant_id: String = "",
    var ct_sort: String = "",
    var ct_is_recommend: String = "",
    var ct_recommend_sort: String = "",
    var ct_picvar: String = "",
    var ct_banner_pic: String = "",
    var ct_status: String = "",
    var created_atvar: String = "",
    var updated_atvar: String = "",
    var consultation_patient_total: String = "",
    var qrcode: String = "",
    var ct_pic: String = "",
    var ass_qrcode: String = ""

)
