/*
 * Wraps a single name string as a value with data class equality and copying.
 */
package com.dralerix.prescription.bean

data class DrugSortBean(val name : String )
