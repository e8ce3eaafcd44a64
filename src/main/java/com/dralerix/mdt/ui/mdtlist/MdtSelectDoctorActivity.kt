/*
 * Lists the consultation team's doctors for an order so one can be picked to write an opinion or a
 * prescription, depending on the fromType extra. The intent extras are handed to the adapter at
 * setup, and the list is fetched again on every resume, so it reflects changes made while the
 * screen was hidden.
 */
package com.dralerix.mdt.ui.mdtlist

import androidx.recyclerview.widget.LinearLayoutManager
import com.fh.baselib.widget.MyDivider
import com.dralerix.mdt.R
import com.dralerix.mdt.bean.MdtDoctorBean
import com.dralerix.mdt.databinding.ActivityMdtSelectDocBinding
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 * 选择医生
 * */
class MdtSelectDoctorActivity : BaseMVVMActivity<ActivityMdtSelectDocBinding,MdtSelectDoctorViewModel>() {

    lateinit var adapter: MdtSelectDoctorAdapter
    /*
    * from type 1 填写会诊意见 2 写开处方
    * */
    var fromType = 1
    val list = arrayListOf<MdtDoctorBean>()
    var teamId = ""
    var orderId = ""
    var pid: String? = null
    var groupId: String? = null

    override fun initViews() {
        // Defaults to 0 when the extra is absent, which picks the prescription title, since only 1
        // picks the opinion title.
        fromType = intent.getIntExtra("fromType", 0)
        teamId = intent.getStringExtra("teamId")
        orderId = intent.getStringExtra("orderId")
        pid = intent.getStringExtra("pid")
        groupId = intent.getStringExtra("groupId")
        this.setTitle(if (fromType==1)"选择写会诊意见的医生" else "选择开处方的医生")
        initRv()
    }

    override fun initListener() {

    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        getDcotorList()
    }


    private fun getDcotorList() {
        viewModel.getMdtDoctorList(teamId, orderId, fromType.toString(), {
            // The same list instance given to the adapter in initRv is cleared and refilled, then
            // passed to the adapter again so it shows the new rows.
            list.clear()
            list.addAll(it)
            adapter.setData(list)
        }, { it.show() })
    }

    private fun initRv() {
        adapter = MdtSelectDoctorAdapter(R.layout.item_mdt_select_doc, this, fromType, orderId,groupId,pid)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        adapter.setData(list)
        binding.rvList.addItemDecoration(MyDivider(R.drawable.divider_shape, this))
    }
}
