/*
 * Shows a row of doctor tabs over a ViewPager2 with one ConsultDoctorFragment page per tab, headed
 * by a synthetic entry with id "0", plus a separate ConsultDoctorFragment placed in llyt_patient.
 * initView builds the tab/pager pair, adds that separate fragment, then asks the presenter for the
 * doctor list by selectType. A successful reply either rebuilds every tab and page and reselects
 * the doctor chosen before, or, after a bus code 9028 event, only rewrites the counts in the tab
 * labels. listDoctor is shared by the mediator, the page callback and the reply handler, and its
 * indexes must line up with the adapter's pages.
 */
package com.sysavan.patient.ui.consult

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.sysavan.patient.R
import com.sysavan.patient.bean.CounselDoctorBean
import com.sysavan.patient.bean.CounselDoctorResponse
import com.sysavan.patient.ui.consult.ConsultInquiryContract.ConsultInquiryView
import com.fh.baselib.mvp.MvpBaseFragment
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.LogUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class ConsultInquiryFragment :
    MvpBaseFragment<ConsultInquiryView, ConsultInquiryPresenter>(),
    ConsultInquiryView, TabLayout.OnTabSelectedListener {
    override fun layoutId(): Int {
        return R.layout.fragment_consult_inquiry
    }

    override fun initView() {
        super.initView()
        initDoctorTabLayout()
        initPatientFragment()
        getDoctors()
    }

    override fun initData() {
    }

    override fun initListener() {

    }

    /**
     * Standalone list shown in llyt_patient, separate from the pager pages; it takes selectType
     * and the selected doctor id as they are at init time.
     */
    lateinit var patientFragment: ConsultDoctorFragment
    /**
     * Set by the 9028 bus event and cleared on every page change; while true, the next successful
     * reply only updates the counts.
     */
    var doctorRefresh = false


    /**
     * Synthetic first entry with id "0". It stays at index 0 through every rebuild, and its total
     * comes from the response's total.
     */
    private lateinit var allDoctor: CounselDoctorBean
    private var listDoctor: MutableList<CounselDoctorBean> = mutableListOf()
    private lateinit var pageAdapter: PatientsPagerAdapter
    private lateinit var changeCallback: OnPageChangeCallback
    private lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Status sent with the list request, so it must parse as an Int. It is also copied into every
     * page fragment.
     */
    var selectType = "3"
    /**
     * Id of the selected doctor, used to find the same doctor again after a rebuild. The starting
     * "0" matches allDoctor.
     */
    var tabSelectedDoctorId = "0"
    private var tabSelected = 0
    override fun onResume() {
        super.onResume()
        Log.e("aabb", "InquiryFragment:$selectType")
    }

    fun initPatientFragment() {
        patientFragment = ConsultDoctorFragment()
        patientFragment.statusType = selectType
        patientFragment.docId = tabSelectedDoctorId
        addFragment(R.id.llyt_patient, patientFragment)
    }

    /**
     * Seeds listDoctor with allDoctor. The adapter has no fragments yet, so the mediator creates
     * no tabs until getDoctorListSuccess adds pages.
     */
    fun initDoctorTabLayout() {
        allDoctor = CounselDoctorBean()
        allDoctor.id = "0"
        allDoctor.zname = "全部医生"
        listDoctor.add(allDoctor)

        rootView?.findViewById<ViewPager2>(R.id.viewpager2)?.offscreenPageLimit = 2
        pageAdapter = PatientsPagerAdapter(activity!!)
        rootView?.findViewById<ViewPager2>(R.id.viewpager2)?.adapter = pageAdapter
        changeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                doctorRefresh = false
                LogUtil.i("ViewPage2 111选中的页卡：${tabSelectedDoctorId}---position:${position}")
                // Position indexes listDoctor directly. This works because the pages are built
                // from listDoctor in the same order.
                RxBus.get().send(9029, listDoctor[position].id)
            }
        }
        rootView?.findViewById<ViewPager2>(R.id.viewpager2)
            ?.registerOnPageChangeCallback(changeCallback)

        tabLayoutMediator = TabLayoutMediator(
            rootView?.findViewById<TabLayout>(R.id.doctor_tablayout)!!,
            rootView?.findViewById<ViewPager2>(R.id.viewpager2)!!,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val item = listDoctor[position]
                    val textView =
                        layoutInflater.inflate(R.layout.layout_tab_doctor, null) as TextView
                    // Tab 0 shows only the name. Other tabs add the patient count, so a doctor
                    // with 12 patients reads "name(12)".
                    if (position == 0) {
                        textView.text = item.zname.toString()
                    } else {
                        textView.text = item.zname + "(" + item.doctor_patient_total + ")"
                    }
                    tab.setCustomView(textView)
                }
            })
        rootView?.findViewById<TabLayout>(R.id.doctor_tablayout)?.addOnTabSelectedListener(this)
        // Attach comes after the pager's adapter is set, because TabLayoutMediator throws if
        // ViewPager2 has no adapter when attach is called.
        tabLayoutMediator.attach()
    }

    fun getDoctors() {
        mPresenter?.getDoctorList(selectType.toInt())
    }

    /**
     * The total is written first, so both the counts-only branch and the full rebuild see it.
     */
    override fun getDoctorListSuccess(data: CounselDoctorResponse) {
        allDoctor.doctor_patient_total = data.total.toInt()
        //doctorRefresh为true时只设置总数
        if (doctorRefresh) {
            setDcotorCount(data.list)
            return
        }

        listDoctor.clear()
        listDoctor.add(allDoctor)
        listDoctor.addAll(data.list)

        LogUtil.i("ViewPage2 222选中的页卡：${tabSelectedDoctorId}")
        // Finds the index of the selected doctor in the new list. If "57" is now at index 3,
        // tabSelected becomes 3; if it is gone, the code falls back to 0 (the synthetic entry).
        var position: Int = -1
        for ((index, item) in listDoctor.withIndex()) {
            if (tabSelectedDoctorId.equals(item.id)) {
                position = index
                break
            }
        }
        tabSelected = if (position == -1) {
            0
        } else {
            position
        }
        // Old tabs and pages are cleared before any new ones are added. clearAllFragment also
        // empties the adapter's id set, so the pager drops the old pages.
        rootView?.findViewById<TabLayout>(R.id.doctor_tablayout)?.removeAllTabs()
        pageAdapter.clearAllFragment()
        for (index in listDoctor.indices) {
            val doctorItem = listDoctor[index]
            val consultDoctorFragment = ConsultDoctorFragment()
            consultDoctorFragment.statusType = selectType
            val docId = doctorItem.id ?: ""
            consultDoctorFragment.docId = docId
            pageAdapter.addFragment(consultDoctorFragment)
        }
        pageAdapter.notifyDataSetChanged()
        // The selection is restored 200 ms later on the main looper rather than inline. Selecting
        // a tab that is not already selected fires onTabSelected, which reloads that page.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                rootView?.findViewById<ViewPager2>(R.id.viewpager2)?.setCurrentItem(tabSelected)
                rootView?.findViewById<TabLayout>(R.id.doctor_tablayout)?.getTabAt(tabSelected)
                    ?.select()
            }
        }, 200)
        LogUtil.i("ViewPage2 333选中的页卡：${tabSelectedDoctorId}-----:${tabSelected}")
    }

    /**
     * For each tab entry, finds the doctor with the same id in newList and copies its count.
     * Entries missing from newList keep their old count, and doctors not already in listDoctor are
     * ignored. If newList gives id "8" a count of 5, that tab's label becomes "name(5)", while tab
     * 0 keeps only the name.
     */
    fun setDcotorCount(newList: List<CounselDoctorBean>) {
        for (index in listDoctor.indices) {
            var count = -1
            for ((index2, item2) in newList.withIndex()) {
                if (item2.id.equals(listDoctor[index].id)) {
                    count = index2
                    break
                }
            }
            if (count != -1)
                listDoctor[index].doctor_patient_total = newList[count].doctor_patient_total
            val tab =
                rootView?.findViewById<TabLayout>(R.id.doctor_tablayout)?.getTabAt(index)
                    ?.customView
            (tab as TextView?)?.let { switchTab ->
                if (index == 0) {
                    switchTab.text = listDoctor[index].zname.toString()
                } else {
                    switchTab.text =
                        listDoctor[index].zname + "(" + listDoctor[index].doctor_patient_total + ")"
                }
            }
        }
    }

    override fun getDoctorListFailed(errorData: BaseEntity<CounselDoctorResponse>) {
    }

    /**
     * A null tab falls back to position 0. The page reloads with its own statusType and claimType
     * and the new doctor id.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelectedDoctorId = listDoctor[tab?.position ?: 0].id ?: ""
        val fragment = pageAdapter.getFragment(tab?.position ?: 0)
        //需要重新加载
        fragment?.getDatas(fragment.statusType, tabSelectedDoctorId, fragment.claimType)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}


    /**
     * The callback and the mediator hold references to the pager and tabs, so both are released
     * before the fragment is destroyed.
     */
    override fun onDestroy() {
        rootView?.findViewById<ViewPager2>(R.id.viewpager2)
            ?.unregisterOnPageChangeCallback(changeCallback)
        tabLayoutMediator.detach()
        super.onDestroy()
    }

    @Subscribe(code = 9028, threadMode = ThreadMode.MAIN)
    fun doctorRefresh() {
        doctorRefresh = true
        getDoctors()
    }
}
