/*
 * Builds the drug-list BaseAdapter over activity.drugsList with item_take_medicine_drugs rows. It
 * passes itself to TakeMedicineAdapterItemLambda so each bind can reach the activity.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.fh.baselib.adapter.BaseAdapter

internal class TakeMedicineAdapterLambda (
    val activity: TakeMedicineActivity
) : () -> BaseAdapter<DrugsBean> {
    override fun invoke(): BaseAdapter<DrugsBean> = BaseAdapter(
        R.layout.item_take_medicine_drugs, activity.drugsList, TakeMedicineAdapterItemLambda(
            this
        )
    )
}
