/*
 * Lists drug search results from a list shared with the host, labelling each row with the
 * processing method for drug type "6" or with the producer otherwise. When a row is tapped it
 * reports its position through onItemClick, at most once per second per bind.
 */
package com.dralerix.prescription.ui.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemWesternSearchDrugBinding

class WesternSearchDrugAdapter(
    private val list: List<XDrugBean>,
    private val mContext: Context,
    var drugTypeId: String
) : RecyclerView.Adapter<WesternSearchDrugAdapter.WesternSearchDrugViewHolder>() {
    /**
     * Receives the row position captured at bind time; while it is null, taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WesternSearchDrugViewHolder {
        val binding: ItemWesternSearchDrugBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_western_search_drug,
            parent,
            false
        )
        return WesternSearchDrugViewHolder(binding.root)
    }

    inner class WesternSearchDrugViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: WesternSearchDrugViewHolder, position: Int) {
        val binding: ItemWesternSearchDrugBinding =
            DataBindingUtil.getBinding(holder.itemView)!!
        val drugBean = list[position]
        binding.drug = drugBean

        var tvDrugProducer = binding.tvDrugProducer
        /**
         * drugTypeId is read on each bind, so a change takes effect only for rows bound
         * afterwards.
         */
        tvDrugProducer.setText(if (drugTypeId.equals("6")) "加工方式：" + drugBean.formula_process else drugBean.produce_merchant.toString())


        /**
         * The guard lives in this bind, so two taps 600 ms apart report once, and a tap 1200 ms
         * after the first reports again.
         */
        var lastTime = 0L
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            // ignore repeated clicks within one second
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                onItemClick?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
