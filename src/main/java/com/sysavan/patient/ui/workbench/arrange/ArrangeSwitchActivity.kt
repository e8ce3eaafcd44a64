/*
 * Shows one row per doctor with schedule switches for phone and image-text consultation, loaded
 * from the service into a list the adapter shares. Tapping a row's icon opens a confirmation
 * dialog whose wording follows the switch's current state. Confirming calls updateSwitch, which
 * flips the switch and the bean only after the server accepts. Any accepted change sets
 * updateFlag, so leaving through the toolbar back button reports RESULT_OK to the launching
 * screen.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.sysavan.patient.bean.ArrangeSwitchBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.fh.baselib.widget.MyDivider
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_arrange_switch.*

class ArrangeSwitchActivity: BaseActivity(){

    private lateinit var adapter: BaseAdapter<ArrangeSwitchBean.DataBean>
    // The same instance is handed to the adapter, so getSwitchList appends to it in place and then
    // notifies the adapter.
    private var list = mutableListOf<ArrangeSwitchBean.DataBean>()
    // Becomes true after the first successful update and is never reset here.
    var updateFlag = false

    override fun layoutId(): Int {
        return R.layout.activity_arrange_switch
    }

    override fun initView() {
        setToolbarTitle("排班开关")
    }

    override fun initData() {
        // initRv must run first, because getSwitchList's callback uses the lateinit adapter.
        initRv()
        getSwitchList()
    }

    override fun initListener() {
    }

    override fun onClickLeft(view: View) {
        // Without an accepted change no result is set, so the caller gets the default cancelled
        // result.
        if (updateFlag){
            val intentUpdate = Intent()
            setResult(Activity.RESULT_OK, intentUpdate)
        }
        finish()
    }

    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_arrange_switch, list) { view, bean, _ ->
            val tvName = view.findViewById<TextView>(R.id.tvName)
            tvName.text = bean.doctor_name
            val llImg = view.findViewById<RelativeLayout>(R.id.llImg)
            // Service rows are shown only when the doctor's is_graphic or is_phone equals "1"; the
            // switch states come from the class_is_ fields.
            llImg.visibility = if (bean.is_graphic == "1"){View.VISIBLE} else View.GONE
            val llTel = view.findViewById<RelativeLayout>(R.id.llTel)
            llTel.visibility = if (bean.is_phone == "1"){View.VISIBLE} else View.GONE
            val imgSwitch = view.findViewById<Switch>(R.id.imgSwitch)
            imgSwitch.isChecked = bean.class_is_graphic == "1"
            val telSwitch = view.findViewById<Switch>(R.id.telSwitch)
            telSwitch.isChecked = bean.class_is_phone == "1"
            val ivTel = view.findViewById<ImageView>(R.id.ivTel)
            // Icon taps open the dialog with type 2 for phone here and type 3 for image-text
            // below; the row's switch is passed so its current checked state decides the dialog.
            SingleClickUtil.proxyOnClickListener(ivTel, SingleClickUtil.SingleClickListener {
                val s = view.findViewById<Switch>(R.id.telSwitch)
                tipDialog(s,bean,2)
            })
            val ivImg = view.findViewById<ImageView>(R.id.ivImg)
            SingleClickUtil.proxyOnClickListener(ivImg, SingleClickUtil.SingleClickListener {
                val s = view.findViewById<Switch>(R.id.imgSwitch)
                tipDialog(s,bean,3)
            })
        }

        rv_switch.layoutManager = LinearLayoutManager(mContext)
        rv_switch.adapter = adapter
        rv_switch.addItemDecoration(MyDivider(R.drawable.divider_f5_10dp, this))
    }

    fun tipDialog(view: Switch, bean: ArrangeSwitchBean.DataBean, type: Int) {
        // An unchecked switch gets the enable wording and buttons, a checked one the disable
        // wording; only the right button goes on to updateSwitch.
        val flag = view.isChecked
        val title = if (!flag){
            "开启排班后，需为医生设置排班患者才可购买咨询服务（不影响已支付的咨询订单），确认开启吗？"
        } else {
            "关闭排班后，医生的该项问诊服务不限预约时间、不限号源数（已支付的咨询订单仍有预约时间），确认关闭吗？"
        }
        TipDialogFragment.TipDialogBuilder()
            .title("提示")
            .content(title, 0)
            .leftBtnText(if (!flag){"暂不开启"}else{"暂不关闭"})
            .rightBtnText(if (!flag){"开启排班"}else{"关闭排班"})
            .leftClick({}, true)
            .rightClick({ updateSwitch(view,bean,type) }, true)
            .show(supportFragmentManager)
    }

    private fun getSwitchList() {
        val service = DyServiceFactory.service
        service.getArrangeSwitchList()
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(applicationContext, false))
            .subscribe(object : BaseObserver<ArrangeSwitchBean>() {
                override fun onSuccess(t: ArrangeSwitchBean?) {
                    t?.let {
                        // Results are appended to any items already in the list rather than
                        // replacing them.
                        list.addAll(it.data)
                        adapter.notifyDataSetChanged()
                    }
                }
                override fun onFail(msg: String) {
                    toast(msg)
                }
            })
    }

    private fun updateSwitch(view: Switch, bean: ArrangeSwitchBean.DataBean, type: Int) {
        // "1" means on, "2" means off; the touched switch is sent as its opposite state
        val flag = view.isChecked
        // Example: a checked phone switch (type 2) sends phone "2", while video and image keep the
        // bean's current class_is_video and class_is_graphic values.
        val video = if (type == 1){
            if (flag){"2"}else{"1"}
        } else {
            bean.class_is_video
        }
        val phone = if (type == 2){
            if (flag){"2"}else{"1"}
        } else {
            bean.class_is_phone
        }
        val image = if (type == 3){
            if (flag){"2"}else{"1"}
        } else {
            bean.class_is_graphic
        }

        val service = DyServiceFactory.service
        service.updateArrangeSwitch(bean.id,video, phone, image)
            .subscribeOn(Schedulers.io())
            .compose(MyRxScheduler.ioMain(applicationContext, false))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    updateFlag = true
                    // The switch and bean change only here, after the server accepts, so a failed
                    // request leaves the row as it was.
                    view.isChecked = !flag
                    bean.class_is_phone = phone
                    bean.class_is_video = video
                    bean.class_is_graphic = image
                    // The toast reads the switch's new state: on shows the enabled message, off
                    // shows the disabled one.
                    toast(if (view.isChecked){"已开启排班"}else{"已关闭排班"})
                }
                override fun onFail(msg: String) {
                    toast(msg)
                }
            })
    }
}
