/*
 * Shows the associated consultation-team list in a vertical divided list, filled from the shared
 * MdtInfo.mdtTeamList; the view model is empty, so this screen makes no requests.
 */
package com.dralerix.mdt.ui.mdthome

import androidx.recyclerview.widget.LinearLayoutManager
import com.fh.baselib.widget.MyDivider
import com.dralerix.mdt.R
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.mdt.databinding.ActivityMdtSelectDocBinding
import com.dralerix.mdt.ui.EmptyViewModel
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class MdtTeamListActivity : BaseMVVMActivity<ActivityMdtSelectDocBinding, EmptyViewModel>() {
    override fun initViews() {
        title = "关联会诊团队"
        initRv()
    }

    override fun initListener() {
    }

    override fun initData() {

    }

    lateinit var adapter: MdtTeamAdapter
    /**
     * This must run before adapter is read because it is lateinit, and the list data is handed
     * over only here.
     */
    private fun initRv() {
        adapter = MdtTeamAdapter(R.layout.item_mdt_team, this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.rvList.addItemDecoration(MyDivider(R.drawable.divider_shape, this))
        adapter.setData(MdtInfo.mdtTeamList)
    }
}
