/*
 * Binds consulting rooms into rows and passes a tapped row's position and bean to onItemClick,
 * behind a one-second tap gate kept per binding.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.R
import com.sysavan.patient.bean.ConsultingRoomBean
import com.sysavan.patient.databinding.ItemRevisionConsultingRoomBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class RevisionConsultingRoomAdapter(private val layoutId:Int = R.layout.item_revision_consulting_room)
    : XBaseDataBindingAdapter<ConsultingRoomBean, ItemRevisionConsultingRoomBinding>() {

    var onItemClick:((Int,ConsultingRoomBean)->Unit)? = null


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemRevisionConsultingRoomBinding, item: ConsultingRoomBean, position: Int) {

        binding.bean = item


        // ignore repeated clicks within one second
        var lastTime = 0L
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime

                // Position and item are the values captured when this row was bound.
                onItemClick?.invoke(position, item)
            }
        }

        // Applies the new bean to the views now, not on the next frame, so a recycled row doesn't
        // briefly show the previous room.
        binding.executePendingBindings()

    }
}
