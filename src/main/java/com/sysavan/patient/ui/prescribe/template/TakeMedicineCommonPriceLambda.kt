/*
 * Creates the price-summary adapter over editor.takeMedicineDrugsList with the
 * item_take_medicine_price_llist layout. It passes itself so the item binder can reach the
 * activity.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.R

internal class TakeMedicineCommonPriceLambda (
    val activity: TakeMedicineActivity
) : () -> TakeMedicineCommonPriceAdapter {
    override fun invoke(): TakeMedicineCommonPriceAdapter = TakeMedicineCommonPriceAdapter(
        this, R.layout.item_take_medicine_price_llist, activity.editor.takeMedicineDrugsList, TakeMedicineCommonPriceItemLambda(
            this
        )
    )
}
