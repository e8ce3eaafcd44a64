/*
 * Binds DecoctionBean rows through data binding and reports a tapped row's position via
 * onItemDecoctionClick, with taps throttled per bound row.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.prescription.R
import com.dralerix.prescription.bean.DecoctionBean
import com.dralerix.prescription.databinding.ItemDecotionBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class DecoctionAdapter(private val layoutId:Int = R.layout.item_decotion):
    XBaseDataBindingAdapter<DecoctionBean, ItemDecotionBinding>() {
    override fun getLayoutId() = layoutId


    var onItemDecoctionClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(binding: ItemDecotionBinding, item: DecoctionBean, position: Int) {
        binding.bean = item
        // ignore clicks that come within one second of the last accepted one
        var lastTime = 0L
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                onItemDecoctionClick?.let {
                    // Passes the position captured at bind time.
                    it(position)
                }
            }
        }
        // Applies the new bean immediately instead of on the next frame.
        binding.executePendingBindings()
    }

}
