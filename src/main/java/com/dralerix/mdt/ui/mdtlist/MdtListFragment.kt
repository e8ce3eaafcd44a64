/*
 * Shows a pull-to-refresh list of orders for the selected team and type, fetched through the view
 * model, and passes the three returned totals to whoever set onTabTypeChangeListener. initViews
 * must run before initListener and setData, because both use the lateinit adapter that initRv
 * creates. Every fetch, whether from the first load, a refresh or setData, refills the same list
 * and ends the refresh. A failed fetch reports all totals as "0". An item's video action opens a
 * call only after the floating-window, schedule and permission checks pass.
 */
package com.dralerix.mdt.ui.mdtlist

import androidx.recyclerview.widget.LinearLayoutManager
import com.fh.baselib.utils.ToastUtil
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtVideoActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.dralerix.common.bean.MdtListTopBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.utils.PermissionList
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.FragmentMdtListBinding
import com.dralerix.xbaselib.ext.check
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

class MdtListFragment : BaseMVVMFragment<FragmentMdtListBinding, MdtListViewModel>() {
    /**
     * These defaults are what initData fetches with until setData is called.
     */
    var selectTeamId = "0"
    var selectTypeId = "1"
    /**
     * The same list instance is given to the adapter and refilled in place on each fetch.
     */
    val list = arrayListOf<OrderBean>()
    lateinit var adapter: MdtListAdapter
    var onTabTypeChangeListener: ((dtotal: String, wtotal: String, ytotal: String, selectTeamId: String) -> Unit)? =
        null

    override fun initViews() {
        binding.smartRefreshLayout.setEnableRefresh(true)
        // Only refresh is offered, so each request loads the whole list.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        initRv()
    }

    override fun initData() {
        getListData()
    }

    override fun initListener() {
        binding.smartRefreshLayout.setOnRefreshListener {
            getListData()
        }
        adapter.onToVideoListener = {
            toVideo(it)
        }
    }

    private fun toVideo(bean: MdtRoomInfoBean) {
        // A call already showing in the floating window blocks starting another one.
        if (Constents.isShowFloatWindow) {
            ToastUtil.show("您正在视频中")
            return
        }
        if (bean.nullFlag()) {
            ToastUtil.show("日程已结束")
            return
        }
        // getUserList runs only if the check for PermissionList.roomVideo passes; activity!!
        // throws if the fragment is not attached.
        check(PermissionList.roomVideo, activity!!) {
            viewModel.getUserList(
                bean.ct_id,
                bean.schedule_id,
                success = {
                    MdtVideoActivity.startCallSomeone(mContext, bean, it)
                },
                failure = {
                    it.show()
                    UMengBuriedPoint.umengMdtVideoInfo(mContext, 2, it)
                })
        }
    }

    fun setData(teamId: String, type: String) {
        selectTeamId = teamId
        selectTypeId = type
        adapter.typeId = selectTypeId
        getListData()
    }

    private fun getListData() {
        // Both callbacks call finishRefresh, so the refresh indicator stops on success and on
        // failure.
        viewModel.getMdtList(selectTeamId, selectTypeId, success = {
            binding.smartRefreshLayout.finishRefresh()
            list.clear()
            list.addAll(it.list)
            adapter.setData(list)
            // Missing totals are reported to the tabs as "0"
            val dtotal = if (it.dtotal.isNullOrEmpty()) "0" else it.dtotal
            val wtotal = if (it.wtotal.isNullOrEmpty()) "0" else it.wtotal
            val ytotal = if (it.ytotal.isNullOrEmpty()) "0" else it.ytotal
            onTabTypeChangeListener?.invoke(dtotal, wtotal, ytotal, selectTeamId)
        }, failure = {
            binding.smartRefreshLayout.finishRefresh()
            onTabTypeChangeListener?.invoke("0", "0", "0", selectTeamId)
            it.show()

        })
    }

    private fun initRv() {
        adapter = MdtListAdapter(R.layout.item_mdt_list)
        binding.rvList.layoutManager = LinearLayoutManager(mContext)
        binding.rvList.adapter = adapter
        adapter.setData(list)
    }
}
