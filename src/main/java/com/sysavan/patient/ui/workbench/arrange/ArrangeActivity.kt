/*
 * Shows a scrollable schedule grid with three lists: a horizontal strip of day headers, a vertical
 * column of doctor names, and a horizontal row of day columns that each hold a vertical list of
 * per-doctor shift cells. The presenter delivers pages to getArrangeListSuccess, which fills the
 * shared `list` that both the header strip and the day columns read. The two horizontal lists copy
 * each other's user scrolling through scroll listeners. Binding a day column near either end asks
 * for an earlier or a later page. Cells and the batch button open the edit screen with a request
 * code, and onActivityResult then reloads either one day or the whole range.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.ArrangeBean
import com.sysavan.patient.bean.ArrangeClassTimesBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.setOnSingleClickListener
import com.fh.baselib.utils.setTextColorResource

import kotlinx.android.synthetic.main.activity_arrange.*
import kotlinx.android.synthetic.main.item_arrange.view.*
import kotlinx.android.synthetic.main.item_arrange_date.view.*
import kotlinx.android.synthetic.main.item_arrange_info.view.*
import kotlinx.android.synthetic.main.item_arrange_name.view.*

import java.util.Calendar
import kotlin.math.max

/**
 * 排班管理界面
 */
class ArrangeActivity : MvpBaseActivity<ArrangeContract.ArrangeView, ArrangePresenter>(), ArrangeContract.ArrangeView {
    /**
     * Both this adapter and arrangeAdapter are built over `list`, so header index N and column
     * index N are always the same day.
     */
    private lateinit var dateTopAdapter: BaseAdapter<ArrangeBean>
    private lateinit var doctorAdapter: BaseAdapter<ArrangeBean.DoctorArrange>
    private lateinit var arrangeAdapter: BaseAdapter<ArrangeBean>
    private lateinit var itemArrangeAdapter: BaseAdapter<ArrangeBean.DoctorArrange>
    /**
     * Request codes passed to navigation; onActivityResult uses them to decide which reload to
     * run.
     */
    private val REQUEST_CODE_UPDATE = 133
    private val REQUEST_CODE_SWITCH = 134

    //今天所在的位置
    var todayPosition = 0

    //今天的date
    var todayTime = 0

    /**
     * Set from rv_arrange's last onScrolled step: true when dx was positive, that is when moving
     * toward later positions. checkPreload uses it to pick which end to load.
     */
    var isSlidingToLeft = false
    /**
     * Last scroll state of rv_arrange. 0 is idle, so checkPreload only loads while the user is
     * dragging or flinging, not during programmatic scrolls.
     */
    var scrollState = 0
    /**
     * Index of the most recently bound day column, used to restore the scroll position after
     * earlier days are prepended.
     */
    var scrollPosition = 0
    override fun layoutId(): Int {
        return R.layout.activity_arrange
    }

    override fun initView() {
        super.initView()
        showToolbar(false)
        customToolBar!!.setTitleRight("保存")
        tvTitle.text = DateFormatUtils.longYM(System.currentTimeMillis())
        setSwipe(false)
        // The adapters are lateinit and getArrangeListSuccess notifies them, so they must exist
        // before any list result arrives.
        initRv()
    }

    private fun initRv() {
        initDateAdapter()
        initDoctorAdapter()
        initArrangeAdapter()
    }

    override fun initData() {
        // The first load starts ten days before today and asks for later dates. GET_LIST_FIRST
        // tells the success handler to replace the list and jump to today.
        mPresenter?.getArrangeList(GET_LIST_FIRST, getDefaultDateStartDate(), "after")
    }

    /**
     * 获取默认日期 -10天
     */
    private fun getDefaultDateStartDate(): String {
        // Calendar is lenient, so an out-of-range day rolls into the previous month. On the 3rd, 3
        // - 10 = -7 ends up seven days before the 1st.
        var c = Calendar.getInstance()
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 10)
        return DateFormatUtils.long2Str(c.time.time, false)
    }

    override fun initListener() {
        ivLeft.setOnSingleClickListener {
            finish()
        }
        tvArrangeSwitch.setOnSingleClickListener {
            ARouter.getInstance()
                .build("/workbench/arrangeSwitch")
                .navigation(this@ArrangeActivity, REQUEST_CODE_SWITCH)
        }
        tvArrangeBatch.setOnSingleClickListener {
            ARouter.getInstance()
                .build("/workbench/arrangeAdd")
                .withInt("fromType", 2)
                .navigation(this@ArrangeActivity, REQUEST_CODE_UPDATE)
        }
        // Scrolls both horizontal lists to the same index so the headers stay over their columns.
        // todayPosition is recorded when the today header binds and is shifted after a prepend.
        tv_today.setOnSingleClickListener {
            (rv_arrange.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(todayPosition, 0)
            (rv_dateTop.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(todayPosition, 0)
        }
        rv_dateTop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards the scroll only while this list itself is moving. scrollBy leaves the
                // other list idle, so its own listener does not echo the scroll back.
                if (recyclerView.scrollState!=0) rv_arrange.scrollBy(dx, dy)
            }
        })
        rv_arrange.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sampled on every scroll step, so it reflects the latest direction at the moment
                // checkPreload runs during binding.
                isSlidingToLeft = dx > 0
                if (recyclerView.scrollState!=0) rv_dateTop.scrollBy(dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun initDateAdapter() {
        dateTopAdapter = BaseAdapter(
            R.layout.item_arrange_date,
            list,
            convert = { view, bean, i ->
                var linearParams = (view.ll_topDate.layoutParams as RecyclerView.LayoutParams).apply {
                    // Cell width is a third of (screen width − 80dp). On a 1080px screen where
                    // 80dp is 240px, that gives 280px, so three days fit in the visible area.
                    width = (ScreenUtils.getScreenWidth(this@ArrangeActivity) - ScreenUtils.dip2px(this@ArrangeActivity, 80f)) / 3
                }
                view.ll_topDate.layoutParams = linearParams
                view.tv_day.text = bean.date_str.split("-").last()
                view.tv_week.text = bean.week
                view.ll_bg.setBackgroundColor(Color.WHITE)
                view.tv_day.setTextColorResource(R.color.color_D9000000)
                view.tv_week.setTextColorResource(R.color.color_73000000)
                //高亮今天，特殊处理
                if (bean.week == "今") {
                    // Today is recognised by week == "今". These fields are set as a side effect of
                    // binding, so they hold 0 until the today header has been bound.
                    todayPosition = i
                    // The date is in seconds: checkPreload multiplies the same field by 1000 to
                    // get milliseconds. The cell click compares it against todayTime.
                    todayTime = bean.date.toInt()
                    view.ll_bg.setBackgroundResource(R.drawable.icon_arrange_today)
                    view.tv_day.setTextColorResource(R.color.colorPrimary)
                    view.tv_week.setTextColorResource(R.color.white)
                }
            })
        dateTopAdapter.setShowEmptyView(false)
        rv_dateTop.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_dateTop.adapter = dateTopAdapter
    }

    private fun initDoctorAdapter() {
        // Names come from the first day's doctor list, so each name row lines up with the day
        // cells only if every day lists its doctors in the same order.
        doctorAdapter = BaseAdapter(
            R.layout.item_arrange_name,
            doctorNameList,
            convert = { view, bean, i ->
                view.tv_namedoctor.text = bean.doctor_name
            })
        doctorAdapter.setShowEmptyView(false)
        rv_doctor.layoutManager = LinearLayoutManager(mContext)
        rv_doctor.adapter = doctorAdapter
    }

    private fun initArrangeAdapter() {
        // Each bind updates the title and may trigger a page load through checkPreload. Every
        // column gets its own adapter over a copy of that day's list, so columns never share row
        // data.
        arrangeAdapter = BaseAdapter(
            R.layout.item_arrange,
            list,
            convert = { view, bean, i ->
                checkPreload(i)
                scrollPosition = i
                arrangeList.clear()
                arrangeList.addAll(bean.list)
                view.rv_itemArrange.layoutManager = LinearLayoutManager(mContext)
                view.rv_itemArrange.adapter = newItemArrangeAdapter(bean.list.toMutableList())
            })
        itemArrangeAdapter = newItemArrangeAdapter(arrangeList)
        arrangeAdapter.setShowEmptyView(false)
        rv_arrange.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_arrange.adapter = arrangeAdapter
    }

    /**
     * Builds the adapter for one day column: each row is one doctor's shifts for that day. Up to
     * three shifts are shown in fixed slots; with more than three, tv_all replaces tv_arrange.
     * Tapping the cell opens the edit screen.
     */
    private fun newItemArrangeAdapter(data: MutableList<ArrangeBean.DoctorArrange>): BaseAdapter<ArrangeBean.DoctorArrange> {
        return BaseAdapter(
            R.layout.item_arrange_info,
            data,
            convert = { view, bean, i ->
                var linearParams = (view.ll_arrange.layoutParams as RecyclerView.LayoutParams).apply {
                    // Uses the same width formula as the header cells so each column lines up
                    // under its date.
                    width = (ScreenUtils.getScreenWidth(this@ArrangeActivity) - ScreenUtils.dip2px(this@ArrangeActivity, 80f)) / 3
                }
                view.ll_arrange.layoutParams = linearParams
                if (i % 2 == 0) view.ll_arrange.setBackgroundResource(R.color.color_F5F5F5)
                val classTimes = bean.class_times
                view.tv_all.visibility = if (classTimes.size > 3) View.VISIBLE else View.GONE
                view.tv_arrange.visibility = if (classTimes.size > 3) View.GONE else View.VISIBLE

                if (classTimes.size > 0) {
                    // Slot k shows shift k when it exists. Otherwise its texts are blanked and its
                    // close marker hidden, so a recycled row does not keep an earlier day's
                    // shifts.
                    showArrangeTime(classTimes[0], view.tv_class1, view.tv_type1, view.tv_close1)
                } else {
                    view.tv_class1.text = ""
                    view.tv_type1.text = ""
                    view.tv_close1.visibility = View.GONE
                }
                if (classTimes.size > 1) {
                    showArrangeTime(classTimes[1], view.tv_class2, view.tv_type2, view.tv_close2)
                } else {
                    view.tv_class2.text = ""
                    view.tv_type2.text = ""
                    view.tv_close2.visibility = View.GONE
                }
                if (classTimes.size > 2) {
                    showArrangeTime(classTimes[2], view.tv_class3, view.tv_type3, view.tv_close3)
                } else {
                    view.tv_class3.text = ""
                    view.tv_type3.text = ""
                    view.tv_close3.visibility = View.GONE
                }

                view.setOnSingleClickListener {
                    // Finds the loaded day whose date_str equals the cell's day. The !! requires
                    // that day to be in `list`. updateFlag is true for today or later (date >=
                    // todayTime). fromType 1 marks a single-cell edit, while the batch button
                    // sends 2.
                    var dayBean = list.firstOrNull { it.date_str == bean.day }
                    ARouter.getInstance()
                        .build("/workbench/arrangeAdd")
                        .withBoolean("updateFlag", dayBean!!.date.toInt() >= todayTime)
                        .withString("classesId", bean.classes_id)
                        .withString("docName", bean.doctor_name)
                        .withString("docId", bean.doctor_id)
                        .withString("week", dayBean.week)
                        .withString("day", bean.day)
                        .withInt("fromType", 1)
                        .navigation(this@ArrangeActivity, REQUEST_CODE_UPDATE)
                }
            })
    }

    /**
     * Day entries in display order, shared by the header and column adapters. Prepends shift every
     * index, while appends leave them unchanged.
     */
    var list: MutableList<ArrangeBean> = mutableListOf()
    var arrangeList: MutableList<ArrangeBean.DoctorArrange> = mutableListOf()
    var doctorNameList: MutableList<ArrangeBean.DoctorArrange> = mutableListOf()
    /**
     * The load type is passed to the presenter and returned to the success and failure handlers,
     * where it selects replace, prepend or append.
     */
    private val GET_LIST_FIRST = 1
    private val GET_LIST_BEFORE = 2
    private val GET_LIST_AFTER = 3
    /**
     * Allow only one outstanding request per direction. Both success and failure clear them so a
     * later bind can retry.
     */
    var isBeforeLoading = false
    var isAfterLoading = false
    var addList: MutableList<ArrangeBean> = mutableListOf()
    /**
     * Renders one shift as a time range plus "number_type   sold/total", for example "X   3/10".
     * When is_doctor_classes is "2", the close marker is shown and the text is grey with plain
     * counts; otherwise the text is dark and the sold count is coloured through Html.
     */
    fun showArrangeTime(bean: ArrangeClassTimesBean, classView: TextView, typeView: TextView, closeView: TextView) {
        // A shift with an empty number_type is skipped, and its views keep whatever they showed
        // before.
        if (bean.number_type.isNullOrEmpty()) return
        classView.text = bean.start_time + "-" + bean.end_time
        closeView.visibility = if (bean.is_doctor_classes == "2") View.VISIBLE else View.GONE
        if (bean.is_doctor_classes == "2") {
            classView.setTextColor(resources.getColor(R.color.color_40000000))
            typeView.setText(bean.number_type + "   " + bean.sell_total_number + "/" + bean.total_number)
        } else {
            classView.setTextColor(resources.getColor(R.color.color_D9000000))
            typeView.setText(Html.fromHtml("${bean.number_type}   <font color='#FA6400'>${bean.sell_total_number}</font>/${bean.total_number}"))
        }
    }

    /**
     * Sets the title to the month of the bound day. An earlier page is requested when binding
     * index 5 while moving toward earlier days. A later page is requested when binding index
     * max(size − 6, 0) while moving toward later days; with 30 days that is index 24.
     */
    private fun checkPreload(position: Int) {
        //滑动时更新标题日期
        tvTitle.text = DateFormatUtils.longYM(list[position].date.toLong() * 1000)
        //加载前一页
        if (!isSlidingToLeft && position == 5 && !isBeforeLoading && scrollState != 0) {
            isBeforeLoading = true
            mPresenter?.getArrangeList(GET_LIST_BEFORE, list.first().date_str, "before")
        }
        //加载后一页
        if (isSlidingToLeft && position == max(list.size - 1 - 5, 0) && !isAfterLoading && scrollState != 0) {
            isAfterLoading = true
            mPresenter?.getArrangeList(GET_LIST_AFTER, list.last().date_str, "after")
        }
    }

    /**
     * The page is copied into addList first, so the size used for the prepend offset is this
     * page's size.
     */
    override fun getArrangeListSuccess(type: Int, t: List<ArrangeBean>) {
        addList.clear()
        addList.addAll(t)
        if (type == GET_LIST_FIRST) {
            list.clear()
            doctorNameList.clear()
            list.addAll(addList)
            // The name column is taken from the first day, so a first page must contain at least
            // one day.
            doctorNameList.addAll(list[0].list)
            dateTopAdapter.notifyDataSetChanged()
            doctorAdapter.notifyDataSetChanged()
            arrangeAdapter.notifyDataSetChanged()
            val position = list.indexOfFirst { it.week == "今" }
            (rv_arrange.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            (rv_dateTop.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        } else if (type == GET_LIST_BEFORE) {
            // Prepending shifts every index, so the adapters are reassigned to force a full
            // rebind. todayPosition moves by the page size, and the view returns near the old
            // spot: scrollPosition 5 plus 10 new days plus 2 scrolls to 17.
            list.addAll(0, addList)
            rv_arrange.adapter = arrangeAdapter
            rv_dateTop.adapter = dateTopAdapter
            todayPosition += addList.size
            rv_arrange.layoutManager?.scrollToPosition(scrollPosition + addList.size + 2)
            rv_dateTop.layoutManager?.scrollToPosition(scrollPosition + addList.size + 2)
            isBeforeLoading = false
        } else if (type == GET_LIST_AFTER) {
            // Appending keeps existing indices, so no scroll correction is needed.
            list.addAll(addList)
            dateTopAdapter.notifyDataSetChanged()
            arrangeAdapter.notifyDataSetChanged()
            isAfterLoading = false
        }
    }

    /**
     * Only the paging flags are cleared. A failed first load just shows the message.
     */
    override fun getArrangeListFailure(type: Int, msg: String) {
        toast(msg)
        if (type == GET_LIST_AFTER) {
            isAfterLoading = false
        } else if (type == GET_LIST_BEFORE) {
            isBeforeLoading = false
        }
    }

    /**
     * Replaces the matching day and rebinds only that column. A day that is not currently loaded
     * is ignored.
     */
    override fun getArrangeOneDaySuccess(t: List<ArrangeBean>) {
        if (t.isNotEmpty()) {
            val position = list.indexOfFirst { it.date_str == t[0].date_str }
            if (position != -1) {
                list[position] = t[0]
                arrangeAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun getArrangeOneDayFailure(msg: String) {
    }

    /**
     * Nothing reloads without RESULT_OK. From the edit screen, type 1 (also the default) reloads
     * only the returned day and any other type reloads the full range. The switch screen always
     * reloads the full range.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_UPDATE) {
                data?.let {
                    val type = it.getIntExtra("type", 1)
                    if (type == 1) {
                        val day = it.getStringExtra("day")
                        //更新某一天排版
                        mPresenter?.getArrangeOneDay(day)
                    } else {
                        //重新获取排班
                        mPresenter?.getArrangeList(GET_LIST_FIRST, getDefaultDateStartDate(), "after")
                    }
                }
            } else if (requestCode == REQUEST_CODE_SWITCH) {
                //重新获取排班
                mPresenter?.getArrangeList(GET_LIST_FIRST, getDefaultDateStartDate(), "after")
            }
        }
    }
}
