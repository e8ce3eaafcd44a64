/*
 * Quick-inquiry notice with string flags; the flag reads true only for "1".
 */
package com.dralerix.prescription.bean

data class QuickInquiryNoticeBean(
    val is_quick_inquiry: String,
    val quick_inquiry_show: String,
    val wait_num: String
){
    fun isQuickInquiryBool(): Boolean{
        return "1".equals(is_quick_inquiry)
    }
}
