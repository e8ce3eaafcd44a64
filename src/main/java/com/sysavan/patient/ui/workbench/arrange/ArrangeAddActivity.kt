/*
 * Edits one doctor's time-slot schedule for a single given day (fromType 1) or for days picked in
 * a popup (fromType 2). Four row lists hold the video, phone, image and special slots, and each
 * list feeds its own adapter and RecyclerView. Tabs built from the doctor's switch list decide
 * which RecyclerView is shown and which list the add button extends. showView binds each row so
 * that time pickers and count fields write straight into its bean, and the presenter callbacks
 * fill the lists and answer delete checks. Saving drops untouched rows, checks every list, then
 * sends the kept rows, the chosen days and the deleted ids to presenter.commitArrange.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.ArrangeAddBean
import com.sysavan.patient.bean.ArrangeClassTimesBean
import com.sysavan.patient.bean.ArrangeParamsBean
import com.sysavan.patient.bean.DoctorSwitchBean
import com.sysavan.patient.bean.SelectDateInfo
import com.sysavan.patient.ui.dialog.ArrangeDatePopupWindow
import com.sysavan.patient.ui.dialog.SelectDoctorFragment
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.DoctorTabLayout
import com.dralerix.common.widget.CustomDatePicker
import java.util.Calendar

class ArrangeAddActivity :
    MvpBaseActivity<ArrangeAddContract.ArrangeAddView, ArrangeAddPresenter>(), ArrangeAddContract.ArrangeAddView {

    /**
     * Request code for the arrangeSwitch route; onActivityResult reloads the switch list only when
     * a RESULT_OK comes back with this code.
     */
    private val REQUEST_CODE_SWITCH = 135
    /**
     * Each row list is built into its adapter, and the code only changes it in place with clear,
     * addAll, add or removeAt before notifying that adapter.
     */
    var videoList = mutableListOf<ArrangeClassTimesBean>()
    var phoneList = mutableListOf<ArrangeClassTimesBean>()
    var imageList = mutableListOf<ArrangeClassTimesBean>()
    var specialList = mutableListOf<ArrangeClassTimesBean>()
    /**
     * Rebuilt on every save from the filtered lists and used only to test for an empty save; the
     * commit bean takes the four filtered lists directly.
     */
    var commitList = mutableListOf<ArrangeClassTimesBean>()

    /**
     * Last dates chosen in the date popup, handed back as its initial selection when it is opened
     * again.
     */
    var mSelectList: List<SelectDateInfo> = arrayListOf()
    /**
     * Switch entries from the server; tab positions index straight into this list, so its order
     * must match the order tabInit adds tabs.
     */
    var mDocSwitchList = mutableListOf<DoctorSwitchBean>()

    internal val selectDoctorDialog = SelectDoctorFragment()

    /**
     * Each adapter binds rows through showView and passes its own list and itself, so delete and
     * time edits act on the list that owns the row; the adapters are created on first use in
     * initRv.
     */
    private val imageAdapter: BaseAdapter<ArrangeClassTimesBean> by lazy {
        BaseAdapter<ArrangeClassTimesBean>(R.layout.item_arrange_add, imageList) { view: View, bean: ArrangeClassTimesBean, i: Int ->
            showView(view, bean, i, imageList, imageAdapter)
        }
    }
    private val videoAdapter: BaseAdapter<ArrangeClassTimesBean> by lazy {
        BaseAdapter<ArrangeClassTimesBean>(R.layout.item_arrange_add, videoList) { view: View, bean: ArrangeClassTimesBean, i: Int ->
            showView(view, bean, i, videoList, videoAdapter)
        }
    }
    private val phoneAdapter: BaseAdapter<ArrangeClassTimesBean> by lazy {
        BaseAdapter<ArrangeClassTimesBean>(R.layout.item_arrange_add, phoneList) { view: View, bean: ArrangeClassTimesBean, i: Int ->
            showView(view, bean, i, phoneList, phoneAdapter)
        }
    }
    private val specialAdapter: BaseAdapter<ArrangeClassTimesBean> by lazy {
        BaseAdapter<ArrangeClassTimesBean>(R.layout.item_arrange_add, specialList) { view: View, bean: ArrangeClassTimesBean, i: Int ->
            showView(view, bean, i, specialList, specialAdapter)
        }
    }

    private lateinit var customDate: ArrangeDatePopupWindow
    /**
     * Days filled by getDocArrangeDaySuccess and passed to the date popup as the days it enables.
     */
    private val docArrangeDay: MutableList<String> = mutableListOf()
    /**
     * Days sent with the commit: for fromType 1 it holds only inDay, for fromType 2 the popup
     * replaces it, and leaving it empty blocks saving in fromType 2.
     */
    private val selectDay: MutableList<String> = mutableListOf()
    /**
     * Ids of saved rows the presenter allowed to delete; they are only sent on save, which still
     * goes ahead when every row is removed.
     */
    private val deleteId: MutableList<String> = mutableListOf()
    /**
     * Switch entry of the selected tab: is_doctor picks the list that add extends, and
     * is_doctor_class drives getCloseFlag.
     */
    private var selectDocSwInfo = DoctorSwitchBean()

    /**
     * The same codes appear in is_doctor and pick the tab label, the row list and the
     * RecyclerView; initData seeds each list with a row built from its code.
     */
    private val TYPE_VIDEO = "0"
    private val TYPE_PHONE = "1"
    private val TYPE_IMAGE = "2"
    private val TYPE_SPECI = "6"

    override fun layoutId(): Int = R.layout.activity_arrange_add

    /**
     * Intent extras fall back to fromType 1, editable, empty ids and names, and the current time
     * formatted by DateFormatUtils as the day.
     */
    override fun initView() {
        super.initView()
        setToolbarTitle("排班")
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        fromType = intent.getIntExtra("fromType", 1)
        inUpdateFlag = intent.getBooleanExtra("updateFlag", true)
        inClassesId = intent.getStringExtra("classesId") ?: ""
        inDocName = intent.getStringExtra("docName") ?: ""
        inDocId = intent.getStringExtra("docId") ?: ""
        inWeek = intent.getStringExtra("week") ?: ""
        inDay = intent.getStringExtra("day") ?: DateFormatUtils.long2Str(System.currentTimeMillis(), false)

        // fromType 1 shows the fixed doctor and date header and fromType 2 the selection header;
        // any other value hides both.
        findViewById<LinearLayout>(R.id.ll_top).visibility = if (fromType == 1) VISIBLE else GONE
        findViewById<LinearLayout>(R.id.ll_topSelect).visibility = if (fromType == 2) VISIBLE else GONE
        // A read-only screen gets an empty right title instead of the save label.
        customToolBar.setTitleRight(if (inUpdateFlag) "保存" else "")

        if (fromType == 1) {
            selectDay.add(inDay)
            findViewById<TextView>(R.id.tv_doctor).text = inDocName
            // The week label is shown bare when it is "今" and gets a "周" prefix otherwise, so
            // inWeek "三" ends the text with "周三".
            findViewById<TextView>(R.id.tv_time).text = "$inDay ${if (inWeek == "今") "" else "周"}$inWeek"
            findViewById<ImageView>(R.id.iv_addArrange).visibility = if (inUpdateFlag) VISIBLE else GONE


            // The switch list builds the tabs; existing slots are requested only when classesId
            // isn't "0".
            mPresenter?.getArrangeSwitch(inDocId)
            if (inClassesId != "0") mPresenter?.getArrange(inClassesId, inDocId)
        }

        initRv()
    }

    /**
     * One blank typed row per list gives each tab an editable first row; onClickTvRight drops it
     * on save while its start, end and total stay empty.
     */
    override fun initData() {
        videoList.add(ArrangeClassTimesBean("$TYPE_VIDEO"))
        phoneList.add(ArrangeClassTimesBean("$TYPE_PHONE"))
        imageList.add(ArrangeClassTimesBean("$TYPE_IMAGE"))
        specialList.add(ArrangeClassTimesBean("$TYPE_SPECI"))
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tv_selectDoctor), ArrangeAddActivityInitListenerClickListener(this))
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tv_selectTime), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // Dates can only be picked once a doctor name is set.
                if (inDocName.isEmpty()) toast("请先选择医生")
                else selectTime()
            }
        })
        SingleClickUtil.proxyOnClickListener(findViewById(R.id.tv_switch), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                ARouter.getInstance().build("/workbench/arrangeSwitch").navigation(this@ArrangeAddActivity, REQUEST_CODE_SWITCH)
            }
        })

        SingleClickUtil.proxyOnClickListener(findViewById(R.id.iv_addArrange), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {

                // New rows go to the list of the selected tab; an is_doctor value outside the four
                // codes adds nothing.
                when (selectDocSwInfo.is_doctor) {
                    TYPE_VIDEO -> itemAdd(videoList, videoAdapter)
                    TYPE_PHONE -> itemAdd(phoneList, phoneAdapter)

                    TYPE_IMAGE -> itemAdd(imageList, imageAdapter)
                    TYPE_SPECI -> itemAdd(specialList, specialAdapter)
                }
            }
        })

    }

    /**
     * Save flow: date check, drop untouched rows, validate each list, then either close or commit.
     */
    override fun onClickTvRight(mTvRight: View) {
        super.onClickTvRight(mTvRight)
        if (fromType == 2 && selectDay.isEmpty()) {
            toast("请选择日期")
            return
        }
        // A row is dropped only when start, end and total are all empty; a row with just a start
        // of "08:00" is kept and then fails commitCheck on the missing end.
        val fVideoList = videoList.filterNot { it.start_time.isNullOrEmpty() && it.end_time.isNullOrEmpty() && it.total_number.isNullOrEmpty() }
        val fPhoneList = phoneList.filterNot { it.start_time.isNullOrEmpty() && it.end_time.isNullOrEmpty() && it.total_number.isNullOrEmpty() }
        val fImageList = imageList.filterNot { it.start_time.isNullOrEmpty() && it.end_time.isNullOrEmpty() && it.total_number.isNullOrEmpty() }
        val fSpecialList = specialList.filterNot { it.start_time.isNullOrEmpty() && it.end_time.isNullOrEmpty() && it.total_number.isNullOrEmpty() }

        // The first list that fails stops the save; commitCheck has already shown the toast.
        if (commitCheck(fVideoList)) return
        if (commitCheck(fPhoneList)) return
        if (commitCheck(fImageList)) return
        if (commitCheck(fSpecialList)) return

        commitList.clear()
        commitList.addAll(fVideoList)
        commitList.addAll(fPhoneList)
        commitList.addAll(fImageList)
        commitList.addAll(fSpecialList)

        // With nothing to send and nothing to delete the screen closes without a request and
        // without setting a result.
        if (commitList.isEmpty() && deleteId.isEmpty()) {
            finish()
            return
        }
        val commitBean = ArrangeParamsBean.ArrangeCommitParams(inClassesId, selectDay, inDocId, inDocName, fromType, deleteId, fVideoList, fPhoneList, fImageList, fSpecialList)
        // Save stays disabled until commitArrangeSuccess or commitArrangeFailure turns it back on,
        // so a second tap can't send a second commit.
        setSaveEnabled(false)
        mPresenter?.commitArrange(commitBean)
    }


    /**
     * An is_doctor_class of "2" counts as closed: the close text shows, the add button hides and
     * rows get the blocking overlay.
     */
    private fun getCloseFlag() = selectDocSwInfo.is_doctor_class == "2"

    /**
     * Removes all tabs, then adds one per switch entry in list order, labelled by is_doctor;
     * selecting a tab sets selectDocSwInfo from the same position and shows that type's list.
     */
    private fun tabInit() {
        findViewById<DoctorTabLayout>(R.id.dt_typeTab).removeAllTabs()
        findViewById<DoctorTabLayout>(R.id.dt_typeTab).setSelectedTabIndicator(R.drawable.my_tab_indicator)
        mDocSwitchList.forEach {
            val tabs = findViewById<DoctorTabLayout>(R.id.dt_typeTab).newTab()
            val view = layoutInflater.inflate(R.layout.item_tablayout, null) as TextView
            when (it.is_doctor) {
                TYPE_VIDEO -> view.text = "视频"
                TYPE_PHONE -> view.text = "电话"

                TYPE_IMAGE -> view.text = "图文"
                TYPE_SPECI -> view.text = "特需"
            }
            tabs.customView = view
            findViewById<DoctorTabLayout>(R.id.dt_typeTab).addTab(tabs)
        }

        findViewById<DoctorTabLayout>(R.id.dt_typeTab).addOnTabSelectedListener(object : DoctorTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: DoctorTabLayout.Tab) {}

            override fun onTabUnselected(tab: DoctorTabLayout.Tab) {}

            override fun onTabSelected(tab: DoctorTabLayout.Tab) {
                selectDocSwInfo = mDocSwitchList[tab.position]
                when (selectDocSwInfo.is_doctor) {
                    TYPE_VIDEO -> tabCheck(findViewById<RecyclerView>(R.id.rv_video))
                    TYPE_PHONE -> tabCheck(findViewById<RecyclerView>(R.id.rv_phone))
                    TYPE_IMAGE -> tabCheck(findViewById<RecyclerView>(R.id.rv_image))
                    TYPE_SPECI -> tabCheck(findViewById<RecyclerView>(R.id.rv_special))
                }
            }
        })
    }

    /**
     * Hides all four lists and shows only the given one, then updates the close text and add
     * button from selectDocSwInfo, which the caller must set first.
     */
    private fun tabCheck(rvView: RecyclerView) {
        findViewById<RecyclerView>(R.id.rv_video).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_phone).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_image).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_special).visibility = View.GONE

        rvView.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_closeText).visibility = if (getCloseFlag()) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_addArrange).visibility = if (!getCloseFlag() && inUpdateFlag) View.VISIBLE else View.GONE
    }

    /**
     * Gives each RecyclerView a vertical LinearLayoutManager and its adapter with the empty view
     * turned off; this is where the lazy adapters are first created.
     */
    private fun initRv() {
        findViewById<RecyclerView>(R.id.rv_video).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_phone).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_image).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_special).layoutManager = LinearLayoutManager(mContext)
        videoAdapter.setShowEmptyView(false)
        phoneAdapter.setShowEmptyView(false)
        imageAdapter.setShowEmptyView(false)
        specialAdapter.setShowEmptyView(false)
        findViewById<RecyclerView>(R.id.rv_video).adapter = videoAdapter
        findViewById<RecyclerView>(R.id.rv_phone).adapter = phoneAdapter
        findViewById<RecyclerView>(R.id.rv_image).adapter = imageAdapter
        findViewById<RecyclerView>(R.id.rv_special).adapter = specialAdapter
    }

    /**
     * Binds one row: shows saved values and sold counts, decides what can be edited, and wires
     * delete, the time pickers and the count fields to this bean and its list.
     */
    private fun showView(view: View, bean: ArrangeClassTimesBean, i: Int, list: MutableList<ArrangeClassTimesBean>, adapter: BaseAdapter<ArrangeClassTimesBean>) {
        // New rows without an id get classes_time_id "0"; saved rows reuse their id.
        bean.classes_time_id = if (bean.id.isNullOrEmpty()) "0" else bean.id
        // Delete shows only on an editable screen and only when sell_total_number is exactly "0".
        view.findViewById<ImageView>(R.id.iv_delete).visibility = if (inUpdateFlag && bean.sell_total_number == "0") VISIBLE else GONE
        // The overlay shows when the screen is read-only or the schedule is closed, and its click
        // just shows the expired-or-closed toast.
        view.findViewById<View>(R.id.viewClick).visibility = if (inUpdateFlag && !getCloseFlag()) GONE else VISIBLE
        view.findViewById<TextView>(R.id.tvSurplusCount).visibility = if (bean.id == "") GONE else VISIBLE
        view.findViewById<TextView>(R.id.tvExternalCount).visibility = if (bean.id == "") GONE else VISIBLE
        view.findViewById<TextView>(R.id.tvInsideCzCount).visibility = if (bean.id == "") GONE else VISIBLE
        view.findViewById<TextView>(R.id.tvInsideFzCount).visibility = if (bean.id == "") GONE else VISIBLE
        view.findViewById<TextView>(R.id.tvTripartiteCount).visibility = if (bean.id == "") GONE else VISIBLE
        view.findViewById<TextView>(R.id.tv_endTime).text = bean.end_time
        view.findViewById<TextView>(R.id.tv_startTime).text = bean.start_time
        view.findViewById<TextView>(R.id.tv_totalCount).text = bean.total_number
        view.findViewById<EditText>(R.id.etExternalCount).setText(bean.number)
        view.findViewById<EditText>(R.id.etInsideCzCount).setText(bean.inside_number)
        view.findViewById<EditText>(R.id.etInsideFzCount).setText(bean.re_inside_number)
        view.findViewById<EditText>(R.id.etTripartiteCount).setText(bean.third_party_number)

        view.findViewById<TextView>(R.id.tvSurplusCount).text = "（已挂${bean.sell_total_number}）"
        view.findViewById<TextView>(R.id.tvExternalCount).text = "（已挂${bean.sell_out_number}）"
        view.findViewById<TextView>(R.id.tvInsideCzCount).text = "（已挂${bean.inside_sell_out_number}）"
        view.findViewById<TextView>(R.id.tvInsideFzCount).text = "（已挂${bean.re_inside_sell_out_number}）"
        view.findViewById<TextView>(R.id.tvTripartiteCount).text = "（已挂${bean.third_party_sell_out_number}）"


        SingleClickUtil.proxyOnClickListener(view.findViewById<View>(R.id.viewClick), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                toast("排班已过期或已关闭")
            }
        })

        //删除
        SingleClickUtil.proxyOnClickListener(view.findViewById<ImageView>(R.id.iv_delete), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                // An unsaved row is removed at once; a saved row goes to the presenter, which
                // answers through isDeleteArrangeSuccess with the same list, index and adapter.
                if (bean.id.isNullOrEmpty()) {
                    list.removeAt(i)
                    adapter.notifyDataSetChanged()
                } else {
                    mPresenter?.isDeleteArrange(bean.id!!, list, i, adapter)
                }
            }
        })

        SingleClickUtil.proxyOnClickListener(view.findViewById<TextView>(R.id.tv_startTime), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                // Once any slot of the row is sold its times can't change.
                if (bean.sell_total_number.toString().toInt() > 0) {
                    toast("已挂号排班不可修改时段")
                } else {
                    // The picker opens at the row's current start on inDay, or at 00:00 when no
                    // start is set.
                    val mDate = DateFormatUtils.str2Long("$inDay ${if (bean.start_time.isNullOrEmpty()) "00:00" else bean.start_time}", true)
                    selectDate("选择起始时间", view, TIME_START, list, i, mDate)
                }
            }
        })
        SingleClickUtil.proxyOnClickListener(view.findViewById<TextView>(R.id.tv_endTime), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                if (bean.sell_total_number.toString().toInt() > 0) {
                    toast("已挂号排班不可修改时段")
                } else {
                    // The end needs a start first, because selectDate uses that start as the
                    // picker's lower bound.
                    if (bean.start_time.isNullOrEmpty()) {
                        toast("请先选择起始时间")
                    } else {
                        val mDate = DateFormatUtils.str2Long("$inDay ${if (bean.end_time.isNullOrEmpty()) "00:00" else bean.end_time}", true)
                        selectDate("选择结束时间", view, TIME_END, list, i, mDate)
                    }
                }
            }
        })

        // Types 1 to 4 choose which bean count the watcher writes: number, inside_number,
        // re_inside_number or third_party_number.
        addEditWatcher(view.findViewById(R.id.etExternalCount), view.findViewById(R.id.tv_totalCount), bean, 1)
        addEditWatcher(view.findViewById(R.id.etInsideCzCount), view.findViewById(R.id.tv_totalCount), bean, 2)
        addEditWatcher(view.findViewById(R.id.etInsideFzCount), view.findViewById(R.id.tv_totalCount), bean, 3)
        addEditWatcher(view.findViewById(R.id.etTripartiteCount), view.findViewById(R.id.tv_totalCount), bean, 4)

    }

    private fun addEditWatcher(etView: EditText, etTotal: TextView, bean: ArrangeClassTimesBean, type: Int) {
        // Writes the edited count back into the bean and refreshes the total
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The total is the sum of the four counts, with blank or non-numeric values counted as
            // 0: "10", "5", "" and "x" give a total of "15".
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString() ?: ""
                when (type) {
                    1 -> bean.number = value
                    2 -> bean.inside_number = value
                    3 -> bean.re_inside_number = value
                    4 -> bean.third_party_number = value
                }
                val total = listOf(bean.number, bean.inside_number, bean.re_inside_number, bean.third_party_number)
                    .sumOf { it?.toIntOrNull() ?: 0 }
                bean.total_number = total.toString()
                etTotal.text = bean.total_number
            }
        }
        // The watcher is only attached while the field has focus, so rebinding rows doesn't trigger it
        etView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) etView.addTextChangedListener(watcher) else etView.removeTextChangedListener(watcher)
        }
        // A read-only screen makes the fields unfocusable, so the focus-bound watcher never
        // attaches.
        etView.isClickable = inUpdateFlag
        etView.isFocusable = inUpdateFlag
    }

    /**
     * Builds a new date popup on each call with the previous selection and the enabled days; its
     * callback replaces selectDay with the dates it returns.
     */
    private fun selectTime() {
        customDate = ArrangeDatePopupWindow.Builder(this, Calendar.getInstance().time)
            .setInitSelect(mSelectList)
            .setEnableDay(docArrangeDay)
            .setDateOnClickListener(object : ArrangeDatePopupWindow.DateOnClickListener {
                override fun getDate(it: List<SelectDateInfo>) {
                    mSelectList = it
                    selectDay.clear()
                    mSelectList.forEach {
                        selectDay.add(it.date!!)
                    }
                    // The label shows the first date plus ", …" when more than one is picked, and
                    // the placeholder when none is.
                    findViewById<TextView>(R.id.tv_selectTime).text = if (mSelectList.size > 0) "${mSelectList[0].date}${if (mSelectList.size > 1) ", … " else ""}" else "选择日期"
                }

            }).builder()
    }


    /**
     * A new row is only added once the last row has a start, an end and a total and its numberFlag
     * isn't set; an empty list accepts a row at once.
     */
    private fun itemAdd(list: MutableList<ArrangeClassTimesBean>, adapter: BaseAdapter<ArrangeClassTimesBean>) {
        if (list.isNotEmpty()) {
            if (list.last().start_time.isNullOrEmpty()) {
                toast("请先编辑完当前排班")
                return
            }
            if (list.last().end_time.isNullOrEmpty()) {
                toast("请先编辑完当前排班")
                return
            }
            if (list.last().total_number.isNullOrEmpty()) {
                toast("请先编辑完当前排班")
                return
            }
            if (list.last().numberFlag) {
                toast("号源数需大于已挂号源数")
                return
            }
        }
        list.add(ArrangeClassTimesBean())
        adapter.notifyDataSetChanged()
    }


    /**
     * Returns true and shows a toast for the first problem found, checking all rows for a missing
     * start first, then end, then total, then numberFlag.
     */
    private fun commitCheck(list: List<ArrangeClassTimesBean>): Boolean {
        // Every row is checked for start, end, totals and numberFlag, since a later start choice
        // can clear an earlier row's end.
        if (list.isNotEmpty()) {
            if (list.indexOfFirst { it.start_time.isNullOrEmpty() } != -1) {
                toast("请填写起始时间")
                return true
            }
            if (list.indexOfFirst { it.end_time.isNullOrEmpty() } != -1) {
                toast("请填写结束时间")
                return true
            }
            if (list.indexOfFirst { it.total_number.isNullOrEmpty() } != -1) {
                toast("请填写号源数")
                return true
            }
            if (list.indexOfFirst { it.numberFlag } != -1) {
                toast("号源数需大于已挂号源数")
                return true
            }
        }
        return false
    }

    /**
     * Tell selectDate whether the picked time is written to the start or to the end.
     */
    private val TIME_START = 1
    private val TIME_END = 2
    var fromType = 1
    var inClassesId = ""
    var inDocName = ""
    var inDocId = ""
    var inDay = ""
    var inWeek = ""
    /**
     * False makes the screen read-only: no save title, no add or delete, an overlay on each row
     * and unfocusable count fields.
     */
    private var inUpdateFlag = true

    /**
     * The picker spans inDay from 00:00 (start) or from the row's start (end) up to 23:59; picked
     * times are compared as minutes from formatTime.
     */
    private fun selectDate(title: String, view: View, type: Int, list: List<ArrangeClassTimesBean>, position: Int, mDate: Long) {
        val now = "${inDay} ${if (type == TIME_END) list[position].start_time else "00:00"}"
        val end = "${inDay} 23:59"
        val datePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                val timeStr = DateFormatUtils.longHM(timestamp)
                // Minutes since midnight, so "09:30" becomes 570.
                val time = formatTime(DateFormatUtils.longHM(timestamp))
                if (type == TIME_START) {
                    // 起始点和结束点不能交叉
                    if (time != formatTime(list[position].start_time!!) && containStartTime(time, list, position)) {
                        toast("存在冲突的时间段")
                        return
                    }
                    // A start moved earlier is also rejected when another row's start lies between
                    // it and this row's end: with this end at 12:00 and another start at 10:00,
                    // picking 09:00 gives 600 in 540 until 720, a conflict.
                    if (formatTime(list[position].end_time!!) > time && list.filterIndexed { i, _ -> i != position }
                            .any { formatTime(it.start_time!!) in time until formatTime(list[position].end_time!!) }) {
                        toast("存在冲突的时间段")
                        return
                    }
                    // A start at or after the current end clears the end, so the end has to be
                    // picked again.
                    if (formatTime(list[position].end_time!!) != -1 && time >= formatTime(list[position].end_time!!)) {
                        view.findViewById<TextView>(R.id.tv_endTime).text = ""
                        list[position].end_time = ""
                    }
                    view.findViewById<TextView>(R.id.tv_startTime).text = timeStr
                    list[position].start_time = timeStr
                }
                // An end equal to the start is refused, as is any end that passes the start of a
                // row beginning later, which containEndTime checks.
                if (type == TIME_END) {
                    // 起始点和结束点不能交叉
                    if (time == formatTime(list[position].start_time!!) || containEndTime(
                            time, formatTime(list[position].start_time!!), list
                        )) {
                        toast("存在冲突的时间段")
                        return
                    }
                    view.findViewById<TextView>(R.id.tv_endTime).text = timeStr
                    list[position].end_time = timeStr
                }
            }
        }, now, end)

        // 标题
        datePicker.setTitle(title)
        datePicker.setCanShowYear()
        datePicker.setCanShowAnim(false)
        // 允许循环滚动
        datePicker.setScrollLoop(true)
        datePicker.show(mDate)
    }

    // 班次间不允许有重叠 时间段
    private fun containStartTime(startTime: Int, list: List<ArrangeClassTimesBean>, position: Int): Boolean {
        // The end check is strict, so a new start may equal another row's end, as in 10:00 after a
        // slot ending at 10:00.
        list.forEachIndexed { i, it ->
            if (i != position) {
                if (formatTime(it.start_time!!) <= startTime && formatTime(it.end_time!!) > startTime) return true
            }
        }
        return false
    }

    /**
     * Looks only at rows starting after startTime; each must start at or after endTime. With this
     * row at 08:00 and another at 09:00 (540), an end of 10:00 (600) conflicts and an end of 09:00
     * doesn't.
     */
    private fun containEndTime(endTime: Int, startTime: Int, list: List<ArrangeClassTimesBean>): Boolean {
        list.forEach {
            if (formatTime(it.start_time!!) > startTime) {
                if (startTime <= endTime && formatTime(it.start_time!!) >= endTime) return@forEach
                return true
            }
        }
        return false
    }

    /**
     * Turns "HH:mm" into minutes ("08:05" is 485); empty text or a value without exactly one colon
     * gives -1, and non-numeric parts throw NumberFormatException.
     */
    private fun formatTime(time: String): Int {
        if (time.isEmpty()) return -1
        val times = time.split(":")
        return if (times.size == 2) String.format(times[0]).toInt() * 60 + times[1].toInt() else -1
    }

    /**
     * Only non-empty server lists replace the local ones, so an empty category keeps its blank
     * seeded row; all four adapters rebind after that.
     */
    override fun getArrangeSuccess(t: ArrangeAddBean) {

        if (t.video.size > 0) {
            videoList.clear()
            videoList.addAll(t.video)
        }
        if (t.phone.size > 0) {
            phoneList.clear()
            phoneList.addAll(t.phone)
        }
        if (t.graphic.size > 0) {
            imageList.clear()
            imageList.addAll(t.graphic)
        }
        if (t.special.size > 0) {
            specialList.clear()
            specialList.addAll(t.special)
        }
        videoAdapter.notifyDataSetChanged()
        phoneAdapter.notifyDataSetChanged()
        imageAdapter.notifyDataSetChanged()
        specialAdapter.notifyDataSetChanged()
    }

    /**
     * An empty switch list leaves the screen as it is; otherwise the scroll view shows, the first
     * entry is selected and the tabs are rebuilt.
     */
    override fun getArrangeSwitchSuccess(t: List<DoctorSwitchBean>) {
        if (t.isEmpty()) return

        findViewById<NestedScrollView>(R.id.nsv_view).visibility = View.VISIBLE
        mDocSwitchList.clear()
        mDocSwitchList.addAll(t)
        selectDocSwInfo = t[0]
        tabInit()

        findViewById<LinearLayout>(R.id.ll_closeText).visibility = if (getCloseFlag()) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_addArrange).visibility = if (getCloseFlag() || !inUpdateFlag) View.GONE else VISIBLE

        // Rebinding every row lets showView recompute the overlay and delete icon for the new
        // close flag.
        videoAdapter.notifyDataSetChanged()
        phoneAdapter.notifyDataSetChanged()
        imageAdapter.notifyDataSetChanged()
        specialAdapter.notifyDataSetChanged()
    }

    override fun getDocArrangeDaySuccess(t: List<String>) {
        docArrangeDay.clear()
        docArrangeDay.addAll(t)
    }

    /**
     * An allowed delete records the id for the commit and removes the row at once; the server
     * schedule only changes when the user saves.
     */
    override fun isDeleteArrangeSuccess(flag: Boolean, list: MutableList<ArrangeClassTimesBean>, position: Int, adapter: BaseAdapter<ArrangeClassTimesBean>) {
        if (flag) {
            deleteId.add(list[position].id ?: "")
            list.removeAt(position)
            adapter.notifyDataSetChanged()
        } else {
            toast("该时段有已挂号源，不可删除")
        }
    }

    /**
     * The result carries fromType and inDay so the caller can refresh that day.
     */
    override fun commitArrangeSuccess() {
        toast("提交成功")
        setSaveEnabled(true)
        val intentUpdate = Intent()
        intentUpdate.putExtra("type", fromType)
        intentUpdate.putExtra("day", inDay)
        setResult(RESULT_OK, intentUpdate)
        finish()
    }

    private fun setSaveEnabled(enable: Boolean){
        customToolBar.setTitleRightEnabled(enable)
    }

    override fun getArrangeFailure(msg: String) {
        toast(msg)
    }

    override fun isDeleteArrangeFailure(msg: String) {
        toast(msg)
    }

    /**
     * Errors here are ignored, and the date popup then gets whatever enabled days it already had.
     */
    override fun getDocArrangeDayFailure(msg: String) {
    }

    override fun commitArrangeFailure(msg: String) {
        setSaveEnabled(true)
        toast(msg)
    }

    /**
     * Errors here are ignored, and the tabs and the scroll view stay as they were.
     */
    override fun getArrangeSwitchFailure(msg: String) {}

    /**
     * Coming back from the switch route with RESULT_OK reloads the switch list, but only when a
     * doctor id is known.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SWITCH) {
                if (inDocId.isEmpty()) return
                mPresenter?.getArrangeSwitch(inDocId)
            }
        }
    }

}
