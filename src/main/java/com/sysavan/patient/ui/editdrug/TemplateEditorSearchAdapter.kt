/*
 * Shows a list of DrugsBean rows in a RecyclerView through data binding, and reports taps by
 * adapter position through onItemClick. onCreateViewHolder inflates the bound item layout and
 * hands the holder only its root view. onBindViewHolder then recovers the binding from that view
 * to set the drug and attach the click handler.
 */
package com.sysavan.patient.ui.editdrug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.databinding.ItemTemplateEditorSearchBinding
import com.sysavan.patient.utils.click

class TemplateEditorSearchAdapter : RecyclerView.Adapter<TemplateEditorSearchAdapter.TemplateEditorSearchViewHolder> {

    private var list: List<DrugsBean>
    private var mContext: Context


    constructor(list: List<DrugsBean>, mContext: Context) : super() {
        this.list = list
        this.mContext = mContext
    }

    /**
     * Null by default, in which case taps on rows do nothing.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateEditorSearchViewHolder {
        // The holder keeps only the root view; the binding stays attached to it so getBinding can
        // find it again at bind time.
        return TemplateEditorSearchViewHolder(
            DataBindingUtil.inflate<ItemTemplateEditorSearchBinding>(
                LayoutInflater.from(
                    mContext
                ),
                R.layout.item_template_editor_search,
                parent,
                false
            ).root
        )
    }

    /**
     * onBindViewHolder(holder: VH, position: Int)
     * 数据绑定
     */

    override fun onBindViewHolder(holder: TemplateEditorSearchViewHolder, position: Int) {
        val viewDataBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        // The cast holds because every holder comes from onCreateViewHolder, which inflates this
        // binding type.
        val dataBinding: ItemTemplateEditorSearchBinding = viewDataBinding as ItemTemplateEditorSearchBinding
        dataBinding.drug = list[position]


        // The listener is replaced on every bind, so a recycled row reports its newest position,
        // but the captured index goes stale if items move without a rebind.
        dataBinding.root.click {
            onItemClick?.invoke(position)
        }
    }

    /**
     * getItemCount传的数量
     */

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * VH类
     */

    inner class TemplateEditorSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
