/*
 * Opens the drug-state and drugstore picker for one prescription once the available states are
 * loaded. invoke fills a new DrugStateStoreDialogFragment with that prescription's current drug,
 * position, bean, a copy of its drug list and the activity's shared view model, passes the old
 * state and the loaded list to OrdonnanceUtil.parseDurgStateStoreList with actions bound to the
 * dialog, shows it, and registers OrdonnanceActivityOnSwitchStateStore11 to apply the user's
 * choice.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment
import kotlin.jvm.internal.Ref

class OrdonnanceActivityOnSwitchStateStore1(val activity: OrdonnanceActivity, private val position: Int) : (List<DrugStateStoreBean>) -> Unit {
    override fun invoke(it: List<DrugStateStoreBean>) {
        // The dialog sits in a Ref.ObjectRef so the completion handler can later dismiss this same
        // instance.
        var switchStateStoreDailogFragment = Ref.ObjectRef<DrugStateStoreDialogFragment>()
        switchStateStoreDailogFragment.element = DrugStateStoreDialogFragment()
        switchStateStoreDailogFragment.element?.oldDrugStateStore = activity.listOrdonnance[position].drug
        switchStateStoreDailogFragment.element?.prescriptionNo = position
        switchStateStoreDailogFragment.element?.ordonnanceBean = activity.listOrdonnance[position]
        switchStateStoreDailogFragment.element?.oldDrugList?.clear()
        switchStateStoreDailogFragment.element?.oldDrugList?.addAll(switchStateStoreDailogFragment.element?.ordonnanceBean?.prescription_items?.drugList ?: listOf())
        switchStateStoreDailogFragment.element?.oCommonViewModel = activity.ordonnanceCommonViewModel
        OrdonnanceUtil.parseDurgStateStoreList(switchStateStoreDailogFragment.element?.oldDrugStateStore,
            it.toMutableList(),
            SwitchStateStorePositionAction(switchStateStoreDailogFragment.element!!),
            SwitchStateStoreListAction(switchStateStoreDailogFragment.element!!)
        )
        switchStateStoreDailogFragment.element?.show(activity.supportFragmentManager, "switcheStastStore")
        switchStateStoreDailogFragment.element?.onSwitchStateStoreCompleteListener = OrdonnanceActivityOnSwitchStateStore11(this, switchStateStoreDailogFragment)
    }

}
