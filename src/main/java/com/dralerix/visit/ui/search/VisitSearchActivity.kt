/*
 * Searches patients by name as the user types and shows the matching rows page by page, with
 * pull-up loading for further pages. Each text edit resets paging, bumps a sequence counter and
 * starts a new query. loadData captures that counter so that replies from older queries are
 * dropped. The list field is kept in step with the adapter's rows. Tapping a row's message action
 * fetches patient info through the view model, then routes to the chat history screen.
 */
package com.dralerix.visit.ui.search

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.visit.databinding.ActivityVisitSearchBinding
import com.dralerix.visit.ui.home.VisitHomeAdapter
import com.dralerix.xbaselib.ext.afterTextChange
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class VisitSearchActivity : BaseMVVMActivity<ActivityVisitSearchBinding, VisitSearchViewModel>() {

    private var adapter = VisitHomeAdapter()
    private val list = mutableListOf<VisitPatientBean>()
    private var currentPage = 1

    private var searchName = ""
    /**
     * A reply is applied only if this still equals the value captured when its request started.
     */
    private var searchSeq = 0

    override fun initViews() {
        ImmersionBar.with(this).apply {
            titleBar(getBinding().llToolbar)
            init()
        }
        // 禁用下拉刷新上拉加载
        getBinding().smartRefresh.setEnableRefresh(false)
        // Load-more stays off until the first successful page turns it on in loadData.
        getBinding().smartRefresh.setEnableLoadMore(false)
        initRv()
    }

    override fun initData() {

    }

    override fun initListener() {
        // ignore repeated taps within one second
        var lastTime = 0L
        getBinding().ivBack.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                finish()
            }
        }
        //输入搜索框实时搜索
        getBinding().etSearch.afterTextChange { _, its ->
            getBinding().smartRefresh.resetNoMoreData()
            // Each edit restarts paging at page 1 with no rows and clears the no-more-data flag
            // from the previous query.
            currentPage = 1
            searchSeq++
            list.clear()
            adapter.setData(list)
            // Kept so that a pull-up repeats the current query for the next page.
            searchName = its
            loadData(its)
        }
        getBinding().smartRefresh.setOnLoadMoreListener {
            // The page is raised before the request is sent, and the failure branch lowers it
            // again.
            currentPage++
            loadData(searchName)
        }
        adapter.onMsgClickListener = onMsgClick@{ patient ->
            if (patient.hxgroupid.isNullOrEmpty()) {
                "未创建医患环信消息，请联系管理员".show()
                // A row without a group id cannot open a chat, so only the toast is shown.
                return@onMsgClick
            }
            getViewModel().getPatientInfo(patient) { bean ->
                ARouter.getInstance().build("/chat/history")
                    .withString("userId", patient.hxgroupid)
                    .withInt("chatType", 2)
                    .withSerializable("orderBean", bean)
                    .withString("chatFrom", "1")
                    .navigation()
            }
        }
    }

    private fun initRv() {
        adapter.setShowEmptyView(true)
        getBinding().rvList.layoutManager = LinearLayoutManager(mContext)
        getBinding().rvList.adapter = adapter
        adapter.setData(list)
    }

    private fun loadData(name: String) {
        // An empty query sends no request: it clears the rows, turns off load-more and resets the
        // page.
        if (name.isEmpty()) {
            list.clear()
            getBinding().smartRefresh.setEnableLoadMore(false)
            adapter.setData(list)
            currentPage = 1
            return
        }
        val seq = searchSeq
        getViewModel().searchPatient(name, currentPage, {
            // Typing "a" then "ab" moves searchSeq from 1 to 2, so the late reply for "a", which
            // captured 1, is ignored.
            if (seq != searchSeq) return@searchPatient
            getBinding().smartRefresh.setEnableLoadMore(true)
            getBinding().smartRefresh.finishLoadMore()
            list.addAll(it.data)
            adapter.addData(it.data)
            // After the last page, pull-ups are blocked until the next edit calls resetNoMoreData.
            if (!it.has_more_pages) {
                getBinding().smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }) {
            // A page that failed ends the spinner and steps the page back, so the next pull-up
            // asks for that page again.
            if (seq != searchSeq) return@searchPatient
            getBinding().smartRefresh.finishLoadMore()
            if (currentPage > 1) currentPage--
        }
    }

}
