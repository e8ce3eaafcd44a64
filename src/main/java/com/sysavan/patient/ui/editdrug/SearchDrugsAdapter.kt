/*
 * Binds drug search results to rows showing name and price. The constructor's binder lambda fills
 * the views, and onBindViewHolder adds a debounced click that passes the row's DrugsBean to
 * setOnClickListener.
 */
package com.sysavan.patient.ui.editdrug

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.safeGet
import com.fh.baselib.utils.setTextColorResource

/**
 * 搜索结果列表的adapter
 */
class SearchDrugsAdapter(list: List<DrugsBean>) : BaseAdapter<DrugsBean>(R.layout.layout_search_drugs, list, { itemView, data, position ->
    itemView.findViewById<TextView>(R.id.tv_name).text = data.nikename
    itemView.findViewById<TextView>(R.id.tv_price).setTextColorResource(R.color.txtGray_3f)
    /**
     * Drugs sold by the gram show "price元/g"; for others the unit and specs are added, for example
     * "2.5元/袋·10g".
     */
    val priceStr = if (TextUtils.equals("g", data.company)) {
        "${data.sale_price}元/g"
    } else {
        "${data.sale_price}元/${data.company}·${data.specs}"
    }
    itemView.findViewById<TextView>(R.id.tv_price).text = priceStr
}) {

    override fun onBindViewHolder(holder: BaseAdapter.ViewHolder<in DrugsBean>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The click handler is attached only when safeGet finds an item at this position.
        if (safeGet(items, position) != null) {
            SingleClickUtil.proxyOnClickListener(holder.itemView, object : SingleClickUtil.SingleClickListener {
                override fun onClick(v: View?) {
                    // The position is captured at bind time, so it is checked again at click time
                    // in case the list has shrunk.
                    if (position < items.size) {
                        items[position].apply {
                            // A listener must be set before any row is clicked, because of the
                            // non-null assertion.
                            setOnClickListener!!.setSelectItem(this)
                        }
                    }
                }
            })
        }
    }

    var setOnClickListener: SetOnClickListener? = null

    fun setOnClickListener(setOnClickListener: SetOnClickListener?) {
        this.setOnClickListener = setOnClickListener
    }

    interface SetOnClickListener {
        fun setSelectItem(drgusbean: DrugsBean)
    }
}
