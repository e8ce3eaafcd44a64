/*
 * Prepares the accessories dialog for one prescription: the accessories the prescription already
 * holds are marked as selected and keep their quantities, then the dialog is shown and given its
 * selection callback.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.ui.dialog.AccessoriesDialogFragment

class AccessoriesLoadedLambda(
    internal val activity: OrdonnanceActivity,
    internal val position: Int,
) : (List<XDrugBean>) -> Unit {
    override fun invoke(it: List<XDrugBean>) {
        // addAll copies only the references, so setting isSelect and drug_num below also changes
        // the beans in the received list.
        val listAccessories = ArrayList<XDrugBean>() // val 定义的固定引用
        listAccessories.addAll(it)

        // position must be a valid index into listOrdonnance.
        val prescriptionItems = activity.listOrdonnance[position].prescription_items
        if (prescriptionItems != null) {
            prescriptionItems.auxiliaryList?.let { itcollection ->
                listAccessories.forEach {
                    // 已选中的辅料：标记选中并带回已选数量
                    if (itcollection.contains(it)) {
                        it.isSelect = true
                        // contains matched by equality; the quantity comes from the first
                        // auxiliary item with the same drug_id, and it is null when no item has
                        // that id.
                        val xDrugBean = itcollection.firstOrNull() { inner_it ->
                            inner_it.drug_id == it.drug_id
                        }
                        it.drug_num = xDrugBean?.drug_num
                    }


                }
            }
        }


        val fragment = AccessoriesDialogFragment()
        fragment.setData(listAccessories!!)
        fragment.show(activity.supportFragmentManager, "access")
        fragment.onAuxiliarySelectListener = AuxiliarySelectLambda(this) //使用实际对象引用
    }
}
