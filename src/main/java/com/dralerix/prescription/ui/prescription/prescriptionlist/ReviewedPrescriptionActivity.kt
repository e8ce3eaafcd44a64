/*
 * Shows four ReviewedPrescriptionFragment pages in a ViewPager under a TabLayout of custom text
 * tabs, each page built with its own status code. initViews sets the title and calls
 * initTabPrescription, which fills tabFragments before attaching the adapter, because the adapter
 * reads that list for both page count and pages. Two listeners keep the tab selection and the
 * pager position in step in both directions. An event bus subscriber later rewrites the tab labels
 * with counts. The order of tabTitles, the order of tabFragments and the fixed indices 0 to 3 in
 * tabCount must all match.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityReviewedPrescriptionlistBinding
import com.dralerix.prescription.event.PrescriptionabCountEvent
import com.dralerix.xbaselib.ext.setTitleDividerVisible
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

class ReviewedPrescriptionActivity : BaseMVVMActivity<ActivityReviewedPrescriptionlistBinding, PrescriptionListViewModel>() {



    /**
     * Index of the page shown at startup; 0 opens the first tab.
     */
    private var defaultPosition = 0

    private lateinit var adapter: PrescriptionTabAdapter

    /**
     * Each title's position must match the fragment at the same position in tabFragments and the
     * tab index that tabCount writes to.
     */
    private val tabTitles = mutableListOf<String>("全部","待审核", "医助修改","药师驳回")
    private val tabFragments = mutableListOf<Fragment>()  //viewpager展示的fragment集合

    /**
     * Each delegate builds its fragment only on first read and sets status before the fragment is
     * attached; later reads return the same instance. The codes in tab order are 0, 1, 13 and 12.
     */
    private val allPrescriptionDelegate = lazy { ReviewedPrescriptionFragment().apply { status = 0 } }
    private val reviewedPrescriptionDelegate = lazy { ReviewedPrescriptionFragment().apply { status = 1 } }
    private val assModifyPrescriptionDelegate = lazy { ReviewedPrescriptionFragment().apply { status = 13 } }
    private val rejectPrescriptionDelegate = lazy { ReviewedPrescriptionFragment().apply { status = 12 } }


    override fun initViews() {
        binding.tabPrescriptionList.show(true)
        binding.prescriptionPager.show(true)



        setTitle("待审核/修改处方")
        setTitleDividerVisible(true)

        initTabPrescription()
    }

    override fun initListener() {

    }

    override fun initData() {
    }


    private fun initTabPrescription(){
        // The list is filled before the adapter is set, since getCount reads its size once the
        // pager is bound.
        tabFragments.add(getAllPrescription())
        tabFragments.add(getReviewedPrescription())
        tabFragments.add(getAssModifyPrescription())
        tabFragments.add(getRejectPrescription())
        adapter = PrescriptionTabAdapter(supportFragmentManager)
        binding.prescriptionPager.adapter = adapter

        // Tabs are added by hand, so the two listeners below are what link tab clicks and page
        // swipes.
        setTabs(binding.tabPrescriptionList, layoutInflater, tabTitles)
        //设置tabLayout
        binding.prescriptionPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabPrescriptionList
            )
        )
        binding.tabPrescriptionList.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                binding.prescriptionPager
            )
        )
        // Set after both listeners are registered, so the tab strip follows the pager to this
        // page.
        binding.prescriptionPager.currentItem = defaultPosition
    }

    /**
     * 设置TabLayout的tab标签
     * @param tabLayout
     *
     * @param inflater 用于初始化tab标签view的inflater
     * @param tabTitlees tab标签的标题数组
     */
    private fun setTabs(tabLayout: TabLayout, inflater: LayoutInflater, tabTitlees: List<String>) {
        var i = 0
        val size = tabTitlees.size
        while (i < size) {
            val tab = tabLayout.newTab()
            // The inflated root is cast to TextView below, so the tab layout's root must be a
            // TextView.
            val view = inflater.inflate(R.layout.my_tab_reviewed, null)

            tab.customView = view
            val tv = view as TextView
            tv.text = tabTitlees[i]
            tabLayout.addTab(tab)
            i++
        }
    }

    /**
     * Runs on the main thread because it edits views. A count is appended only when it is above
     * zero: total_number 5 gives "全部(5)", while 0 leaves "全部". A tab with no custom view is
     * skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabCount(event: PrescriptionabCountEvent) {
        event.let {
            val aTitle = if (it.total_number>0) "全部("+it.total_number+")" else "全部"
            val aView = binding.tabPrescriptionList.getTabAt(0)?.customView
            if(aView!=null) (aView as TextView).text = aTitle

            val cTitle = if (it.check_count>0) "待审核("+it.check_count+")" else "待审核"
            val cView = binding.tabPrescriptionList.getTabAt(1)?.customView
            if(cView!=null) (cView as TextView).text = cTitle

            val eTitle = if (it.editing_count>0) "医助修改("+it.editing_count+")" else "医助修改"
            val eView = binding.tabPrescriptionList.getTabAt(2)?.customView
            if(eView!=null) (eView as TextView).text = eTitle

            val rTitle = if (it.rejected_count>0) "药师驳回("+it.rejected_count+")" else "药师驳回"
            val rView = binding.tabPrescriptionList.getTabAt(3)?.customView
            if(rView!=null) (rView as TextView).text = rTitle
        }
    }

    /**
     * Serves pages straight from tabFragments, so page positions follow the list order.
     */
    inner class PrescriptionTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return tabFragments[position]
        }

        override fun getCount(): Int {
            return tabFragments.size
        }

        /**
         * The empty body skips FragmentPagerAdapter's detach step, so a page that scrolls out of
         * range keeps its fragment attached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}
    }




    /**
     * Reads the lazy field through a local delegated property, so it returns the one shared
     * instance; the other three getters below work the same way.
     */
    fun getAllPrescription(): ReviewedPrescriptionFragment {
        val allPrescriptionFragment by allPrescriptionDelegate
        return allPrescriptionFragment
    }

    fun getAssModifyPrescription(): ReviewedPrescriptionFragment {
        val assPrescriptionFragment by assModifyPrescriptionDelegate
        return assPrescriptionFragment
    }

    fun getRejectPrescription(): ReviewedPrescriptionFragment {
        val rejectPrescriptionFragment by rejectPrescriptionDelegate
        return rejectPrescriptionFragment
    }

    fun getReviewedPrescription(): ReviewedPrescriptionFragment {
        val rePrescriptionFragment by reviewedPrescriptionDelegate
        return rePrescriptionFragment
    }




}
