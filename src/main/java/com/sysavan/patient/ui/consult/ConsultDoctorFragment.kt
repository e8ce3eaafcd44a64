/*
 * Shows a pull-to-refresh, load-more list of consultation orders for the status, doctor and sort
 * order held in its fields. Every load goes through getDatas(isRefresh), which sets pageIndex and
 * asks ConsultDoctorPresenter for that page. The presenter answers with getCounselReplySuccess or
 * getCounselReplyFailed. On success, page 1 replaces the rows in listPatients and later pages
 * append to them, and the tab totals are broadcast on RxBus.
 */
package com.sysavan.patient.ui.consult

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.sysavan.patient.ui.doctor.CounselAdapter
import com.sysavan.patient.utils.show
import com.fh.baselib.event.InquiryTabCountEvent
import com.fh.baselib.mvp.MvpBaseFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dralerix.common.bean.OrderBean
import gorden.rxbus2.RxBus
import kotlinx.android.synthetic.main.fragment_consult_doctor.view.*

class ConsultDoctorFragment : MvpBaseFragment<ConsultDoctorContract.ConsultDoctorView, ConsultDoctorPresenter>(), ConsultDoctorContract.ConsultDoctorView {

	private lateinit var adapter: CounselAdapter
	// The adapter holds this same list, so it is changed in place and followed by
	// notifyDataSetChanged.
	private var listPatients = mutableListOf<OrderBean>()

	var statusType = "0"
	var claimType = "0"//1按预约时间排序  0按提交时间排序
	var docId = ""//	医生id
	// 1-based; reset to 1 on refresh and increased before each load-more request.
	private var pageIndex = 1

	override fun layoutId() = R.layout.fragment_consult_doctor

	override fun initView() {
		super.initView()
		// Without a root view, setup and the first load are both skipped.
		if (getRootView() == null) return
		initRv()
		setLoadMoreView(true)
		setRefreshView(true)

		// The presenter is wired here only if it has no lifecycleTransformer yet, so a repeated
		// initView keeps the existing binding.
		if (getMPresenter()?.lifecycleTransformer == null) {
			getMPresenter()?.bindContext(getMContext())
			getMPresenter()?.lifecycleTransformer = bindToLifecycle()
			getMPresenter()?.attachView(this)
		}

		getDatas(true)

	}

	override fun lazyLoadData() {
		super.lazyLoadData()
		getDatas(true)
	}


	private fun getDatas(isRefresh: Boolean) {
		if (isRefresh) {
			pageIndex = 1
			resetNoMoreData()
		} else {
			pageIndex++
		}
		// An empty docId is sent as a single null element in the vararg, so the request carries a
		// null doctor id rather than none.
		if (TextUtils.isEmpty(docId)) getMPresenter()?.getCounselReplyList(isRefresh, statusType.toInt(), pageIndex, claimType, null)
		else getMPresenter()?.getCounselReplyList(isRefresh, statusType.toInt(), pageIndex, claimType, docId)
	}

	// Switches filters and always restarts at page 1. type must be a numeric string, because
	// getDatas calls toInt on statusType.
	fun getDatas(type: String, doctorId: String, claimType: String) {
		statusType = type
		docId = doctorId
		this.claimType = claimType
		getDatas(true)
	}

	private fun initRv() {
		adapter = CounselAdapter(getMContext(), listPatients)
		getRootView()?.apply {
			rv_doctor?.layoutManager = LinearLayoutManager(getMContext())
		}
		getRootView()?.apply {
			rv_doctor?.adapter = adapter
		}
	}

	override fun initListener() {
	}

	override fun initData() {
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {
		super.onRefresh(refreshLayout)
		pageIndex = 1
		getDatas(true)
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {
		super.onLoadMore(refreshLayout)
		getDatas(false)
	}

	override fun getCounselReplySuccess(isRefresh: Boolean, list: List<OrderBean>?, all_data: Int, dtotal: Int, wtotal: Int, ftotal: Int) {
		// This branch depends on pageIndex, not isRefresh. For example, a refresh after three
		// loaded pages clears all 30 rows before adding the new ones.
		if (pageIndex == 1) listPatients.clear()
		if (list?.isNotEmpty() == true){
			listPatients.addAll(list!!)
		}
		adapter.notifyDataSetChanged()
		getRootView()?.apply {
			llyt_empty?.show(listPatients.size <= 0)
		}
		getRootView()?.apply {
			rv_doctor?.show(listPatients.size > 0)
		}
		finishRefresh()
		// A page with fewer than 10 rows is treated as the last. For example, 7 rows ends
		// load-more, while 10 rows keeps it open. A null list counts as 0 rows.
		if (list?.size ?: 0 < 10) finishNoMore()
		else finishLoadMore()
		// 9027：问诊页签数量事件
		RxBus.get().send(9027, InquiryTabCountEvent(all_data, dtotal, ftotal, wtotal))

	}

	// Shows the message and stops both spinners, and the rows already shown are kept.
	override fun getCounselReplyFailed(msg: String) {
		toast(msg)
		finishLoadMore()
		finishRefresh()
	}

}
