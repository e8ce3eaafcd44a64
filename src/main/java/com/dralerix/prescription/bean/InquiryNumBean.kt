/*
 * Holds one page of InquiryDetailsBean items together with its page position and counts.
 */
package com.dralerix.prescription.bean

data class InquiryNumBean(
    val current_page: Int,
    val per_page: Int,
    val last_page: Int,
    val total_number: Int,
    var data: List<InquiryDetailsBean>,
)
