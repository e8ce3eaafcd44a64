/*
 * Binds each platform account entry to a list row and passes taps on the row's switch icon to
 * onItemClick with the row's position, at most once per second.
 */
package com.sysavan.patient.ui.workbench.platform

import com.sysavan.patient.R
import com.sysavan.patient.bean.AssCountAccountBean
import com.sysavan.patient.databinding.ItemSwitchPlatformBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class SwitchPlatformAdapter(private val layoutId: Int = R.layout.item_switch_platform) :
    XBaseDataBindingAdapter<AssCountAccountBean, ItemSwitchPlatformBinding>() {

    override fun getLayoutId() = layoutId

    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onBindViewHolder(
        binding: ItemSwitchPlatformBinding,
        item: AssCountAccountBean,
        position: Int
    ) {
        binding.bean = item
        // Ignore repeated clicks within one second
        var lastTime = 0L
        binding.imgSwitch.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            // lastTime is created anew on each bind, so rebinding a row resets the window. For
            // example, taps at 0 ms and 800 ms fire once, and a third tap at 1500 ms fires again.
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                onItemClick?.invoke(position)
            }
        }
        binding.executePendingBindings()
    }

}
