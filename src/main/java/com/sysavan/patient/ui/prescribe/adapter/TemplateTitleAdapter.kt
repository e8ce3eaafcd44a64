/*
 * Shows a list of title strings and marks as selected the row whose text equals title; when title
 * is empty, no row is selected. A click on a title only passes that string to
 * setOnCheckedListener. The adapter neither changes title nor refreshes itself, so the caller must
 * do both to move the highlight.
 */
package com.sysavan.patient.ui.prescribe.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.sysavan.patient.R
import com.fh.baselib.utils.SingleClickUtil

class TemplateTitleAdapter : BaseRecyclerViewAdapter<String>() {
    var title = ""
    var setOnCheckedListener: SetOnCheckedListener?=null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<String> {
        val layoutId = R.layout.item_template_title
        val view = getView(parent, layoutId)
        val holder = ViewHolder(view)
        return holder
    }

    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }

    inner class ViewHolder(view: View) : BaseRecyclerViewHolder<String>(view) {
        override fun onBaseBindViewHolder(t: String, position: Int) {
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = t
            // For example, with title "A" and items "A" and "B", only the first row's relTitle is
            // selected. The else branch clears any selected flag a recycled row may still carry.
            if (!TextUtils.isEmpty(title)) {
                val relTitle=view.findViewById<RelativeLayout>(R.id.relTitle)
                relTitle.isSelected= TextUtils.equals( title,t)
            }else{
                val relTitle=view.findViewById<RelativeLayout>(R.id.relTitle)
                relTitle.isSelected=false
            }

            val tvTitle2 = view.findViewById<TextView>(R.id.tvTitle)
            SingleClickUtil.proxyOnClickListener(tvTitle2, SingleClickUtil.SingleClickListener {
                setOnCheckedListener?.setCheckedItem(t)
            })
        }
    }

    interface SetOnCheckedListener {
        fun setCheckedItem(t: String)
    }
}
