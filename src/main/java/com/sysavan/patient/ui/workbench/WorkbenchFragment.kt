/*
 * Runs the workbench dashboard. It shows counters for online consultations, prescriptions and
 * offline visits, plus a three-column grid of shortcut entries, and opens other pages through
 * routes. `initView` and `onResume` ask the presenter for data, and the presenter answers through
 * the `…Success`/`…Failure` callbacks. The stored `User.assPermission` decides which sections and
 * grid entries exist. `statisticsSuccess` can replace that permission and rebuild the page, so the
 * grid, the visibility rules and the click dispatch must all agree on the same item order.
 */
package com.sysavan.patient.ui.workbench

import android.content.Intent
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.AdvertisingBean
import com.sysavan.patient.bean.MessageNotificationBean
import com.sysavan.patient.bean.StatisticsBean
import com.sysavan.patient.ui.dialog.HomeItemDialogFragment
import com.sysavan.patient.ui.workbench.platform.SwitchPlatformActivity
import com.sysavan.patient.widget.HomeItemCountView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseFragment
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.mdt.config.MdtInfo
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.show

import gorden.rxbus2.RxBus

/**
 * 工作台
 */
class WorkbenchFragment : MvpBaseFragment<WorkbenchContract.WorkbenchContractView, WorkbenchPresenter>(),
    WorkbenchContract.WorkbenchContractView {
    /**
     * Rebuilt by every `initRv` call and being `lateinit`, it throws if read before the first
     * `initView`.
     */
    lateinit var adapterGrid: BaseAdapter<ItemBean>
    var uAvatar: String? = null
    var uName: String? = null
    /**
     * The same list object is passed to the adapter, so `initRv` clears and refills it in place
     * before creating a new adapter around it.
     */
    var list = mutableListOf<ItemBean>()

    override fun layoutId(): Int = R.layout.fragment_workbench

    /**
     * Sets the header name, requests statistics and the doctor list, and then builds the grid from
     * the permission already stored. A differing permission in the statistics reply rebuilds the
     * page afterwards.
     */
    override fun initView() {
        super.initView()
        rootView?.findViewById<TextView>(R.id.tvAssName)?.text = User.zname

        getStatistics()
        getAssDoctorList()

        refreshPage()
    }

    /**
     * Every tile goes through `SingleClickUtil` except the switch-platform icon. Online tiles post
     * event 9021 with a string value ("0", "1" or "3"). Prescription tiles open the prescription
     * list with `fromType` 1, 2 or 0. Offline tiles pass status 1, 3 or 0 to `toOfflineListPage`.
     */
    override fun initListener() {
        rootView?.findViewById<ImageView>(R.id.ivSetting)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                JumpUtil.jumpActivity("/mine/aboutUs")
            }
        }
        //问诊中
        rootView?.findViewById<HomeItemCountView>(R.id.hic_inquiring)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                RxBus.get().send(9021, "0")
            }
        }
        //已问诊
        rootView?.findViewById<HomeItemCountView>(R.id.hic_consulted)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                RxBus.get().send(9021, "1")
            }
        }
        //已招呼
        rootView?.findViewById<HomeItemCountView>(R.id.hic_asked)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                RxBus.get().send(9021, "3")
            }
        }
        //待接方
        rootView?.findViewById<HomeItemCountView>(R.id.hic_radicand)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                ARouter.getInstance().build("/prescription/prescription").withInt("fromType", 1).navigation()
            }
        }
        //待支付
        rootView?.findViewById<HomeItemCountView>(R.id.hic_paid)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                ARouter.getInstance().build("/prescription/prescription").withInt("fromType", 2).navigation()
            }
        }
        //所有处方
        rootView?.findViewById<HomeItemCountView>(R.id.hic_all)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                ARouter.getInstance().build("/prescription/prescription").withInt("fromType", 0).navigation()
            }
        }
        //待就诊
        rootView?.findViewById<HomeItemCountView>(R.id.hic_offline_wait)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                toOfflineListPage(1)
            }
        }

        //已就诊
        rootView?.findViewById<HomeItemCountView>(R.id.hic_offline_visited)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                toOfflineListPage(3)
            }
        }

        //全部
        rootView?.findViewById<HomeItemCountView>(R.id.hic_offline_all)?.let { view ->
            SingleClickUtil.proxyOnClickListener(view) {
                toOfflineListPage(0)
            }
        }
        // `lastTime` is captured by this one listener, so the throttle state lives as long as the
        // view's listener. Example: the first tap passes because `lastTime` starts at 0. A tap at
        // 5000 ms opens the page and a tap at 5800 is dropped (800 ≤ 1000). A tap at 6100 opens
        // again, because dropped taps do not move `lastTime` (6100 − 5000 = 1100).
        rootView?.findViewById<ImageView>(R.id.img_switch_platform)?.let { view ->
            var lastTime = 0L
            // ignore taps within one second of the previous one
            view.setOnClickListener {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > 1000L) {
                    lastTime = tmpTime
                    val switchIntent = Intent(mContext, SwitchPlatformActivity::class.java)
                    // Started for a result, with `switchCode` as the request code.
                    startActivityForResult(switchIntent, switchCode)
                }
            }
        }
    }

    /**
     * Although declared below its use, this property is initialised when the fragment is
     * constructed, so it already holds 100 when the listener runs.
     */
    val switchCode = 100

    fun toOfflineListPage(status: Int = 1) {
        // The key is spelled "offlineSratus" and must match the receiving page exactly; the status
        // is sent as a string: 1 waiting, 3 visited, 0 all, matching the three tiles above.
        ARouter.getInstance().build("/offline/orderList").withString("offlineSratus", status.toString())
            .navigation()
    }

    override fun initData() {
    }

    fun getStatistics() {
        mPresenter?.statistics()
    }

    /**
     * Besides the assistant's doctor list, this also fetches the team list and the MDT check
     * through `getTeamList`.
     */
    fun getAssDoctorList() {
        mPresenter?.doctorList()
        getTeamList()
    }

    /**
     * Re-requests statistics, doctors, teams and switchable accounts on every resume, so counters
     * refresh after returning from any opened page. Events 9024 and 9033 are posted with no
     * payload.
     */
    override fun onResume() {
        super.onResume()
        getStatistics()
        getAssDoctorList()
        getAssAccount()
        RxBus.get().send(9024)
        RxBus.get().send(9033)
    }

    /**
     * 刷新界面数据
     */
    private fun refreshPage() {
        // The grid is rebuilt first so its entries match the visibility below. Permission "2"
        // hides the online group, invite and registration views. "1" hides the offline group and
        // label. Any other value shows both sections.
        initRv()

        rootView?.findViewById<Group>(R.id.group_online)?.show(User.assPermission != "2")
        rootView?.findViewById<TextView>(R.id.tv_invite)?.show(User.assPermission != "2")
        rootView?.findViewById<TextView>(R.id.tv_registration)?.show(User.assPermission != "2")
        rootView?.findViewById<Group>(R.id.group_offline)?.show(User.assPermission != "1")
        rootView?.findViewById<TextView>(R.id.tv_offline)?.show(User.assPermission != "1")
    }

    /**
     * The three "today" figures go into HTML so that only the "+n" part is coloured. For example,
     * `countAllAddConsult` 5 renders "今" followed by an orange "+5". Tile counts are narrowed with
     * `toInt()`.
     */
    override fun statisticsSuccess(data: StatisticsBean) {
        //今日新增问诊
        val num = data.countAllAddConsult
        rootView?.findViewById<TextView>(R.id.tv_today_consult)?.text =
            Html.fromHtml("今<font color='#FA6400'>+${num}</font>")

        //问诊中
        rootView?.findViewById<HomeItemCountView>(R.id.hic_inquiring)?.tvNumValue = data.countAllAmidConsult.toInt()
        //已问诊
        rootView?.findViewById<HomeItemCountView>(R.id.hic_consulted)?.tvNumValue = data.countAllBeforeConsult.toInt()
        //已招呼
        rootView?.findViewById<HomeItemCountView>(R.id.hic_asked)?.tvNumValue = data.countAllAfterConsult.toInt()

        //今日新增处方
        rootView?.findViewById<TextView>(R.id.tv_today_prescription)?.text =
            Html.fromHtml("今<font color='#FA6400'>+${data.countAddAllRecipe}</font>")

        //待接方
        rootView?.findViewById<HomeItemCountView>(R.id.hic_radicand)?.tvNumValue = data.countStayConfirm.toInt()
        //待支付
        rootView?.findViewById<HomeItemCountView>(R.id.hic_paid)?.tvNumValue = data.countStayPay.toInt()
        //所有处方
        rootView?.findViewById<HomeItemCountView>(R.id.hic_all)?.tvNumValue = data.countAllRecipe.toInt()

        //今日线下
        rootView?.findViewById<TextView>(R.id.tv_today_offline)?.text =
            Html.fromHtml("今<font color='#FA6400'>+${data.offlineAddNum}</font>")

        //待就诊
        rootView?.findViewById<HomeItemCountView>(R.id.hic_offline_wait)?.tvNumValue = data.offlineWaitNum.toInt()
        //已就诊
        rootView?.findViewById<HomeItemCountView>(R.id.hic_offline_visited)?.tvNumValue = data.offlineVisitedNum.toInt()
        //全部
        rootView?.findViewById<HomeItemCountView>(R.id.hic_offline_all)?.tvNumValue = data.offlineTotalNum.toInt()


        // Only a permission that differs from the stored one triggers saving, a page rebuild and
        // event 9046. For example, stored "1" and reply "2" hides the online section and shrinks
        // the grid to two entries.
        if (data.is_permission != User.assPermission) {
            User.saveAssPermission(data.is_permission)
            refreshPage()
            RxBus.get().send(9046)
        }
    }

    override fun messageNotificationSuccess(data: List<MessageNotificationBean>) {
    }

    override fun messageNotificationFailure(msg: String) {
    }

    override fun advertisingSuccess(data: List<AdvertisingBean>) {
    }

    override fun advertisingFailure(msg: String) {
    }

    /**
     * Permission "1" gives six entries: five online entries plus a blank `ItemBean()` at index 5.
     * "2" gives two entries at indices 0 and 1. Any other value gives eight entries. The blank
     * entry fills the second row of three, so the offline entries start a new row at indices 6 and
     * 7. It has no click branch, so tapping it does nothing.
     */
    fun initRv() {
        list.clear()
        if (User.assPermission != "2") {
            list.add(ItemBean(R.drawable.ic_home_yqhz, "邀请患者"))
            list.add(ItemBean(R.drawable.ic_home_gh, "挂号"))
            list.add(ItemBean(R.drawable.ic_home_kf, "开方"))
            list.add(ItemBean(R.drawable.ic_home_doctor, "医生管理"))
            list.add(ItemBean(R.drawable.ic_home_visit, "就诊管理"))
            list.add(ItemBean())
        }
        if (User.assPermission != "1") {
            list.add(ItemBean(R.drawable.ic_home_registration, "预约挂号"))
            list.add(ItemBean(R.drawable.ic_home_add_num, "当日加号"))
        }

        adapterGrid = BaseAdapter<ItemBean>(R.layout.item_home_grid,
            list,
            onBindView = { holder, item, position ->
                holder.findViewById<ImageView>(R.id.img).setBackgroundResource(item.imgUrl)
                holder.findViewById<TextView>(R.id.tv_name).text = item.itemName

                SingleClickUtil.proxyOnClickListener(holder) {
                    // Dispatch is by adapter position, not by item name, so it depends on the
                    // order built above. With "2" the offline entries sit at 0 and 1. Otherwise
                    // they sit at 6 and 7, which only exist when the permission is not "1".
                    if (User.assPermission == "2") {
                        when (position) {
                            0 -> {//预约挂号
                              JumpUtil.jumpActivity("/workbench/registered/registrationCreate")
                            }
                            1 -> {//当日加号
                                ARouter.getInstance().build("/workbench/registered/registrationCreate").withInt("fromType", 1)
                                    .navigation()
                            }
                        }
                    } else {
                        when (position) {
                            // Positions 0–3 all open the same dialog under the tag
                            // "homeItemDialog", with `type` set to the position to tell the cases
                            // apart.
                            0 -> {//邀约患者
                                val homeItemDialog = HomeItemDialogFragment()
                                homeItemDialog.type = position
                                homeItemDialog.show(childFragmentManager, "homeItemDialog")
                            }
                            1 -> {//挂号
                                val homeItemDialog = HomeItemDialogFragment()
                                homeItemDialog.type = position
                                homeItemDialog.show(childFragmentManager, "homeItemDialog")
                            }
                            2 -> {//开方
                                val homeItemDialog = HomeItemDialogFragment()
                                homeItemDialog.type = position
                                homeItemDialog.show(childFragmentManager, "homeItemDialog")
                            }
                            3 -> {//医生管理
                                val homeItemDialog = HomeItemDialogFragment()
                                homeItemDialog.type = position
                                homeItemDialog.show(childFragmentManager, "homeItemDialog")
                            }
                            4 -> {//就诊管理
                                JumpUtil.jumpActivity("/visit/home")
                            }
                            6 -> {//预约挂号
                                JumpUtil.jumpActivity("/workbench/registered/registrationCreate")
                            }
                            7 -> {//当日加号
                                ARouter.getInstance().build("/workbench/registered/registrationCreate").withInt("fromType", 1)
                                    .navigation()
                            }
                        }
                    }
                }
            })

        // The column count of 3 is what the blank padding entry in the list is sized for.
        rootView?.findViewById<RecyclerView>(R.id.rv_grid)?.layoutManager = GridLayoutManager(mContext, 3)
        rootView?.findViewById<RecyclerView>(R.id.rv_grid)?.adapter = adapterGrid
    }

    /**
     * The defaults (drawable id 0 and an empty name) are what the padding cell uses.
     */
    inner class ItemBean(
        var imgUrl: Int = 0,
        var itemName: String = "",
    )

    /**
     * The comparison must run before the assignment, since `checkDoctorList` reads the old stored
     * list.
     */
    override fun doctorListSuccess(data: List<AssDoctorBean>) {
        checkDoctorList(User.doctorList, data)
        User.doctorList = ArrayList(data)
    }

    override fun doctorListFailure(msg: String) {
    }

    /**
     * The lists count as changed when their sizes differ, or when any `zname` at the same index
     * differs. Order therefore matters: old [A, B] and new [B, A] are treated as changed. Other
     * fields are not compared. Only a change stores the list and posts event 9001.
     */
    private fun checkDoctorList(oldList: List<AssDoctorBean>, newList: List<AssDoctorBean>) {
        var isChanged = false
        if (oldList.size != newList.size) {
            isChanged = true
        } else {
            oldList.forEachIndexed { index, assDoctorBean ->
                if (assDoctorBean.zname != newList[index].zname) {
                    isChanged = true
                }
            }
        }
        if (isChanged) {
            User.doctorList = ArrayList(newList)
            RxBus.get().send(9001)
        }
    }

    /**
     * 获取团队列表
     */
    private fun getTeamList() {
        mPresenter?.getTeamList()
        mPresenter?.isMdtAss()
    }

    /**
     * The list is reset to empty first, so an empty reply clears any teams kept from an earlier
     * call instead of leaving them in place.
     */
    override fun getTeamListSuccess(t: List<MdtTeamBean>) {
        MdtInfo.mdtTeamList = ArrayList()
        if (!t.isNullOrEmpty()) {
            MdtInfo.mdtTeamList = ArrayList(t)
        }
    }

    override fun getTeamListFailed(msg: String) {
        toast(msg)
    }

    /**
     *  获取我的助理账号
     */
    private fun getAssAccount() {
        mPresenter?.userSwitchPlatforList()
    }

    /**
     * The switch-platform icon is shown only when at least one switchable account is reported. A
     * failed request hides it.
     */
    override fun userSwitchPlatforListSuccess(size: Int) {
        rootView?.findViewById<ImageView>(R.id.img_switch_platform)?.show(size != 0)
    }

    override fun userSwitchPlatforListFailed(msg: String) {
        rootView?.findViewById<ImageView>(R.id.img_switch_platform)?.gone()
    }


}
