/*
 * Selectable entry: id and zname default empty, isSelected starts false.
 */
package com.dralerix.mdt.bean

data class PullDownListBean(
    var id: String = "",
    var zname: String = "",
    var isSelected: Boolean = false
)
