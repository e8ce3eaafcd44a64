/*
 * Plain holder; id is a Long that defaults to 0, and name stays null until set.
 */
package com.sysavan.patient.bean

/**
 * One subject (disease category) of the top tab list.
 */
class DiseaseCategoryBean {
    var id: Long = 0
    var name: String? = null
}
