/*
 * Stores the received index as the dialog's selected state position, overwriting any earlier
 * selection.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment

internal class StateStorePositionAction(private val dialog: DrugStateStoreDialogFragment) :
  (Int) -> Unit {
  override fun invoke(it: Int) {
    dialog.selectedStatePosition = it
  }
}
