/*
 * Shows one doctor's registration orders for a single day in a paged list with pull-to-refresh,
 * filtered by a status tab, a category and a search keyword. Each filter change or refresh calls
 * loadData, which sets pageIndex and then httpOrder. The reply replaces or extends datas, updates
 * the tab counts and writes datas to a local cache keyed by day, docId and type. On a tab change
 * the cached list for the new key is shown before the network reply arrives. A child FloorFragment
 * passes its selected tab position to the adapter, and bus events patch the list or reload it.
 */
package com.sysavan.patient.ui.workbench.registered

import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysavan.patient.R
import com.sysavan.patient.bean.OrderSocketBean
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.bean.RegistrationFloorBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.dialog.CallPhoneDialog
import com.sysavan.patient.ui.dialog.RegistrationFloorDialogFragment
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.SPUtils
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.DateUtils
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.fh.baselib.websocket.WebSocketEvent
import com.dralerix.common.widget.CustomDatePicker

import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_doctor_order.view.*

class OrderListFragment : BaseFragment() {
    // Read by initView, httpOrder and the cache key, so it must be set before initView for the
    // floors, requests and cache to use this doctor.
    var docId: Long = 0
    //时间戳
    private var date: Long = 0
    // Gives the day part of the cache key, with docId and type appended without separators: docId
    // 12 and type 11 add "1211" after the yyyyMMdd string.
    private val format = SimpleDateFormat("yyyyMMdd")
    // The page number starts at 1. A refresh resets it to 1 and each load-more adds one before the
    // request is sent.
    private var pageIndex = 1
    private var pageSize = 100
    // Status code sent to the server: tab1 gives 11, tab2 15, tab3 12 and tab4 10. The default of
    // 11 matches tab1, which initView checks.
    private var type = 11
    private var keyword = ""
    // Replaced by the place_id picked in isFirst, which is "1" or "2". Until then the request
    // sends "3".
    private var category = "3"
    // The adapter is built over this list, so every change is made in place and followed by a
    // notify call.
    private var datas = ArrayList<RegisterOrderBean>()
    // Copied from each successful order reply and sent back with every orderChangshow call.
    private var user = ""

    lateinit var floorFragment: FloorFragment
    private lateinit var adapter: RegisterOrderAdapter

    // The options shown by isFirst. The chosen place_id becomes category.
    private var isFirstData = mutableListOf<RegistrationFloorBean>()

    init {
        isFirstData.add(RegistrationFloorBean("1", "初诊"))
        isFirstData.add(RegistrationFloorBean("2", "复诊"))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_doctor_order
    }

    override fun initView() {
        // Sent to the server divided by 1000, so the request carries seconds.
        date = DateUtils.getDayHourZero(System.currentTimeMillis())
        getRootView()?.let {
            adapter = RegisterOrderAdapter(activity, datas, this)
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            it.recyclerView.adapter = adapter
            it.tab1.isChecked = true

            it.date.text = SimpleDateFormat("yyyy-MM-dd").format(date)

            // The cast throws if the layout's floor_fragment is not a FloorFragment.
            floorFragment = childFragmentManager.findFragmentById(R.id.floor_fragment) as FloorFragment
            floorFragment.init(docId)
            // The floor tab position goes to the adapter as a string, and the list is not
            // reloaded.
            floorFragment.tabSelected = (object : FloorFragment.OnTabSelected {
                override fun OnTabSelectedListener(position: Int) {
                    LogUtil.i("切换号源时段：$position")
                    adapter.setTimeType(position.toString())
                }
            })

            // The cached list is shown first, and then page 1 is requested from the network.
            initRefresh()
            initCacheList()
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        getRootView()?.let {
            // The keyboard for the search field is closed three times, at 20, 50 and 100 ms after
            // resume. Each run checks activity first, because the fragment may be detached by the
            // time it fires.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (activity != null) {
                        (activity!! as RegisteredOrderActivity).closeKeyBord(it.search, activity!!)
                    }
                }

            }, 20)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (activity != null) {
                        (activity!! as RegisteredOrderActivity).closeKeyBord(it.search, activity!!)
                    }
                }

            }, 50)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (activity != null) {
                        (activity!! as RegisteredOrderActivity).closeKeyBord(it.search, activity!!)
                    }
                }

            }, 100)
        }
    }

    private fun initRefresh() {
        getRootView()?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.refresh.setBackgroundColor(Color.TRANSPARENT)
            it.refresh.setOnRefreshListener {
                loadData(true)
            }
            it.refresh.setOnLoadMoreListener {
                loadData(false)
            }
        }
    }

    // Example: after a refresh and then two load-mores, pageIndex is 3 when httpOrder runs.
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        httpOrder()
    }

    override fun initListener() {
        getRootView()?.let {
            it.date?.setOnClickListener {
                selectDate()
            }
            it.search.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Every keystroke stores the whole search text and requests page 1 again.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    keyword = it.search.text.toString()
                    loadData(true)
                }

            })
            it.radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
                    // p1 is the id of the checked button. An id outside the four tabs leaves type
                    // unchanged.
                    when (p1) {
                        R.id.tab1 -> {
                            type = 11
                        }
                        R.id.tab2 -> {
                            type = 15
                        }
                        R.id.tab3 -> {
                            type = 12
                        }
                        R.id.tab4 -> {
                            type = 10
                        }
                    }
                    // Shows the cached list for the new type, resets the floor spinner, then
                    // reloads page 1.
                    initCacheList()
                    floorFragment.initDefaultSpinner()
                    loadData(true)
                }
            })
            it.is_first.setOnClickListener {
                isFirst()
            }

            adapter.setOnCheckedListener(object : RegisterOrderAdapter.SetOnCheckedListener {
                override fun callPhone(phone: String?) {
                    if (phone != null) {
                        val dialog = CallPhoneDialog.instance(phone)
                        dialog.show(childFragmentManager, "callphone");
                    }
                }

                // An is_show of "0" becomes "1", and any other value becomes "0".
                override fun setIsShow(bean: RegisterOrderBean?, position: Int) {
                    if (bean != null) {
                        if (TextUtils.equals(bean.is_show, "0")) {
                            changshow(bean, position, "1")
                        } else {
                            changshow(bean, position, "0")
                        }
                    }
                }
            })
        }
    }

    override fun initData() {
    }

    private fun changshow(bean: RegisterOrderBean, position: Int, is_show: String) {
        // The row's is_show changes locally only after the server accepts the change. On failure
        // only a toast is shown.
        DyServiceFactory.getService().orderChangshow(CommonUtil.getToken(), bean.order_id, is_show, user)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain<Any>(activity, false))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        bean.is_show = is_show
                        adapter.notifyItemChanged(position)
                    }

                    override fun onFail(msg: String) {
                        toast(msg)
                    }

                })
    }

    private fun httpOrder() {
        DyServiceFactory.getService()
                .getDoctorGuaHaoOrder(CommonUtil.getToken(), pageIndex, pageSize, docId, date / 1000, category, keyword, type)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(activity, false))
                .subscribe(object : BaseObserver<RegisterOrderBean.Data>() {
                    override fun onSuccess(t: RegisterOrderBean.Data?) {
                        if (t != null) {
                            // A page-1 reply replaces the list, and later pages are appended to
                            // it.
                            if (pageIndex == 1) {
                                datas.clear()
                                adapter.notifyDataSetChanged()
                            }
                            user = t.user
                            datas.addAll(t.list)
                            adapter.notifyDataSetChanged()
                            // Only the first three tabs show counts. The tab4 label is never
                            // updated here.
                            initTabNumber(t.count_11, t.count_15, t.count_12)
                            // The whole list built up so far is cached, including appended pages.
                            putCache(datas)
                        }
                        // Runs even when the reply body is null, so the empty view matches
                        // whatever datas holds.
                        refreshEmpty()
                        endRefresh()
                    }

                    // On failure datas keeps its contents and only the refresh indicators stop.
                    override fun onFail(msg: String) {
                        endRefresh()
                    }

                })
    }

    private fun initCacheList() {
        datas.clear()
        // The key uses the current date, docId and type, so each day, doctor and status has its
        // own cached list.
        val cache = SPUtils.getDoctorRegisteredOrder(activity, format.format(date) + docId + type)
        if (!cache.isNullOrEmpty()) {
            datas.addAll(cache)
        } else {
            datas.clear()
        }
        refreshEmpty()
        adapter.notifyDataSetChanged()
    }

    private fun putCache(beans: ArrayList<RegisterOrderBean>) {
        if (format.format(date) + docId + type != "") {
            if (activity != null) {
                // An empty list is never written, so an earlier cache for the same key is kept.
                if (beans.isNotEmpty()) {
                    SPUtils.putDoctorRegisteredOrder(activity, beans, format.format(date) + docId + type)
                }
            }
        }
    }

    // The empty view and the RecyclerView are toggled opposite to each other, based only on
    // datas.size.
    private fun refreshEmpty() {
        getRootView()?.let {
            //刷新无数据界面
            if (datas.size > 0) {
                it.findViewById<View>(R.id.empty)?.visibility = View.GONE
                it.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
            } else {
                it.findViewById<View>(R.id.empty)?.visibility = View.VISIBLE
                it.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            }
        }
    }

    private fun initTabNumber(num11: Int, num15: Int, num12: Int) {
        getRootView()?.let {
            // Labels read "awaiting visit", "awaiting check-in" and "awaiting payment", each
            // followed by its count.
            it.tab1.text = "待就诊($num11)"
            getRootView()!!.tab2.text = "待报到($num15)"
            getRootView()!!.tab3.text = "待支付($num12)"
        }
    }

    private fun endRefresh() {
        getRootView()?.let {
            it.refresh.finishLoadMore()
            it.refresh.finishRefresh()
        }
    }

    // The picker allows dates from 2016-01-01 00:00 up to the current time one year ahead.
    private fun selectDate() {
        //时间选择器
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1)
        val now = sdf.format(cal.timeInMillis)
        val datePicker1 = CustomDatePicker(activity, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                // Both date and its label take the picked day, and page 1 is reloaded for it.
                date = DateUtils.getDayHourZero(timestamp)
                getRootView()?.let {
                    it.date?.text = SimpleDateFormat("yyyy-MM-dd").format(timestamp)
                }
                loadData(true)
            }
        }, "2016-01-01 00:00", now)
        datePicker1.setCanShowPreciseTime(false)// 不显示时和分
        datePicker1.setCanShowAnim(false) // 允许/禁止滚动动画
        datePicker1.setScrollLoop(false) // 禁止滚动循环
        // The picker opens at the currently selected day.
        datePicker1.show(date)
    }

    private fun isFirst() {
        val dialog = RegistrationFloorDialogFragment()
        dialog.setTitle("请选择类型")
        dialog.setData(isFirstData)
        dialog.setOnCheckedListener(object : RegistrationFloorDialogFragment.SetOnCheckedListener {
            override fun setCheckedItem(position: Int) {
                // The button shows the chosen option's name ("first visit" or "return visit"), and
                // its id becomes the request category.
                getRootView()?.is_first?.text = isFirstData[position].place_name

                category = isFirstData[position].place_id
                loadData(true)
            }

        })

        activity?.supportFragmentManager?.let {
            dialog.show(it, "")
        }
    }

    // Replaces the first order whose order_id matches the event. If none matches, nothing changes.
    @Subscribe(code = 9015, threadMode = ThreadMode.MAIN)
    public fun updateSuccess(b: RegisterOrderBean) {
        for ((i, item) in datas.withIndex()) {
            if (item.order_id == b.order_id) {
                datas[i] = b
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    // Any cancel event reloads the list from page 1.
    @Subscribe(code = 9016, threadMode = ThreadMode.MAIN)
    public fun cancelSuccess() {
        loadData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun reLoadEvent(event: WebSocketEvent) {
        //处理长连接的消息
        LogUtil.i("收到长连接的消息：" + event + "---::" + User.getAssId())
        // A parse failure, a null field or an activity that is not a RegisteredOrderActivity
        // throws here, and the catch only logs the raw event.
        try {
            var orderSocketBean = GsonUtil.GsonToBean(event.message, OrderSocketBean::class.java)

            LogUtil.i("收到长连接的消息,解析后的数据：" + orderSocketBean + (activity as RegisteredOrderActivity).getSelectedFragment() + "--" + this + "doctorId:" + (activity as RegisteredOrderActivity).getSelectedDoctorId())
            if (orderSocketBean.event.isNotEmpty() && (activity as RegisteredOrderActivity).getSelectedFragment() != null) {
                if ("reload" == orderSocketBean.event) {
                    // Reloads only when the event is for the doctor selected in the activity and
                    // its id differs from User.getAssId(), so events carrying the current user's
                    // own id are skipped.
                    if ((activity as RegisteredOrderActivity).getSelectedDoctorId() == orderSocketBean.data.doctor_id && User.getAssId() != orderSocketBean.data.id) {
                        // The floors and the order list reload together; the list reloads from
                        // page 1.
                        floorFragment.httpFloor()
                        loadData(true)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e("数据错误" + event)
        }
    }
}
