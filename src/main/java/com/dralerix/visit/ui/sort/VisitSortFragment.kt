/*
 * Shows one typeId's visit patients in sort order and pages them through
 * VisitSortViewModel.sortOrderList. A full load for a date, either from VisitSource or picked in
 * the date dialog, replaces the list. Pull-down and pull-up then fetch more entries, using the
 * sort_id of the first or last loaded item as the cursor. Item and sort clicks are passed on to
 * the host's callbacks. refreshDate reloads only after the host sets isSortRefresh.
 */
package com.dralerix.visit.ui.sort

import androidx.recyclerview.widget.LinearLayoutManager

import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.common.widget.VisitDateDialogFragment
import com.dralerix.xbaselib.ext.click
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.databinding.FragmentVisitSortBinding
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

import java.util.Calendar

class VisitSortFragment(var typeId: Int = 0) :
    BaseMVVMFragment<FragmentVisitSortBinding, VisitSortViewModel>() {
    private lateinit var customDate: VisitDateDialogFragment
    private val list = mutableListOf<VisitPatientBean>()
    var adapter = VisitSortAdapter()
    var onPatientClickListener: (() -> Unit)? = null
    var onSortClickListener: ((VisitPatientBean) -> Unit)? = null
    var isSortRefresh = false

    override fun initViews() {
        initRv()

    }

    override fun initData() {
        initListData(VisitSource.instance.visitDate)
    }

    override fun initListener() {
        binding.smartRefresh.apply {
            setOnRefreshListener {
                loadData("1")
            }
            setOnLoadMoreListener {
                loadData("2")
            }
        }

        binding.tvDate.click {
            // The date dialog is built in the callback given to dateNumPeople, not right away, and
            // its enabled days come from VisitSource.calendarNum.
            viewModel.dateNumPeople(VisitSource.instance.visitDoctorId) {
                customDate =
                    VisitDateDialogFragment.Builder(activity, Calendar.getInstance().time)
                        .setEnableDay(VisitSource.instance.calendarNum)
                        .setDateOnClickListener(object : VisitDateDialogFragment.DateOnClickListener {
                            override fun getDate(date: String) {
                                //设置选中日期
                                initListData(date)
                            }
                        }).builder()
                customDate.show(childFragmentManager, "visitDateDialog")
            }
        }

        adapter.onItemClickListener = {
            //列表项点击事件实现
            onPatientClickListener?.invoke()
        }
        adapter.onSortClickListener = {
            onSortClickListener?.invoke(it)
        }

    }

    private fun initRv() {
        adapter.setShowEmptyView(true)
        adapter.type = typeId
        binding.rvList.addItemDecoration(VisitHeaderDecoration(mContext))
        binding.rvList.layoutManager = LinearLayoutManager(mContext)
        binding.rvList.adapter = adapter
        adapter.setData(list)

    }

    private fun loadData(turnPage: String) {
        // This reads list[0] or the last item, so it relies on refresh and load-more having been
        // turned off when the last full load returned nothing. Turn page "1" goes before the first
        // sort_id; turn page "2" goes after the last one.
        val sortId = if (turnPage == "1") list[0].sort_id else list[list.size - 1].sort_id
        viewModel.sortOrderList(
            typeId,
            turnPage,
            "",
            sortId,
            0,
            "",
            failure = { endRefresh() },
        ) {
            // Both indicators are stopped whichever direction ran, and on failure too, so neither
            // spinner is left running.
            endRefresh()
            // New items go at the top, so the view scrolls to it.size to keep the previous top row
            // in sight. For example, with 5 new items the view scrolls to position 5, which is the
            // old first item.
            if (turnPage == "1") {
                list.addAll(0, it)
                adapter.data.addAll(0, it)
                binding.rvList.adapter = adapter
                binding.rvList.layoutManager?.scrollToPosition(it.size)
            } else {
                list.addAll(it)
                adapter.addData(it)
                // An empty page stops further load-more. That state lasts until resetNoMoreData
                // runs on the next full load.
                if (it.isEmpty()) {
                    binding.smartRefresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    internal fun initListData(date: String) {
        binding.smartRefresh.resetNoMoreData()
        viewModel.sortOrderList(typeId, "", date, "", 0, "") {
            // Paging is enabled only when there are items, because loadData needs a first and last
            // sort_id.
            binding.smartRefresh.setEnableRefresh(it.isNotEmpty())
            binding.smartRefresh.setEnableLoadMore(it.isNotEmpty())
            list.clear()
            list.addAll(it)
            adapter.setData(list)
        }
    }

    /**
     * Does nothing unless the fragment is attached and the host has set isSortRefresh. The flag is
     * cleared as soon as the request is sent, not when it returns.
     */
    fun refreshDate(sortId: String) {
        if (!isAdded) return
        if (isSortRefresh) {
            binding.smartRefresh.resetNoMoreData()
            // With an empty sortId, the list reloads by date with flag 0. Type 0 uses
            // visitSortDate and other types use visitDate. Otherwise the sortId is sent with flag
            // 1 and no date.
            val date = if (typeId == 0) VisitSource.instance.visitSortDate else VisitSource.instance.visitDate
            viewModel.sortOrderList(
                typeId, "",
                if (sortId.isEmpty()) date else "",
                sortId,
                if (sortId.isEmpty()) 0 else 1,
                ""
            ) {
                binding.smartRefresh.setEnableRefresh(it.isNotEmpty())
                binding.smartRefresh.setEnableLoadMore(it.isNotEmpty())
                list.clear()
                list.addAll(it)
                adapter.setData(list)
            }
            isSortRefresh = false
        }
    }

    private fun endRefresh() {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }
}
