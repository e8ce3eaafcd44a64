/*
 * String constants used as event codes, grouped by their leading digit: the 1xxx codes in one
 * group, then 2001 and 3001 on their own.
 */
package com.dralerix.xbaselib.utils

object DingCode {
    const val HOME_QUICK = "1001"
    const val ORDONNANCE_QUICK_BTN = "1002"
    const val ORDONNANCE_PRESCRIPTION_CREATION_SUCCESS = "1003"
    const val ORDONNANCE_PRESCRIPTION_CREATION_ERROR = "1004"
    const val SHARE_DIALOG_SHOW = "1005"
    const val SHARE_DIALOG_IM = "1006"
    const val SHARE_DIALOG_WX = "1007"
    const val TREATMENT_PLAN_CLICK = "1008"
    const val IM_CLICK_QUICK = "2001"
    const val SEND_IM_CARD = "3001"
}
