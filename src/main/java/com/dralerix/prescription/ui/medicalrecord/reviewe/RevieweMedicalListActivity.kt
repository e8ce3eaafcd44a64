/*
 * Shows the paged list of medical records awaiting review, ten per request. Resume,
 * pull-to-refresh and load-more all go through getData, which sets current_page and calls the view
 * model. Successful pages build up in revieweMedicalBeans, which is handed to the adapter. Tapping
 * a row's review button routes to the detail screen with that record's ids.
 */
package com.dralerix.prescription.ui.medicalrecord.reviewe

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dralerix.prescription.bean.RevieweMedicalData
import com.dralerix.prescription.databinding.ActivityRevieweMedicalListBinding
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 *  @description 待审核病历列表
 */
class RevieweMedicalListActivity :
    BaseMVVMActivity<ActivityRevieweMedicalListBinding, RevieweMedicalListViewModel>() {
    /**
     * Set in initViews; the getData callbacks use it, so initViews must run before any response
     * arrives.
     */
    private lateinit var adapter: RevieweMedicalListAdapter
    /**
     * One-based number of the page last requested. A refresh resets it to 1 and a load-more raises
     * it by one.
     */
    private var current_page: Int = 1
    /**
     * One list kept across pages; the same instance is passed to the adapter after every
     * successful response.
     */
    private var revieweMedicalBeans: MutableList<RevieweMedicalData> = mutableListOf()

    override fun initViews() {
        setTitle("待审核病历")
        enableRefresh(true)
        enableLoadMore(true)
        binding.rvMedical.layoutManager = LinearLayoutManager(this)
        adapter = RevieweMedicalListAdapter().apply {
            setData(revieweMedicalBeans)
            // Passes the tapped record's three ids to the detail route as string extras.
            onRevieweMedicalClickListener = {
                ARouter.getInstance().build("/reviewe/medicalDetail")
                    .withString("medical_record_id", it.id)
                    .withString("pid", it.patient_id)
                    .withString("register_order_id", it.register_order_id)
                    .navigation()
            }
        }
        adapter.showEmptyView = true
        binding.rvMedical.adapter = adapter
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including returning from the detail screen, reloads from page 1 and
        // replaces the list.
        getData(true)
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        getData(true)
    }

    //加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        getData(false)
    }

    private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            current_page = 1
            // Clears the no-more state set by finishLoadMoreWithNoMoreData, so load-more works
            // again after a refresh.
            resetNoMoreData()
        } else {
            // The page advances before the request and steps back on failure (onErrorView), so a
            // failed load-more asks for the same page next time.
            current_page++
        }
        viewModel.getData(current_page, {
            // Stops both the refresh and load-more indicators, whichever gesture started the
            // request.
            endRefresh()
            if (isRefresh) {
                // Only a refresh clears the list; a load-more appends. For example, a 10-item page
                // 1 followed by a 4-item page 2 shows 14 rows.
                revieweMedicalBeans.clear()
            }
            // Null or empty data adds nothing, but the adapter is still updated below.
            it.data?.takeIf { it.isNotEmpty() }?.let { revieweMedicalBeans.addAll(it) }
            if (!it.has_more_pages) {
                finishLoadMoreWithNoMoreData()
            }
            adapter.setData(revieweMedicalBeans)
        }, {
            onErrorView()
            it.show()
        })
    }

    override fun onErrorView() {
        super.onErrorView()
        if (current_page > 1) {
            current_page--
        }
    }

    private fun endRefresh() {
        finishRefresh()
        finishLoadMore()
    }
}
