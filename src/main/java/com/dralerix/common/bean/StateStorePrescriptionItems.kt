/*
 * Pairs a main drug list with an auxiliary one.
 */
package com.dralerix.common.bean

data class StateStorePrescriptionItems(var drugList: List<XDrugBean>, var auxiliaryList: List<XDrugBean>) {

    /**
     * True once auxiliaryList holds any entry.
     */
    fun whetherAuxiliaryValue(): Boolean = auxiliaryList.isNotEmpty()
}
