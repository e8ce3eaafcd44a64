/*
 * Holds the data used to share a doctor's clinic QR code and link, with every field defaulting to
 * an empty string. The time property builds display text from the clinic day and the start and end
 * times.
 */
package com.sysavan.patient.bean

import android.text.TextUtils

/**
 * 分享二维码信息
 */
data class OfflineShareOrderBean(
    val qrcode: String = "", //二维码
    val share_url: String = "",//分享链接
    val pay_method: String = "",
    val doctor_id: String = "",
    val doctor_name: String = "",
    val doctor_avatar: String = "",
    val doctor_position: String = "",
    val home_hospital_id: String = "",
    val home_hospital_name: String = "",
    val classes_day: String = "",
    val classes_start_time: String = "",
    val classes_end_time: String = "",
) {
    val time: String
        get() {
            //预约出门诊时间
            var time = classes_day
            if (!TextUtils.isEmpty(classes_start_time) && !TextUtils.isEmpty(classes_end_time)) {
                // If both times have at least six characters, only the first five of each are
                // kept, so day "Mon" with "08:30:00" and "11:30:00" gives "Mon 08:30-11:30".
                time += if (classes_start_time.length >= 6 && classes_end_time.length >= 6) {
                    " " + classes_start_time.substring(0, 5) + "-" + classes_end_time.substring(
                        0,
                        5
                    )
                } else {
                    " " + classes_start_time + "-" + classes_end_time
                }
            }
            return time
        }
}
