/*
 * Binds one row per week date of the home calendar strip, showing each date's count from
 * VisitSource, and keeps one row selected: a tapped row becomes selected, the list redraws and
 * onItemClickListener receives the item.
 */
package com.dralerix.visit.ui.home

import com.dralerix.visit.R
import com.dralerix.visit.bean.VisitWeekBean
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.databinding.ItemVisitHomeDateBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class VisitHomeDateAdapter(private val layoutId: Int = R.layout.item_visit_home_date) :
    XBaseDataBindingAdapter<VisitWeekBean,ItemVisitHomeDateBinding>() {

    var onItemClickListener: ((VisitWeekBean) -> Unit)? = null
    /**
     * Selected row index; it starts at 0, and row 0 is also cleared on every click.
     */
    var selectPosition: Int = 0
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemVisitHomeDateBinding,
        item: VisitWeekBean,
        position: Int
    ) {
        binding.bean = item
        // A date absent from calendarNum shows 0 before the suffix.
        item.numPerson = (VisitSource.instance.calendarNum[item.date] ?: "0") + "人"
        // ignore clicks within 1s of the previous one
        var lastTime = 0L
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                data[0].isSelected = false
                data[selectPosition].isSelected = false
                item.isSelected = true
                // position is the one captured at bind time; notifyDataSetChanged then rebinds
                // every row with the new flags.
                selectPosition = position
                notifyDataSetChanged()
                onItemClickListener?.invoke(item)
            }
        }
    }
}
