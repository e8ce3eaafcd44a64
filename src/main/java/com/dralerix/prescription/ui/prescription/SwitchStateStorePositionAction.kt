/*
 * Callback that stores the received index in the fragment's selectedStatePosition exactly as
 * given, with no range check and no redraw.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment

/**
 * Records which state entry the dialog should mark as selected.
 */
class SwitchStateStorePositionAction(private val fragment: DrugStateStoreDialogFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.selectedStatePosition = it
    }

}
