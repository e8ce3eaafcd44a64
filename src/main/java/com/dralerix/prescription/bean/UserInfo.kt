/*
 * Holds one user record as an immutable value, with equality, hashing, copy and toString generated
 * from every constructor property.
 */
package com.dralerix.prescription.bean

/**
 * String properties default to empty and can be left out, but every Int and Any property has no
 * default and must be passed; Any-typed properties take any non-null value, so readers must check
 * the runtime type before use.
 */
data class UserInfo(
    val activity_name: Any,
    val admin_user_id: Int,
    val article: Any,
    val assistants_id: Int,
    val avatar: String = "",
    val channel_id: Any,
    val conversion_user: String = "",
    val created_at: String = "",
    val crm_id: Int,
    val doctor_id: Int,
    val follow_status: Int,
    val from: String = "",
    val guide_nickname: String = "",
    val guide_wx: String = "",
    val insert_type: String = "",
    val is_test: Int,
    val is_white: Int,
    val mcn_id: Int,
    val mobile: String = "",
    val nickname: String = "",
    val openid: String = "",
    val reg_hospital_id: Any,
    val regtime: Int,
    val remark: Any,
    val sessionkey: Any,
    val source: Int,
    val status: Int,
    val uid: Int,
    val unionid: String = "",
    val update_type: String = "",
    val updated_at: String = "",
    val username: String = "",
    val uuid: String = "",
    val visit_openid: Any,
    val wx_openid: Any
)
