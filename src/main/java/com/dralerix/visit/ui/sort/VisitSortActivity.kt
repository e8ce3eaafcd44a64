/*
 * Lets the user pick patients across six visit-type tabs and then either move them all to a chosen
 * date or reset one patient's order. The selection lives in the shared VisitSource singleton,
 * which the tab fragments and the bottom chip list both read. refreshBottomPatient brings the
 * chips and the date button back in line after each change. A commit goes through
 * viewModel.sortReset, then a confirm dialog, then sortReset, which turns the selection into
 * success marks that a short timer clears. initListener uses fragmentArray and patientAdapter, so
 * initViews must have built them first.
 */
package com.dralerix.visit.ui.sort

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.common.widget.VisitDateDialogFragment
import com.dralerix.visit.R
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.databinding.ActivityVisitSortBinding
import com.dralerix.visit.dialog.VisitSortDialog
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

import java.util.Calendar

class VisitSortActivity : BaseMVVMActivity<ActivityVisitSortBinding, VisitSortViewModel>() {
    lateinit var customDate: VisitDateDialogFragment
    /**
     * Titles pair by index with the fragments added in initTabLayout, so the two lists must keep
     * the same order and length.
     */
    private val tabTitles = mutableListOf("全部", "图文", "电话", "视频", "特需", "诊所")
    var fragmentArray = mutableListOf<VisitSortFragment>()
    /**
     * Position of the selected tab, so that refreshes only touch the visible fragment's list.
     */
    private var tabIndex = 0
    private lateinit var adapter: VisitSortTabAdapter
    private lateinit var patientAdapter: VisitSelectPatientAdapter
    /**
     * Request code for the search screen; its result is handled in onActivityResult.
     */
    val REQUEST_SORT_SUCCESS = 188
    /**
     * Held so that a patient click, the timer itself or onDestroy can cancel the running
     * countdown.
     */
    var timer: CountDownTimer? = null

    override fun initViews() {
        ImmersionBar.with(this).titleBar(binding.llBg).init()
        initTabLayout()
        initPatientRv()
        MobclickAgent.onEvent(
            this, UMengBuriedPoint.event_Visit_Sort, User.zname
        )
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen comes back to the foreground, the visible list and the bottom bar
        // are redrawn against the shared selection.
        fragmentArray[tabIndex].adapter.notifyDataSetChanged()
        refreshBottomPatient()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivBack.click { finish() }
        binding.ivSearch.click {
            // Started with a request code so that a finished sort in search comes back through
            // onActivityResult and runs sortReset.
            ARouter.getInstance().build("/visit/sortSearch").navigation(this, REQUEST_SORT_SUCCESS)
        }
        binding.tvSelectDate.click {
            // The date picker is built only in the callback of dateNumPeople, and
            // VisitSource.calendarNum is passed to setEnableDay.
            viewModel.dateNumPeople(VisitSource.instance.visitDoctorId) {
                customDate = VisitDateDialogFragment.Builder(
                    this,
                    Calendar.getInstance().time
                )
                    .setEnableDay(VisitSource.instance.calendarNum)
                    .setEnableFlag(true)
                    .setDateOnClickListener(object : VisitDateDialogFragment.DateOnClickListener {
                        override fun getDate(date: String) {
                            // Picking a date only opens a type-1 confirm dialog; the date is
                            // stored and a date-mode commit (flag false) runs only when that
                            // dialog is confirmed.
                            val sortDialog = VisitSortDialog(1)
                            sortDialog.show(supportFragmentManager, "sortDialog")
                            sortDialog.onConfirmClickListener = {
                                VisitSource.instance.visitSortDate = date
                                dismissLoading()
                                customDate.dismiss()
                                sortCommit(false, null, date)
                            }
                        }
                    })
                    .builder()
                customDate.show(supportFragmentManager, "visitDatePopWindow")
            }
        }

        // Removes the same index from the list and from the ids so the two stay parallel; an index
        // outside the list is ignored.
        patientAdapter.onItemDeleteListener = {
            if (it < VisitSource.instance.sortSelectList.size) {
                VisitSource.instance.sortSelectList.removeAt(it)
                VisitSource.instance.sortSelectIds.removeAt(it)
                patientAdapter.setData(VisitSource.instance.sortSelectList)
                fragmentArray[tabIndex].adapter.notifyDataSetChanged()
                refreshBottomPatient()
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabIndex = tab!!.position
                fragmentArray[tabIndex].adapter.notifyDataSetChanged()
                // Every tab except the first reloads with an empty date each time it is selected;
                // the first tab is reloaded by sortReset instead.
                if (tabIndex != 0) {
                    fragmentArray[tabIndex].refreshDate("")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Each fragment reports clicks here; a click while success marks are still shown cancels
        // the timer and clears the marks at once.
        for (i in fragmentArray) {
            i.onPatientClickListener = {
                refreshBottomPatient()
                if (VisitSource.instance.sortSuccessIds.isNotEmpty()) {
                    timer?.cancel()
                    VisitSource.instance.sortSuccessIds.clear()
                    fragmentArray[0].adapter.notifyDataSetChanged()
                }
            }
            i.onSortClickListener = {
                sortDialog(it)
            }

        }
    }

    private fun initTabLayout() {
        // Constructor arguments differ from the tab positions, so position i in the pager always
        // maps to fragmentArray[i], not to this value.
        fragmentArray.add(VisitSortFragment(0))
        fragmentArray.add(VisitSortFragment(1))
        fragmentArray.add(VisitSortFragment(2))
        fragmentArray.add(VisitSortFragment(3))
        fragmentArray.add(VisitSortFragment(6))
        fragmentArray.add(VisitSortFragment(7))
        tabTitles.forEachIndexed { index, name ->
            val textView = layoutInflater.inflate(R.layout.layout_tab_mdt_view, null) as TextView
            val tab: TabLayout.Tab = binding.tabLayout.newTab()
            textView.text = name
            tab.customView = textView
            binding.tabLayout.addTab(tab)
        }
        adapter = VisitSortTabAdapter(supportFragmentManager)
        // With six pages, a limit of 6 keeps every page attached, so any fragment's adapter can be
        // notified at any time.
        binding.viewPager.offscreenPageLimit = 6
        binding.viewPager.adapter = adapter
        binding.viewPager.setScroll(false)
        // These two listeners keep the tabs and the pager in step in both directions.
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )
        binding.tabLayout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager)
        )

    }
    private fun refreshBottomPatient() {
        val list = VisitSource.instance.sortSelectList
        patientAdapter.setData(list)
        // The date button works only while something is selected; for example, 3 selected patients
        // scroll the chips to position 2 and add the count 3 to the label.
        binding.tvSelectDate.isEnabled = list.isNotEmpty()
        binding.rvSelected.show(list.isNotEmpty())
        binding.rvSelected.layoutManager?.scrollToPosition(list.size - 1)
        binding.tvSelectDate.text = "选择置顶日期${if (list.isEmpty()) "" else "(已选${list.size})"}"
    }
    private fun initPatientRv() {
        // Chips flow left to right and wrap onto new rows.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        patientAdapter = VisitSelectPatientAdapter()
        patientAdapter.setShowEmptyView(false)
        binding.rvSelected.layoutManager = flexboxLayoutManager
        binding.rvSelected.adapter = patientAdapter
    }

    /**
     * Hands out the fragments already held in fragmentArray rather than creating new ones, and the
     * empty destroyItem keeps them from being torn down.
     */
    inner class VisitSortTabAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentArray[position]
        }

        override fun getCount(): Int {
            return fragmentArray.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        }
    }


    /**
     * Single-patient path: confirming the type-1 dialog commits in patient mode (flag true) for
     * this bean.
     */
    private fun sortDialog(bean: VisitPatientBean) {
        val sortDialog = VisitSortDialog(1)
        sortDialog.show(supportFragmentManager, "sortDialog")
        sortDialog.onConfirmClickListener = {
            sortCommit(true, bean, "")
        }
    }

    /**
     * flag picks the mode. If true, the bean's sort_id is sent with an empty date and bean must
     * not be null. If false, an empty id is sent with the date, as in sortReset("", date). On
     * success, a type-2 dialog shows the name and date, and confirming it runs sortReset.
     */
    fun sortCommit(flag: Boolean, bean: VisitPatientBean?, date: String) {
        viewModel.sortReset(
            if (flag) bean!!.sort_id else "",
            if (!flag) date else ""
        ) {
            val sortDialog = VisitSortDialog(2)
            sortDialog.patientName = if (flag) bean!!.patient_name else ""
            sortDialog.sortDate = if (flag) bean!!.arrange_date else date
            sortDialog.show(supportFragmentManager, "sortDialog")
            sortDialog.onConfirmClickListener = {
                sortReset(flag)
            }
            MobclickAgent.onEvent(
                this, UMengBuriedPoint.event_Sort_Commit, User.zname
            )
        }
    }

    fun sortReset(flag: Boolean) {
        // The selected ids are copied into the success marks before clearSelectData runs, because
        // clearing first would leave nothing to copy.
        VisitSource.instance.sortSuccessIds.clear()
        VisitSource.instance.sortSuccessIds.addAll(VisitSource.instance.sortSelectIds)
        VisitSource.instance.clearSelectData()
        refreshBottomPatient()
        for (i in fragmentArray) {
            i.isSortRefresh = true
        }
        binding.tabLayout.getTabAt(0)?.select()
        // In patient mode this reads the first success id, so at least one id must have been
        // selected when flag is true.
        fragmentArray[0].refreshDate(if (flag) VisitSource.instance.sortSuccessIds[0] else "")
        countDownTimer()
    }

    // Clears the sort-success marks on the first tab after a few ticks
    private fun countDownTimer() {
        // num drops once per tick, 3 to 2 to 1 to 0, and the tick that finds it at 0 clears the
        // marks; the 4000 ms span leaves room for that fourth tick.
        var num = 3
        timer =
            object : CountDownTimer((num + 1) * 1000.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (num == 0) {
                        timer?.cancel()
                        VisitSource.instance.sortSuccessIds.clear()
                        fragmentArray[0].adapter.notifyDataSetChanged()
                    } else {
                        num--
                    }
                }

                override fun onFinish() {
                }
            }
        timer?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return is handled, and its intent must be present; a missing "flag"
        // extra falls back to date mode.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SORT_SUCCESS -> {
                    val flag = data!!.getBooleanExtra("flag", false)
                    sortReset(flag)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The singleton outlives this screen, so the selection and success marks are wiped here,
        // and the timer is cancelled so no tick touches the fragments later.
        VisitSource.instance.clearSelectData()
        VisitSource.instance.sortSuccessIds.clear()
        timer?.cancel()
    }
}
