/*
 * Wraps one page of templates with the paging counters that describe the whole result set.
 */
package com.dralerix.prescription.bean

data class XTemplateListResponse (
    val current_page: Int,
    val has_more_pages: Boolean,
    val last_page: Int,
    val per_page: Int,
    val total_number: Int,
    val data: List<XTemplateBean>
) {

}
