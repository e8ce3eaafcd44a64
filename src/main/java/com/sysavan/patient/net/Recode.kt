/*
 * Server result codes for a missing doctor and a missing phone number.
 */
package com.sysavan.patient.net

object Recode {
    val DOCTOR_NOT_EXIST = 70054//无此医生
    val PHONE_NOT_EXIST = 70034//未记录手机号
}
