/*
 * Handles a completed drug state and pharmacy switch. It stores the new selection on the activity
 * and optionally empties its drug and auxiliary lists. It then rebuilds the activity's list and
 * closes the dialog. Finally it configures the herbal or western fragment, as
 * OrdonnanceUtil.isHerbalEditor decides.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.prescription.ui.prescription.drugstatepharmacy.DrugStateStoreDialogFragment
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import kotlin.jvm.internal.Ref

/** 状态药房切换 */
internal class StateStoreSwitchedAction(
  private val activity: HerbalActivity,
  private val stateStoreDialog: Ref.ObjectRef<DrugStateStoreDialogFragment?>,
) : (Int, DrugStateStoreBean, Boolean, Boolean) -> Unit {
  override fun invoke(
    position: Int,
    drugStateStore: DrugStateStoreBean,
    isClearDrug: Boolean,
    isClearZhu: Boolean,
  ) {
    "药态药房切换成功".logi()
    activity.drugStateStore = drugStateStore
    activity.setStateStoreText()
    drugStateStore.prescription_items?.also {
      // This runs before notifyListData receives the bean, so the emptied lists are what it gets.
      if (isClearDrug) it.drugList = emptyList()
      if (isClearZhu) it.auxiliaryList = emptyList()
    }
    activity.list.clear()
    activity.notifyListData(drugStateStore)
    activity.showViewDetails()
    // The dialog comes from a shared reference that may be null, and then nothing is dismissed.
    stateStoreDialog.element?.dismiss()
    activity.binding.tvGram.show(
      OrdonnanceUtil.isHerbalEditor(activity.drugStateStore)
    )
    //中药
    if (OrdonnanceUtil.isHerbalEditor(activity.drugStateStore)) {
      activity.herbalFragment?.setSmallPackageView()
      activity.herbalFragment?.showParticlesConversionView()
      activity.binding.tvModifyMultiple.show(true)
      activity.getDecotionData()
    } else {
      activity.binding.tvModifyMultiple.show(false)
      // A missing drug_type_id falls back to "0", and type "6" turns on the empirical view.
      activity.westernFragment?.setaAapterDrugTypeId(activity.drugStateStore?.drug_type_id ?: "0")
      activity.westernFragment?.setShowEmpirical(activity.drugStateStore?.drug_type_id == "6")
    }
  }
}
