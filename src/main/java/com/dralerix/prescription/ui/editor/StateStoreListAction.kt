/*
 * Replaces the dialog's state list contents with the received list. Clearing first stops entries
 * from earlier calls piling up.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment

internal class StateStoreListAction(private val dialog: DrugStateStoreDialogFragment) :
  (List<DrugStateStoreBean>) -> Unit {
  override fun invoke(it: List<DrugStateStoreBean>) {
    dialog.listState.clear()
    dialog.listState.addAll(it)
  }
}
