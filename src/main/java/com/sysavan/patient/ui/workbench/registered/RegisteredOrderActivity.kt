/*
 * Shows a hospital's registration orders, with one tab and one OrderListFragment per doctor.
 * onCreate stores the websocket connect payload and starts the long connection, wires the
 * ViewPager and the tab layout to each other, and builds tabs first from the doctor list cached in
 * SPUtils. It then replaces those tabs with the server list. The fragment list fs backs the pager
 * adapter, and listDoctor is the list that tab positions are matched against to find the selected
 * doctor. Other screens can call the public helpers to share a payment link to WeChat, change an
 * order's pay method, or read the current fragment and doctor id.
 */
package com.sysavan.patient.ui.workbench.registered

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.patient.R
import com.sysavan.patient.bean.DoctorBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.SPUtils
import com.sysavan.patient.widget.ScienceTabLayout
import com.fh.baselib.BaseApplication
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.RegistrationComResultBean
import com.fh.baselib.event.StopServiceEvent
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import gorden.rxbus2.RxBus

import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_registered_order.*

import org.json.JSONException
import org.json.JSONObject

/**
 * 挂号订单页面
 */
class RegisteredOrderActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Gets one DoctorBean per doctor in initTabs but is never cleared there, so only its size is
     * used, to choose whether the empty view shows.
     */
    var tabs: ArrayList<DoctorBean> = ArrayList()
    /**
     * Holds one fragment per tab in tab order; the adapter reads from it directly, so it must
     * change together with the tabs.
     */
    var fs: ArrayList<OrderListFragment> = ArrayList()
    lateinit var adapter: DoctorAdapter
    lateinit var selectedDoctor: AssDoctorBean
    /**
     * Filled only from a successful server response, so it stays empty while the tabs come only
     * from the cache.
     */
    var listDoctor: MutableList<AssDoctorBean> = ArrayList()
    /**
     * A transparent placeholder while loading, and full disk caching for the share image loads in
     * payHospitalShare.
     */
    val options: RequestOptions = RequestOptions().placeholder(R.color.transparent)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun layoutId(): Int {
        return R.layout.activity_registered_order
    }

    fun backAction(v: View) {
        finish()
    }

    override fun initView() {
        setToolbarTitle("挂号订单")
        showToolbar(false)
    }

    override fun initData() {

        // Page changes reach onPageSelected through this listener, which keeps selectedDoctor in
        // step with the visible tab.
        viewpager.setOnPageChangeListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The websocket type and payload are static fields on BaseApplication, and they are filled
        // in before startWebSocketService is called.
        BaseApplication.webSocketType = "register"
        try {
            val json = JSONObject()
            json.put("hospital_id", User.getAssId())
            val jsonObject = JSONObject()
            jsonObject.put("event", "mobile_connect")
            jsonObject.put("data", json)
            var str = jsonObject.toString()
            // JSONObject.toString escapes "/" as "\/"; removing every backslash undoes that, but
            // it would also strip any backslash inside the hospital id.
            BaseApplication.webSocketInfo = str.replace("\\", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        //启动长链接
        startWebSocketService()

        adapter = DoctorAdapter(supportFragmentManager)
        viewpager.adapter = adapter
        viewpager.offscreenPageLimit = 1
        viewpager.addOnPageChangeListener(ScienceTabLayout.TabLayoutOnPageChangeListener(tablayout))
        tablayout.addOnTabSelectedListener(ScienceTabLayout.ViewPagerOnTabSelectedListener(viewpager))
        // The cached doctors give tabs at once; getDoctorOnline below replaces them only when the
        // server returns a non-empty list, so on failure or an empty list the cached tabs stay.
        var cache = SPUtils.getDoctorOnline(applicationContext)
        if (!cache.isNullOrEmpty()) {
            initTabs(cache)
        }
        getDoctorOnline()
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(tv_title_right1, object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View) {
                JumpUtil.jumpActivityWithString("/workbench/registered/registrationCreate", "", 0)
            }
        })
    }

    /**
     * Serves fragments straight from fs, so notifyDataSetChanged after fs is rebuilt is enough to
     * refresh the pages.
     */
    inner class DoctorAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fs[position]
        }

        override fun getCount(): Int {
            return fs.size
        }

        /**
         * The id comes from the fragment instance rather than from its position, so after initTabs
         * rebuilds fs a position is not matched by id to a fragment that FragmentPagerAdapter
         * attached earlier.
         */
        override fun getItemId(position: Int): Long {
            return fs[position].hashCode().toLong()
        }

        /**
         * Fragments still in fs keep their index; any fragment dropped by initTabs reports
         * POSITION_NONE, so the pager removes its page on the next notifyDataSetChanged.
         */
        override fun getItemPosition(`object`: Any): Int {
            val index = fs.indexOfFirst { it === `object` }
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }

        /**
         * The super call is made only for pages no longer in fs, so pages that leave the offscreen
         * range keep their fragments and views alive instead of being torn down.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // pages are kept instead of being destroyed
            if (fs.none { it === `object` }) {
                super.destroyItem(container, position, `object`)
            }
        }
    }

    /**
     * Rebuilds every tab and fragment from users; it runs once for the cached list and again for
     * each non-empty server response.
     */
    fun initTabs(users: ArrayList<AssDoctorBean>) {
        tablayout.removeAllTabs()
        fs.clear()
        for (user in users) {
            val doctor = DoctorBean()
            doctor.zname = user.zname
            tabs.add(doctor)
            val tab = tablayout.newTab()
            tab.customView = layoutInflater.inflate(R.layout.registered_tab_view, null)
            (tab.customView as TextView).text = user.zname
            tablayout.addTab(tab)
            val f = OrderListFragment()
            // Each fragment is given its doctor's id as a Long, so the id string must hold a
            // number or toLong throws.
            f.docId = user.id.toLong()
            fs.add(f)
        }
        // With an empty list the empty view is shown and the pager has no pages.
        if (tabs.size > 0) {
            empty.visibility = View.GONE
        } else {
            empty.visibility = View.VISIBLE
        }
        adapter.notifyDataSetChanged()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Log.i("dispatchTouchEvent", "dispatchTouchEvent....")
        return super.dispatchTouchEvent(ev)
    }

    private fun getDoctorOnline() {
        // The token goes with the request; the result is delivered on the main thread through
        // MyRxScheduler.ioMain.
        DyServiceFactory.getService().getDoctorOnline(CommonUtil.getToken())
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(this.getApplicationContext(), false))
            .subscribe(object : BaseObserver<ArrayList<AssDoctorBean>>() {
                override fun onSuccess(it: ArrayList<AssDoctorBean>?) {
                    it?.let {
                        if (it.size > 0) {
                            initTabs(it)
                            // selectedDoctor is lateinit and is set only here and in
                            // onPageSelected, so payHospitalShare shares without the doctor's avatar
                            // and title if it runs before a non-empty list has arrived.
                            selectedDoctor = it[0]

                            // listDoctor is replaced rather than appended to, so its positions
                            // match the tabs that initTabs has just built.
                            listDoctor.clear()
                            listDoctor.addAll(it)

                            // The list is cached for the next launch, where onCreate reads it back
                            // through SPUtils.getDoctorOnline.
                            SPUtils.putDoctorOnline(applicationContext, it)
                        }
                    }
                }

                override fun onFail(msg: String) {

                }
            })
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        LogUtil.i("onPageSelected：$position")
        // Both checks matter because tabs can exist with an empty listDoctor (cache only), and a
        // page position can be past the end of listDoctor.
        if (listDoctor.size > 0) {
            if (position < listDoctor.size) {
                selectedDoctor = listDoctor[position]
            }
        }
    }

    /**
     * app  分享app地址
     */
    fun shareToWx(url: String) {
        // Registers the app id with WeChat each time before sending; if createWXAPI gives null,
        // nothing is sent.
        var msgApi: IWXAPI? =
            WXAPIFactory.createWXAPI(this, AccountConfig.WX_APP_ID, true)
        // 将应用注册到微信
        if (msgApi != null) {
            msgApi.registerApp(AccountConfig.WX_APP_ID)
        }
        val textObj = WXWebpageObject()
        textObj.webpageUrl = url
        val msg = WXMediaMessage(textObj)
        msg.title = "请支付挂号订单"
        msg.description = "已为您预约挂号，请在15分钟内支付，超时将自动取消"

        // The launcher icon, scaled to 100×100, serves as the link thumbnail.
        val bitmapBg = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher)
        val newBitmap = ImgUtil.convertBitmapSize(bitmapBg, 100, 100)

        msg.thumbData = ImgUtil.bmpToByteArray(newBitmap!!, 32L, false)

        val req = SendMessageToWX.Req()
        // The current time is appended so each share request gets a separate transaction string.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // WXSceneSession sends the link to a WeChat chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession
        if (msgApi != null) {
            msgApi.sendReq(req)
        }

    }

    /**
     * 到院支付分享*/
    fun payHospitalShare(bean: RegistrationComResultBean) {
        // The doctor's avatar and position name are copied onto the bean only after a doctor has
        // been selected; otherwise the bean keeps its own values.
        if (::selectedDoctor.isInitialized) {
            bean.docimg = (selectedDoctor).avatar
            bean.position = selectedDoctor.position_name
        }
        var isWx = CommonUtil.isWeixinAvilible(mContext)
        if (isWx) {
            Thread {
                LogUtil.i("到院支付")
                runOnUiThread(Runnable {
                    // When the bean has no image URL, the launcher icon is loaded in its place, so
                    // an empty docimg does not fail the load.
                    Glide.with(this@RegisteredOrderActivity).asBitmap()
                        .load(
                            if (bean.docimg.isNullOrEmpty()) R.mipmap.ic_launcher else bean.docimg
                        )
                        .apply(options)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                            }

                            // A load failure only shows a toast asking the user to retry; nothing
                            // is shared.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                ToastUtil.show("分享图片地址异常!请重试")
                            }
                        })
                })
            }.start()
        } else {
            ToastUtil.show("应用未安装，请安装微信！")
        }
    }

    /**
     * 是否安装微信*/
    fun isInstallWeixin(): Boolean {
        return CommonUtil.isWeixinAvilible(mContext)
    }

    override fun onDestroy() {
        // The stop event goes out on RxBus before the service is unbound and stopped with the
        // serviceConnection and bindIntent from BaseActivity.
        RxBus.get().send(StopServiceEvent(true))
        super.onDestroy()
        unbindService(serviceConnection)
        stopService(bindIntent)
    }

    /*修改订单状态*/
    fun changeOrder(order_id: Int, pay_method: Int) {
        // Sends the new pay method for the order; a failure shows the server message as a toast,
        // and success changes nothing on this screen.
        DyServiceFactory.getService()
            .changeOrder(CommonUtil.getToken(), order_id, pay_method)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {

                }

                override fun onFail(msg: String) {
                    toast(msg)
                }
            })
    }

    /**
     * When the selected tab position is not below the adapter count, this falls back to the first
     * fragment.
     */
    fun getSelectedFragment(): OrderListFragment {
        if (tablayout.selectedTabPosition < adapter.count) {
            return fs[tablayout.selectedTabPosition]
        } else {
            return fs[0]
        }
    }

    /**
     * Returns "0" when the selected position is outside listDoctor, for example position 2 with
     * only the cached tabs and an empty listDoctor.
     */
    fun getSelectedDoctorId(): String {
        if (tablayout.selectedTabPosition < listDoctor.size) {
            return listDoctor[tablayout.selectedTabPosition].id
        } else {
            return "0"
        }
    }
}
