/*
 * Lists template beans in a RecyclerView, with search highlighting, a drug summary line and click
 * callbacks. onCreateViewHolder inflates a data-bound row, and onBindViewHolder fills it from list
 * and the current searchName. Row taps toggle the bean's selected flag and report the position
 * through onItemClick, while the delete button reports the position through onDeleteItemClick.
 * Callers should set searchName before rows are bound, since it is read only during binding.
 */
package com.dralerix.prescription.ui.template

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.utils.XTextHighLight
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.XTemplateBean
import com.dralerix.prescription.databinding.ItemXtemplateListBinding
import com.dralerix.xbaselib.ext.setTextColorResource
import com.dralerix.xbaselib.ext.show

class XTemplateSearchAdapter(private val list: List<XTemplateBean>, private val mContext: Context) :
    RecyclerView.Adapter<XTemplateSearchAdapter.XTemplateSearchViewHolder>() {

    /**
     * Receives the bound position after the row's selected flag has already been toggled.
     */
    var onItemClick: ((Int) -> Unit)? = null

    var searchName: String = ""

    var onDeleteItemClick: ((Int) -> Unit)? = null

    inner class XTemplateSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XTemplateSearchViewHolder {
        val binding = DataBindingUtil.inflate<ItemXtemplateListBinding>(
            LayoutInflater.from(mContext), R.layout.item_xtemplate_list, parent, false
        )
        return XTemplateSearchViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: XTemplateSearchViewHolder, position: Int) {
        // Non-null here because every row view is inflated through DataBindingUtil in
        // onCreateViewHolder.
        val binding = DataBindingUtil.getBinding<ItemXtemplateListBinding>(holder.itemView)!!
        val data = list[position]
        binding.bean = data
        binding.apply {
            swipelayout.setSwipeEnable(false)
            templateBox.show(true)
            tvDetails.setTextColorResource(R.color.color_EDA504)
            tvDetails.text = data.getClassicInfo()
            templateBox.setImageResource(if (data.selected) R.drawable.ic_svg_xuanze else R.drawable.ic_unselected)
            name.text = data.name
            //搜索并高亮模板
            if (searchName.isNotEmpty()) {
                // Each character is checked on its own, so one shared letter is enough to apply
                // the highlight. For example, "ab" against "Cab" matches, while against "Xyz" the
                // plain name stays.
                searchName.toCharArray().forEach {
                    if (data.name.lowercase().contains(it.toString().lowercase())) {
                        val matcherSearchTitle = XTextHighLight.matcherSearchTitle(
                            Color.parseColor("#FA541C"),
                            data.name, searchName
                        )
                        name.text = matcherSearchTitle
                    }
                }
            }
            val builder = StringBuilder()
            data.content.forEach {
                builder.append(it.show_name).append(" ").append(it.drug_num).append(it.unit_name)
                    .append("、")
            }
            // Items are joined as "A 10g、B 5ml、", and the trailing separator is dropped. Empty
            // content gives an empty string.
            var string = builder.toString().removeSuffix("、").trimStart()
            brief.text = string
            // Local to this bind and captured by the listener, so every rebind starts it again at
            // zero. Clicks within 1000 ms of the last accepted one are ignored.
            var lastTimeDelete = 0L
            tvDelete.setOnClickListener {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTimeDelete > 1000) {
                    lastTimeDelete = tmpTime
                    onDeleteItemClick?.invoke(position)
                }
            }
            var lastTimeLine = 0L
            lineTemplate.setOnClickListener {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTimeLine > 1000) {
                    lastTimeLine = tmpTime
                    // Mutates the shared bean, then rebinds all rows so the selection icon
                    // follows.
                    data.selected = !data.selected
                    onItemClick?.invoke(position)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
