/*
 * Stores the accessory drug list picked for one prescription in OrdonnanceActivity as its
 * auxiliary list. It then emits the updated prescription through OrdonnanceUtil, refreshes that
 * adapter row and hides the soft keyboard 100 ms later.
 */
package com.dralerix.prescription.ui.prescription

import android.os.Handler
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.dralerix.xbaselib.ext.hideSoftKeyboard

internal class AccessoriesListConsumer(private val request: AccessoryRequest) : (List<XDrugBean>) -> Unit {
    override fun invoke(listDrugs: List<XDrugBean>) {
        val ordonnance = request.activity.listOrdonnance.get(request.position)
        // An empty items holder is created first because the safe call on the next assignment
        // would otherwise silently drop the list when prescription_items is null.
        if (ordonnance.prescription_items == null) {
            ordonnance.prescription_items = StateStorePrescriptionItems(
                ArrayList<XDrugBean>(),
                ArrayList<XDrugBean>()
            )
        }
        ordonnance.prescription_items?.auxiliaryList = listDrugs
        ordonnance.prescriptionNo = request.position
        OrdonnanceUtil.tryEmitOrdonnance(ordonnance)
        request.activity.ordonnanceAdapter.notifyItemChanged(request.position)
        Handler().postDelayed({
            request.activity.hideSoftKeyboard()
        }, 100)
    }
}
