/*
 * Shows a horizontally scrolling MDT schedule: a fixed column of team names on the left, a header
 * row of dates, and a matching row of day columns, where each day holds one cell per team with up
 * to three time slots. The presenter loads days in batches. The first batch starts ten days before
 * today and is scrolled so today sits at the left edge. Further batches are fetched before or
 * after the loaded range as the user drags near either end. The header and body lists mirror each
 * other's scrolling and share the same list, and a tapped cell's OK result reloads only that day.
 */
package com.sysavan.patient.ui.workbench.arrangemdt

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.MdtArrangeBean
import com.sysavan.patient.bean.MdtArrangeBean.MdtArrange
import com.sysavan.patient.bean.MdtArrangeClassTimesBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DateFormatUtils
import com.fh.baselib.utils.ScreenUtils
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.setTextColorResource
import com.dralerix.xbaselib.ext.gone
import kotlinx.android.synthetic.main.activity_arrange.*
import java.util.Calendar

/**
 * desc: 排班 界面
 */
class ArrangeMdtActivity: MvpBaseActivity<ArrangeMdtContract.ArrangeView, ArrangeMdtPresenter>(),
    ArrangeMdtContract.ArrangeView {

    /**
     * Header row of date cells; it shares list with arrangeAdapter, so both rows keep the same
     * item positions.
     */
    private lateinit var dateTopAdapter: BaseAdapter<MdtArrangeBean>
    private lateinit var doctorAdapter: BaseAdapter<MdtArrange>
    /**
     * One column per day over the same list, kept aligned with dateTopAdapter by position.
     */
    private lateinit var arrangeAdapter: BaseAdapter<MdtArrangeBean>
    private lateinit var itemArrangeAdapter: BaseAdapter<MdtArrange>
    /**
     * Request code passed to the edit screen and checked again in onActivityResult.
     */
    val REQUEST_CODE_UPDATE = 0B10000101
    /**
     * All loaded days in date order. Backward loads insert at the front and forward loads append,
     * so every position-based field below shifts when the front grows.
     */
    var list = mutableListOf<MdtArrangeBean>()
    /**
     * Scratch copy of the latest batch, cleared and refilled by each load result.
     */
    var addList = mutableListOf<MdtArrangeBean>()
    var arrangeList = mutableListOf<MdtArrange>()
    /**
     * Team rows for the left column, filled only by the first batch from its first day's entries.
     */
    var doctorNameList= mutableListOf<MdtArrange>()
    /**
     * Last scroll state of the body list. Preloading fires only while it is not idle, so binding
     * caused by code-driven jumps does not start loads.
     */
    var scrollState = 0 //滑动状态
    private val GET_LIST_FIRST = 1 // 首次获取数据
    private val GET_LIST_BEFORE = 2 // 向前预加载
    private val GET_LIST_AFTER = 3  // 向后预加载
    /**
     * True when the last body scroll had a positive dx, meaning movement toward later days.
     */
    var isSlidingToLeft = false // 是否向左滑动
    /**
     * These two flags block a second request in the same direction until success or failure clears
     * them.
     */
    var isBeforeLoading = false
    var isAfterLoading = false
    /**
     * Index of today in list. It is set when the header binds the today cell and shifted by
     * backward loads; the Today button scrolls here.
     */
    var todayPosition = 0
    /**
     * Numeric date of today, in the same units as MdtArrangeBean.date. Cells on earlier days open
     * with updateFlag false.
     */
    var todayTime = 0
    /**
     * Index of the most recently bound day column, used to restore the view after a backward load.
     */
    var scrollPosition = 0

    override fun layoutId(): Int {
       return R.layout.activity_arrange
    }

    override fun initView() {
        super.initView()
        findViewById<Toolbar>(R.id.vTitle).gone()
        // Starts at the current month; checkPreload replaces it with the month of each column as
        // it binds.
        setToolbarTitle(DateFormatUtils.longYM(System.currentTimeMillis()))
        setSwipe(false)
        initRv()
    }

    private fun initRv() {
        initDateAdapter()
        initDoctorAdapter()
        initArrangeAdapter()
    }

    override fun initData() {
        // Loads forward from the start date so the first batch covers today.
        mPresenter?.getArrangeList(GET_LIST_FIRST, getDefaultDateStartDate(), "after")
    }

    private fun getDefaultDateStartDate(): String {
        val c: Calendar = Calendar.getInstance()
        // A value below 1 relies on Calendar's default lenient mode rolling into the previous
        // month. On March 3 the value is -7, and the date becomes February 21 in a non-leap year.
        val day = c.get(Calendar.DAY_OF_MONTH) - 10
        c.set(Calendar.DAY_OF_MONTH, day)
        return DateFormatUtils.long2Str(c.time.time, false)
    }

    override fun initListener() {
        // Both rows jump to the same index so their columns stay aligned.
        SingleClickUtil.proxyOnClickListener(tv_today) {
            val layoutManager = rv_arrange.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(todayPosition, 0)
            val xLayoutManager = rv_dateTop.layoutManager as LinearLayoutManager
            xLayoutManager.scrollToPositionWithOffset(todayPosition, 0)
        }
        rv_dateTop.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards only while this list is dragged or settling. The mirrored scrollBy
                // leaves the other list idle, so its listener does not echo the scroll back.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    rv_arrange.scrollBy(dx, dy)
            }
        })
        rv_arrange.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingToLeft = dx > 0
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    rv_dateTop.scrollBy(dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Stored for checkPreload, which runs during binding rather than in this listener.
                scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun initDateAdapter() {
        dateTopAdapter = BaseAdapter(R.layout.item_arrange_date, list){ view, bean, index ->
            val linearParams = (view.findViewById<LinearLayout>(R.id.ll_topDate).layoutParams) as RecyclerView.LayoutParams
            // Three columns fit across the screen width minus 80dp. On a 1080px screen at density
            // 3, that is (1080 - 240) / 3 = 280px.
            linearParams.width = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 80f))/3
            view.findViewById<LinearLayout>(R.id.ll_topDate).layoutParams = (linearParams)
            view.findViewById<TextView>(R.id.tv_day).text = bean.date_str.split("-").last()
            view.findViewById<TextView>(R.id.tv_week).text = bean.week
            // Colors are reset on every bind because views are recycled; only the today cell then
            // overrides them.
            view.findViewById<LinearLayout>(R.id.ll_bg).setBackgroundColor(Color.WHITE)
            view.findViewById<TextView>(R.id.tv_day).setTextColorResource(R.color.color_D9000000)
            view.findViewById<TextView>(R.id.tv_week).setTextColorResource(R.color.color_73000000)
            // Today is recognised by its week label, which also records its index and date for the
            // Today button and the update check.
            if (bean.week == "今"){
                todayPosition = index
                todayTime = Integer.parseInt(bean.date)
                view.findViewById<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.icon_arrange_today)
                view.findViewById<TextView>(R.id.tv_day).setTextColorResource(R.color.colorPrimary)
                view.findViewById<TextView>(R.id.tv_week).setTextColorResource(R.color.white)
            }
        }
        dateTopAdapter.setShowEmptyView(false)
        rv_dateTop.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_dateTop.adapter = dateTopAdapter
    }

    private fun initDoctorAdapter() {
        doctorAdapter = BaseAdapter(R.layout.item_arrange_name, doctorNameList){ view, bean, index ->
            view.findViewById<TextView>(R.id.tv_namedoctor).text = bean.ct_name
        }
        doctorAdapter.setShowEmptyView(false)
        rv_doctor.layoutManager = LinearLayoutManager(mContext)
        rv_doctor.adapter = doctorAdapter
    }

    private fun initArrangeAdapter() {
        // Each date column gets its own inner adapter over that day's entries. Binding also drives
        // preloading and records the position used to restore scroll after a backward load.
        arrangeAdapter = BaseAdapter(R.layout.item_arrange, list){ view, bean, index ->
            checkPreload(index)
            scrollPosition = index
            // arrangeList mirrors the bound day's entries. The inner adapter gets its own copy, so
            // later rebinds do not alter lists already on screen.
            arrangeList.clear()
            arrangeList.addAll(bean.list)
            view.findViewById<RecyclerView>(R.id.rv_itemArrange).layoutManager = LinearLayoutManager(mContext)
            view.findViewById<RecyclerView>(R.id.rv_itemArrange).adapter = createItemArrangeAdapter(bean.list.toMutableList())
        }
        itemArrangeAdapter = createItemArrangeAdapter(arrangeList)
        arrangeAdapter.setShowEmptyView(false)
        rv_arrange.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv_arrange.adapter = arrangeAdapter
    }

    private fun createItemArrangeAdapter(items: MutableList<MdtArrange>): BaseAdapter<MdtArrange> =
        BaseAdapter(R.layout.item_arrange_info, items){ view, bean, index ->
            val linearParams = (view.findViewById<LinearLayout>(R.id.ll_arrange).layoutParams) as RecyclerView.LayoutParams
            linearParams.width = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 80f))/3
            view.findViewById<LinearLayout>(R.id.ll_arrange).layoutParams = (linearParams)
            if (index % 2 == 0) view.findViewById<LinearLayout>(R.id.ll_arrange).setBackgroundResource(R.color.color_F4F9FF)
            val list1 = bean.consultation_times
            // More than three slots shows tv_all instead of tv_arrange; only the first three slots
            // are ever written.
            view.findViewById<TextView>(R.id.tv_all).visibility = if (list1.size > 3) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.tv_arrange).visibility = if (list1.size > 3) View.GONE else View.VISIBLE
            // Each slot past the list size is blanked so a recycled cell does not keep another
            // day's times.
            if (list1.size > 0) showArrangeTime(list1[0], view.findViewById<TextView>(R.id.tv_class1),view.findViewById<TextView>(R.id.tv_type1))
            else { view.findViewById<TextView>(R.id.tv_class1).text = ""; view.findViewById<TextView>(R.id.tv_type1).text = "" }
            if (list1.size > 1) showArrangeTime(list1[1], view.findViewById<TextView>(R.id.tv_class2),view.findViewById<TextView>(R.id.tv_type2))
            else { view.findViewById<TextView>(R.id.tv_class2).text = ""; view.findViewById<TextView>(R.id.tv_type2).text = "" }
            if (list1.size > 2) showArrangeTime(list1[2], view.findViewById<TextView>(R.id.tv_class3),view.findViewById<TextView>(R.id.tv_type3))
            else { view.findViewById<TextView>(R.id.tv_class3).text = ""; view.findViewById<TextView>(R.id.tv_type3).text = "" }
            SingleClickUtil.proxyOnClickListener(view) {
                // The cell's day is matched to its column by date_str, and that match must exist.
                // Days whose numeric date is before todayTime open with updateFlag false.
                val beanDay = list.firstOrNull { it.date_str == bean.day }
                ARouter.getInstance().build("/workbench/arrangeAddMdtActivity")
                    .withBoolean("updateFlag", if (Integer.parseInt(beanDay!!.date) < todayTime) false else true)
                    .withString("classesId", bean.consultation_class_id)
                    .withString("teamName", bean.ct_name)
                    .withString("teamId", bean.ct_id)
                    .withString("week", beanDay.week)
                    .withString("day", bean.day)
                    .navigation(this, REQUEST_CODE_UPDATE)
            }
        }
    fun showArrangeTime(bean: MdtArrangeClassTimesBean, classView: TextView, typeView: TextView)  {
        // Shows the time range, then the sold-out count in orange over the total count.
        classView.text = bean.start_time+"-"+bean.end_time
        typeView.text = Html.fromHtml(
            "号源   <font color='#FA6400'>"
                    + bean.sell_out_number +"</font>/"+ bean.number
        )
    }

    private fun checkPreload(position: Int){
       //修改当前月份
        val str = list[position].date
        // date is in seconds, so it is multiplied by 1000 for the millisecond formatter.
        setToolbarTitle(DateFormatUtils.longYM((str).toLong()*1000))
        //向前预加载
        if (!isSlidingToLeft && position == 5 && !isBeforeLoading && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            isBeforeLoading = true
            mPresenter?.getArrangeList(GET_LIST_BEFORE, list.first().date_str, "before")
        }
        //向后预加载
        if (isSlidingToLeft && position == maxOf((list.size - 1) - 5, 0) && !isAfterLoading  && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            isAfterLoading = true
            mPresenter?.getArrangeList(GET_LIST_AFTER, list.last().date_str, "after")
        }
    }

    override fun getArrangeListSuccess(type: Int, t: List<MdtArrangeBean>) {
        addList.clear()
        addList.addAll(t)
        if (type == GET_LIST_FIRST){ // 首次获取数据
            list.addAll(addList)
            // Team names come from the first day's entries, and each column lists its cells in
            // matching row order.
            doctorNameList.addAll(list[0].list)
            dateTopAdapter.notifyDataSetChanged()
            doctorAdapter.notifyDataSetChanged()
            arrangeAdapter.notifyDataSetChanged()
            // Both rows start with today at the left edge.
            val i = list.indexOfFirst { it.week == "今" }
            (rv_arrange.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
            (rv_dateTop.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
            return
        } else if (type == GET_LIST_BEFORE){ //向前预加载
            // Inserting at the front shifts every loaded index by the batch size.
            list.addAll(0, addList)
            // Reassigning the adapters rebinds all columns against the grown list instead of
            // notifying a range.
            rv_arrange.adapter = arrangeAdapter
            rv_dateTop.adapter = dateTopAdapter
            // Keeps the Today button pointing at the same day after the shift.
            todayPosition += addList.size
            // Restores roughly the previous view. If column 5 was last bound and 30 days arrived,
            // both rows jump to 37.
            rv_arrange.layoutManager?.scrollToPosition(scrollPosition + addList.size + 2)
            rv_dateTop.layoutManager?.scrollToPosition(scrollPosition + addList.size + 2)
            isBeforeLoading = false
        } else if (type == GET_LIST_AFTER){ //向后预加载
            list.addAll(addList)
            dateTopAdapter.notifyDataSetChanged()
            arrangeAdapter.notifyDataSetChanged()
            isAfterLoading = false
        }
    }

    override fun getArrangeListFailure(type: Int, msg: String) {
        toast(msg)
        // Clearing the flag for the failed direction lets the next scroll near that end retry.
        if (type == GET_LIST_AFTER) isAfterLoading = false else if (type == GET_LIST_BEFORE) isBeforeLoading = false
    }

    override fun getArrangeOneDaySuccess(t: List<MdtArrangeBean>) {
        if (t.isNullOrEmpty()) return
        // The reloaded day replaces its column by date_str; a day outside the loaded range is
        // ignored.
        val itemChange = list.indexOfFirst { it.date_str == t[0].date_str }
        if (itemChange != -1) {
            list[itemChange] = t[0]
            arrangeAdapter.notifyItemChanged(itemChange)
        }
    }

    override fun getArrangeOneDayFailure(msg: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the edit screen's OK result triggers a reload, using the day it returns.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_UPDATE) {
            val day = data!!.getStringExtra("day")
            mPresenter?.getArrangeOneDay(day!!)
        }
    }
}
