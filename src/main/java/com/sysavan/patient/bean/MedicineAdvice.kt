/*
 * Plain holder; both flags start false, so a new tag is neither saved nor chosen.
 */
package com.sysavan.patient.bean

/**
 * One medication advice tag (taboo or best time to take) from the medicineAdvice call.
 * isAdd is the choice saved on the prescription, isSelected the working choice on the screen.
 */
class MedicineAdvice {
    var content: String? = null
    var isAdd: Boolean = false
    var isSelected: Boolean = false
}
