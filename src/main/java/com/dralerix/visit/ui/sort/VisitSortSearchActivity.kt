/*
 * Lets the user search patients by name, page through the results, build a selection that lives in
 * VisitSource.instance, and then commit a sort either for one patient or for a chosen date. Typing
 * resets the paging state and calls loadData. Pulling up calls it again, using the last row's
 * sort_id as the cursor. A sequence counter makes sure only the newest request changes the list.
 * After the view model confirms a sort, a second dialog returns RESULT_OK with a "flag" extra and
 * closes the screen.
 */
package com.dralerix.visit.ui.sort

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.common.widget.VisitDateDialogFragment
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.databinding.ActivityVisitSortSearchBinding
import com.dralerix.visit.dialog.VisitSortDialog
import com.dralerix.xbaselib.ext.afterTextChange
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import java.util.Calendar

class VisitSortSearchActivity : BaseMVVMActivity<ActivityVisitSortSearchBinding, VisitSortViewModel>() {
    /**
     * Mirrors the rows given to adapter so loadData can read the paging cursor from the last row.
     */
    private val list = mutableListOf<VisitPatientBean>()
    private var adapter = VisitSortAdapter()
    private var searchName = ""
    /**
     * Paging cursor: empty asks for the first page, otherwise the sort_id of the last loaded row.
     */
    private var sortId = ""
    /**
     * Raised for every request and for every cleared query; each callback compares its captured
     * value against it, so a late reply to an older query is ignored.
     */
    private var searchSeq = 0

    private lateinit var patientAdapter: VisitSelectPatientAdapter
    /**
     * Set only inside the dateNumPeople callback and dismissed from the date listener, so it
     * exists whenever that listener runs.
     */
    lateinit var customDate: VisitDateDialogFragment
    override fun initViews() {
        ImmersionBar.with(this).titleBar(binding.llBg).init()
        binding.smartRefresh.setEnableRefresh(false)
        //初始化顶部患者列表
        initRv()
        initPatientRv()
        refreshBottomPatient()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        adapter.onItemClickListener = {
            closeKeyBord(binding.etSearch, this)
            refreshBottomPatient()
        }
        // sortSelectList and sortSelectIds are parallel, so the same index is removed from both to
        // keep them aligned; an index outside the list does nothing.
        patientAdapter.onItemDeleteListener = {
            if (it < VisitSource.instance.sortSelectList.size){
                VisitSource.instance.sortSelectList.removeAt(it)
                VisitSource.instance.sortSelectIds.removeAt(it)
                patientAdapter.setData(VisitSource.instance.sortSelectList)
                adapter.notifyDataSetChanged()
                refreshBottomPatient()
            }
        }
        binding.etSearch.afterTextChange { _, s ->
            binding.smartRefresh.resetNoMoreData()
            // A changed query starts over: no rows and no cursor, so it asks for its first page.
            searchName = s
            sortId = ""
            list.clear()
            adapter.setData(list)
            loadData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            loadData()
        }
        adapter.onSortClickListener = {
            val sortDialog = VisitSortDialog(1)
            sortDialog.show(supportFragmentManager,"sortDialog")
            sortDialog.onConfirmClickListener = {
                sortCommit(true,it,"")
            }
        }
        binding.tvSelectDate.click {
            // The date dialog is built only after dateNumPeople's callback runs; this button is
            // enabled only while at least one patient is selected (see refreshBottomPatient).
            viewModel.dateNumPeople(VisitSource.instance.visitDoctorId,{
                customDate = VisitDateDialogFragment.Builder(
                    this,
                    Calendar.getInstance().time
                )
                    .setEnableDay(VisitSource.instance.calendarNum)
                    .setEnableFlag(true)
                    .setDateOnClickListener(object : VisitDateDialogFragment.DateOnClickListener {
                        // A chosen date first opens a confirm dialog; only on confirm is the date
                        // stored in VisitSource, the date dialog closed, and a date-based sort
                        // committed.
                        override fun getDate(date: String) {
                            val sortDialog = VisitSortDialog(1)
                            sortDialog.show(supportFragmentManager, "sortDialog")
                            sortDialog.onConfirmClickListener = {
                                VisitSource.instance.visitSortDate = date
                                dismissLoading()
                                customDate.dismiss()
                                sortCommit(false, null,date)
                            }
                        }
                    }).builder()
                customDate.show(supportFragmentManager, "visitDatePopWindow")
            })
        }
    }

    /**
     * 提交排序
     */
    fun sortCommit(flag: Boolean, bean: VisitPatientBean?, date:String){
        // flag true sorts the single bean by its sort_id with an empty date, flag false sends an
        // empty id with the date; with flag true bean must be non-null or the !! throws.
        viewModel.sortReset(if (flag) bean!!.sort_id else "",if (!flag) date else "",{
            // Runs on the sortReset callback: a type-2 dialog shows the patient name and
            // arrange_date, or the chosen date, and its confirm hands flag back to the caller.
            val sortDialog = VisitSortDialog(2)
            sortDialog.patientName = if (flag) bean!!.patient_name else ""
            sortDialog.sortDate = if (flag) bean!!.arrange_date else date
            sortDialog.show(supportFragmentManager,"sortDialog")
            sortDialog.onConfirmClickListener = {
                val intentSave = Intent()
                intentSave.putExtra("flag", flag)
                setResult(RESULT_OK, intentSave)
                finish()
            }
            // The analytics event is sent as soon as the sort succeeds, before the user confirms
            // the result dialog.
            MobclickAgent.onEvent(this, UMengBuriedPoint.event_Sort_Commit,User.zname)
        })
    }

    private fun initRv(){
        adapter.setShowEmptyView(true)
        binding.rvList.addItemDecoration(VisitHeaderDecoration(mContext))
        binding.rvList.layoutManager = LinearLayoutManager(mContext)
        binding.rvList.adapter = adapter
        adapter.setData(list)
    }

    /**
     * 初始化底部患者列表
     */
    private fun initPatientRv() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // 设置换行方式
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // 设置是否为反向
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        // 设置子view水平视图
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        patientAdapter = VisitSelectPatientAdapter()
        //不显示空布局
        patientAdapter.setShowEmptyView(false)
        binding.rvSelected.layoutManager = flexboxLayoutManager
        binding.rvSelected.adapter = patientAdapter
    }

    private fun refreshBottomPatient(){
        val sortList = VisitSource.instance.sortSelectList
        patientAdapter.setData(sortList)
        // With an empty selection the date button is disabled and the bottom list is hidden.
        binding.tvSelectDate.isEnabled = !sortList.isNullOrEmpty()
        binding.rvSelected.show(!sortList.isNullOrEmpty())
        binding.rvSelected.layoutManager?.scrollToPosition(sortList.size - 1)
        // For example, three selected patients give "选择置顶日期(已选3)"; none gives the bare label.
        binding.tvSelectDate.text = "选择置顶日期" + if (sortList.isNullOrEmpty()) "" else "(已选${sortList.size})"
    }

    private fun loadData() {
        // An empty query sends no request; bumping searchSeq drops any reply still pending for the
        // previous text, and the rows are cleared.
        if (searchName.isEmpty()) {
            sortId = ""
            searchSeq++
            list.clear()
            adapter.setData(list)
            return
        }
        // On load-more, rows ending in a given sort_id make the next page start after that id; on
        // a fresh query list is empty, so the cursor stays "".
        if (list.isNullOrEmpty().not()) sortId = list[list.size - 1].sort_id
        val seq = ++searchSeq
        viewModel.sortOrderList(0, "2", "", sortId, 0, searchName, failure = {
            // A failed page stops the load-more spinner, so the next pull-up can ask again.
            if (seq == searchSeq) binding.smartRefresh.finishLoadMore()
        }) {
            if (seq != searchSeq) return@sortOrderList
            // An empty page marks the end of paging; any non-empty page is added both to list,
            // which feeds the cursor, and to the adapter.
            if (it.isEmpty()) {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
            binding.smartRefresh.finishLoadMore()
            list.addAll(it)
            adapter.addData(it)
        }
    }
}
