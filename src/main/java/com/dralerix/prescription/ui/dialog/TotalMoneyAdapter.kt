/*
 * Binds one prescription per OrdonnanceBean in a price summary list: a title and a price line
 * taken from the prescription's drug, plus a nested list of its items. Every total comes from
 * calculateTotalAgentPrice with the ParticleDoseBean given to this adapter. Each bind creates a
 * fresh TotalMoneyDrugsAdapter and LinearLayoutManager for the inner RecyclerView.
 */
package com.dralerix.prescription.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.common.utils.XCommonUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemTotalMoneyBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class TotalMoneyAdapter(private val layoutId: Int, val context: Context, val particleDoseBean: ParticleDoseBean) :
    XBaseDataBindingAdapter<OrdonnanceBean, ItemTotalMoneyBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemTotalMoneyBinding, item: OrdonnanceBean, position: Int) {
        var xDrugBean = item.drug
        // The title and info text are set only when item.drug is non-null.
        xDrugBean?.let {
            binding.tvName.text = "${XCommonUtil.getOrdonnanceNo(position, it.drug_type_id)}(${it.drug_process_name})"
            // Types "1" and "2" show a per-dose price and a dose count only when use_limit_id is
            // "1". Types "3" to "6" count only drugList entries, so auxiliary items are not
            // counted. Any other type shows just the total.
            binding.tvInfo.text = when (it.drug_type_id) {
                "1", "2" -> {
                    if ("1" == it.use_limit?.use_limit_id) {
                        "每剂药品${XDrugUtil.singleDosagePrescriptionPriceTwoDecimalPlaces(item, particleDoseBean)}元，共${item.doseNumber}剂${item.calculateTotalAgentPrice(particleDoseBean)}元"
                    } else {
                        "共${item.calculateTotalAgentPrice(particleDoseBean)}元"
                    }
                }
                "3", "4", "5", "6" -> {
                    "${item.prescription_items?.drugList?.size ?: 0}种药品，共${item.calculateTotalAgentPrice(particleDoseBean)}元"
                }
                else -> {
                    "共${item.calculateTotalAgentPrice(particleDoseBean)}元"
                }
            }
        }

        // Main drugs come first and auxiliary items follow. For example, 3 drugs and 2 auxiliaries
        // give 5 rows, while the inner adapter is given a count of 3.
        val list = ArrayList<XDrugBean>()
        list.addAll(item.prescription_items?.drugList ?: mutableListOf())
        list.addAll(item.prescription_items?.auxiliaryList ?: mutableListOf())

        var adapter = TotalMoneyDrugsAdapter(R.layout.item_total_money_drugs,
            item.prescription_items?.drugList?.size ?: 0, xDrugBean?.drug_type_id ?: "", particleDoseBean)
        adapter.showEmptyView = false
        binding.rvDrugs.layoutManager = LinearLayoutManager(context)
        binding.rvDrugs.adapter = adapter
        adapter.setData(list)
    }

}
