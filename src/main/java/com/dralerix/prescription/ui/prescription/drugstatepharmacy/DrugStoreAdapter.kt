/*
 * Lists DrugStoreBean stores in rows inflated from item_drug_store. Each row is styled as either a
 * selectable store or a closed one, depending on storeToAllocate(). Taps are ignored if they come
 * within one second of the last accepted tap, and only selectable stores forward them to
 * onItemClickListener. The callback gets the store position, the adapter's drugStatePosition and
 * the bean. Bindings are made in onCreateViewHolder and found again from the row view in
 * onBindViewHolder.
 */
package com.dralerix.prescription.ui.prescription.drugstatepharmacy

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.DrugStoreBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemDrugStoreBinding
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

private const val TAG = "DrugStoreAdapter"

/**
 * drugStatePosition is mutable, and the click listener reads it when a tap happens, so a changed
 * value reaches the next click without a rebind.
 */
class DrugStoreAdapter(
    var drugStatePosition: Int,
    private val list: List<DrugStoreBean>,
    private val mContext: Context
) : androidx.recyclerview.widget.RecyclerView.Adapter<DrugStoreAdapter.DrugStoreViewHolder>() {

    /**
     * The arguments are the store row position, drugStatePosition and the tapped store's bean.
     */
    var onItemClickListener: ((Int, Int, DrugStoreBean) -> Unit)? = null

    inner class DrugStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugStoreViewHolder {
        val binding: ItemDrugStoreBinding =
            DataBindingUtil.inflate(

                LayoutInflater.from(
                    mContext
                ), R.layout.item_drug_store, parent, false
            )


        return DrugStoreViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DrugStoreViewHolder, position: Int) {
        // The !! relies on onCreateViewHolder having inflated the row through DataBindingUtil.
        val binding = DataBindingUtil.getBinding<ItemDrugStoreBinding>(holder.itemView)!!
        val bean = list[position]
        binding.bean = bean //绑定数据
        "$TAG 列表数据刷新了".logi()
        binding.root.setOnClickListener(object :
            View.OnClickListener {
            // These fields belong to the listener made on this bind, so every rebind starts the
            // one-second window again from zero.
            private var lastTime: Long = 0
            private val intervalTime: Long = 1000
            override fun onClick(it: View) {
                val tmpTime = System.currentTimeMillis()

                // Example: with lastTime 20000, a tap at 20900 is dropped; one at 21001 passes and
                // becomes the new lastTime.
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    // A tap on a store that is not allocatable still uses up the throttle window
                    // but calls no callback.
                    if(bean.storeToAllocate()) {
                        onItemClickListener?.invoke(
                            position,
                            drugStatePosition,
                            bean
                        )
                    }
                }
            }
        })

        // Selectable and closed stores differ in background, text colour, flag and tip visibility;
        // every view toggled here is set in both branches.
        if (bean.storeToAllocate()) {
            binding.flytItem.setBackgroundResource(R.drawable.bg_select_store_selected)
            binding.tvStore.setTextColorResource(R.color.txtBlackA5)
            binding.ivFlag.show(true)
            binding.tvCloseTip.show(false)
            // On selectable stores the small-package label appears only when show_tips is
            // non-empty.
            binding.tvSmallPackage.show(!TextUtils.isEmpty(bean.show_tips))
            binding.tvDrugShortage.show(!TextUtils.isEmpty(bean.drugLack))
            // The asterisk is prepended to drugLack; the view is hidden when drugLack is empty.
            binding.tvDrugShortage.text = "*${bean.drugLack}"

            binding.tvPauseAdjust.show(false)
        } else {
            binding.flytItem.setBackgroundResource(R.drawable.bg_select_store_normal)
            binding.tvStore.setTextColorResource(R.color.txtGray_3f)
            binding.ivFlag.show(false)
            binding.tvCloseTip.show(true)
            // Closed stores always show the small-package label, whatever show_tips holds.
            binding.tvSmallPackage.show(true)
            binding.tvDrugShortage.show(false)
            // When close_tips is empty the pause view is hidden, so a recycled row does not
            // keep the state from its previous bind.
            if (!bean.close_tips.isNullOrEmpty()) {
                binding.tvPauseAdjust.show(true)
                binding.tvPauseAdjust.text = bean.close_tips
            } else {
                binding.tvPauseAdjust.show(false)
            }
        }

        // Flushes the pending bean binding immediately, so the direct view changes above and the
        // bound data appear together in the same layout pass.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size

}
