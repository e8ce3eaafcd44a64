/*
 * Binds one drug per row in the template total list. Rows past the first drugsSize are labelled as
 * auxiliary, and each row shows quantity, unit price and line price worked out by XDrugUtil from
 * drugTypeId and particleDoseBean.
 */
package com.dralerix.prescription.ui.dialog

import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.prescription.databinding.ItemTotalMoneyDrugsBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

/**
 *快速模板总额里用药
 */
class TotalMoneyDrugsAdapter(
    private val layoutId: Int,
    var drugsSize: Int,
    var drugTypeId: String,
    val particleDoseBean: ParticleDoseBean
) : XBaseDataBindingAdapter<XDrugBean, ItemTotalMoneyDrugsBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(binding: ItemTotalMoneyDrugsBinding, item: XDrugBean, position: Int) {
        binding.position = position
        //超出药品数量的条目标为辅料
        binding.tvName.text = "${item.show_name}${if (position + 1 > drugsSize) "(辅料)" else ""}"
        binding.tvInfo.text =
            "${XDrugUtil.showDrugNum(item, drugTypeId, particleDoseBean)}${item.unit_name }*${item.sale_price}=${
                XDrugUtil.singleDrugPrice(item, drugTypeId, particleDoseBean)
            }"
    }
}
