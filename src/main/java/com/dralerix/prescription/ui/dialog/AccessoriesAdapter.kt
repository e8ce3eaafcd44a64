/*
 * Binds each drug row of a selectable list. A checkbox toggles the row's selection. When the row
 * is selected, a flexbox grid of preset quantity chips appears, plus an optional custom chip and a
 * text field for a typed amount. Each bind rebuilds the chips from the drug's preset labels and
 * its current drug_num. It records a preset pick in select_unit and a typed amount in input_unit,
 * and the dialog reads both on confirm.
 */
package com.dralerix.prescription.ui.dialog

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager
import com.dralerix.common.bean.AccessoriesNumberBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.databinding.ItemAccessoriesBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.visible

class AccessoriesAdapter(private val layoutId: Int, val context: Context) :
    XBaseDataBindingAdapter<XDrugBean, ItemAccessoriesBinding>() {
    override fun getLayoutId(): Int = layoutId

    override fun onBindViewHolder(binding: ItemAccessoriesBinding, bean: XDrugBean, position: Int) {
        //预设的数字
        val unitList = mutableListOf<AccessoriesNumberBean>()
        // Each preset label becomes a chip that starts selected when it equals drug_num; for
        // example, presets ["5","10"] with drug_num "10" mark only the second chip.
        for (it in bean.auxiliary_unit_label) {
            unitList.add(AccessoriesNumberBean(it, it == bean.drug_num))
        }
        //自定义
        val zdyFlag = if (bean.auxiliary_unit_label.contains(bean.drug_num)) {
            false
        } else {
            !bean.drug_num.isNullOrEmpty() && bean.auxiliary_is_custom_bool
        }
        if (bean.auxiliary_is_custom_bool) {
            unitList.add(
                AccessoriesNumberBean(
                    "自定义",
                    zdyFlag
                )
            )
        }

        // A matching preset is kept as the selected unit, while a custom or empty quantity clears
        // it so that the typed value is used instead.
        bean.select_unit = if (zdyFlag || bean.drug_num.isNullOrEmpty()
            || !bean.auxiliary_unit_label.contains(bean.drug_num)
        ) {
            ""
        } else {
            bean.drug_num
        }
        if (zdyFlag && bean.isSelect) {
            binding.etNumber.visible()
            bean.input_unit = bean.drug_num
        }

        bean.unitList = unitList
        binding.bean = bean
        binding.rvNumber.show(bean.isSelect)
        binding.ckb.isChecked = bean.isSelect
        binding.ckb.click {
            bean.isSelect = !bean.isSelect
            // Toggling clears every chip selection and rebinds the row, so the chips are rebuilt
            // from drug_num.
            bean.unitList.forEach { it.isSelect = false }

            notifyItemChanged(position)
        }

        val adapter = AccessoriesNumberAdapter(context, bean.unitList)

        binding.rvNumber.layoutManager = FlexboxLayoutManager(context)
        binding.rvNumber.adapter = adapter

        binding.rvNumber.show(bean.isSelect && !bean.auxiliary_unit_label.isNullOrEmpty())

        // The text field shows for a selected row when there are no presets to pick from or the
        // custom chip is active.
        binding.etNumber.show(bean.isSelect && (bean.auxiliary_unit_label.isNullOrEmpty() || zdyFlag))
        adapter.setOnItemViewClickListener {
            // Picking the custom chip clears select_unit so that confirm falls back to input_unit,
            // and picking a preset clears the typed text.
            if (bean.unitList[it].unit == "自定义") {
                bean.select_unit = ""
                binding.etNumber.visible()
            } else {
                bean.select_unit = bean.unitList[it].unit
                binding.etNumber.gone()
                binding.etNumber.setText("")
            }
        }

    }

}
