/*
 * Holds a patient record whose string fields default to empty, and derives display text for sex
 * and address from them.
 */
package com.dralerix.prescription.bean

import android.text.TextUtils

data class MdtPatientInfoBean(
    val age: Int,
    val birthday: String = "",
    val city: String = "",
    val created_at: String = "",
    val default: Int,
    val emr_sn: Any,
    val from: String = "",
    val guardian_id_card: String = "",
    val guardian_name: String = "",
    val guardian_phone: String = "",
    val id: Int,
    val idcard: String = "",
    val insert_type: String = "",
    val is_true: Int,

    val province: String = "",
    val realname: String = "",
    val relation: Int,
    val sex: String = "",
    val status: Int,
    val telphone: String = "",
    val uid: Int,
    val unionid: String = "",
    val update_type: String = "",
    val updated_at: String = "",
    val user_info: UserInfo

) {
    // "1" is male, anything else female
    val sexInfo: String get() {
        // TextUtils.equals treats null as unequal to "1", so a sex of null, empty or "2" all yield
        // 女.
        return if (TextUtils.equals("1", sex)) "男" else "女"
    }

    val adressInfo: String get() {
        // Empty text is returned only when both parts are blank; otherwise they are joined
        // directly, e.g. province "A" with city "" gives "A".
        return if (province.isNullOrEmpty() && city.isNullOrEmpty()) {
            ""
        } else {
            "$province$city"
        }
    }
}
