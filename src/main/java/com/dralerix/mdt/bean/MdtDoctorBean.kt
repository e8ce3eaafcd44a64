package com.dralerix.mdt.bean

/**
 * 会诊房间加入的医生实体类
 */
data class MdtDoctorBean(
    //会诊ID
    var ctdr_id: String = "",
    //医生ID
    val ctdr_doctor_id: String = "",
    //人员ID
    val ctdr_ct_id: String = "",
    //医生信息
    val doctor: TeamDoctorBean,
    //是否是药房权限
    val yf_button: Int,
    //是否是编辑发表意见的权限
    val opinion_button: Int,
    //处方单ID
    val prescription_order_id: String = "",
)
