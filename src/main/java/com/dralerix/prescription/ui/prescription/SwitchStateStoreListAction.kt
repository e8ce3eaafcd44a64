/*
 * Callback that pushes newly received drug states into DrugStateStoreDialogFragment's listState.
 * Because the list object is kept, holders of that reference see the new items, but nothing here
 * triggers a redraw.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment

/**
 * Replaces the dialog's state list in place, keeping the same list object; an empty input leaves
 * it empty.
 */
class SwitchStateStoreListAction(private val fragment: DrugStateStoreDialogFragment)  :  (List<DrugStateStoreBean>) -> Unit {
    override fun invoke(it: List<DrugStateStoreBean>) {
        fragment.listState.clear()
        fragment.listState.addAll(it)
    }

}
