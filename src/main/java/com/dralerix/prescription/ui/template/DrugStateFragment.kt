/*
 * Shows the drug state options as a horizontal list and fills it from DrugStateViewModel.
 * initViews creates the adapter, and initData's success callback writes the fetched list into it,
 * so the lateinit adapter must exist before that callback runs. Failures are ignored.
 */
package com.dralerix.prescription.ui.template

import androidx.recyclerview.widget.LinearLayoutManager
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.FragmentDrugStateBinding
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

class DrugStateFragment : BaseMVVMFragment<FragmentDrugStateBinding, DrugStateViewModel>() {

    lateinit var adapter: SelectedDrugStateProcessAdapter

    //当前默认选中
    var defaultSelectedDrugState: DrugStateBean? = null

    override fun initViews() {
        initRv()
    }

    private fun initRv() {
        adapter = SelectedDrugStateProcessAdapter(R.layout.item_template_drug_process)
        adapter.showEmptyView = false
        binding.rvDrugState.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDrugState.adapter = adapter
    }

    override fun initListener() {

    }

    override fun initData() {
        viewModel.getTempType({
            // The list already starts with the "全部" entry that the view model adds.
            adapter.setData(it)
        }, {}
        )
    }
}
