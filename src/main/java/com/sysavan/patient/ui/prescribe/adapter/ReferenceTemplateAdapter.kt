/*
 * Lists reference templates, each with a title, its content and a checkbox. A box shows as ticked
 * when templatList contains the bean, matched by the bean's equals. When the user taps a box, the
 * new state is written into the bean and the row position is reported to setOnCheckedListener.
 */
package com.sysavan.patient.ui.prescribe.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.sysavan.patient.R
import com.sysavan.patient.bean.ReferenceTemplateBean

class ReferenceTemplateAdapter : BaseRecyclerViewAdapter<ReferenceTemplateBean>() {
    var setOnCheckedListener: SetOnCheckedListener?=null
    // 带选中
    var templatList: List<ReferenceTemplateBean> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<ReferenceTemplateBean> {
        val layoutId = R.layout.item_reference_template
        val view = getView(parent, layoutId)
        val holder = ViewHolder(view)
        return holder
    }

    fun setOnCheckedListener(setOnCheckedListener: SetOnCheckedListener?) {
        this.setOnCheckedListener = setOnCheckedListener
    }

    inner class ViewHolder(view: View) :
        BaseRecyclerViewHolder<ReferenceTemplateBean>(view) {
        override fun onBaseBindViewHolder(
            t: ReferenceTemplateBean, position: Int
        ) {
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)

            checkBox.isChecked =
                (templatList.isNotEmpty()&&templatList.contains(t))

            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = t.title
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = t.content
            val checkbox = view.findViewById<CheckBox>(R.id.checkbox)
            //选择
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                        t.isChecked = isChecked
                        // The position passed on is the one captured when the row was bound.
                        setOnCheckedListener?.setCheckedItem(position,isChecked)
                }
            }
        }
    }

    interface SetOnCheckedListener {
        fun setCheckedItem(position: Int?, isChecked: Boolean)
    }
}
