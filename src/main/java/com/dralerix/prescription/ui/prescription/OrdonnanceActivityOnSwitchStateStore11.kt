/*
 * Applies a picked drug state and drugstore to one prescription in the activity's list and then
 * dismisses the picker. The chosen bean becomes the prescription's drug and supplies its items,
 * drugs and auxiliaries are emptied when the flags ask, the number is reset to the position, and
 * the updated bean is emitted through OrdonnanceUtil.tryEmitOrdonnance.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment
import kotlin.jvm.internal.Ref
import kotlin.collections.emptyList

class OrdonnanceActivityOnSwitchStateStore11(private val owner : OrdonnanceActivityOnSwitchStateStore1,
                                             private val switchStateStoreDailogFragment: Ref.ObjectRef<DrugStateStoreDialogFragment>
) : (Int, DrugStateStoreBean, Boolean, Boolean) -> Unit {
    override fun invoke(i: Int, drugStateStoreBean: DrugStateStoreBean, clearDrug: Boolean, clearAuxiliary: Boolean) {
        owner.activity.listOrdonnance[i].drug = drugStateStoreBean
        owner.activity.listOrdonnance[i].setDrugstoreCanUse()
        owner.activity.listOrdonnance[i].prescription_items = drugStateStoreBean.prescription_items
        // The new state's items replace the old ones first, so clearDrug and clearAuxiliary empty
        // the lists that came with the new state.
        if (clearDrug) {
            owner.activity.listOrdonnance[i].prescription_items.drugList = emptyList()
        }
        if (clearAuxiliary) {
            owner.activity.listOrdonnance[i].prescription_items?.auxiliaryList = emptyList()
        }
        owner.activity.listOrdonnance[i].prescriptionNo = i
        OrdonnanceUtil.tryEmitOrdonnance(owner.activity.listOrdonnance[i])
        switchStateStoreDailogFragment.element?.dismiss()
    }

}
