/*
 * Immutable pair of an integer id and a name, both required.
 */
package com.dralerix.common.bean

data class DepartmentBean(
    val id: Int, val name: String
)
