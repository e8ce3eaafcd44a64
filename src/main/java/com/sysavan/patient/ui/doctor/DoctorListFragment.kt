/*
 * Hosts three DoctorFragment tabs in a pager, filtered by status "3", "2" and "0", under a tab
 * strip whose labels show counts. The pager and DoctorTabLayout are linked both ways through
 * listeners, so swiping selects a tab and tapping a tab moves the pager. Each child posts a
 * ConversationEvent after every response, and getAllConversationSize writes those counts into the
 * three tab labels. Bus code 9021 selects a tab by index, and the search bar opens the
 * consultation search screen.
 */
package com.sysavan.patient.ui.doctor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sysavan.patient.R
import com.fh.baselib.widget.DoctorTabLayout
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.event.ConversationEvent
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.NoScrollViewPager
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class DoctorListFragment : BaseFragment() {
    /**
     * Order must match fragmentArray: title i labels page i, and getAllConversationSize later
     * rewrites tabs 0, 1 and 2 in that order.
     */
    private var tabTitles = mutableListOf(
            R.string.answered, R.string.prescribed_drugs, R.string.full_consultation)


    /**
     * The status set here is what this child passes to the presenter as its filter.
     */
    private val answeredDoctorFragment by lazy {
        DoctorFragment().apply {
            selectType = "3"
        }
    }

    private val prescribedDoctorFragment by lazy {
        DoctorFragment().apply {
            selectType = "2"
        }
    }
    private val allDoctorFragment by lazy {
        DoctorFragment().apply {
            selectType = "0"
        }
    }
    /**
     * Backs the pager adapter; its order fixes page positions 0 to 2.
     */
    private var fragmentArray: MutableList<androidx.fragment.app.Fragment> = ArrayList()
    private lateinit var adapter: DoctorAdapter

    override fun initView() {
        getRootView()?.let {
            it.findViewById<TextView>(R.id.templateSearchInput).text = "按患者姓名搜索"
            fragmentArray.apply {
                add(answeredDoctorFragment)
                add(prescribedDoctorFragment)
                add(allDoctorFragment)
            }
            //设置适配器
            adapter = DoctorAdapter(childFragmentManager)
            it.findViewById<NoScrollViewPager>(R.id.doctorPager).adapter = adapter
            it.findViewById<NoScrollViewPager>(R.id.doctorPager).setScroll(true)
            // With three pages, a limit of 2 keeps every tab's fragment alive beside the current
            // one.
            it.findViewById<NoScrollViewPager>(R.id.doctorPager).offscreenPageLimit = 2
            setTabs(it.findViewById(R.id.title_bar), layoutInflater, tabTitles)
            // Swiping the pager selects the matching tab, and the next line makes a tab tap move
            // the pager.
            it.findViewById<NoScrollViewPager>(R.id.doctorPager).addOnPageChangeListener(DoctorTabLayout.TabLayoutOnPageChangeListener(it.findViewById(R.id.title_bar)))
            it.findViewById<DoctorTabLayout>(R.id.title_bar).addOnTabSelectedListener(DoctorTabLayout.ViewPagerOnTabSelectedListener(it.findViewById(R.id.doctorPager)))
            it.findViewById<DoctorTabLayout>(R.id.title_bar).setSelectedTabIndicator(R.drawable.my_tab_indicator)
        }

    }

    override fun initListener() {
        getRootView()?.let {
            SingleClickUtil.proxyOnClickListener(it.findViewById<LinearLayout>(R.id.lineSearchTemplate),
                    object : SingleClickUtil.SingleClickListener {
                        override fun onClick(view: View) {
                            JumpUtil.jumpActivity("/consult/searchconsult")
                        }
                    })
        }
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_list_doctor
    }


    //给TabLayout设置上tab
    private fun setTabs(tabLayout: DoctorTabLayout, inflater: LayoutInflater, tabTitlees: MutableList<Int>) {
        val tabCount = tabTitlees.size

        for (i in 0 until tabCount) {
            val tabItem = tabLayout.newTab()

            // The layout root must be a TextView, because the cast below and the label updates in
            // getAllConversationSize depend on it.
            val view = inflater.inflate(R.layout.layout_tab_view, null)
            tabItem.customView = view
            (view as TextView).setText(tabTitlees[i])
            tabLayout.addTab(tabItem)
        }
    }

    inner class DoctorAdapter constructor(fm: FragmentManager) :
            FragmentPagerAdapter(fm) {


        override fun getItem(position: Int): Fragment {
            return fragmentArray[position]
        }

        override fun getCount(): Int {
            return fragmentArray.size
        }

        /**
         * Left empty so pages the pager drops are not detached, and each tab keeps its loaded
         * list.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            //不调用父类方法，避免销毁fragment
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAllConversationSize(event: ConversationEvent) {
        //问诊中
        val text = if (event.wtotal > 0) "问诊中(" + event.wtotal + ")" else "问诊中"
        (getRootView()?.findViewById<DoctorTabLayout>(R.id.title_bar)?.getTabAt(0)?.customView as TextView?)?.let {
            it.text = text
        }

        //待问诊
        val text1 = if (event.dtotal > 0) "待问诊(" + event.dtotal + ")" else "待问诊"
        (getRootView()?.findViewById<DoctorTabLayout>(R.id.title_bar)?.getTabAt(1)?.customView as TextView?)?.let {
            it.text = text1
        }

        //全部
        val text2 = if (event.total > 0) "全部(" + event.total + ")" else "全部"
        (getRootView()?.findViewById<DoctorTabLayout>(R.id.title_bar)?.getTabAt(2)?.customView as TextView?)?.let {
            it.text = text2
        }
    }

    /**
     * The string is parsed as a tab index, so a non-numeric value makes toInt throw.
     */
    @Subscribe(code = 9021)
    fun toConsult(position: String) {
        getRootView()?.let {
            it.findViewById<DoctorTabLayout>(R.id.title_bar).getTabAt(position.toInt())?.select()
        }
    }
}
