/*
 * Drives a consultation list screen from three tab rows: consultation status, order claim filter
 * and doctor. Choosing a status or claim tab updates a filter string and reloads the doctor list
 * through the presenter. Each reload rebuilds the doctor tabs, with a fixed "all doctors" entry
 * first, and restores the earlier doctor choice. Choosing a doctor tab passes the status, doctor
 * id and claim filter to the embedded ConsultDoctorFragment. Bus events can also switch the status
 * tab, update tab counts or force a list refresh.
 */
package com.sysavan.patient.ui.consult

import android.view.View
import android.widget.TextView
import com.sysavan.patient.R
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.event.InquiryTabCountEvent
import com.fh.baselib.mvp.MvpBaseFragment
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.google.android.material.tabs.TabLayout
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import kotlinx.android.synthetic.main.fragment_consult.view.*

class ConsultFragment : MvpBaseFragment<ConsultContract.ConsultContractView, ConsultPresenter>(), ConsultContract.ConsultContractView, TabLayout.OnTabSelectedListener {
    override fun layoutId(): Int {
        return R.layout.fragment_consult
    }

    override fun initView() {
        super.initView()
        // The order matters: the doctor setup creates allDoctor, and the patient fragment step
        // then requests the doctor list, whose success handler needs both allDoctor and
        // patientFragment.
        rootView?.run {
            templateSearchInput.hint = "按患者姓名搜索"
            initInquiryTabLayout()
            initDoctorTabLayout()
            initClaimTabLayout()
            initPatientFragment()
        }
    }

    override fun initListener() {
        rootView?.run {
            SingleClickUtil.proxyOnClickListener(lineSearchTemplate, object : SingleClickUtil.SingleClickListener {
                override fun onClick(it: View) {
                    JumpUtil.jumpActivity("/consult/searchconsult")
                }
            })
        }
    }

    // Tab positions here are mapped to selectType codes in onTabSelected, so reordering titles
    // means changing that mapping as well.
    private val tabTitles = mutableListOf("问诊中", "待问诊", "非今日", "全部")

    /**
     * 更新问诊标签上的数量
     * */
    private fun getAllConversationSize(allData: Int, ddata: Int, wdata: Int, fdata: Int) {
        // Tabs 0 to 2 get the count in brackets only when it is positive, so wdata 5 gives the
        // first title plus "(5)" and 0 leaves it bare. The last tab never shows a count.
        rootView?.run {
            val wTitle = if (wdata > 0) "问诊中($wdata)" else "问诊中"
            (tabInquiry?.getTabAt(0)?.customView as TextView).text = wTitle
            val dTitle = if (ddata > 0) "待问诊($ddata)" else "待问诊"
            (tabInquiry?.getTabAt(1)?.customView as TextView).text = dTitle
            val fTitle = if (fdata > 0) "非今日($fdata)" else "非今日"
            (tabInquiry?.getTabAt(2)?.customView as TextView).text = fTitle
            val title = "全部"
            (tabInquiry?.getTabAt(3)?.customView as TextView).text = title
        }
    }

    @Subscribe(code = 9021)
    fun toConsult(position: String) {
        rootView?.run {
            // The event carries the tab index as a string, and toInt throws if it is not numeric.
            tabInquiry.getTabAt(position.toInt())?.select()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, code = 9027)
    fun tabCount(event: InquiryTabCountEvent) {
        // The order matters: wtotal feeds the first (in-progress) tab and ddata the second.
        getAllConversationSize(event.all_data, event.ddata, event.wtotal, event.fdata)
    }

    /**
     * 认领订单
     * */
    private val claimTitles = mutableListOf("全部订单", "未认领订单", "我的认领订单", "其他医助")

    private fun initInquiryTabLayout() {
        for (doc in tabTitles) {
            val view = layoutInflater.inflate(R.layout.layout_tab_view, null) as TextView
            val tab = rootView?.tabInquiry?.newTab()
            view.text = doc
            tab?.customView = view
            rootView?.tabInquiry?.addTab(tab!!)
        }
        rootView?.tabInquiry?.addOnTabSelectedListener(this)
    }

    // Index of the doctor tab to reselect after the doctor list is rebuilt.
    private var tabSelected = 0
    private lateinit var patientFragment: ConsultDoctorFragment
    private fun initDoctorTabLayout() {
        // The synthetic "all doctors" entry is always kept at index 0. Its id matches the initial
        // tabSelectedDoctorId, so the first load selects it.
        allDoctor = AssDoctorBean()
        allDoctor.id = ""
        allDoctor.zname = "全部医生"
        listDoctor.clear()
        listDoctor.add(allDoctor)
        setTab()
    }

    private fun initClaimTabLayout() {
        for (doc in claimTitles) {
            val view = layoutInflater.inflate(R.layout.layout_tab_view, null) as TextView
            val tab = rootView?.tabClaim?.newTab()
            view.textSize = 13f
            view.text = doc
            tab?.customView = view
            rootView?.tabClaim?.addTab(tab!!)
        }
        rootView?.tabClaim?.addOnTabSelectedListener(this)
    }

    private fun initPatientFragment() {
        patientFragment = ConsultDoctorFragment().apply {
            statusType = selectType
            docId = tabSelectedDoctorId
        }
        // The doctor list is requested only after the child fragment exists, because the resulting
        // tab selection calls getPatients on it.
        addFragment(R.id.llyt_patient, patientFragment)
        getDoctorList()
    }

    // These defaults equal the codes for tab position 0 of the claim and status rows.
    private var selectClaimType = "0"
    private var selectType = "3"
    private fun getDoctorList() {
        mPresenter?.getDoctorList(selectType.toInt())
    }

    private val listDoctor = mutableListOf<AssDoctorBean>()
    private var doctorId = ""
    override fun getDoctorListSuccess(t: List<AssDoctorBean>) {
        listDoctor.clear()
        listDoctor.add(allDoctor)
        // 返回 医生列表 已绑定医生列表 前加一个全部
        if (!t.isNullOrEmpty()) {
            listDoctor.addAll(t)
        }
        // If the earlier chosen doctor sits third in the new list, docPosi is 2. If that doctor is
        // gone, the choice falls back to the "all" tab.
        val docPosi = listDoctor.indexOfFirst {
            tabSelectedDoctorId == it.id
        }
        if (docPosi != -1) {
            tabSelected = docPosi
        } else {
            tabSelected = 0
        }
        // The old tabs are cleared first, so the tabs stay in step with listDoctor indexes.
        rootView?.tabDoctor?.removeAllTabs()
        setTab()
        rootView?.tabDoctor?.getTabAt(tabSelected)?.select()
    }

    override fun getDoctorListFailed(msg: String) {
        toast(msg)
    }

    fun setTab() {
        for ((position, doc) in listDoctor.withIndex()) {
            val view = layoutInflater.inflate(R.layout.layout_tab_doctor, null) as TextView
            val tab = rootView?.tabDoctor?.newTab()
            // 第一个tab
            if (position == 0) {
                view.text = doc.zname
            } else {
                view.text =
                        if (doc.doctor_patient_total > 0) "${doc.zname}(${doc.doctor_patient_total})"
                        else doc.zname
            }
            tab?.customView = view
            rootView?.tabDoctor?.addTab(tab!!)
        }
        rootView?.tabDoctor?.addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is treated as position 0.
        val positon = tab?.position ?: 0
        when (tab?.parent?.id) {
            // The parent view id tells which of the three rows fired. Both the status and claim
            // branches reload the doctor list instead of the patients directly.
            com.dralerix.assistant.R.id.tabInquiry -> {
                // For example, position 1 gives "2" and the last position gives "0".
                selectType = when (positon) {
                    0 -> {
                        "3"
                    }
                    1 -> {
                        "2"
                    }
                    2 -> {
                        "4"
                    }
                    else -> {
                        "0"
                    }
                }
                getDoctorList()
            }
            com.dralerix.assistant.R.id.tabClaim -> {
                /**
                 * 0->全部订单
                 * 1->我的认领订单
                 * 2->其他医助
                 * 3->未认领订单
                 * */
                selectClaimType = when (positon) {
                    0 -> {
                        "0"
                    }
                    1 -> {
                        "3"
                    }
                    2 -> {
                        "1"
                    }
                    3 -> {
                        "2"
                    }
                    else -> {
                        "0"
                    }
                }
                getDoctorList()
            }
            com.dralerix.assistant.R.id.tabDoctor -> {
                // Doctor tab positions index straight into listDoctor, because setTab adds the
                // tabs in list order.
                tabSelectedDoctorId = listDoctor[positon].id
                getPatients()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    @Subscribe(code = 9029, threadMode = ThreadMode.MAIN)
    fun selectedDoctorId(dId: String) {
        selectedDoctorId = dId
    }

    private var tabSelectedDoctorId = ""
    private var selectedDoctorId = "0"
    private lateinit var allDoctor: AssDoctorBean
    @Subscribe(code = 9044, threadMode = ThreadMode.MAIN)
    fun listRefresh() {
        getPatients()
    }

    fun getPatients() {
        // All three current filters are passed together, so each field must already hold its
        // latest value.
        patientFragment.getDatas(selectType, tabSelectedDoctorId, selectClaimType)
    }
}
