/*
 * Binds a single-choice list of doctors by name. A tap is ignored if it comes within 1s of the
 * previous tap on that bound row; otherwise it clears every item's flag, selects the tapped
 * doctor, redraws the list and passes the doctor to onItemClickListener.
 */
package com.dralerix.visit.ui.home

import com.fh.baselib.entity.AssDoctorBean
import com.dralerix.visit.R
import com.dralerix.visit.databinding.ItemVisitHomeDoctorBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class VisitHomeDoctorAdapter(private val layoutId: Int = R.layout.item_visit_home_doctor) :
    XBaseDataBindingAdapter<AssDoctorBean,ItemVisitHomeDoctorBinding>() {

    var onItemClickListener: ((AssDoctorBean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemVisitHomeDoctorBinding,
        item: AssDoctorBean,
        position: Int
    ) {
        binding.name.text = item.zname
        // The view's selected state follows the item's flag, which drives any state-based styling
        // of the name.
        binding.name.isSelected = item.isSelected
        // ignore clicks within 1s of the previous one
        var lastTime = 0L
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                for (bean in data) {
                    bean.isSelected = false
                }
                item.isSelected = true
                notifyDataSetChanged()
                onItemClickListener?.invoke(item)
            }
        }
    }
}
