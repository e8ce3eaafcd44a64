/*
 * Wraps a mutable list of ReportImages under the imgPath field.
 */
package com.dralerix.prescription.bean

data class InquiryViewBean(
    val imgPath: MutableList<ReportImages>
)
