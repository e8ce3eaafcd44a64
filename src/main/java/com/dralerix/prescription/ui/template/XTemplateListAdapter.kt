/*
 * Shows template rows from a list owned by the caller and writes each row's selection straight
 * into its bean, so the owner can read the selected beans from that same list. Each row shows a
 * title, an optional process name, a check icon and a one-line drug summary. For templateType 2
 * the title is built from the bean's date instead of its name. Taps on the row and on the delete
 * view are reported through the two position callbacks.
 */
package com.dralerix.prescription.ui.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.XTemplateBean
import com.dralerix.prescription.databinding.ItemXtemplateListBinding
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show

class XTemplateListAdapter(
    private val list: MutableList<XTemplateBean>,
    private val mContext: Context,
    val templateType: Int
) : RecyclerView.Adapter<XTemplateListAdapter.XTemplateListViewHolder>() {

    var onItemClick: ((p: Int) -> Unit)? = null
    var onDeleteItemClick: ((p: Int) -> Unit)? = null

    inner class XTemplateListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XTemplateListViewHolder {
        val binding = DataBindingUtil.inflate<ItemXtemplateListBinding>(
            LayoutInflater.from(
                mContext
            ), R.layout.item_xtemplate_list, parent, false
        )
        return XTemplateListViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: XTemplateListViewHolder, position: Int) {
        // The !! relies on onCreateViewHolder inflating the row through DataBindingUtil, which
        // attaches the binding to holder.itemView.
        val binding = DataBindingUtil.getBinding<ItemXtemplateListBinding>(holder.itemView)!!
        val bean = list[position]
        binding.apply {
            this.bean = bean
            // Swiping is turned off for every row.
            swipelayout.setSwipeEnable(false)
            templateBox.show(true)
            tvDetails.text = bean.drug_process_name
            tvDetails.show(!bean.drug_process_name.isNullOrEmpty())
            binding.templateBox.setImageResource(if (bean.selected) R.drawable.ic_svg_xuanze else R.drawable.ic_unselected)
            //使用stringbuilder拼接字符串
            val sb = StringBuilder()
            bean.content.forEach {
                sb.append(it.show_name)
                sb.append(" ")
                sb.append(it.drug_num)
                sb.append(it.unit_name)
                sb.append("、")
            }
            if (templateType == 2) {
                // A date with a space keeps only the part before the first space. A date without a
                // space is used whole. In both cases the fixed suffix is appended.
                name.text = if (bean.date.contains(" ")) {
                    "${bean.date.split(" ")[0]} 治疗方案"
                } else {
                    "${bean.date} 治疗方案"
                }
            } else {
                name.text = bean.name
            }
            brief.text = sb.toString().removeSuffix("、").trimStart()

            tvDelete.click {
                // The position passed here is the one captured when this row was bound.
                onDeleteItemClick?.let { it(position) }
            }

            lineTemplate.click {
                // The flag is flipped on the shared bean before the callback runs, so a listener
                // that reads the selection sees the new state. The full refresh then redraws the
                // check icon.
                bean.selected = !bean.selected
                onItemClick?.let { it(position) }
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount() = list.size


}
