/*
 * Holds an id, editable name and selection flag, false by default.
 */
package com.dralerix.common.bean

data class UsageBean(val id: Int, var name: String, var selected: Boolean = false) {
}
