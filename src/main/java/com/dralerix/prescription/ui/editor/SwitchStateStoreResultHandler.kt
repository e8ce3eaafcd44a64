/*
 * Success callback for HerbalActivity.switchStateStore. It receives the stores and states on offer
 * and opens DrugStateStoreDialogFragment so one can be chosen. Before the dialog is built, the
 * current drugs are copied into the activity's drugStateStore, so the dialog starts from the
 * editor's state. The store field's end icon is set to the up arrow, and the dismiss and switch
 * outcomes are handed to separate action objects.
 */
package com.dralerix.prescription.ui.editor

import android.text.TextUtils
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.prescription.R
import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment
import com.dralerix.xbaselib.ext.logi
import kotlin.jvm.internal.Ref

class SwitchStateStoreResultHandler(private val activity: HerbalActivity) :
    ((MutableList<DrugStateStoreBean>) -> Unit) {
    /**
     * Dismisses the loading shown by switchStateStore first, then prepares prescription_items if
     * it is missing.
     */
    override fun invoke(stateStoreList: MutableList<DrugStateStoreBean>) {
        "获取药房药态接口成功".logi()
        activity.dismissLoading()
        if (activity.drugStateStore?.prescription_items == null) {
            activity.drugStateStore?.prescription_items =
                StateStorePrescriptionItems(emptyList(), emptyList())
        }
        // Rows without a drug_id, such as the placeholder, are left out.
        activity.drugStateStore?.prescription_items?.drugList =
            activity.list.filter { !TextUtils.isEmpty(it.drug_id) }

        /*添加药态切换信息*/
        val stateStoreDialog = DrugStateStoreDialogFragment().apply {
            oldDrugStateStore = this@SwitchStateStoreResultHandler.activity.drugStateStore
            // A missing prescription number becomes 0.
            prescriptionNo = this@SwitchStateStoreResultHandler.activity.oBean?.prescriptionNo ?: 0
            ordonnanceBean = this@SwitchStateStoreResultHandler.activity.oBean
            oldDrugList.clear()
            // The old drug list filters on show_name instead, which also drops the placeholder
            // because its show_name is blank.
            oldDrugList.addAll(this@SwitchStateStoreResultHandler.activity.list.filter { !it.show_name.isNullOrEmpty() })
            oCommonViewModel = this@SwitchStateStoreResultHandler.activity.ordonnanceCommonViewModel
            OrdonnanceUtil.parseDurgStateStoreList(
                oldDrugStateStore,
                stateStoreList,
                StateStorePositionAction(this),
                StateStoreListAction(this)
            )
        }

        stateStoreDialog.onDismissListener = StateStoreDrawableAction(activity)
        stateStoreDialog.show(activity.supportFragmentManager, "switcheStastStore")
        activity.binding.tvStateStore.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            activity.resources.getDrawable(R.drawable.ic_edtdrug_up), null
        )
        // The completion action gets the activity and the dialog, the dialog wrapped in a mutable
        // holder.
        stateStoreDialog.onSwitchStateStoreCompleteListener =
            StateStoreSwitchedAction(
                activity,
                Ref.ObjectRef<DrugStateStoreDialogFragment?>().apply { element = stateStoreDialog }
            )

    }
}
