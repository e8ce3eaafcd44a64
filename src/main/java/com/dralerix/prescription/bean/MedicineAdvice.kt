/*
 * Pairs an advice text with a mutable seleted flag, and toString prints both values.
 */
package com.dralerix.prescription.bean

data class MedicineAdvice(
    val content: String,
    var seleted: Boolean = false
) {
    override fun toString(): String {
        return "MedicineAdvice(content='$content', seleted=$seleted)"
    }
}
