/*
 * Shows one page-able list of reviewed prescriptions for the tab given by status. Page 1 is
 * reloaded on every onResume and on pull-to-refresh, and load-more appends the next page. Every
 * request asks the view model for statuses "1", "12" and "13". Each successful response posts its
 * counts on RxBus as PrescriptionabCountEvent. Tapping a row routes to "/treatment/plan" with that
 * prescription's id, type and status.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.R
import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.prescription.databinding.FragmentPrescriptionListBinding
import com.dralerix.prescription.event.PrescriptionabCountEvent
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment
import gorden.rxbus2.RxBus

class ReviewedPrescriptionFragment :
    BaseMVVMFragment<FragmentPrescriptionListBinding, PrescriptionListViewModel>() {
    /**
     * This is assigned in initViews, which has to run before onResume calls getData and touches
     * it.
     */
    lateinit var reviewedAdapter: ReviewedPrescriptionAdapter
    // Kept in the arguments, so a fragment the framework recreates (rotation, process restore) loads its own tab.
    var status: Int
        get() = arguments?.getInt("status") ?: 0
        set(value) { arguments = Bundle().apply { putInt("status", value) } }
    /**
     * This is the last page requested; getData changes it before the request is sent and rolls it
     * back if a load-more fails.
     */
    var pageIndex = 1
    private val prescriptionList: MutableList<PrescriptionListBean.Data> = mutableListOf()

    override fun initViews() {
        binding.rvPrescriptionList.layoutManager = LinearLayoutManager(activity)
        prescriptionList.add(PrescriptionListBean.Data())
        reviewedAdapter = ReviewedPrescriptionAdapter(R.layout.item_reviewed_prescription)
        // prescriptionReject is true only for status "12" or "13"; for example, status "1" passes
        // false.
        reviewedAdapter.onPrescriptionClickListener = { bean ->
            val prescriptionReject =
                TextUtils.equals(
                    "12",
                    bean.status
                ) || TextUtils.equals(
                    "13",
                    bean.status
                )
            ARouter.getInstance().build("/treatment/plan")
                .withString("fromType", "reviewedPrescription")
                .withString("prescription_order_id", bean.prescription_order_id)
                .withString("prescription_type", bean.is_fast_prescribe)
                .withBoolean("prescriptionReject", prescriptionReject)
                .withString("prescriptionStatus", bean.status)
                .withBoolean("treatment_todolist", true)
                .navigation()
        }
        binding.rvPrescriptionList.adapter = reviewedAdapter
    }

    override fun initListener() {
        binding.refreshPrescriptionList.setOnRefreshListener {
            getData(true)
        }
        binding.refreshPrescriptionList.setOnLoadMoreListener {
            getData(false)
        }
    }

    override fun initData() {
    }

    /**
     * Because this runs on every resume, coming back from the treatment plan screen reloads page 1
     * and drops any appended pages.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
    }

    /**
     * Refresh resets to page 1 and clears the no-more-data flag; load-more advances the page
     * before the request and steps it back if the request fails.
     */
    private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            binding.refreshPrescriptionList.resetNoMoreData()
        } else {
            pageIndex++
        }
        // Both indicators are finished on success, whichever gesture started the request.
        viewModel.getReviewedData(pageIndex, status, *arrayOf("1", "12", "13"), { files ->
            binding.refreshPrescriptionList.finishRefresh()
            binding.refreshPrescriptionList.finishLoadMore()
            // Once isHas_more_pages is false, load-more stays off until the next refresh calls
            // resetNoMoreData.
            if (!files.isHas_more_pages) binding.refreshPrescriptionList.finishLoadMoreWithNoMoreData()
            // A refresh replaces the adapter's rows, while load-more appends to them.
            if (isRefresh) {
                reviewedAdapter.setData(files.data)
            } else {
                reviewedAdapter.addData(files.data)
            }
            // Counts are posted after every successful page, including load-more pages.
            RxBus.get().send(PrescriptionabCountEvent(files.total_number, files.check_count, files.rejected_count, files.editing_count))
        }, {
            binding.refreshPrescriptionList.finishRefresh()
            binding.refreshPrescriptionList.finishLoadMore()
            // For example, a load-more from page 2 requests page 3; if that fails the index drops
            // back to 2, so the next load-more asks for page 3 again.
            if (!isRefresh) pageIndex--
            it.show()
        })
    }
}
