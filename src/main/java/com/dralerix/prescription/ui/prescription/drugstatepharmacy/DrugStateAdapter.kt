/*
 * Shows each DrugStateStoreBean in a row inflated from item_drug_state through data binding, and
 * reports taps by position to onItemClickListener. onCreateViewHolder creates the binding and the
 * holder keeps only its root view. onBindViewHolder gets that binding back from the view, sets the
 * bean and attaches a click listener that ignores repeat taps within one second.
 */
package com.dralerix.prescription.ui.prescription.drugstatepharmacy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemDrugStateBinding
import com.dralerix.xbaselib.ext.logi

private const val TAG = "DrugStateAdapter"

class DrugStateAdapter(
    private val list: List<DrugStateStoreBean>, private val mContext: Context
) : androidx.recyclerview.widget.RecyclerView.Adapter<DrugStateAdapter.DrugStateViewHolder>() {

    var onItemClickListener: ((Int) -> Unit)? = null

    inner class DrugStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugStateViewHolder {
        val binding: ItemDrugStateBinding =
            DataBindingUtil.inflate(

                LayoutInflater.from(
                    mContext
                ),
                R.layout.item_drug_state,
                parent,
                false

            )
        return DrugStateViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DrugStateViewHolder, position: Int) {
        // This lookup works only because onCreateViewHolder inflated the row with DataBindingUtil;
        // the !! throws if the view has no binding attached.
        val binding = DataBindingUtil.getBinding<ItemDrugStateBinding>(holder.itemView)!!
        val bean = list[position]
        binding.bean = bean //绑定数据
        "$TAG 列表数据刷新了".logi()
        binding.root.setOnClickListener(object :
            View.OnClickListener {
            // A new listener object is made on every bind, so the throttle state is per bind and
            // rebinding a row resets it to zero.
            private var lastTime: Long = 0
            private val intervalTime: Long = 1000
            override fun onClick(it: View) {
                val tmpTime = System.currentTimeMillis()

                // Example: taps at 10000 and 10600 ms differ by 600, so the second is dropped; a
                // tap at 11200 differs by 1200 from the last accepted one and passes.
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime

                    // The position passed is the one captured when this row was last bound.
                    onItemClickListener?.invoke(
                        position
                    )
                }
            }
        })

        // Applies the bean to the views now rather than on the next frame, so the row shows its
        // data when RecyclerView lays it out.
        binding.executePendingBindings()
    }

    override fun getItemCount() = list.size
}
