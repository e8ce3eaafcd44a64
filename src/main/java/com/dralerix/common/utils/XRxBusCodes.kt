/*
 * Holds distinct integer codes for bus events, such as prescription revocation.
 */
package com.dralerix.common.utils

object XRxBusCodes {
    /**
     * 撤销处方
     */
    const val REVOCATION_SUCCESS = 9053

    /**
     * 确认就诊信息
     */
    const val CONFIRM_MEDICAL_RECORD = 9060

    const val FINISH_PURCHASE_DIALOG = 9061
}
