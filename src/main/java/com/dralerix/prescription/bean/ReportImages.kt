/*
 * Report image list with a count and time text, all mutable.
 */
package com.dralerix.prescription.bean

data class ReportImages(
    var img: List<String>,
    var num: Int,
    var time: String
)
