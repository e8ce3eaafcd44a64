/*
 * Bottom sheet listing card types as a single-choice list. cardList feeds the adapter, and
 * selectName marks the row whose value matches it. A row tap sends that bean's id and value to
 * onItemClickListener and then closes the sheet. Callers fill cardList and set selectName before
 * the views are built, since both are read when rows bind.
 */
package com.sysavan.patient.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavan.patient.R
import com.dralerix.xbaselib.widget.MaxHeightRecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BottomPopDialog
import com.fh.baselib.entity.CardTypeBean
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.show

class SelectCardTypeFragment : BottomPopDialog() {

    override fun layoutId(): Int {
        return R.layout.fragment_reg_select
    }

    /**
     * Receives the id and value of the tapped card type; when it is null, a tap just closes the
     * sheet.
     */
    var onItemClickListener: ((String, String) -> Unit)? = null
    var cardList = mutableListOf<CardTypeBean>()
    lateinit var adapter: BaseAdapter<CardTypeBean>
    override fun initViews() {
        super.initViews()
        setCancelColor(R.color.base_text_85)
        initRv()
    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_dialog_reg, cardList) { view: View, bean: CardTypeBean, _: Int ->
            val tvName = view.findViewById<TextView>(R.id.tvName)
            tvName.text = bean.value
            val ivSelect = view.findViewById<ImageView>(R.id.ivSelect)
            // The check mark is matched on the display value, not the id, so types sharing a value
            // would all show it.
            ivSelect.show(bean.value == selectName)
            SingleClickUtil.proxyOnClickListener(view, object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    onItemClickListener?.invoke(bean.id, bean.value)
                    dismiss()
                }

            })
        }
        mView.findViewById<MaxHeightRecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        mView.findViewById<MaxHeightRecyclerView>(R.id.rvList).adapter = adapter

    }

    /**
     * Compared against each bean.value at bind time to decide which row shows the check mark.
     */
    var selectName: String = ""

}
