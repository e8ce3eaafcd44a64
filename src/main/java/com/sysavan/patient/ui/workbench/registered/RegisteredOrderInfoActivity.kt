/*
 * Shows the details of one registration order passed in as a serialized extra, and lets the user
 * cancel, re-register, add a number or edit it. initView reads the bean and fills three lookup
 * tables keyed by status code. initData then writes the bean onto the views, picking the icon,
 * background, labels and visible rows and buttons from the status, the times and the pay method. A
 * confirmed cancel dialog leads to httpCancel, which on success replaces or patches bean, reruns
 * initData and posts RxBus code 9016. A 9015 event carrying an updated bean refreshes the screen
 * and closes it.
 */
package com.sysavan.patient.ui.workbench.registered

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanRes
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.Gson

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.HashMap

class RegisteredOrderInfoActivity : BaseActivity() {

    /**
     * Each table is keyed by the status string, and several codes share one value, e.g. -1 and 16
     * get the same label. A status missing from the tables leaves the icon and background as the
     * layout has them, and sets the status text to null.
     */
    private val statusIcon = HashMap<String,Int>()
    private val statusBg = HashMap<String,Int>()
    private val statusText =HashMap<String,String>()

    /**
     * Set from the intent in initView, and replaced after a successful cancel or a 9015 event.
     * Reading it before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var bean: RegisterOrderBean

    /**
     * Each formatter uses the device's default locale and time zone, so the shown times follow the
     * phone's zone.
     */
    private val ymdmfFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
    private val timeFormat = SimpleDateFormat("HH:mm")



    override fun layoutId(): Int {
        return R.layout.activity_registered_order_info
    }

    override fun initView() {
        // The cast throws if the extra is missing or of another type, so callers must put a
        // RegisterOrderBean under the key bean.
        bean = intent.getSerializableExtra("bean") as RegisterOrderBean
        setToolbarTitle("订单详情")
        showToolbar(true)

        val gson: Gson = Gson()
        Log.i("demo_user",gson.toJson(bean.order_sn))


        // Status codes are strings, so every status check below compares with string literals, not
        // numbers.
        statusText["-1"] = "已失效"
        statusText["11"] = "待就诊"
        statusText["12"] = "待支付"
        statusText["13"] = "已取消"
        statusText["14"] = "已就诊"
        statusText["15"] = "待报到"
        statusText["16"] = "已失效"
        statusText["17"] = "已取消"

        statusIcon["-1"] = R.drawable.order_info_paid_seccess
        statusIcon["11"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["12"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["13"] = R.drawable.order_info_paid_seccess
        statusIcon["14"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["15"] = R.drawable.order_info_ddxq_icon_dhf
        statusIcon["16"] = R.drawable.order_info_paid_seccess
        statusIcon["17"] = R.drawable.order_info_paid_seccess

        statusBg["-1"] = R.drawable.order_status_wdbj_bg_green
        statusBg["11"] = R.drawable.order_status_wdbj_bg_blue
        statusBg["12"] = R.drawable.order_status_wdbj_bg_red
        statusBg["13"] = R.drawable.order_status_wdbj_bg_green
        statusBg["14"] = R.drawable.order_status_wdbj_bg_blue
        statusBg["15"] = R.drawable.order_status_wdbj_bg_blue
        statusBg["16"] = R.drawable.order_status_wdbj_bg_green
        statusBg["17"] = R.drawable.order_status_wdbj_bg_green



    }

    override fun initData() {
        statusIcon[bean.status]?.let {
            findViewById<ImageView>(R.id.status_icon).setImageResource(it)
        }
        statusBg[bean.status]?.let {
            findViewById<LinearLayout>(R.id.status_bg).setBackgroundResource(it)
        }
        findViewById<TextView>(R.id.status_text).text = statusText[bean.status]

        findViewById<TextView>(R.id.order_id).text = bean.order_sn
        findViewById<TextView>(R.id.cname).text = bean.patient_name
        findViewById<TextView>(R.id.cid).text = bean.idcard
        findViewById<TextView>(R.id.doctor_name).text = bean.doctor_name
        // end_time adds only its time of day, so a slot that crosses midnight still shows the
        // start date.
        findViewById<TextView>(R.id.visited_date).text = ymdFormat.format(bean.start_time) + " " + timeFormat.format(bean.start_time) + "-" + timeFormat.format(bean.end_time)
        findViewById<TextView>(R.id.hname).text = bean.hospital_name
        if (bean.type == 1) {
            findViewById<TextView>(R.id.order_type).text = "门诊"
        } else {
            findViewById<TextView>(R.id.order_type).text = "视频"
        }
        // The amount is divided by 100 as a float, e.g. 2550 shows ￥25.5 and 2500 shows ￥25.0.
        findViewById<TextView>(R.id.price).text = "￥" + bean.amount.toFloat() / 100f
        // created_at is the order's creation time as text (a String, which a DateFormat can't format).
        findViewById<TextView>(R.id.create_date).text = bean.created_at

        // fail_time, charge_time and refund_at come in seconds
        findViewById<TextView>(R.id.out_date).text = ymdmfFormat.format(bean.fail_time * 1000)
        // Like fail_time, charge_time and refund_at are in seconds and scaled by 1000, while
        // start_time is formatted as it comes, in milliseconds.
        findViewById<TextView>(R.id.pay_date).text = ymdmfFormat.format(bean.charge_time * 1000)
        findViewById<TextView>(R.id.refund_date).text = ymdmfFormat.format(bean.refund_at * 1000)
        // Hidden first, so the countdown shows only for status 12 with time left, e.g. last_time
        // 125 gives 2 minutes and 5 seconds.
        findViewById<TextView>(R.id.message).visibility = View.GONE
        if ("12" == bean.status){
            if(bean.last_time > 0){
                findViewById<TextView>(R.id.message).visibility = View.VISIBLE
                findViewById<TextView>(R.id.message).text = "*剩余" + bean.last_time / 60 + "分钟，" + (bean.last_time % 60) + "秒后失效！"
            }else{
                // The text is cleared, but the view stays GONE from the step above.
                findViewById<TextView>(R.id.message).text = ""
            }

        }

        // Pay methods 1, 3 and 4 get the same online label and 2 gets the outpatient one. Any
        // other value keeps the layout's text.
        if (1 == bean.pay_method){
            findViewById<TextView>(R.id.pay_type).text = "在线支付"
        }else if(3 == bean.pay_method){
            findViewById<TextView>(R.id.pay_type).text = "在线支付"
        }else if(4 == bean.pay_method){
            findViewById<TextView>(R.id.pay_type).text = "在线支付"
        }

        if(2 == bean.pay_method){
            findViewById<TextView>(R.id.pay_type).text =  "门诊支付"
        }


        // Each optional row is the parent of its label, so all rows are hidden here and then
        // reshown by status. Later checks win, so status 13 with refund_at 0 ends with the cancel
        // row hidden.
        findViewById<TextView>(R.id.cancel_date).parent.let { (it as View).visibility = View.GONE  }
        findViewById<TextView>(R.id.pay_date).parent.let { (it as View).visibility = View.GONE  }
        findViewById<TextView>(R.id.out_date).parent.let { (it as View).visibility = View.GONE  }
        findViewById<TextView>(R.id.refund_date).parent.let { (it as View).visibility = View.GONE  }
        findViewById<TextView>(R.id.pay_type).parent.let { (it as View).visibility = View.GONE  }

        if("13" == bean.status){
            findViewById<TextView>(R.id.cancel_date).parent.let { (it as View).visibility = View.VISIBLE }
        }
        // Every status except 12 shows the pay rows, but the next check hides the pay date again
        // when charge_time is 0 or less.
        if("12" != bean.status){
            findViewById<TextView>(R.id.pay_date).parent.let { (it as View).visibility = View.VISIBLE  }
            findViewById<TextView>(R.id.pay_type).parent.let { (it as View).visibility = View.VISIBLE  }
        }
        if(bean.charge_time <= 0){
            findViewById<TextView>(R.id.pay_date).parent.let { (it as View).visibility = View.GONE  }
        }

        if(bean.refund_at <= 0){
            findViewById<TextView>(R.id.cancel_date).parent.let { (it as View).visibility = View.GONE  }
        }
        if ("16" == bean.status){
            findViewById<TextView>(R.id.out_date).parent.let { (it as View).visibility = View.VISIBLE  }
        }
        // The cancel button shows only for statuses 11, 12 and 15.
        if ("11" == bean.status) {
            findViewById<Button>(R.id.cancel).visibility = View.VISIBLE
        } else if ("12" == bean.status) {
            findViewById<Button>(R.id.cancel).visibility = View.VISIBLE
        }else if ("15" == bean.status) {
            findViewById<Button>(R.id.cancel).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.cancel).visibility = View.GONE
        }

        // The edit entry shows only for statuses 11 and 15.
        if ("11" == bean.status) {
            findViewById<TextView>(R.id.tvIntoEditor).visibility = View.VISIBLE
        } else if ("15" == bean.status) {
            findViewById<TextView>(R.id.tvIntoEditor).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tvIntoEditor).visibility = View.GONE
        }
        findViewById<TextView>(R.id.see_doctor_time).text = bean.first_ts

    }

    override fun initListener() {
    }

    /**
     * The reason the dialog passes to ok is sent on to httpCancel, and the dialog gets the current
     * bean to show.
     */
    fun cancelAction(v:View) {
        val dialog = RegistrationCancelDialog()
        dialog.setData(bean)
        dialog.setFinishClickListener(object : RegistrationCancelDialog.FinishClickListener {
            override fun ok(message: String) {
                httpCancel(message)
            }
        })
        dialog.show(supportFragmentManager,"")
    }

    fun httpCancel(messsage:String){

        // Integer.parseInt throws NumberFormatException for non-numeric order_id text before any
        // request is made. The request is subscribed on the io scheduler.
        DyServiceFactory.getService().orderCancel(CommonUtil.getToken(), Integer.parseInt(bean.order_id),messsage)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(this, false))
                .subscribe(object : BaseObserver<BeanRes?> (){
                    override fun onSuccess(t: BeanRes?) {
                        // Code 0 counts as success. If no data comes back, status is set to 13
                        // locally, so initData shows the cancelled look and hides the cancel
                        // button.
                        if (t != null && t.code == 0) {
                            if (t.data != null){
                                bean = t.data as RegisterOrderBean
                            }else{
                                bean.status = "13"
                            }
                            initData()

                            // Posts code 9016 with no payload, so other RxBus subscribers can
                            // react to the cancellation.
                            RxBus.get().send(9016)

                            ToastUtil.show("取消成功")
                        } else {
                            ToastUtil.show("取消失败")
                        }
                    }

                    // Failures that reach onFail are ignored here, with no toast and no change to
                    // the view.
                    override fun onFail(data: BaseEntity<BeanRes?>) {
                    }

                })

    }


    fun reRegistrationAction(v:View) {
        // Opens the create route with fromType 2 and the current bean.
        val postcard = ARouter.getInstance().build("/workbench/registered/registrationCreate")
                .withInt("fromType",2)
        postcard.withSerializable("bean", bean).navigation(this);
    }

    /**
     * Runs on the main thread because initData touches views. The bean is refreshed, and then the
     * activity closes.
     */
    @Subscribe(code = 9015,threadMode = ThreadMode.MAIN)
    fun updateSuccess(b:RegisterOrderBean){
        bean = b
        initData()
        finish()
    }
    fun addNumAction(v:View) {
        // The key "0" with value "1" and the bean go to the registrationAgain route, which is
        // opened without passing this activity as context.
        val postcard = ARouter.getInstance().build("/workbench/registered/registrationAgain").withString("0", "1")
        postcard.withSerializable("bean", bean).navigation();
    }

    fun editAction(v:View) {
        // Hands the edit route and the current bean to JumpUtil.
        JumpUtil.jumpActivitywithSerializable("/workbench/registered/registeredOrderInfoEdit",bean)
    }
}
