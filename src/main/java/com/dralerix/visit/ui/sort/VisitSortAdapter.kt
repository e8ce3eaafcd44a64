/*
 * Binds sortable patient rows against the shared selection state in VisitSource: each bind
 * recomputes a row's selected flag from sortSelectIds and, when type is 0, its sorted flag from
 * sortSuccessIds. Toggling the checkbox flips the flag, redraws all rows, and keeps sortSelectList
 * and sortSelectIds in step by appending or removing at the same index, then notifies
 * onItemClickListener. The front view hands the item to onSortClickListener.
 */
package com.dralerix.visit.ui.sort

import com.fh.baselib.utils.setOnSingleClickListener
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.xbaselib.ext.click
import com.dralerix.visit.R
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.databinding.ItemVisitSortBinding
import com.dralerix.xbaselib.adapter.XBaseGroupBindingAdapter

/**
 * 排序适配器
 */
class VisitSortAdapter(private val layoutId: Int= R.layout.item_visit_sort) : XBaseGroupBindingAdapter<VisitPatientBean, ItemVisitSortBinding>() {

    var onItemClickListener: ((VisitPatientBean) -> Unit)? = null

    var onSortClickListener: ((VisitPatientBean) -> Unit)? = null

    val list = data as List<VisitPatientBean>

    override fun getLayoutId(): Int = layoutId

    var type = 0

    override fun onBindViewHolder(binding: ItemVisitSortBinding, item: VisitPatientBean, position: Int) {
        val isSelect = VisitSource.instance.sortSelectIds.contains(item.sort_id) //是否被选择

        // Overwrites whatever isSelected the bean held, so the shared ids decide the checkbox
        // state on every bind.
        item.isSelected = isSelect

        if(type == 0) {
            val isSort = VisitSource.instance.sortSuccessIds.contains(item.sort_id) //是否已排序

            item.setSort(isSort)
        }

        // Every row gets the same flag, true while nothing is selected.
        binding.isEmpty = VisitSource.instance.sortSelectIds.isNullOrEmpty()

        binding.data = item
        binding.type = item.inquiry_method//问诊方式

        binding.tvStates.setBackgroundResource(item.inquiryBgResource)

        binding.tvFront.click {
            onSortClickListener?.invoke(item)
        }

        //处理选择的操作
        binding.ckb.setOnSingleClickListener {
            item.isSelected = !item.isSelected //选择之后反转

            notifyDataSetChanged()

            try {
                //已选中需要被清除的数据集合Index
                val index = VisitSource.instance.sortSelectList.indexOfFirst { it.sort_id == item.sort_id  }

                if (item.isSelected) {
                    VisitSource.instance.sortSelectList.add(item)
                    VisitSource.instance.sortSelectIds.add(item.sort_id)
                }

                //未选择则删除对应的数据
                if (!item.isSelected && index != -1) {
                    VisitSource.instance.sortSelectList.removeAt(index)
                    // Removing by the list's index relies on both collections having been appended
                    // in the same order, as the branch above does.
                    VisitSource.instance.sortSelectIds.removeAt(index)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            onItemClickListener?.invoke(item)
        }
    }
}
