/*
 * Groups one consultation's people: doctor and patient lists, one assistant and one manager, none
 * with defaults; only id and assistant can be reassigned.
 */
package com.dralerix.common.bean

import java.io.Serializable

data class MdtMemberBean(
    var id: String = "",
    val ct_manager_id: String = "",
    val ct_id: String = "",
    val ct_name: String = "",
    val ct_type: String = "",
    val doctor: List<MdtUserInfoBean>,
    val patient: List<MdtUserInfoBean>,
    var assistant: MdtUserInfoBean,
    val manager: MdtUserInfoBean, // 会诊主管
) : Serializable
