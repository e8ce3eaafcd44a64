/*
 * Loads saved templates page by page into a list it shares with XTemplateListAdapter. When
 * templateType is 2 it loads the patient's history instead. Refresh resets currentPage to 1 and
 * load-more increments it. A failed request moves the page back so the same page is requested
 * again. setTemplateData replaces the rows on page 1 and appends them on later pages, then updates
 * the empty view and the load-more footer. Selected rows are read back through
 * seletecteTemplateList.
 */
package com.dralerix.prescription.ui.template

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dralerix.prescription.bean.XTemplateBean
import com.dralerix.prescription.bean.XTemplateListResponse
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment
import com.dralerix.prescription.databinding.FragmentTemplateListBinding

class XTemplateListFragment :
    BaseMVVMFragment<FragmentTemplateListBinding, XTemplateListViewModel>() {
    /**
     * Assigned in initRv. setTemplateData uses it, so initViews must run before any response
     * arrives.
     */
    private lateinit var adapter: XTemplateListAdapter
    // Kept in the arguments, so a fragment the framework recreates (rotation, process restore) loads its own tab.
    var templateType: Int
        get() = arguments?.getInt("templateType") ?: 0
        set(value) { (arguments ?: Bundle().also { arguments = it }).putInt("templateType", value) }
    /**
     * Stored in the arguments like templateType. It reads null if it was never set.
     */
    var tDoctorId: String?
        get() = arguments?.getString("tDoctorId")
        set(value) { (arguments ?: Bundle().also { arguments = it }).putString("tDoctorId", value) }
    var patientId: String?
        get() = arguments?.getString("patientId")
        set(value) { (arguments ?: Bundle().also { arguments = it }).putString("patientId", value) }
    var drugTypeId: String?
        get() = arguments?.getString("drugTypeId")
        set(value) { (arguments ?: Bundle().also { arguments = it }).putString("drugTypeId", value) }
    /**
     * Page sent with each request. It never drops below 1.
     */
    var currentPage = 1
    /**
     * Sent only with the template request, not with the history request.
     */
    var drug_process_id: String? = null
    private val list: MutableList<XTemplateBean> = mutableListOf()

    /**
     * Called after a row tap has already flipped that bean's selected flag.
     */
    var onTempalteSeletectListener: (() -> Unit)? = null
    override fun initViews() {
        initRv()
    }

    private fun initRv() {
        adapter = XTemplateListAdapter(list, mContext, templateType)
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
        adapter.onItemClick = {
            onTempalteSeletectListener?.invoke()
        }
    }

    /**
     * Filters the shared list again on every read.
     */
    val seletecteTemplateList get() = list.filter { it.selected }

    override fun enableRefreshLoadMore(): Boolean {
        // The history tab (type 2) gets no pull-to-refresh and no load-more.
        return templateType != 2
    }

    override fun initListener() {

    }

    override fun initData() {
        getTemplateData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        currentPage = 1
        getTemplateData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        currentPage += 1
        getTemplateData()
    }

    fun getTemplateData() {
        // type 2 loads the patient's history instead of saved templates
        if (templateType == 2) {
            // A missing patientId is sent as "0".
            viewModel.getHistory(patientId
                    ?: "0", currentPage, drugTypeId, tDoctorId, {
                setTemplateData(it)
            }, {
                // Errors with code 422 show no toast, but the page is still rolled back.
                if (it.code != 422) {
                    toast(it.message)
                }
                // Example: load-more moves the page from 2 to 3. If that request fails, the page
                // returns to 2, so the next load-more asks for 3 again.
                if (currentPage > 1) currentPage -= 1
                onErrorView()
            })
        } else {
            viewModel.getTemplateList("", templateType, currentPage, tDoctorId, drug_process_id, {
                setTemplateData(it)
            }, {
                toast(it)
                if (currentPage > 1) currentPage -= 1
                onErrorView()
            })
        }
    }

    private fun setTemplateData(data: XTemplateListResponse) {
        // Only page 1 clears the list, so a refresh replaces the old rows instead of duplicating
        // them.
        if (currentPage == 1) {
            list.clear()
        }
        list.addAll(data.data)
        // The empty view depends on the whole list, not just this page.
        binding.llytEmpty.show(list.size == 0)
        finishRefresh()
        // has_more_pages decides whether the footer allows another load or shows that no more data
        // remains.
        if (data.has_more_pages) {
            finishLoadMore()
        } else {
            finishLoadMoreWithNoMoreData()
        }
        adapter.notifyDataSetChanged()
    }
}
