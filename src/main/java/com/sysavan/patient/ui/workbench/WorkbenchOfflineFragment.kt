/*
 * Builds the offline workbench screen. It shows a header with a name and avatar, an advertising
 * banner, a rotating notification strip, a one-column list of three registration shortcuts, and
 * counters for related doctors and orders. initView wires these views and asks mPresenter for
 * statistics and the doctor list. onResume repeats those requests and also fetches the order
 * counter, so the numbers refresh each time the fragment resumes. Presenter results come back
 * through the WorkbenchContractView callbacks, which fill or hide the matching views. The doctor
 * list is copied into the shared User.doctorList, and a change from the previous list is announced
 * on RxBus.
 */
package com.sysavan.patient.ui.workbench

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysavan.patient.R
import com.sysavan.patient.bean.AdvertisingBean
import com.sysavan.patient.bean.MessageNotificationBean
import com.sysavan.patient.bean.StatisticsBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseFragment
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.setOnSingleClickListener
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.dralerix.common.bean.MdtTeamBean
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import gorden.rxbus2.RxBus

import io.reactivex.schedulers.Schedulers

//工作台-线下
class WorkbenchOfflineFragment : MvpBaseFragment<WorkbenchContract.WorkbenchContractView, WorkbenchPresenter>(),
    WorkbenchContract.WorkbenchContractView {

    override fun layoutId(): Int {
        return R.layout.fragment_workbenchoffline
    }

    /**
     * Read only once, in initView. When it is null or empty, the header falls back to the "医助-"
     * prefix plus User.zname and User.avatar. Set it before initView runs, because later changes
     * are not shown.
     */
    var uName: String? = null
    var uAvatar: String? = null

    override fun initView() {
        super.initView()
        // The choice rests on uName alone, so a non-empty uName takes the else branch and loads
        // uAvatar even if uAvatar was never set.
        if (uName.isNullOrEmpty()) {
            rootView?.findViewById<TextView>(R.id.tv_doctor_name)?.text = "医助-" + User.zname
            ImgUtil.loadImgCircle(mContext, User.avatar, rootView?.findViewById<ImageView>(R.id.img_avatar))
        } else {
            rootView?.findViewById<TextView>(R.id.tv_doctor_name)?.text = uName
            ImgUtil.loadImgCircle(mContext, uAvatar, rootView?.findViewById<ImageView>(R.id.img_avatar))
        }
        // Tapping the whole llyt_item area opens the same registered-order route as the first list
        // tile.
        rootView?.findViewById<ConstraintLayout>(R.id.llyt_item)?.setOnSingleClickListener(View.OnClickListener {
            JumpUtil.jumpActivity("/workbench/registered/registeredOrder")
        })
        // initBanner has to run before any advertisingSuccess call, because that callback uses the
        // lateinit adapterBannaer.
        initBanner()
        getStatistics()
        initRv()
        getAssDoctorList()
    }

    //轮播公告
    private val listSlipper = mutableListOf<MessageNotificationBean>()


    /**
     * Replaces the contents of listSlipper with flippers and adds one single-line TextView per
     * entry to view_flipper, ending long titles in an ellipsis and keeping the bean in the view's
     * tag. For example, two notifications add two TextViews. An empty list hides llyt_notification
     * instead.
     */
    private fun initFlipper(flippers: List<MessageNotificationBean>) {
        listSlipper.clear()
        listSlipper.addAll(flippers)
        if (listSlipper.size == 0) {
            rootView?.findViewById<LinearLayout>(R.id.llyt_notification)?.visibility = View.GONE
        } else {
            rootView?.findViewById<LinearLayout>(R.id.llyt_notification)?.visibility = View.VISIBLE
            for (i in 0 until listSlipper.size) {
                val tv = TextView(mContext)
                tv.text = listSlipper[i].title
                tv.tag = listSlipper[i]
                tv.setTextColor(resources.getColor(R.color.txtBlackD8))
                tv.maxLines = 1
                tv.textSize = 16f
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.isSingleLine = true
                tv.ellipsize = TextUtils.TruncateAt.END
                rootView?.findViewById<ViewFlipper>(R.id.view_flipper)?.addView(tv)
            }
        }
    }

    override fun initListener() {
        rootView?.findViewById<TextView>(R.id.tv_doctorlist)?.setOnSingleClickListener {
            // Both checks must pass. While User.doctorList is empty, a toast is shown instead of
            // opening the doctor list. The list is only replaced by doctorListSuccess, so before
            // the first successful response it holds whatever User already had.
            if (!User.doctorList.isNullOrEmpty() && User.doctorList.size > 0) {
                JumpUtil.jumpActivityWithInt("/doctor/doctorList", 1)
            } else {
                ToastUtil.show("您还没有关联的医生")
            }
        }
    }

    override fun initData() {

    }

    private val listBanner = mutableListOf<AdvertisingBean>()
    /**
     * Set only in initBanner. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterBannaer: HomeBannerAdapter
    private fun initBanner() {
        // The adapter is given listBanner itself, so advertisingSuccess changes that list in place
        // and then notifies the adapter.
        adapterBannaer = HomeBannerAdapter(listBanner, mContext)
        rootView?.findViewById<Banner<AdvertisingBean, HomeBannerAdapter>>(R.id.banner)
            ?.addBannerLifecycleObserver(this)
            ?.setAdapter(adapterBannaer)
            ?.setIndicator(CircleIndicator(mContext))
        rootView?.findViewById<Banner<AdvertisingBean, HomeBannerAdapter>>(R.id.banner)?.setBannerGalleryEffect(18, 10)
    }

    //首页数据统计
    fun getStatistics() {
        mPresenter?.statistics()
    }

    private fun getAssDoctorList() {
        mPresenter?.doctorList()
    }

    override fun onResume() {
        super.onResume()
        // Statistics and the doctor list are also requested in initView. The order counter is
        // requested only here.
        getStatistics()
        getAssDoctorList()
        getOrderCounter()
    }

    override fun statisticsSuccess(data: StatisticsBean) {
        // countDoctor is concatenated as it is, so a count of 3 gives "关联医生3个>>".
        rootView?.findViewById<TextView>(R.id.tv_doctorlist)?.text = "关联医生" + data.countDoctor + "个>>"
    }

    override fun messageNotificationSuccess(data: List<MessageNotificationBean>) {
        // An empty result hides the strip. A non-empty one is passed to initFlipper, which repeats
        // the empty check on its own copy.
        if (data.isEmpty()) {
            rootView?.findViewById<LinearLayout>(R.id.llyt_notification)?.visibility = View.GONE
        } else {
            initFlipper(data)
        }
    }

    override fun messageNotificationFailure(msg: String) {
        rootView?.findViewById<LinearLayout>(R.id.llyt_notification)?.visibility = View.GONE
    }

    override fun advertisingSuccess(data: List<AdvertisingBean>) {
        if (data.isEmpty()) {
            rootView?.findViewById<Banner<AdvertisingBean, HomeBannerAdapter>>(R.id.banner)?.visibility = View.GONE
        } else {
            listBanner.clear()
            listBanner.addAll(data)
            // The banner adapter holds listBanner, so notifyDataSetChanged makes it redraw from
            // the new contents.
            adapterBannaer.notifyDataSetChanged()
            rootView?.findViewById<Banner<AdvertisingBean, HomeBannerAdapter>>(R.id.banner)?.visibility =
                if (listBanner.size == 0) View.GONE else View.VISIBLE
        }
    }

    override fun advertisingFailure(msg: String) {
        rootView?.findViewById<Banner<AdvertisingBean, HomeBannerAdapter>>(R.id.banner)?.visibility = View.GONE
    }

    /**
     * Rebuilt on every initRv call and attached to rv_grid there.
     */
    lateinit var adapterGrid: BaseAdapter<ItemBean>
    var list = mutableListOf<ItemBean>()

    /**
     * Holds one tile: imgUrl stores a drawable resource id, not a URL, and the two strings are the
     * title and the hint line.
     */
    inner class ItemBean {
        var imgUrl = 0
        var itemName = ""
        var itemhint = ""
    }

    /**
     * The list is cleared before the three tiles are added, so calling this again does not show
     * duplicate rows.
     */
    fun initRv() {
        list.clear()
        val bean1 = ItemBean()
        bean1.imgUrl = R.drawable.icon_home_offline_ghdd
        bean1.itemName = "挂号订单"
        bean1.itemhint = "叫号、查看挂号订单"
        list.add(bean1)
        val bean2 = ItemBean()
        bean2.imgUrl = R.drawable.icon_home_offline_yygh
        bean2.itemName = "预约挂号"
        bean2.itemhint = "帮助患者挂复诊号源"
        list.add(bean2)
        val bean3 = ItemBean()
        bean3.imgUrl = R.drawable.icon_home_offline_dtjh
        bean3.itemName = "当日加号"
        bean3.itemhint = "患者挂当日号，医生无号"
        list.add(bean3)

        adapterGrid = BaseAdapter(R.layout.item_home_offline, list) { view, t, v ->
            view.findViewById<ImageView>(R.id.img).setBackgroundResource(t.imgUrl)
            view.findViewById<TextView>(R.id.tv_name).text = t.itemName
            view.findViewById<TextView>(R.id.tv_hint).text = t.itemhint

            view.setOnSingleClickListener {
                // v is compared with 0, 1 and 2, which matches the order in which bean1, bean2 and
                // bean3 are added. Any other value does nothing, so reordering the tiles needs the
                // same change here.
                when (v) {
                    0 -> {
                        JumpUtil.jumpActivity("/workbench/registered/registeredOrder")
                    }
                    1 -> {
                        JumpUtil.jumpActivityWithString("/workbench/registered/registrationCreate", "", 0)
                    }
                    2 -> {
                        JumpUtil.jumpActivityWithString("/workbench/registered/registrationAgain", "0")
                    }
                }
            }
        }
        // A span count of 1 lays the tiles out in a single column.
        rootView?.findViewById<RecyclerView>(R.id.rv_grid)?.layoutManager = GridLayoutManager(mContext, 1)
        rootView?.findViewById<RecyclerView>(R.id.rv_grid)?.adapter = adapterGrid
    }

    override fun doctorListSuccess(data: List<AssDoctorBean>) {
        // This must run before User.doctorList is overwritten, because it compares the old
        // contents with data. The casts require User.doctorList to be a MutableList at runtime.
        // The same list object is kept and only its contents are replaced.
        checkDoctorList(User.doctorList, data)
        (User.doctorList as MutableList).clear()
        (User.doctorList as MutableList).addAll(data)
    }

    override fun doctorListFailure(msg: String) {
    }

    override fun getTeamListSuccess(t: List<MdtTeamBean>) {
    }

    override fun getTeamListFailed(msg: String) {
    }
    private fun getOrderCounter() {
        // Requests order counts with User.token, and the result arrives in onSuccess below.
        DyServiceFactory.getService().getorderCounter(User.token)
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(activity, false))
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject?) {
                    // Each key is optional, and a missing key leaves its TextView unchanged. For
                    // example, a response of {"all":"5"} sets only tv_jrhj_num, to 5.
                    t?.get("wait_for_visit")?.asString?.apply {
                        rootView?.findViewById<TextView>(R.id.tv_yjz_num)?.text =
                                this
                    }
                    t?.get("all")?.asString?.apply {
                        rootView?.findViewById<TextView>(R.id.tv_jrhj_num)?.text =
                                this
                    }
                }
            })
    }

    override fun userSwitchPlatforListFailed(msg: String) {

    }

    override fun userSwitchPlatforListSuccess(size: Int) {
    }

    /**
     * When the sizes differ, for example 2 old entries against 3 new ones, it sends 9001 once.
     * When the sizes are equal, it compares zname position by position and sends 9001 once per
     * mismatch, so two renamed positions send it twice. Lists with matching names in the same
     * order send nothing.
     */
    private fun checkDoctorList(oldList: List<AssDoctorBean>, newList: List<AssDoctorBean>) {
        if (oldList.size != newList.size) {
            RxBus.get().send(9001)
        } else {
            oldList.forEachIndexed { index, assDoctorBean ->
                if (assDoctorBean.zname != newList[index].zname) {
                    RxBus.get().send(9001)
                }
            }
        }
    }
}
