/*
 * Binds each team item's ct_name to the row's name variable, and inflates rows from whatever
 * layout id the caller passes in.
 */
package com.dralerix.mdt.ui.mdthome

import android.content.Context
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.mdt.databinding.ItemMdtTeamBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class MdtTeamAdapter(private val layoutId: Int, val context: Context) :
    XBaseDataBindingAdapter<MdtTeamBean, ItemMdtTeamBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemMdtTeamBinding, item: MdtTeamBean, position: Int) {
        binding.name = item.ct_name

    }


}
