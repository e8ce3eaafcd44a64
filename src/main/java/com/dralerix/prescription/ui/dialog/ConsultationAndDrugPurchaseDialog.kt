/*
 * Shows a full-screen, bottom-anchored dialog listing one patient's consultation records or
 * drug-purchase records, one page at a time, as the user pulls up to load more. The caller must
 * set type, pid, docId and docName before the view is created, because onCreateView reads them to
 * pick the title, adapter and endpoint. Each page request runs in lifecycleScope as a one-value
 * flow, and its rows are appended to the adapter. pageIndex moves forward before a request and
 * back when the request fails. The dialog registers with RxBus when its view is built, unregisters
 * in onDestroy, and closes itself on event code 9061.
 */
package com.dralerix.prescription.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dralerix.prescription.R
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 问诊 购药记录
 */
class ConsultationAndDrugPurchaseDialog : DialogFragment(){
    /**
     * The lazy view lookups below read this lateinit field, so touching them before onCreateView
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    val tvTitle by lazy { mView.findViewById<TextView>(R.id.tvTitle) }
    val imageClose by lazy { mView.findViewById<ImageView>(R.id.imageClose) }
    val refresh by lazy { mView.findViewById<SmartRefreshLayout>(R.id.refresh) }
    val rv by lazy { mView.findViewById<RecyclerView>(R.id.rv) }

    //1是问诊记录  其他是购药记录
    var type: String = "1"
    //患者id
    var pid: String = ""
    //医生id
    var docId: String = ""
    //医生姓名
    var docName: String = ""

    /**
     * Holds the 1-based page number sent to the API; only loadData and loadFailed change it.
     */
    private var pageIndex = 1
    lateinit var interviewRecordAdapter: InterviewRecordAdapter
    lateinit var drugPurchaseAdapter: DrugPurchaseAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window transparent, anchors it to the bottom with a bottom-sheet animation and
        // sizes it to match the parent in both directions.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // With a null root, the inflater ignores the layout_* attributes on the layout's root
        // view.
        mView = inflater.inflate(R.layout.fragment_consultation_drug_purchase, null)
        // Both adapters are built whatever the type is, but initViews attaches only one of them.
        interviewRecordAdapter = InterviewRecordAdapter(R.layout.item_interview_record).apply { setEmptyView(R.layout.rv_empty_drugnum) }
        // The drug adapter receives the docId and docName values held at this moment, so
        // reassigning those fields afterwards does not reach it.
        drugPurchaseAdapter = DrugPurchaseAdapter(R.layout.item_drug_purchase, activity!!, docId, docName).apply { setEmptyView(R.layout.rv_empty_drugnum) }
        initViews()
        initSmartRefreshLayout()
        loadData(true)
        RxBus.get().register(this)
        return mView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }



    private fun initViews() {
        // Debounces the close button: a tap is ignored unless more than 1000 ms have passed since
        // the last accepted tap. For example, a tap at 5000 ms dismisses, and a tap at 5600 ms is
        // skipped. Since lastTime starts at 0, the first tap always passes.
        var intervalTime =  1000L
        var lastTime = 0L
        imageClose.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            if (tmpTime - lastTime > intervalTime) {
                lastTime = tmpTime
                dismiss()
            }
        }
        rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Only the exact string "1" selects consultation records; any other value, including an
        // empty string, selects drug purchases.
        if (TextUtils.equals("1", type)) {
            tvTitle.text = "问诊记录"
            rv.adapter = interviewRecordAdapter
        } else {
            tvTitle.text = "购药记录"
            rv.adapter = drugPurchaseAdapter
        }
    }

    private fun initSmartRefreshLayout() {
        // Pull-to-refresh is off, so the first page is loaded only once, from onCreateView, and
        // later pages come from load-more.
        refresh.setEnableRefresh(false)
        refresh.setEnableLoadMore(true)
        refresh.setOnLoadMoreListener { loadData(false) }
    }

    /**
     * A refresh resets to page 1, and a load-more increments the page. For example, at page 2 a
     * load-more asks for page 3; if that fails, loadFailed returns the index to 2 so the next pull
     * asks for page 3 again.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        if (TextUtils.equals("1", type)) {
            getInterviewRecord()
        } else {
            getDrugPurchase()
        }
    }

    /** 获取问诊记录列表 */
    private fun getInterviewRecord() {
        lifecycleScope.launch {
            flow {
                // Non-doctor users query the ass endpoint with the caller-supplied docId, while
                // doctors query with XUser.doctorId and docId is not used.
                if (!isLibTypeDoctor()) {
                    emit(getRAPI().assInquiryNumList(pageIndex, docId, pid))
                } else {
                    emit(getRAPI().inquiryNumList(pageIndex, XUser.doctorId, pid))
                }
            }.catch { loadFailed() }.collect {
                when (it.code) {
                    200 -> {
                        it.data?.let {
                            // The spinner is stopped here on a 200 response that carries data,
                            // and by loadFailed on a 403, any other code or a thrown request.
                            endRefresh()
                            if (!it.data.isNullOrEmpty()) {
                                interviewRecordAdapter.addData(it.data)
                            }
                            // When the page just loaded is the last one, for example page 3 of
                            // last_page 3, load-more is switched off for good.
                            if (pageIndex >= it.last_page) {
                                refresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                    403 -> {
                        loadFailed()
                        // A 403 response stops loading and hands the code to AgainLogin to send
                        // the user back through login.
                        AgainLogin.againLogin(it.code)
                    }
                    else -> loadFailed()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreateView.
        RxBus.get().unRegister(this)
    }

    /** 获取购药记录列表 */
    private fun getDrugPurchase() {
        // Follows the same flow as getInterviewRecord, but with the drug endpoints and
        // drugPurchaseAdapter.
        lifecycleScope.launch {
            flow {
                if (!isLibTypeDoctor()) {
                    emit(getRAPI().assDrugNumList(pageIndex, docId, pid))
                } else {
                    emit(getRAPI().drugNumList(pageIndex, XUser.doctorId, pid))
                }
            }.catch { loadFailed() }.collect {
                when (it.code) {
                    200 -> {
                        it.data?.let {
                            endRefresh()
                            if (!it.data.isNullOrEmpty()) {
                                drugPurchaseAdapter.addData(it.data)
                            }
                            if (pageIndex >= it.last_page) {
                                refresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                    403 -> {
                        loadFailed()
                        AgainLogin.againLogin(it.code)
                    }
                    else -> loadFailed()
                }
            }
        }
    }

    private fun endRefresh() {
        refresh.finishLoadMore()
        // Both finish calls are made, so whichever indicator is running is stopped.
        refresh.finishRefresh()
    }

    /** A failed page stops the spinner and steps back, so the next load-more asks for it again. */
    private fun loadFailed() {
        endRefresh()
        // Keeps pageIndex at 1 or above, because the first page has no earlier page to step back
        // to.
        if (pageIndex > 1) pageIndex--
    }

    /**
     * Delivered on the main thread. dismissAllowingStateLoss still closes the dialog after the
     * host has saved its state, where a plain dismiss would throw.
     */
    @Subscribe(code = 9061, threadMode = ThreadMode.MAIN)
    fun closeDismiss() {
        dismissAllowingStateLoss()
    }

}
