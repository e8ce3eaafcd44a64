/*
 * Immutable hospital id and name, compared by both values together.
 */
package com.dralerix.common.bean

data class HospitalBean(
    val id: Int,
    val name: String
)
