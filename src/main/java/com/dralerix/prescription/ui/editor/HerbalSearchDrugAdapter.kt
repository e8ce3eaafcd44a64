/*
 * Shows search results as item_herbal_search_drug rows bound through data binding. It reads the
 * list it is given by reference, so in-place changes to the activity's listSearch appear after a
 * notify. For drug_type_id "2" it also shows each drug's standard description. A click reports the
 * bound position through onItemClick, and notifyData swaps the store before a full refresh.
 */
package com.dralerix.prescription.ui.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemHerbalSearchDrugBinding
import com.dralerix.xbaselib.ext.show

class HerbalSearchDrugAdapter(
    private val list: List<XDrugBean>,
    private val mContext: Context,
    var drugStateStore: DrugStateStoreBean?
) :
    RecyclerView.Adapter<HerbalSearchDrugAdapter.HerbalSearchDrugViewHolder>() {
    /**
     * Receives the row position; HerbalFragment uses it to index listSearch.
     */
    var onItemClick: ((Int) -> Unit)? = null

    inner class HerbalSearchDrugViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HerbalSearchDrugViewHolder {
        return HerbalSearchDrugViewHolder(
            DataBindingUtil.inflate<ItemHerbalSearchDrugBinding>(
                LayoutInflater.from(mContext),
                R.layout.item_herbal_search_drug,
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: HerbalSearchDrugViewHolder, position: Int) {
        // The binding was attached to the item view when it was inflated in onCreateViewHolder.
        val binding = DataBindingUtil.getBinding<ItemHerbalSearchDrugBinding>(holder.itemView)!!
        val drug = list[position]
        binding.drug = drug
        // With a null store, tvStandard keeps whatever visibility it had from its previous
        // binding.
        if (drugStateStore != null) {
            //药品类型为 "2" 时显示标准类型描述
            if ("2" == (drugStateStore!!.drug_type_id ?: "")) {
                binding.tvStandard.show(drug.standardTypeDesc.isNotEmpty())
                binding.tvStandard.text = drug.standardTypeDesc
            } else {
                binding.tvStandard.show(false)
            }
        }

        /*避免多次点击*/
        var lastTime = 0L
        // lastTime is local to this bind, so clicks on the row within 1000 ms of the last accepted
        // one are dropped, and rebinding starts a fresh window.
        val intervalTime = 1000L
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > intervalTime) {
                lastTime = tmpTime
                // The position is the one captured at bind time.
                onItemClick?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the store used for the type check and rebinds every row.
     */
    fun notifyData(stateStore: DrugStateStoreBean?) {
        this.drugStateStore = stateStore
        notifyDataSetChanged()
    }
}
