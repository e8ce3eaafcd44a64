/*
 * Shows one status-filtered, paged list of consultation entries inside a pager tab. Refresh and
 * load-more gestures go through loadData, which sets pageIndex and calls the presenter. The
 * presenter answers through getCounselReplySuccess or getCounselReplyFailed, which stop the
 * indicators, post a ConversationEvent for the parent and update doctorListBean. Loads also start
 * when the tab becomes visible, and on resume or bus code 9025 while it is visible. A
 * ConversationListEvent replaces the whole list.
 */
package com.sysavan.patient.ui.doctor

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.ui.doctor.DoctorContract.DoctorContractView
import com.fh.baselib.entity.DoctorListBean
import com.fh.baselib.event.ConversationEvent
import com.fh.baselib.event.ConversationListEvent
import com.fh.baselib.mvp.MvpBaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class DoctorFragment : MvpBaseFragment<DoctorContractView, DoctorPresenter>(), DoctorContractView {
    /**
     * Mutated in place and never reassigned; each change is followed by
     * adapter.notifyDataSetChanged.
     */
    private val doctorListBean: MutableList<DoctorListBean> = ArrayList()
    private lateinit var adapter: DoctorAdapter
    /**
     * Refresh resets it to 1, load-more raises it before the request, and a failed load-more
     * lowers it again.
     */
    private var pageIndex = 1

    /**
     * This is passed as the status filter. The parent sets it to "3", "2" or "0" before the
     * fragment is attached. Kept in the arguments, so a fragment the framework recreates (rotation,
     * process restore) loads its own tab.
     */
    var selectType: String
        get() = arguments?.getString("selectType") ?: "0"
        set(value) { arguments = Bundle().apply { putString("selectType", value) } }
    override fun layoutId(): Int {
        return R.layout.fragment_doctor
    }

    override fun initView() {
        super.initView()
        initRv()
    }

    override fun initListener() {
        getRootView()?.let {
            it.findViewById<SmartRefreshLayout>(R.id.swipeDoctor)
                    .setOnRefreshListener { loadData(true) }
            it.findViewById<SmartRefreshLayout>(R.id.swipeDoctor)
                    .setOnLoadMoreListener { loadData(false) }
        }
    }

    override fun initData() {}
    private fun initRv() {
        adapter = DoctorAdapter(activity, doctorListBean)
        getRootView()?.let {
            it.findViewById<RecyclerView>(R.id.rvDoctor).layoutManager = LinearLayoutManager(activity)
            it.findViewById<RecyclerView>(R.id.rvDoctor).adapter = adapter
        }
    }

    //获取咨询回复列表并刷新。
    private fun loadData(isRefresh: Boolean) {
        // Example: after pages 1 and 2 are shown, load-more sets 3 and requests page 3; a refresh
        // goes back to 1.
        if (isRefresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        mPresenter?.getCounselReply(isRefresh, selectType, pageIndex)
    }
    /*
    获取问诊状态条数
     */

    override fun getCounselReplySuccess(isRefresh: Boolean, list: List<DoctorListBean>?, total: Int, dtotal: Int, wtotal: Int, atotal: Int) {
        // Counts are posted on success and failure alike, so the parent's tab labels follow every
        // response.
        RxBus.get().send(ConversationEvent(total, dtotal, wtotal, atotal))
        endRefresh()
        //清空数据
        if (isRefresh) {
            doctorListBean.clear()
        }
        // A null or empty page marks no more data, which stops further load-more; after a refresh
        // it also leaves the list empty.
        if (list.isNullOrEmpty()) {
            getRootView()!!.findViewById<SmartRefreshLayout>(R.id.swipeDoctor).finishLoadMoreWithNoMoreData()
        } else {
            doctorListBean.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAllConversationSize(event: ConversationListEvent) {
        // pageIndex is left as it is, so a later load-more still asks for the page after the last
        // one fetched.
        doctorListBean.clear()
        event.list?.run {
            if (isNotEmpty()) {
                doctorListBean.addAll(this)
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun getCounselReplyFailed(msg: String) {
        endRefresh()
        //ConversationEvent 是发送给问诊的父Fragement的
        RxBus.get().send(ConversationEvent(0, 0, 0, 0))
        // Example: a failed request for page 3 sets pageIndex back to 2, so the next load-more
        // retries page 3; a failed first page empties the list instead.
        if (pageIndex > 1) {
            pageIndex--
        } else {
            doctorListBean.clear()
            adapter.notifyDataSetChanged()
        }
        toast("获取咨询列表失败$msg")
    }

    private fun endRefresh() {
        getRootView()?.let {
            it.findViewById<SmartRefreshLayout>(R.id.swipeDoctor).finishLoadMore()
            it.findViewById<SmartRefreshLayout>(R.id.swipeDoctor).finishRefresh()
        }

    }

    /**
     * Mirrors the pager's visibility hint; onResume and code 9025 reload only while it is true.
     */
    private var visible = false
    override fun onResume() {
        super.onResume()
        if (visible) {
            loadData(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        if (isVisibleToUser) {
            loadData(true)
        }
    }

    @Subscribe(code = 9025, threadMode = ThreadMode.MAIN)
    fun updateConsult() {
        if (visible) {
            loadData(true)
        }
    }
}
