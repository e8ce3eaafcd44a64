/*
 * Immutable id and name pair whose equality compares both fields.
 */
package com.dralerix.common.bean

data class PositionBean(
    val id:Int,
    val name:String
)
