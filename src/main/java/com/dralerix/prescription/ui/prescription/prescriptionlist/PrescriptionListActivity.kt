/*
 * Shows a three-page pager of PrescriptionListFragment instances under a matching tab strip, each
 * page set up with its own payStatus and an isConfirm of 1. initViews fills the fragment list,
 * attaches an adapter that reads that list, adds a custom tab view per title and links tab and
 * pager listeners both ways before selecting defaultPosition. initListener makes the title bar's
 * right image open the search route through ARouter. Tabs and pages correspond only by index, so
 * titles and fragments must stay in the same order.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityPrescriptionlistBinding
import com.dralerix.xbaselib.ext.setTitleDividerColor
import com.dralerix.xbaselib.ext.setTitleDividerVisible
import com.dralerix.xbaselib.ext.setTitleImgRightClick
import com.dralerix.xbaselib.ext.setTitleImgRightSrc
import com.dralerix.xbaselib.ext.setTitleImgRightVisible
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.dralerix.xbaselib.widget.NoScrollViewPager

class PrescriptionListActivity : BaseMVVMActivity<ActivityPrescriptionlistBinding, PrescriptionListViewModel>() {


    /**
     * Index i labels tabFragments[i], so this order must match the add calls in initViews.
     */
    private var tabTitles: MutableList<String> = mutableListOf("已支付", "待支付", "全部")


    /**
     * Zero selects the first page, the payStatus 2 fragment.
     */
    private var defaultPosition: Int = 0
    private lateinit var pageAdapter: PagerAdapter
    private var tabFragments: MutableList<Fragment> = ArrayList()

    /**
     * The instance is created on first access, from initViews, and is then reused.
     */
    val paid: PrescriptionListFragment by lazy {
        PrescriptionListFragment().apply {
            payStatus = 2
            isConfirm = 1
        }
    }

    val toPaid: PrescriptionListFragment by lazy {
        PrescriptionListFragment().apply {
            payStatus = 1
            isConfirm = 1
        }
    }

    val opened: PrescriptionListFragment by lazy {
        PrescriptionListFragment().apply {
            payStatus = 0
            isConfirm = 1
        }
    }

    override fun initViews() {
        binding.tabPrescriptionList.show(true)
        binding.prescriptionPager.show(true)
        setTitle("已开处方")
        setTitleImgRightVisible(true)
        setTitleImgRightSrc(R.drawable.icon_sousuoicon)
        setTitleDividerVisible(true)
        setTitleDividerColor(resources.getColor(R.color.color_E8E8E8))

        tabFragments.add(paid)
        tabFragments.add(toPaid)
        tabFragments.add(opened)




        // The adapter reads tabFragments on each call, so the list is filled first.
        pageAdapter = PagerAdapter(supportFragmentManager)
        binding.prescriptionPager.adapter = pageAdapter
        binding.prescriptionPager.setScroll(true)
        setTabs(binding.tabPrescriptionList, layoutInflater, tabTitles)
        // This cast relies on the TabLayout's first child being the LinearLayout that holds the
        // tab views.
        val linearLayout = binding.tabPrescriptionList.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = resources.getDrawable(R.drawable.item_tab_divider_vertical)
        // LinearLayout takes divider padding in pixels, so the gap does not scale with screen
        // density.
        linearLayout.dividerPadding = 26
        //设置viewpager切换界面的时候,tabLayout选中对应的tab
        binding.prescriptionPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                        binding.tabPrescriptionList
                )
        )

        //设置tabLayout选中对应的tab，viewpager界面相应地切换
        binding.tabPrescriptionList.addOnTabSelectedListener(
                TabLayout.ViewPagerOnTabSelectedListener(
                        binding.prescriptionPager
                )
        )
        //设置viewpager默认显示的界面
        binding.prescriptionPager.currentItem = defaultPosition

    }

    override fun initListener() {
        //跳转搜索处方界面
        setTitleImgRightClick {
            // The extra fromType tells the search screen which list opened it.
            ARouter.getInstance().build("/prescriptions/search").withString("fromType","reviewedPrescription").navigation()
        }

    }

    override fun initData() {
    }

    private fun setTabs(tab: TabLayout, inflater: LayoutInflater, tabTitles: List<String>) {
        for (titles in tabTitles) {
            tab.addTab(tab.newTab().apply {
                // With a null root the layout's own root layout params are dropped, and the cast
                // below needs that root to be a TextView.
                customView = inflater.inflate(R.layout.my_tab_view, null).apply {
                    with(this as TextView) {
                        text = titles
                    }
                }
            })
        }
    }

    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * This hands back the stored instance instead of building a new fragment for each page.
         */
        override fun getItem(position: Int): Fragment = tabFragments[position]

        override fun getCount() = tabFragments.size

        // Pages are never destroyed, so the fragments stay alive
        override fun destroyItem(container: ViewGroup, position: Int, markObject: Any) {
        }
    }

}
