/*
 * Holds four mutable text fields, each empty by default, so it can be built with no arguments.
 */
package com.dralerix.prescription.bean

data class TopData(
    var classDate: String = "",
    var createdAt: String = "",
    var registerOrderNum: String = "",
    var startTime: String = "",
)
