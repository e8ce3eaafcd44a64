/*
 * Immutable holder of four non-null strings, with data-class equality and copy.
 */
package com.sysavan.patient.bean

data class AssCountAccountBean(
    val id: String,
    val mobile: String,
    val name: String,
    val platform_name: String
)
