/*
 * Hosts a consultation-team screen with two tab rows: a fixed row of three status tabs that drives
 * a ViewPager of three ConversationTeamFragment pages, and a row of team tabs rebuilt from the
 * view model's team list. Choosing a status tab sets selectType, flips the pages' isShow flags and
 * reloads the team list for that status. The reload rebuilds the team tabs and reselects the
 * remembered team. Choosing a team tab copies its ct_id into every page and posts a
 * GetConsultationTeamEvent with the current status and team. When a GetTeamListEvent arrives on
 * the main thread, the status-tab titles are updated with counts.
 */
package com.dralerix.mdt.ui.team

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.google.android.material.tabs.TabLayout
import com.hx.chat.ui.fragment.team.ConversationTeamFragment
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.common.event.GetConsultationTeamEvent
import com.dralerix.common.event.GetTeamListEvent
import com.dralerix.mdt.R
import com.dralerix.mdt.databinding.FragmentConsultationTeamBinding
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMFragment

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class ConsultationTeamFragment : BaseMVVMFragment<FragmentConsultationTeamBinding, ConsultationTeamViewModel>(), TabLayout.OnTabSelectedListener {

    private lateinit var adapter: MdtTabAdapter
    /**
     * Synthetic first team entry with an empty ct_id. initDoctorTabLayout builds it, and every
     * list reload puts it back at index 0, so it must exist before getDoctorList's callback runs.
     */
    private lateinit var allTeamBean: MdtTeamBean
    /**
     * Index in teamBeans of the team tab to select after a reload; it is 0, the all-teams entry,
     * when the remembered id is not found.
     */
    private var tabSelected = 0
    /**
     * Order must match fragmentArray and the position-to-type mapping in onTabSelected.
     */
    private val tabTitles = mutableListOf("会诊中", "待会诊", "全部")
    private var fragmentArray: MutableList<ConversationTeamFragment> = mutableListOf()
    /**
     * Backs the team tabs one-to-one: tab n shows teamBeans[n], and onTabSelected reads ct_id by
     * that position.
     */
    private var teamBeans: MutableList<MdtTeamBean> = mutableListOf()
    /**
     * Starts as "0". Unless a loaded team has ct_id "0", the first reload finds no match and
     * selects position 0.
     */
    private var tabSelectedTeamId: String? = "0"
    /**
     * Status code sent to getTeamList and GetConsultationTeamEvent: "2" for the first status tab,
     * "1" for the second and "0" for the third, the same as the selectTypeId of the matching page.
     */
    var selectType = "2"
    override fun initViews() {
        // Page order here fixes which page each status tab shows.
        fragmentArray.add(answeredConversationTeamFragment)
        fragmentArray.add(prescribedConversationTeamFragment)
        fragmentArray.add(allConversationTeamFragment)
        adapter = MdtTabAdapter(childFragmentManager)
        binding.consultPager.adapter = adapter
        binding.consultPager.setScroll(true)
        binding.tbTeam.setTabs(layoutInflater, tabTitles)
        // Together with the next line, keeps pager and status tabs in step both ways: swiping
        // selects the tab, and tapping a tab moves the pager.
        binding.consultPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tbTeam))
        binding.tbTeam.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.consultPager))
    }

    /**
     * The first page starts with isShow true because it is shown first. onTabSelected then keeps
     * exactly one page flagged.
     */
    private val answeredConversationTeamFragment by lazy {
        ConversationTeamFragment().apply {
            this.selectTypeId = "2"
            isShow = true
        }
    }
    private val prescribedConversationTeamFragment by lazy {
        ConversationTeamFragment().apply {
            this.selectTypeId = "1"
            isShow = false
        }
    }
    private val allConversationTeamFragment by lazy {
        ConversationTeamFragment().apply {
            this.selectTypeId = "0"
            isShow = false
        }
    }

    inner class MdtTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentArray[position]
        }

        override fun getCount(): Int {
            return fragmentArray.size
        }

        /**
         * Left empty without calling super, so pages that scroll away are not detached and all
         * three fragments stay with the FragmentManager.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(binding.llytSearchConsultation) {
            JumpUtil.jumpActivity("/mdt/searchteam")
        }
        binding.tbTeam.addOnTabSelectedListener(this)
        answeredConversationTeamFragment.isShow = true
    }

    override fun initData() {
        initDoctorTabLayout()
        getDoctorList()
    }

    /**
     * Before the list loads, the team row holds only the all-teams entry, whose empty ct_id means
     * no team filter.
     */
    private fun initDoctorTabLayout() {
        allTeamBean = MdtTeamBean().apply {
            // 全部：不传团队id
            this.ct_id = ""
            this.ct_name = "全部"

        }
        teamBeans.clear()
        teamBeans.add(allTeamBean)
        setTab()
    }

    /**
     * Only appends tabs, so a rebuild must clear the row first. Each label is ct_name, plus the
     * patient total in brackets when present; name A with total 5 gives A(5).
     */
    fun setTab() {
        teamBeans.forEachIndexed { position, doc ->
            val customViewTab =
                layoutInflater.inflate(R.layout.layout_team_tab_doctor, null)
            val tab = binding.doctorTablayout.newTab()
            if (!doc.consultation_patient_total.isNullOrEmpty()){
                (customViewTab as TextView).text = doc.ct_name  + "(" + doc.consultation_patient_total + ")"
            }else{
                (customViewTab as TextView).text = doc.ct_name
            }
            tab.customView = customViewTab
            binding.doctorTablayout.addTab(tab)
        }
        binding.doctorTablayout.addOnTabSelectedListener(this)
    }

    private fun TabLayout.setTabs(layoutInflater: LayoutInflater, tabTitlees: List<String>?) {
        tabTitlees?.forEachIndexed { index, it ->
            val tab = newTab()
            var view = layoutInflater.inflate(R.layout.layout_tab_mdt_view, null)
            tab.customView = view
            (view as TextView).text = it
            addTab(tab)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as position 0.
        val positon = tab?.position ?: 0
        // Both tab rows share this listener, so the parent view id tells which row fired.
        when (tab?.parent?.id) {
            R.id.tbTeam -> {
                answeredConversationTeamFragment.isShow = positon == 0
                prescribedConversationTeamFragment.isShow = positon == 1
                allConversationTeamFragment.isShow = positon == 2
                selectType = when (positon) {
                    0 -> "2"
                    1 -> "1"
                    else -> "0"
                }
                // A status change reloads the team list for the new status, which rebuilds the
                // team tabs.
                getDoctorList()
            }
            R.id.doctorTablayout -> {
                // Indexes teamBeans by tab position, which relies on setTab having built the tabs
                // in the same order.
                tabSelectedTeamId = teamBeans[positon].ct_id
                answeredConversationTeamFragment.selectTeamId = tabSelectedTeamId
                prescribedConversationTeamFragment.selectTeamId = tabSelectedTeamId
                allConversationTeamFragment.selectTeamId = tabSelectedTeamId
                getPatients()

            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * On success, teamBeans is reset to the all-teams entry plus the returned list; a null or
     * empty list leaves only that entry. The remembered team id then goes to all pages, the tabs
     * are rebuilt, and the remembered team's position is selected, or position 0 if that team is
     * gone. Failures go through show().
     */
    private fun getDoctorList() {
        viewModel.getTeamList({ consultation ->
            teamBeans.clear()
            teamBeans.add(allTeamBean)
            consultation.list?.let {
                if (it.isNotEmpty()) {
                    teamBeans.addAll(it)
                }
            }
            val docPosition = teamBeans.indexOfFirst { it.ct_id == tabSelectedTeamId }
            answeredConversationTeamFragment.selectTeamId = tabSelectedTeamId
            prescribedConversationTeamFragment.selectTeamId = tabSelectedTeamId
            allConversationTeamFragment.selectTeamId = tabSelectedTeamId
            tabSelected = if (docPosition != -1) docPosition else 0
            // Cleared first because setTab only appends.
            binding.doctorTablayout.removeAllTabs()
            setTab()
            binding.doctorTablayout.getTabAt(tabSelected)?.select()
        }, {
            it.show()
        }, selectType)
    }

    /**
     * The pages are not called directly: any subscriber to GetConsultationTeamEvent receives the
     * current status code and team id.
     */
    fun getPatients() {
        RxBus.get()
            .send(GetConsultationTeamEvent(selectType, tabSelectedTeamId))
    }

    /**
     * A status tab's title gets its count in brackets only when the count string is non-empty and
     * parses to more than zero. wtotal "3" puts (3) on the first tab, while "0" or null leaves the
     * plain title. wtotal, dtotal and ytotal map to tabs 0, 1 and 2, and a tab with no customView
     * is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTeamListSuccess(t: GetTeamListEvent) {
      //显示患者数量并重置标签文字
       var wTitle= if(!t.wtotal.isNullOrEmpty()){
            if(t.wtotal!!.toInt() > 0) "会诊中("+t.wtotal+")" else "会诊中"
        }else{
           "会诊中"
       }
        (binding.tbTeam.getTabAt(0)?.customView ?: null)?.let {
            if (it!=null){
                (it as TextView).text = wTitle
            }
        }
        var dTitle= if(!t.dtotal.isNullOrEmpty()){
            if(t.dtotal!!.toInt() > 0) "待会诊("+t.dtotal+")" else "待会诊"
        }else{
            "待会诊"
        }
        (binding.tbTeam.getTabAt(1)?.customView ?: null)?.let {
            if (it!=null){
                (it as TextView).text = dTitle
            }
        }
        var title= if(!t.ytotal.isNullOrEmpty()){
            if(t.ytotal!!.toInt() > 0) "全部("+t.ytotal+")" else "全部"
        }else{
            "全部"
        }
        (binding.tbTeam.getTabAt(2)?.customView ?: null)?.let {
            if (it!=null){
                (it as TextView).text = title
            }
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Posts the bare Int 9033, not an event class, each time the fragment becomes visible to
        // the user.
        if (isVisibleToUser) {
            RxBus.get().send(9033)
        }
    }
}
