/*
 * Binds each OrderBean to an item_search_team row, showing its nickname and consultation_name, and
 * reports a tapped row to the listener set with setOnTeamClickListener.
 */
package com.dralerix.mdt.ui.team

import android.content.Context
import com.dralerix.common.bean.OrderBean
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.ItemSearchTeamBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click

/**
 * 会诊搜索结果：患者与会诊团队，点击进入会诊群聊
 */
class SearchConsultationTeamAdapter : XBaseDataBindingAdapter<OrderBean, ItemSearchTeamBinding>() {
    private var context: Context? = null
    private var onTeamClickListener: ((OrderBean) -> Unit)? = null

    fun setContext(context: Context) {
        this.context = context
    }

    fun setOnTeamClickListener(listener: (OrderBean) -> Unit) {
        onTeamClickListener = listener
    }

    override fun getLayoutId() = R.layout.item_search_team

    override fun onBindViewHolder(binding: ItemSearchTeamBinding, item: OrderBean, position: Int) {
        binding.tvTeamName.text = item.nickname
        binding.tvTeamInfo.text = item.consultation_name
        // The listener is read when the tap happens, so one set after binding still applies; with
        // none set, the tap does nothing.
        binding.root.click { onTeamClickListener?.invoke(item) }
    }
}
