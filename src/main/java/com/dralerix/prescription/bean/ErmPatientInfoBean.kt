/*
 * Holds one patient's record, all fields but age defaulting to empty, plus a derived sex label.
 */
package com.dralerix.prescription.bean

import android.text.TextUtils

data class ErmPatientInfoBean(
    val patient_age: Int,
    val patient_city: String = "",
    val patient_height: String = "",
    val patient_id: String = "",
    var patient_district: String = "",
    val patient_idcard: String = "",
    val patient_mobile: String = "",
    val patient_name: String = "",
    val patient_province: String = "",
    val patient_sex: String = "", //性别 1男，其他为女
    val patient_weight: String = ""
) {
    /**
     * Only exactly "1" yields 男; empty or any other value yields 女.
     */
    val sexInfo: String get() = if (TextUtils.equals("1", patient_sex)) "男" else "女"
}
