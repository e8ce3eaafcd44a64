/*
 * Shows one clinic's waiting list of patients. Each row offers actions: send a case, view records,
 * delay, invite to a video call, and edit the no-prescription reason. Data comes from initData and
 * pull-to-refresh through presenter calls. Their success callbacks refill roomList and notify
 * mAdapter, and several successes trigger a reload. With fromType 2 and at least one patient, the
 * activity starts a websocket session and applies status changes, received through RxBus, to
 * matching rows. After an invite succeeds, a two-second timer opens the video call screen and
 * closes this one.
 */
package com.sysavan.patient.ui.room.roominfo

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanConsultationRoomInfo
import com.sysavan.patient.bean.RoomWaitPatientBean
import com.sysavan.patient.bean.WebSocketMsgBean
import com.fh.baselib.BaseApplication
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.constant.WebSocketConfig
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.event.StopServiceEvent
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.RxTimer
import com.fh.baselib.websocket.WebSocketEvent
import com.hyphenate.easeui.dialog.PublicCauseSelectDialog
import com.tencent.liteav.trtccalling.ui.videocall.room.TRTCVideoCallActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

import kotlinx.android.synthetic.main.activity_room_info.*

class RoomInfoActivity : MvpBaseActivity<RoomInfoContract.RoomInfoView, RoomInfoPresenter>(),
    RoomInfoContract.RoomInfoView {
    // Bound to roomList so rows render that list's contents; it is created in initRv, which
    // initView calls.
    private lateinit var mAdapter: BaseAdapter<BeanConsultationRoomInfo>
    // Set once startWebSocket runs, so later list reloads don't start the socket service again.
    private var isConnection = false
    // Backing list shared with mAdapter, which indexes rows by position; it is cleared and
    // refilled in place rather than replaced.
    private var roomList = ArrayList<BeanConsultationRoomInfo>()
    // Filled by getCauseSuccess and handed to the reason dialog; it stays empty until that request
    // succeeds.
    private val causeList: MutableList<CauseBean> = ArrayList()

    //1医生 2助理
    var fromType = 1
    // Read from the extra keyed "0" and passed to every presenter call that targets this clinic.
    var clinicId = ""
    // Assigned only in getRoomInfoListSuccess; the record-viewing click reads doctor_id from it.
    lateinit var roomInfoBean: RoomWaitPatientBean
    private var doctorId = ""
    override fun layoutId(): Int {
        return R.layout.activity_room_info
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("候诊室")
        showToolbar(true)
        Constents.roomInfoActivity = this
        // The launching Intent must carry the clinic id under key "0"; if it is absent, !! throws
        // here.
        clinicId = intent.getStringExtra("0")!!
        // Defaults to 1 when the extra is missing; 2 enables the state icon, video tag and
        // websocket path.
        fromType = intent.getIntExtra("fromType", 1)
        initRv()
    }

    override fun onClickLeft(view: View) {
        super.onClickLeft(view)
        //如果是从会话跳过来的，返回的时候，要跳转到会话
        if (fromType == 2) {
            startActivity(Intent(this, TRTCVideoCallActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

    override fun initListener() {
        //去除加载
        contactsSwipe.setEnableLoadMore(false)
        // A refresh reloads the whole list; both list callbacks call finishRefresh so the spinner
        // stops on success or failure.
        contactsSwipe.setOnRefreshListener { mPresenter?.getRoomInfoList(clinicId, fromType) }

    }



    // The list and the cause options are requested independently, so their callbacks may arrive in
    // either order.
    override fun initData() {
        mPresenter?.getRoomInfoList(clinicId, fromType)
        mPresenter?.getCause()
    }

    private fun initRv() {
        mAdapter = BaseAdapter<BeanConsultationRoomInfo>(
            R.layout.item_room_info,
            roomList
        ) { view: View, bean: BeanConsultationRoomInfo, i ->
            view.findViewById<ImageView>(R.id.iv_state)
                .setImageResource(bean.stateColor)
            view.findViewById<TextView>(R.id.tv_state).text =
                bean.stateDes
            view.findViewById<TextView>(R.id.num).text =
                if (bean.clinic_seq < 10) "0" + bean.clinic_seq else "" + bean.clinic_seq
            view.findViewById<TextView>(R.id.username).text =
                bean.name
            view.findViewById<TextView>(R.id.user_info).text =
                bean.userDes
            view.findViewById<TextView>(R.id.time).text =
                bean.timeDes
            val unReason = view.findViewById<TextView>(R.id.tv_un_reason)
            unReason.text = "未开方原因：${bean.un_reason}"
            val reasonEdit = view.findViewById<ImageView>(R.id.iv_reason_edit)
            // Only rows with check_status 12 get the edit icon, and the reason text also needs a
            // non-empty un_reason.
            reasonEdit.visibility = if(bean.check_status==12){View.VISIBLE}else{View.GONE}
            unReason.visibility = if(!bean.un_reason.isNullOrEmpty()&&bean.check_status==12){View.VISIBLE}else{View.GONE}
            view.findViewById<ImageView>(R.id.iv_state).visibility =
                if (fromType == 2) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.look_medical_record2).visibility =
                if (fromType == 1) View.VISIBLE else View.GONE
            //如果是视频会话  就显示“视频会话”标签
            view.findViewById<LinearLayout>(R.id.ll_videotag).visibility =
                if (fromType != 1) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the row layout stable for statuses 11 and 12.
            view.findViewById<TextView>(R.id.delay_see_doctor).visibility =
                if (bean.check_status == 11 || bean.check_status == 12) View.INVISIBLE else View.VISIBLE
            val invitePatients =
                view.findViewById<TextView>(R.id.invite_patients)
            // The flag lives on the bean, so the enabled state survives rebinding when the adapter
            // is notified.
            invitePatients.isEnabled = bean.inviteEnable
            SingleClickUtil.proxyOnClickListener(view.findViewById<TextView>(R.id.send_medical_record),
                SingleClickUtil.SingleClickListener { mPresenter?.sendCase(clinicId, bean.pid) })
            SingleClickUtil.proxyOnClickListener(view.findViewById<TextView>(R.id.look_medical_record),
                SingleClickUtil.SingleClickListener {
                    ARouter.getInstance().build("/medicals/records")
                        .withString(
                            "pid",
                            bean.pid.toString()
                        ).withString("docId", roomInfoBean.doctor_id.toString())
                        .withString("register_order_id", bean.order_id).navigation()
                })
            SingleClickUtil.proxyOnClickListener(view.findViewById<TextView>(R.id.look_medical_record2),
                SingleClickUtil.SingleClickListener {
                    // Delegates to the first record button's handler, so both buttons open the
                    // same record screen.
                    view.findViewById<TextView>(R.id.look_medical_record).performClick()
                })
            SingleClickUtil.proxyOnClickListener(view.findViewById<ImageView>(R.id.iv_reason_edit),
                SingleClickUtil.SingleClickListener {
                    toCauseDialog(bean.order_id)
                })
            SingleClickUtil.proxyOnClickListener(view.findViewById<TextView>(R.id.delay_see_doctor),
                SingleClickUtil.SingleClickListener { mPresenter?.delayDiagnose(clinicId, bean.id) })
            // The shared Constents.isPatientRoom flag blocks a new invite while a consultation is
            // running.
            invitePatients.setOnClickListener {
                if (Constents.isPatientRoom) {
                    ToastUtil.show("已有患者正在问诊中")
                    return@setOnClickListener
                }
                invitePatients.isEnabled = false
                // Disabling both the view and the bean keeps the button off across rebinds until
                // invitePatientSuccess re-enables position i.
                roomList[i].inviteEnable = false
                mPresenter?.invitePatient(clinicId, bean.pid, bean.id, i)
                Constents.mPatientName = bean.name
            }

        }

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = mAdapter
    }

    // The dialog lists causeList; the chosen cause id and text are saved for this order, and
    // saveReasonSuccess then reloads the list.
    fun toCauseDialog(order_id: String) {
        val dialog = PublicCauseSelectDialog().apply { title = "未开方原因" }
        dialog.setFinishClickListener(object : PublicCauseSelectDialog.FinishClickListener {
            override fun finishClick(id: String, text: String) {
                mPresenter?.saveReason(order_id,id,text)
            }
        })
        dialog.setData(causeList)
        dialog.show(supportFragmentManager, "publicCauseSelectDialog")
    }

    override fun getRoomInfoListSuccess(bean: RoomWaitPatientBean) {
        contactsSwipe.finishRefresh()
        roomInfoBean = bean
        doctorId = bean.doctor_id
        wait_num.text = "未就诊：" + bean.wait_count + "人"
        finish_num.text = "已就诊：" + bean.past_count + "人"
        total_num.text = "共：" + bean.total_count + "人"
        tv_date.text = bean.timeDes
        setToolbarTitle(bean.clinic_name)
        // Refilled in place because mAdapter holds this same list instance.
        roomList.clear()
        roomList.addAll(bean.patient)
        mAdapter?.notifyDataSetChanged()

        //如果是从助理的会话列表过来，则需要连接websocket
        if (fromType == 2 && !isConnection && roomList.size > 0) {
            // The isConnection check in the condition keeps later refreshes from starting the
            // socket a second time.
            startWebSocket()
        }
    }

    override fun getRoomInfoListFailure(msg: String) {
        toast(msg)
        contactsSwipe.finishRefresh()
    }

    override fun sendCaseSuccess() {
        toast("发送病历成功")
    }

    override fun sendCaseFailure(msg: String) {
        toast(msg)
    }

    override fun delayDiagnoseSuccess() {
        toast("延后看诊成功")
        mPresenter?.getRoomInfoList(clinicId, fromType)
    }

    override fun delayDiagnoseFailure(msg: String) {
        toast(msg)
    }

    override fun invitePatientSuccess(id: String, position: Int) {
        toast("邀请患者成功，请勿连续点击")
        // The action cancels the timer on its first run, so it fires once, about 2000 ms after
        // success.
        val rxTimer = RxTimer()
        rxTimer.interval(2000, object : RxTimer.RxAction {
            override fun action(it: Long) {
                startActivity(Intent(this@RoomInfoActivity, TRTCVideoCallActivity::class.java))
                // Guards against a reload that shrank the list before the timer fired.
                if (position < roomList.size) {
                    roomList[position].inviteEnable = true
                    mAdapter?.notifyDataSetChanged()
                }
                // The invited patient's id is stored in the shared Constents object, alongside
                // mPatientName set at click time.
                Constents.mPatientId = id
                rxTimer.cancel()
                finish()
            }
        })
    }

    override fun invitePatientFailure(msg: String) {
        toast(msg)
    }

    override fun getCauseSuccess(t: ArrayList<CauseBean>) {
        causeList.clear()
        causeList.addAll(t)
    }

    override fun getCauseFailure(msg: String) {
        toast(msg)
    }

    override fun saveReasonSuccess() {
        mPresenter?.getRoomInfoList(clinicId, fromType)
    }

    override fun saveReasonFailure(msg: String) {
        toast(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WebSocketEvent?) {
        // Runs on the main thread through RxBus, so it can touch roomList and the adapter
        // directly.
        if (event == null) return
        //字符串转JavaBean
        LogUtil.i("心跳包接收消息内容：" + event.message)
        val wbBean =
            GsonUtil.GsonToBean(event.message, WebSocketMsgBean::class.java)
        if (wbBean != null) {
            if (wbBean.event == "sky_status_changes") {
                val data = wbBean.data
                // Only the first row whose pid matches is updated; messages for patients not in
                // the list change nothing.
                val room = roomList.firstOrNull { it.pid == data.pid }
                if (room != null) {
                    room.check_status = data.check_status
                    // Status 2 also resets last_online_time to "-1" on that row.
                    if (data.check_status == 2) {
                        room.last_online_time = "-1"
                    }
                }
            }
            // Notifies for any message that parses, including events other than
            // sky_status_changes.
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun startWebSocket() {
        if (roomList.isEmpty()) {
            return
        }
        isConnection = true
        // The socket type and query parameters are stored on BaseApplication before
        // startWebSocketService is called.
        BaseApplication.webSocketType = WebSocketConfig.WS_ROOM
        BaseApplication.wsMdtParams = "?type=ass&id=${User.assId}"
        startWebSocketService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown happens only in the assistant flow with a non-empty list: it posts a
        // StopServiceEvent, unbinds, then stops the service.
        if (fromType == 2 && roomList.size > 0) {
            RxBus.get().send(StopServiceEvent(true))
            unbindService(serviceConnection)
            stopService(bindIntent)
        }
    }
}
