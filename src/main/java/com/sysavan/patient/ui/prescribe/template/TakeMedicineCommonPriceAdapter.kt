/*
 * Adapter whose getItemCount always returns 1, so the price summary row is drawn exactly once
 * however many drugs the list holds.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View

import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.adapter.BaseAdapter

internal class TakeMedicineCommonPriceAdapter constructor(
    private val owner: TakeMedicineCommonPriceLambda,
    layoutId: Int, list: List<DrugsBean>,
    function: (@ParameterName(name = "view") View, @ParameterName(name = "bean") DrugsBean, @ParameterName(
        name = "index"
    ) Int) -> Unit
) : BaseAdapter<DrugsBean>(layoutId, list, function) {
    override fun getItemCount(): Int {
        return 1
    }
}
