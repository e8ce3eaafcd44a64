/*
 * Shows one day's offline appointments, with a tab per doctor, status radio tabs, a date picker, a
 * visit-type dialog and a name search. initData loads doctors first. Only in its success callback
 * are the tabs, list, room, orders and counts set up. Every later request reads the same shared
 * filter state: currentDoctor, selectStatus, searchName, inquiryType and the date label. A filter
 * change reloads from page 1, and load-more moves currentPage forward, stepping it back if the
 * request fails.
 */
package com.sysavan.patient.ui.offline.list

import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.RegistrationFloorBean
import com.sysavan.patient.databinding.ActivityOfflineOrderListBinding
import com.sysavan.patient.ui.dialog.CallPhoneDialog
import com.sysavan.patient.ui.dialog.RegistrationFloorDialogFragment
import com.fh.baselib.entity.OfflineDoctorBean
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.changed
import com.fh.baselib.utils.click
import com.fh.baselib.widget.DoctorTabLayout
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.widget.CustomDatePicker
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

import gorden.rxbus2.Subscribe

import java.text.SimpleDateFormat
import java.util.Calendar

class OfflineOrderListActivity : BaseMVVMActivity<ActivityOfflineOrderListBinding, OfflineOrderListViewModel>() {
    private var currentDoctor: OfflineDoctorBean? = null
    /**
     * Request code passed when opening the room-change screen; onActivityResult matches on it to
     * read the returned room name.
     */
    private val CODE_ROOM = 0x03e9
    private var doctorList = ArrayList<OfflineDoctorBean>()
    private var adapter = OfflineOrderListAdapter()
    /**
     * Starts as the current instant. Only the picker callback rounds it to the start of a day.
     * getOrderList sends the date label text, not this field.
     */
    private var date = System.currentTimeMillis()
    /**
     * Page index used by getOrderList: reset to 1 on refresh, incremented on load-more,
     * decremented again if that load-more fails.
     */
    private var currentPage = 1
    /**
     * Visit-type filter; the start value "0" is the place_id of the 全部 entry in inquiryTypeData.
     */
    private var inquiryType = "0"
    private var searchName = ""

    /**
     * Status filter sent with each list request: radio tab1 to tab3 map to "1" to "3", tab4 maps
     * to "0"; initViews checks the tab matching the current value.
     */
    var selectStatus = "1"

    /**
     * The dialog's chosen position indexes this list: place_name is shown on tvInquiryType,
     * place_id becomes inquiryType.
     */
    private var inquiryTypeData = mutableListOf(RegistrationFloorBean("1", "初诊"), RegistrationFloorBean("2", "复诊"), RegistrationFloorBean("0", "全部"))

    override fun initViews() {
        ImmersionBar.with(this, false).statusBarColor(R.color.white).init()
        binding.date.text = DateFormatUtils.long2Str(date, false)

        when (selectStatus) {
            "0" -> {
                binding.tab4.isChecked = true
            }
            "1" -> {
                binding.tab1.isChecked = true
            }
            "2" -> {
                binding.tab2.isChecked = true
            }
            "3" -> {
                binding.tab3.isChecked = true
            }
        }
    }

    override fun initData() {
        // The failure callback does nothing, so tabs, list and counts stay unset if the doctor
        // list cannot be loaded.
        viewModel.getDoctorList({
            doctorList = it
            // An empty doctor list leaves currentDoctor null; tabs, list and counts are still set up.
            currentDoctor = doctorList.firstOrNull()

            binding.tvDoctorRoom.text = "${currentDoctor?.doctor_name ?: ""}当前诊室："

            initTabs()
            initRv()
            getRoomInfo()
            getOrderList()
            getOrderNum()
        }, {
        })
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.tablayout.addOnTabSelectedListener(object : DoctorTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: DoctorTabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: DoctorTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: DoctorTabLayout.Tab?) {
                // The tab position indexes doctorList directly, which works because initTabs adds
                // exactly one tab per doctor in list order.
                currentDoctor = doctorList[tab!!.position]
                binding.tvDoctorRoom.text = "${currentDoctor?.doctor_name}当前诊室："
                getRoomInfo()
                getOrderList()
                getOrderNum()
            }
        })
        binding.date.click {
            selectDate()
        }
        binding.tvInquiryType.click {
            checkInquiryType()
        }
        binding.ivCheckRoom.click {
            ARouter.getInstance().build("/workbench/registered/revisionConsultingRoom")
                .withString("doctorId", currentDoctor?.doctor_id ?: "")
                .withString("doctorName", currentDoctor?.doctor_name ?: "")
                .withString("roomName", binding.tvRoom.text.toString())
                .navigation(this, CODE_ROOM)
        }
        binding.tvRegistration.click(RegistrationClickListener())

        // Blank phone numbers are ignored, so the call dialog only opens with a number.
        adapter.callPhoneListener = {
            if (it.isNotEmpty()) {
                CallPhoneDialog.instance(it).show(supportFragmentManager, "callPhone")
            }
        }
        adapter.onPayListener = onPayListener(this)

        // Each text change resets to page 1 and refetches with the new name filter.
        binding.etSearch.changed {
            searchName = it
            getOrderList()
        }

        // i is the id of the checked radio button. Any other id leaves selectStatus unchanged but
        // still reloads page 1.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.tab1 -> selectStatus = "1"
                R.id.tab2 -> selectStatus = "2"
                R.id.tab3 -> selectStatus = "3"
                R.id.tab4 -> selectStatus = "0"
            }
            getOrderList()
        }
        binding.smartRefresh.setOnRefreshListener {
            getOrderList()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            getOrderList(true)
        }
    }

    private fun initRv() {
        adapter.setShowEmptyView(true)
        binding.rvList.layoutManager = LinearLayoutManager(mContext)
        binding.rvList.adapter = adapter
    }

    private fun initTabs() {
        binding.tablayout.setSelectedTabIndicator(R.drawable.my_tab_indicator)
        doctorList.forEach {
            val tab = binding.tablayout.newTab()
            tab.customView = layoutInflater.inflate(R.layout.registered_tab_view, null)
            (tab.customView as TextView).text = it.doctor_name
            binding.tablayout.addTab(tab)
        }
    }

    private fun getRoomInfo() {
        // With no current doctor an empty id is sent. Only the success callback is given here, so
        // the room text keeps its old value unless that callback runs.
        viewModel.getDoctorRoom(currentDoctor?.doctor_id ?: "", {
            binding.tvRoom.text = it
        })
    }

    /**
     * 选择时间
     */
    private fun selectDate() {
        // The picker's upper bound is one year after now, formatted as yyyy-MM-dd HH:mm; the lower
        // bound is fixed at 2020-01-01 00:00.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1)
        val now = dateFormat.format(cal.timeInMillis)

        val datePickerView: CustomDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                // Stored as the start of the picked day so the next show() opens on it; the
                // yyyy-MM-dd label set below is what the list request reads.
                date = DateUtils.getDayHourZero(timestamp)
                binding.date.text = SimpleDateFormat("yyyy-MM-dd").format(timestamp)
                getOrderList()
            }
        }, "2020-01-01 00:00", now)
        datePickerView.setCanShowPreciseTime(false)
        datePickerView.setCanShowAnim(false)
        datePickerView.setScrollLoop(false)
        datePickerView.show(date)
    }

    /**
     * 初诊/复诊
     */
    private fun checkInquiryType() {
        val dialog = RegistrationFloorDialogFragment()
        dialog.setTitle("请选择类型")
        dialog.setData(inquiryTypeData)
        dialog.setOnCheckedListener(object : RegistrationFloorDialogFragment.SetOnCheckedListener {
            override fun setCheckedItem(position: Int) {
                binding.tvInquiryType.text = inquiryTypeData[position].place_name
                inquiryType = inquiryTypeData[position].place_id
                getOrderList()
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    private fun getOrderList(loadMore: Boolean = false) {
        if (!loadMore) {
            currentPage = 1
        } else {
            currentPage++
        }

        // Sends the label text from binding.date as the day filter, so the label format defines
        // the date the request uses.
        viewModel.getOrderList(currentPage, currentDoctor?.doctor_id ?: "", selectStatus, searchName, binding.date.text.toString(), inquiryType, {
            // Page 1 replaces the adapter data; any later page is appended.
            if (currentPage == 1) {
                adapter.setData(it.data)
            } else {
                adapter.addData(it.data)
            }
            // With no further pages, load-more is closed off; otherwise it is reset so a refresh
            // reopens paging after an earlier end.
            if (!it.has_more_pages) {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefresh.resetNoMoreData()
            }

            endRefresh()
        }, {
            // Undoes the increment so a retried load-more asks for the same page; a failed refresh
            // leaves currentPage at 1.
            if (loadMore) {
                currentPage--
            }
            endRefresh()
        })
    }

    private fun getOrderNum() {
        viewModel.getOrderNum(currentDoctor?.doctor_id ?: "", {
            // Entries 0, 1 and 2 of the result fill the counts on tab1 to tab3 in that order;
            // tab4's label is never changed.
            binding.tab1.text = "未就诊(${it[0].total})"
            binding.tab2.text = "已到诊(${it[1].total})"
            binding.tab3.text = "已就诊(${it[2].total})"
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        when (requestCode) {
            CODE_ROOM -> {
                // A missing or empty roomName keeps the room text already shown.
                if ((data?.getStringExtra("roomName") ?: "").isNotEmpty()) {
                    binding.tvRoom.text = data?.getStringExtra("roomName") ?: ""
                }
            }
        }
    }

    /**
     * A bus event with code 9045 reloads page 1 and the counts with the current filters; the room
     * is not refetched.
     */
    @Subscribe(code = 9045)
    fun refreshList() {
        getOrderList()
        getOrderNum()
    }

    /**
     * Both are finished because either a refresh or a load-more may be in progress when a request
     * ends.
     */
    private fun endRefresh() {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
    }
}
