/*
 * Lets the user add or edit one team's schedule for one day. Each row holds a start time, an end
 * time and a slot count, and a RecyclerView shows the rows from arrangeList. Intent extras set the
 * team, the day and whether editing is allowed. initData seeds one blank row and, for an existing
 * class id, asks the presenter for the saved rows. Time pickers check each row against the others
 * as minutes of the day from formatTime. Deleted saved rows wait in deleteList, and on commit they
 * are sent with the remaining rows; success returns the day to the caller.
 */
package com.sysavan.patient.ui.workbench.arrangemdt

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.sysavan.patient.R
import com.sysavan.patient.bean.MdtArrangeClassTimesBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.SingleClickUtil
import com.dralerix.common.widget.CustomDatePicker
import kotlinx.android.synthetic.main.activity_arrange_add_mdt.*
import kotlinx.android.synthetic.main.item_arrange_add_mdt.view.*

/**
 * 添加排班
 */
class ArrangeAddMdtActivity : MvpBaseActivity<ArrangeAddMdtContract.ArrangeAddView, ArrangeAddMdtPresenter>(), ArrangeAddMdtContract.ArrangeAddView {

    // Built once in initRv and also passed into presenter calls, so the delete callback can
    // refresh the same adapter.
    private lateinit var adapter: BaseAdapter<MdtArrangeClassTimesBean>
    // Backing list of the adapter; the pickers and the count field write their edits straight into
    // these beans, so the list always holds what is on screen.
    var arrangeList: MutableList<MdtArrangeClassTimesBean> = ArrayList()
    // Saved rows the presenter allowed to delete, tagged "del"; they stay here until commit so the
    // server receives them together with the kept rows.
    var deleteList: MutableList<MdtArrangeClassTimesBean> = ArrayList()
    // Rebuilt on every commit click: deleted rows first, then the non-blank rows.
    var commitList: MutableList<MdtArrangeClassTimesBean> = ArrayList()
    private val TIME_START = 1
    private val TIME_END = 2
    // Falls back to "0" when the extra is missing, and "0" makes initData skip loading saved rows.
    var inClassesId = ""
    var inTeamName = ""
    var inTeamId = ""
    var inDay = ""
    var inWeek = ""
    // False turns the screen read-only: the bottom bar and add button are hidden, each row shows
    // the viewClick overlay, time pickers refuse to open and the count field cannot take focus.
    var inUpdateFlag = true


    override fun layoutId(): Int {
        return R.layout.activity_arrange_add_mdt
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("添加排班")
        inUpdateFlag = intent.getBooleanExtra("updateFlag", true)
        inClassesId = intent.getStringExtra("classesId") ?: "0"
        inTeamName = intent.getStringExtra("teamName")
        inTeamId = intent.getStringExtra("teamId")
        inWeek = intent.getStringExtra("week")
        inDay = intent.getStringExtra("day")
        tvTeamName.text = inTeamName
        // A week label of "今" is shown bare, while any other label gets the "周" prefix, so "一"
        // shows as "周一".
        tv_time.text = "$inDay ${if (inWeek == "今") "" else "周"}$inWeek"
        ll_bottom.visibility = if (inUpdateFlag) View.VISIBLE else View.GONE
        iv_addArrange.visibility = if (inUpdateFlag) View.VISIBLE else View.GONE
        initRv()
    }

    override fun initData() {
        // A new schedule therefore starts with one empty row; getArrangeSuccess replaces it only
        // when the server returns rows.
        arrangeList.add(MdtArrangeClassTimesBean())
        if (inClassesId != "0") {
            mPresenter?.getArrange(
                    id = inTeamId,
                    date = inDay
            )
        }

    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_arrange_add_mdt, arrangeList) { view, item, position ->
            view.apply {
                // The delete icon shows only in edit mode and only when the booked count is
                // exactly "0".
                iv_delete.visibility = if (inUpdateFlag && item.sell_out_number == "0") View.VISIBLE else View.GONE
                viewClick.visibility = if (!inUpdateFlag) View.VISIBLE else View.GONE
                // New rows have no id and no booked count yet; INVISIBLE keeps the row layout from
                // shifting.
                tvTotalCount.visibility = if (item.id == "") View.INVISIBLE else View.VISIBLE
                tv_startTime.text = item.start_time
                tv_endTime.text = item.end_time
                etTotalCount.setText(item.number)
                tvTotalCount.text = "（已挂${item.sell_out_number}）"
                SingleClickUtil.proxyOnClickListener(iv_delete) {
                    val id = item.id
                    // An unsaved row is simply dropped, while a saved row must first pass the
                    // presenter's check, whose success lands in isDeleteArrangeSuccess.
                    if (id.isNullOrEmpty()) {
                        arrangeList.removeAt(position)
                        adapter.notifyDataSetChanged()
                    } else {
                        mPresenter?.isDeleteArrange(id, arrangeList, position, adapter)
                    }
                }
                SingleClickUtil.proxyOnClickListener(viewClick) {
                    toast("排班已过期或已关闭")
                }
                SingleClickUtil.proxyOnClickListener(tv_startTime) {
                    if (!inUpdateFlag) {
                        toast("过期排班不可修改时段")
                        return@proxyOnClickListener
                    }
                    // A row that already has bookings keeps its time range.
                    if (item.sell_out_number.toInt() > 0) {
                        toast("已挂号排班不可修改时段")
                        return@proxyOnClickListener
                    }
                    // The picker opens on the row's current start, or on midnight of inDay when
                    // none is set; str2Long parses the "day HH:mm" string into a timestamp.
                    selectDate(
                            "选择起始时间", view, TIME_START,
                            arrangeList, position, DateFormatUtils.str2Long("$inDay ${if (item.start_time.isNullOrEmpty()) "00:00" else item.start_time}", true)
                    )
                }
                SingleClickUtil.proxyOnClickListener(tv_endTime) {
                    if (!inUpdateFlag) {
                        toast("过期排班不可修改时段")
                        return@proxyOnClickListener
                    }
                    if (item.sell_out_number.toInt() > 0) {
                        toast("已挂号排班不可修改时段")
                        return@proxyOnClickListener
                    }
                    // The end picker uses the row's start as its lower bound in selectDate, so the
                    // start must exist first.
                    if (item.start_time.isNullOrEmpty()) {
                        toast("请先选择起始时间")
                        return@proxyOnClickListener
                    }
                    selectDate(
                            "选择结束时间", view, TIME_END,
                            arrangeList, position, DateFormatUtils.str2Long("$inDay ${if (item.end_time.isNullOrEmpty()) "00:00" else item.end_time}", true)
                    )
                }
                // Each bind makes a fresh watcher for the current bean; it is attached only while
                // the field has focus.
                addEditWatcher(etTotalCount, item, 1)


            }
        }
        rvList.layoutManager = LinearLayoutManager(mContext)
        adapter.setShowEmptyView(false)
        rvList.adapter = adapter
    }

    private fun addEditWatcher(etView: EditText, bean: MdtArrangeClassTimesBean, type: Int) {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Writing only while the field is focused keeps setText during binding from
                // copying a recycled row's text into this bean.
                if (etView.hasFocus()) {
                    when (type) {
                        1 -> bean.number = etView.text.toString()
                    }
                    etView.setSelection(etView.text.length)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        // Replacing the focus listener on each bind means a recycled view only ever attaches the
        // watcher of the bean it now shows.
        etView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etView.addTextChangedListener(watcher)
                // Moves the cursor to the end shortly after focus, once the field has finished
                // taking focus.
                Handler().postDelayed({ etView.setSelection(etView.text.length) }, 50)
            } else {
                etView.removeTextChangedListener(watcher)
            }
        }
        etView.isClickable = inUpdateFlag
        etView.isFocusable = inUpdateFlag
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(btn_cancel) {
            finish()
        }
        SingleClickUtil.proxyOnClickListener(iv_addArrange) {
            itemAdd(arrangeList, adapter)
        }
        SingleClickUtil.proxyOnClickListener(btn_commit) {
            // Rows with all three fields empty count as unused and are dropped, so the seeded
            // blank row never blocks commit; partly filled rows are kept and reach commitCheck.
            val list = arrangeList.filterNot {
                it.start_time.isNullOrEmpty() && it.end_time.isNullOrEmpty() && it.number.isNullOrEmpty()
            }
            if (commitCheck(list)) return@proxyOnClickListener
            commitList.clear()
            commitList.addAll(deleteList)
            commitList.addAll(list)
            // With no deletions and no filled rows there is nothing to send, so the screen just
            // closes.
            if (commitList.isEmpty()) {
                finish()
                return@proxyOnClickListener
            }
            mPresenter?.commitArrange(
                    classes_id = inClassesId,
                    day = inDay,
                    team_id = inTeamId,
                    list = commitList
            )
        }
    }

    private fun itemAdd(list: MutableList<MdtArrangeClassTimesBean>, adapter: BaseAdapter<MdtArrangeClassTimesBean>) {
        // A new row is allowed only when the last row is complete and its numberFlag is false; an
        // empty list gets a row straight away.
        if (list.isNotEmpty()) {
            val last = list.last()
            if (last.start_time.isNullOrEmpty()) {
                toast("请先编辑完当前排班")
                return
            }
            if (last.end_time.isNullOrEmpty()) {
                toast("请先编辑完当前排班")
                return
            }
            if (last.number.isNullOrEmpty()) {
                toast("请先编辑完当前排班")
                return
            }
            if (last.numberFlag) {
                toast("号源数需大于已挂号源数")
                return
            }
        }
        list.add(MdtArrangeClassTimesBean())
        adapter.notifyDataSetChanged()
    }

    /**
     * 提交检测
     */
    private fun commitCheck(list: List<MdtArrangeClassTimesBean>): Boolean {
        // Every row is checked for start and end times, a count
        // and numberFlag.
        if (list.isNotEmpty()) {
            // Rules run in the order start, end, count, flag, and the first rule broken by any row
            // produces the only toast.
            if (list.indexOfFirst { it.start_time.isNullOrEmpty() } != -1) {
                toast("请填写起始时间")
                return true
            }
            if (list.indexOfFirst { it.end_time.isNullOrEmpty() } != -1) {
                toast("请填写结束时间")
                return true
            }
            if (list.indexOfFirst { it.number.isNullOrEmpty() } != -1) {
                toast("请填写号源数")
                return true
            }
            if (list.indexOfFirst { it.numberFlag } != -1) {
                toast("号源数需大于已挂号源数")
                return true
            }
            return false
        }
        return false
    }

    override fun getArrangeSuccess(t: List<MdtArrangeClassTimesBean>) {
        // An empty server result leaves the seeded blank row in place.
        if (t.isNotEmpty()) {
            arrangeList.clear()
            arrangeList.addAll(t)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getArrangeFailure(msg: String) {
        toast(msg)
    }

    override fun isDeleteArrangeSuccess(flag: Boolean, list: MutableList<MdtArrangeClassTimesBean>, position: Int, adapter: BaseAdapter<MdtArrangeClassTimesBean>) {
        // The row moves from the visible list to deleteList; position is the index captured when
        // the delete icon was clicked.
        list[position].tag = "del"
        deleteList.add(list[position])
        list.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    override fun isDeleteArrangeFailure(msg: String) {
        toast(msg)
    }

    override fun commitArrangeSuccess() {
        toast("提交成功")
        val intentUpdate = Intent()
        intentUpdate.putExtra("day", inDay)
        // The caller receives the edited day, for example to refresh it.
        setResult(Activity.RESULT_OK, intentUpdate)
        finish()
    }

    override fun commitArrangeFailure(msg: String) {
        toast(msg)
    }


    private fun selectDate(
            title: String, view: View, type: Int, list: MutableList<MdtArrangeClassTimesBean>,
            position: Int, mDate: Long
    ) {
        // Picker range: a start may be any time of inDay, while an end runs from the row's start
        // to 23:59 of the same day.
        val startTime = "$inDay ${if (type == TIME_END) list[position].start_time else "00:00"}"
        val endTime = "$inDay 23:59"
        val customDatePicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                val chooseTime = DateFormatUtils.longHM(timestamp)
                val toHour = DateFormatUtils.longHM(timestamp)
                // part is minutes since midnight, so "09:30" gives 570.
                val part = formatTime(toHour)
                if (type == TIME_START) {
                    // The conflict check runs only when the start actually changes.
                    if (part != formatTime(list[position].start_time)) {
                        if (containStartTime(part, list, position)) {
                            toast("存在冲突的时间段")
                            return
                        }
                    }
                    // Example: the end is 10:00 (600) and the new start is 10:00 (600), so the end
                    // is cleared and must be picked again.
                    if (formatTime(list[position].end_time) != -1 && part >= formatTime(list[position].end_time)) {
                        // 开始时间大于或等于结束时间，清除结束时间
                        view.tv_endTime.text = ""
                        list[position].end_time = ""
                    }
                    view.tv_startTime.text = chooseTime
                    list[position].start_time = chooseTime
                }
                if (type == TIME_END) {
                    // An end equal to the start gives the same conflict toast as an overlap.
                    if (part != formatTime(list[position].start_time)) {
                        if (!containEndTime(part, formatTime(list[position].start_time), list)) {
                            view.tv_endTime.text = chooseTime
                            list[position].end_time = chooseTime
                            return
                        }
                    }
                    toast("存在冲突的时间段")
                }
            }

        }, startTime, endTime)
        customDatePicker.setTitle(title)
        customDatePicker.setCanShowYear()
        customDatePicker.setCanShowAnim(false)
        // 允许循环滚动
        customDatePicker.setScrollLoop(true)
        customDatePicker.show(mDate)
    }

    /**
     * 起始时间是否包含在其他时间段内
     */
    private fun containStartTime(part: Int, list: List<MdtArrangeClassTimesBean>, position: Int): Boolean {
        // A start collides when it falls in [start, end) of another row. Rows with unset times
        // give -1 bounds and so never match. A row that keeps its end also collides when another
        // row starts inside the new range.
        val ownEnd = formatTime(list[position].end_time)
        list.forEachIndexed { index, item ->
            if (index == position) return@forEachIndexed
            val start = formatTime(item.start_time)
            val end = formatTime(item.end_time)
            if (start <= part && end > part) return true
            // Example: another row starts at 08:30 (510), this row ends at 10:00 (600) and its
            // start is moved to 08:00 (480); 510 lies inside 480–600, so this counts as a
            // conflict.
            if (ownEnd > part && start >= part && start < ownEnd) return true
        }
        return false
    }

    /**
     * 结束时间是否包含在其他时间段内
     */
    private fun containEndTime(part: Int, startPart: Int, list: List<MdtArrangeClassTimesBean>): Boolean {
        // An end conflicts when another row starts after this row's start but before the new end.
        // With a start of 09:00 (540) and another row at 10:00 (600), an end of 10:30 (630)
        // conflicts, while an end of 10:00 is accepted, so touching ranges are allowed. The row
        // itself is skipped because its start is not greater than startPart, and so are rows with
        // no start, whose value is -1.
        list.forEach { item ->
            if ((formatTime(item.start_time) > startPart)
                    && !(startPart <= part
                            && formatTime(item.start_time) >= part)) {
                return true
            }
        }
        return false
    }

    // Turns "HH:mm" into minutes of the day, so "08:05" gives 485; an empty string or any other
    // shape gives -1, which callers treat as unset.
    private fun formatTime(time: String): Int {
        if (time.isNotEmpty()) {
            val times = time.split(":")
            if (times.size == 2) {
                return String.format(times[0]).toInt() * 60 + times[1].toInt()
            }
        }
        return -1
    }


}
