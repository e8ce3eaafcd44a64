/*
 * Runs the local user's side of a multi-party video consultation room. On start it joins a group
 * call with the mic muted, registers a delegate and asks the presenter for the waiting-patient
 * count. userEnter and userLeave record whether a patient and a doctor are present by matching an
 * id substring. Those two id fields gate the hang-up, invite and pause controls and the
 * per-patient countdown. Room actions go through confirmation dialogs to the presenter, whose
 * success callbacks log an analytics event and, for dissolve and pause, hang up and close.
 * Pressing home or opening recents binds a floating-window service, and coming back unbinds it.
 */
package com.tencent.liteav.trtccalling.ui.videocall.room

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.HandlerThread
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.entity.RoomListBean
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.google.gson.JsonObject
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.trtccalling.R
import com.tencent.liteav.trtccalling.model.TRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef
import com.umeng.analytics.MobclickAgent

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * desc   :视频房间
 */
class TRTCVideoCallActivity : MvpBaseActivity<RoomVideoContract.RoomVideoView, RoomVideoPresenter>(), RoomVideoContract.RoomVideoView {
    /**
     * Last reported network level for the local user: -1 until the first report, then 1 for good,
     * 2 for poor and 3 for down. matchQuality toasts only when this changes.
     */
    private var mSelfQuality = -1
    /**
     * Same levels as mSelfQuality, for any user id containing "patient". Only the good and poor
     * branches set it, never the down branch.
     */
    private var mUserQuality = -1
    /**
     * Same levels, for any user id containing "doctor". Like the patient level, it is never set to
     * 3.
     */
    private var mDoctorQuality = -1

    private var mTRTCCalling: TRTCCalling? = null
    /**
     * Registered in initData and removed in stopCameraAndFinish. The same instance is kept so that
     * removeDelegate can match the object that was added.
     */
    private val mTRTCCallingDelegate: TRTCCallingDelegate = TRTCCallingDelegateListener(this)
    /**
     * Mic state sent to the calling engine on entry and on every toggle. The mute button is
     * activated when the mic is open, which is the inverse of this flag.
     */
    private var isMuteMic = true //默认静音
    /**
     * Makes the auto-mute on patient arrival happen at most once per activity. After that, a user
     * who unmutes keeps their choice for later patients.
     */
    private var isMuteMicTip = false  //第一次接到患者是否已提示

    private var mPatientTimeCount: CountDownTimer? = null
    /**
     * Countdown length in minutes for the current patient. It starts at 15 and is replaced by the
     * server's last_min value in getRemainCountSuccess before each timer starts.
     */
    private var patientTime = 15
    /**
     * Started in initData and quit in onDestroy.
     */
    private var mTimeHandlerThread: HandlerThread? = null

    private var roomId: Int = 0
    private var roomListBean: RoomListBean? = null
    private var selfUserId = ""
    /**
     * Empty while no patient is in the call. A non-empty value enables the timer start in
     * getRemainCountSuccess and blocks the pause action.
     */
    private var patientTxId = ""
    /**
     * Empty while no doctor is in the call. A non-empty value makes the invite button refuse with
     * a toast instead of calling the presenter.
     */
    private var doctorTxId = ""
    /**
     * Set only by updateRoomStateSuccess. It is internal so other classes in the module can read
     * it.
     */
    internal var isUpdateRoom = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*******逻辑部分不要随意修改记得***********/
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        // The status bar is hidden, and topView is offset as a title bar so it is not drawn under
        // the system bar area.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).navigationBarColor(R.color.color_D9000000)
                .titleBar(findViewById<ConstraintLayout>(R.id.topView)).init()
    }

    override fun layoutId(): Int {
        return R.layout.activity_room_video
    }

    override fun initView() {
        super.initView()
        // initData must run before initListener, because the click handlers rely on roomListBean
        // and mTRTCCalling being set there.
        showToolbar(false)
        initData()
        initListener()
    }

    override fun initData() {
        //初始化并添加监听
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this)
        // The delegate is added before any call action, so that membership and quality events from
        // startInviting reach this activity.
        mTRTCCalling?.addDelegate(mTRTCCallingDelegate)
        //先关闭本地摄像头预览
        mTRTCCalling?.stopLocalPreview()
        //初始化计时线程
        mTimeHandlerThread = HandlerThread("time-count-thread")
        // The thread must be started before use, and onDestroy quits it.
        mTimeHandlerThread?.start()
        val intent = intent
        // Precondition: the room_info extra must be present. Later code dereferences roomListBean
        // with !!, which throws if it is null.
        roomListBean = intent.getParcelableExtra(PARAM_ROOM_INFO)
        selfUserId = User.getTXDoctorId()
        // The numeric call room id falls back to 0 when the bean or its tx_room_id is missing.
        roomId = roomListBean?.tx_room_id ?: 0
        findViewById<TextView>(R.id.tv_sponsor_user_name).text = User.getZname() + "-医助"
        // Stores the doctor's stream id, for example "doctor_android_42" for doctor_id 42.
        // closeFloatWindow uses it to reattach that stream to vv_doctor.
        Constents.showFloatUserId = "doctor_android_" + roomListBean?.doctor_id
        Constents.isPatientRoom = false //进入时重置问诊标识
        // Applies the default muted state before the call starts, so the local user joins silent.
        mTRTCCalling?.setMicMute(isMuteMic)
        getRemainCount()
        //开启邀请
        startInviting()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_mute).setOnClickListener {
            //切换音频
            isMuteMic = !isMuteMic
            mTRTCCalling?.setMicMute(isMuteMic)
            // Keeps the button's activated look in step with the mic: activated means the mic is
            // open.
            findViewById<ImageView>(R.id.iv_mute).isActivated = !isMuteMic
        }
        //最小化需要开启后台服务
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Minimizing moves the task back and shows the floating window, without leaving the
            // call.
            startVideoService()
        }
        findViewById<ImageView>(R.id.iv_invite).setOnClickListener {
            if (doctorTxId.isNotEmpty()) {
                toastShow("医生已在问诊中")
                return@setOnClickListener
            }
            // Precondition: roomListBean must be non-null. The !! throws otherwise.
            mPresenter?.inviteDoctor(roomListBean!!.id)
        }
        findViewById<ImageView>(R.id.iv_dissolve).setOnClickListener {
            dissolveDialog()
        }

        findViewById<Button>(R.id.iv_hangup).setOnClickListener {
            endCallDialog()
        }
        findViewById<ImageView>(R.id.iv_over).setOnClickListener {
            //当前还有患者 暂停看诊无效
            if (patientTxId.isNotEmpty()) {
                toastShow("请先结束当前正在问诊的患者,再进行暂停看诊操作")
                return@setOnClickListener
            }
            stopDialog()
        }
        findViewById<ImageView>(R.id.iv_list).setOnClickListener {
            //最小化需要开启后台服务
            startVideoService()
            // Opens the room info page for this room id after minimizing, so the call continues in
            // the floating window.
            JumpUtil.jumpActivityWithString("/video/act/ConsultationRoomInfo", roomListBean!!.id, 2)
        }

    }

    private fun startInviting() {
        // Builds the call room string from three ids. For example, roomId 1001, room id 7 and
        // assistant id 3 give "ass_1001_7_3".
        val txRoomId = "ass_${roomId}_${roomListBean!!.id}_${User.getAssId()}"
        mTRTCCalling?.groupCall(roomId, txRoomId)
        umVideoState("医助进入房间") //进入房间埋点
    }

    /**
     * Matches ids by substring, so an id containing both "patient_" and "doctor_" would run both
     * branches. patientTxId is set before getRemainCount is requested, so getRemainCountSuccess
     * sees a patient and starts the countdown.
     */
    internal fun userEnter(userId: String) {
        //有人加入房间
        if (userId.contains("patient_")) {
            Constents.isPatientRoom = true //标记房间内有患者
            findViewById<Button>(R.id.iv_hangup).isEnabled = true
            patientTxId = userId
            findViewById<TextView>(R.id.tv_patientName).text = "当前看诊患者" + Constents.mPatientName
            getRemainCount()
            umVideoState("患者加入")
            // Auto-mutes only when the mic is open and no earlier arrival has already done so. A
            // user who stays muted gets no toast and keeps the flag false.
            if (!isMuteMic && !isMuteMicTip) {
                isMuteMicTip = true //已经提示过，不再提示
                isMuteMic = true
                mTRTCCalling?.setMicMute(isMuteMic) //静音
                //更新静音按钮状态
                findViewById<ImageView>(R.id.iv_mute).isActivated = !isMuteMic
                toastShow("患者已接通，已为您自动静音，如需语音沟通请点击右下角静音按钮")
            }
        }
        if (userId.contains("doctor_")) {
            //记录医生
            doctorTxId = userId
            umVideoState("医生加入")
        }

    }

    /**
     * patientTxId is cleared before getRemainCount is requested, so the count response updates the
     * waiting number without restarting the countdown.
     */
    internal fun userLeave(userId: String) {
        if (userId.contains("patient_")) {
            umVideoState("患者退出")
            Constents.isPatientRoom = false
            // Hang-up is enabled only while a patient is present. It is turned on in userEnter and
            // off here.
            findViewById<Button>(R.id.iv_hangup).isEnabled = false
            patientTxId = ""
            //清除患者看诊时长显示
            findViewById<TextView>(R.id.tv_patientTime).text = ""
            mPatientTimeCount?.cancel()
            getRemainCount()
        }
        if (userId.contains("doctor_")) {
            umVideoState("医生退出")
            doctorTxId = ""
        }

    }

    //创建并启动计时器
    private fun showPatientCount() {
        // Cancels any running timer first, so repeated count responses never leave two timers
        // writing the same label.
        mPatientTimeCount?.cancel()
        // patientTime is in minutes. For example, 15 gives 15 × 60 × 1000 = 900000 ms, ticking
        // once per second.
        mPatientTimeCount = object : CountDownTimer((patientTime * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //当前患者问诊剩余视频时长
                findViewById<TextView>(R.id.tv_patientTime).text = "当前患者问诊剩余视频时长" + getShowTime(millisUntilFinished.toInt() / 1000)
            }

            override fun onFinish() {
                //问诊超时文案
                findViewById<TextView>(R.id.tv_patientTime).text = Html.fromHtml("当前患者问诊剩余视频时长<font color='red'>已超时</font>")
            }
        }
        mPatientTimeCount?.start()
    }


    /**
     * 获取时间
     */
    private fun getShowTime(count: Int): String {
        // Splits a second count into minutes and seconds for the format string. For example, 754
        // seconds gives 12 minutes and 34 seconds. Counts of 3600 or more stay in minutes, such as
        // 61 minutes.
        var sSecond = 0
        var sMinute = 0
        sMinute = count / 60
        sSecond = count % 60
        //剩余视频时长
        val formatShowTime: String = getString(R.string.trtccalling_called_time_format, sMinute, sSecond)
        return formatShowTime
    }

    internal fun matchQuality(trtcQuality: TRTCCloudDef.TRTCQuality) {
        // Old levels are kept so that a toast fires only on a change. Repeated poor reports for
        // the same user show one toast, not one per report.
        val oldSelfQuality = mSelfQuality
        val oldUserQuality = mUserQuality
        val oldDoctorQuality = mDoctorQuality
        when (trtcQuality.quality) {
            TRTCCloudDef.TRTC_QUALITY_Excellent, TRTCCloudDef.TRTC_QUALITY_Good -> {
                saveQuality(trtcQuality.userId, 1)
            }
            TRTCCloudDef.TRTC_QUALITY_Vbad, TRTCCloudDef.TRTC_QUALITY_Bad -> {
                saveQuality(trtcQuality.userId, 2)
            }
            TRTCCloudDef.TRTC_QUALITY_Down -> {
                // Down is recorded only for the local user. A remote user who goes down keeps
                // their previous level and gets no toast.
                if (trtcQuality.userId == selfUserId) mSelfQuality = 3
            }
            else -> {
            }
        }
        // Each level is compared and toasted independently. One report can trigger more than one
        // toast if the id matched several checks in saveQuality.
        if (oldSelfQuality != mSelfQuality) toastQuality(mSelfQuality, "您")
        if (oldDoctorQuality != mDoctorQuality) toastQuality(mDoctorQuality, "医生")
        if (oldUserQuality != mUserQuality)
            toastQuality(mUserQuality, "患者")
    }

    private fun saveQuality(userId: String, quality: Int) {
        // Equality is used for the local id, but substring matching for doctor and patient ids.
        // One id can therefore update more than one field.
        if (userId == selfUserId) mSelfQuality = quality
        if (userId.contains("doctor")) mDoctorQuality = quality
        if (userId.contains("patient")) mUserQuality = quality
    }

    private fun toastQuality(userQuality: Int, title: String) {
        // Levels 1 and -1 show nothing, so recovering to good is silent.
        if (userQuality == 2) {
            toastShow("$title" + "的当前网络状况不佳")
        } else if (userQuality == 3) {
            toastShow("$title" + "的当前网络不可用")
        }
    }

    @SuppressLint("WrongConstant")
    internal fun toastShow(msg: String) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_LONG)
        // Centres the toast and shifts it down by 10 dp, converted to pixels for this screen.
        toast.setGravity(Gravity.CENTER, 0, DensityUtil.dip2px(this, 10f))
        toast.show()
    }

    /**
     * 结束通话对话框
     */
    private fun endCallDialog() {
        // The two buttons differ only in the exit code sent to removeUser: 1 for an abnormal exit
        // and 0 for a normal one. Constents.mPatientId is passed in two argument positions.
        val builder = TipDialogFragment.TipDialogBuilder()
                .content("请确认问诊结束状态？", 0)
                .leftBtnText("异常退出")
                .rightBtnText("正常退出")
                .leftClick({
                    //1为异常退出
                    mPresenter?.removeUser(roomId, patientTxId, Constents.mPatientId /*患者环信id*/, 1, roomListBean!!.id /*问诊房间*/, Constents.mPatientId /*问诊患者id*/,
                            doctorTxId, roomListBean!!.doctor_id)
                }, true)
                .rightClick({
                    //0为主动退出问诊
                    mPresenter?.removeUser(roomId, patientTxId, Constents.mPatientId /*患者环信id*/, 0, roomListBean!!.id /*问诊房间*/, Constents.mPatientId /*问诊患者id*/,
                            doctorTxId, roomListBean!!.doctor_id)
                }, true)
                .outCancel(true)
        builder.show(supportFragmentManager)
    }

    /**
     * 解散诊室对话框
     */
    private fun dissolveDialog() {
        // Only the left button has an action, which asks the presenter to dismiss the room. The
        // right button's action is empty.
        val builder = TipDialogFragment.TipDialogBuilder()
                .content("为确保用户体验，请确认诊室内是否有未进行就诊的患者后，在进行本操作！", 0)
                .leftBtnText("解散诊室")
                .rightBtnText("检查一下")
                .leftClick({
                    mPresenter?.dismissRoom(roomListBean!!.id, roomId)
                }, true)
                .rightClick({

                }, true)
                .outCancel(true)
        builder.show(supportFragmentManager)
    }

    /**
     * 暂停看诊对话框
     */
    private fun stopDialog() {
        // Confirming sends stopRoom. The call is left and the screen closes only in
        // stopRoomSuccess, after the presenter reports success.
        val builder = TipDialogFragment.TipDialogBuilder()
                .content("您确定要暂停看诊吗？", 0)
                .leftBtnText("确认")
                .rightBtnText("取消")
                .leftClick({
                    mPresenter?.stopRoom(roomId, roomListBean!!.id)
                }, true)
                .rightClick({

                }, true)
                .outCancel(true)
        builder.show(supportFragmentManager)
    }

    /**
     * Removing the delegate stops engine callbacks from reaching this activity after it closes. On
     * API 21 and above, finishAndRemoveTask also drops the task from the recents list.
     */
    internal fun stopCameraAndFinish() {
        mTRTCCalling?.closeCamera()
        mTRTCCalling?.removeDelegate(mTRTCCallingDelegate) //退出界面时移除代理
        if (Build.VERSION.SDK_INT >= 21)
            finishAndRemoveTask()
        else
            finish()
    }

    override fun onBackPressed() {
        // Leaves the call before the camera is closed and the activity finishes.
        mTRTCCalling?.hangup()
        stopCameraAndFinish()
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key here, so it does not go on to the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) //判断是否按了返回键.
            return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        //注册广播
        registerHomeKeyWatcher()
    }

    override fun onPause() {
        super.onPause()
        //反注册广播
        unregisterHomeKeyWatcher()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from the floating window unbinds the service and moves the doctor stream
        // back onto this screen.
        if (Constents.isShowFloatWindow) {
            closeFloatWindow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁通话
        TRTCCallingImpl.destroySharedInstance()
        mTimeHandlerThread?.quit()
        // Unbinds only when a bind succeeded, because unbinding a connection that is not bound
        // throws.
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
    }

    /**
     * 悬浮窗服务连接对象
     */
    private val mVideoCallServiceConnection: ServiceConnection = VideoCallServiceConnection()
    private var mServiceBound = false//服务是否绑定
    /**
     * Listens for system-dialog-close broadcasts. The recents, home-key and gesture reasons
     * minimize the call into the floating window, unless one is already shown.
     */
    private val homeKeyWatcher: BroadcastReceiver = object : BroadcastReceiver() {
        private val SYSTEM_DIALOG_REASON_KEY = "reason"
        private val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        private val SYSTEM_DIALOG_REASON_MIUI_HOME_KEY = "fs_gesture"
        private val SYSTEM_RECENT_APPS = "recentapps"
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action!!
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                // Any other reason, or a missing one, is ignored.
                if (reason == SYSTEM_RECENT_APPS || reason == SYSTEM_DIALOG_REASON_HOME_KEY ||
                         reason == SYSTEM_DIALOG_REASON_MIUI_HOME_KEY) {
                    if (!Constents.isShowFloatWindow){
                        startVideoService()
                    }
                }
            }
        }
    }

    //注册广播
    private fun registerHomeKeyWatcher() {
        if (homeKeyWatcher != null) {
            registerReceiver(homeKeyWatcher, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }

    //反注册广播
    private fun unregisterHomeKeyWatcher() {
        unregisterReceiver(homeKeyWatcher)
    }

    /**
     * 打开视频通话悬浮窗
     */
    private fun startVideoService() {
        // Moves the whole task to the background before binding, so the floating window takes over
        // from this screen.
        moveTaskToBack(true)
        val intentService = Intent(this, FloatVideoWindowService::class.java)
        intentService.putExtra("mSelfId", selfUserId)
        intentService.putExtra("type", 1)
        // Stores whether the bind succeeded, which onDestroy and closeFloatWindow check before
        // unbinding.
        mServiceBound = bindService(intentService, mVideoCallServiceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * 关闭视频悬浮窗
     */
    private fun closeFloatWindow() {
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
        // Reattaches the stream of the user stored in Constents.showFloatUserId to the full-screen
        // vv_doctor view.
        mTRTCCalling?.updateRemoteView(Constents.showFloatUserId, findViewById<TXCloudVideoView>(R.id.vv_doctor))
    }

    /*UM埋点*/
    internal fun umVideoState(title: String) {
        val brand = Build.BRAND //获取手机的品牌
        val model = Build.MODEL //获取手机的型号
        val version = AppUtil.getVersionName(this@TRTCVideoCallActivity)
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val curDate = Date(System.currentTimeMillis()) //获取当前时间
        val date = formatter.format(curDate)
        // Builds one comma-separated record: time, roomId, then the self, doctor and patient ids
        // joined by hyphens, then the title, brand_model and "V" plus the app version. Empty ids
        // leave adjacent hyphens.
        val codeCode: String = date + "," + roomId + "," + selfUserId + "-" + doctorTxId + "-" + patientTxId + "," + title + ",${brand}_$model,V$version"
        MobclickAgent.onEvent(this@TRTCVideoCallActivity, UMengBuriedPoint.event_Video_Suc, codeCode)
    }

    /**获取房间剩余人数*/
    private fun getRemainCount() {
        // Precondition: roomListBean must be non-null. The result arrives in
        // getRemainCountSuccess.
        mPresenter?.getRemainCount(roomListBean!!.id)
    }

    companion object {
        val TYPE_CALL = 2 //医生视频接诊
        val PARAM_TYPE = "type"
        val PARAM_ROOM_INFO = "room_info"

        /**
         * @param context
         * @param bean              房间信息
         */
        fun startCallSomeone(context: Context, bean: RoomListBean?) {
            val starter = Intent(context, TRTCVideoCallActivity::class.java)
            starter.putExtra(PARAM_TYPE, TYPE_CALL)
            starter.putExtra(PARAM_ROOM_INFO, bean)
            context.startActivity(starter)
        }
    }


    /**
     * 解散房间成功
     */
    override fun dismissRoomSuccess() {
        // Logs before hangup, so the record still contains the ids present at dismissal.
        umVideoState("解散诊室")
        mTRTCCalling?.hangup()
        stopCameraAndFinish()
    }

    /**
     * 结束当前看诊的患者成功
     */
    override fun removeUserSuccess() {
        // Only logs the event. Presence fields and buttons change when userLeave reports the
        // patient leaving.
        umVideoState("结束当前患者")
    }

    /**
     * 暂停看诊成功
     */
    override fun stopRoomSuccess() {
        umVideoState("暂停看诊")
        mTRTCCalling?.hangup()
        stopCameraAndFinish()
    }

    /**
     * 邀请医生成功
     */
    override fun inviteDoctorSuccess() {
        umVideoState("邀请医生")
        // Shows the doctor's name from the room bean in the success toast.
        toastShow("成功邀请" + roomListBean!!.doctor_name + "医生")
    }

    /**
     * 更新房间状态成功
     */
    override fun updateRoomStateSuccess() {
        isUpdateRoom = true
    }

    //获取等待剩余人数
    override fun getRemainCountSuccess(t: JsonObject) {
        // Expects remainCount and last_min in the response. last_min sets the minutes for the next
        // countdown before it starts below.
        findViewById<TextView>(R.id.tv_wait).text = "剩余患者" + t["remainCount"].asString + "人"
        patientTime = t["last_min"].asInt
        //如果当前有患者可以开始计时
        if (patientTxId.isNotEmpty()) {
            showPatientCount()
        }

    }

    override fun allFailure(msg: String) {
        // Every presenter failure is shown to the user as a toast with the server message.
        toastShow(msg)
    }

    /**
     * 设置云端的混流转码参数
     */
    private fun setMixTranscodingConfig() {
        // Sets up a preset-layout mix. The local stream gets a zero-size slot, and two remote
        // placeholders sit side by side, each 540×960 at x = 0 and x = 540. The output is 1080×960
        // at a bitrate of 1500.
        val config = TRTCCloudDef.TRTCTranscodingConfig()
        //单路画面宽度，单位：像素
        val videoWidth = 540
        //单路画面高度，单位：像素
        val videoHeight = 960
        config.videoWidth = videoWidth * 2
        config.videoHeight = videoHeight
        //输出流的总码率
        config.videoBitrate = 1500
        config.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Template_PresetLayout
        config.mixUsers = ArrayList()
        //本地主播画面占位
        config.mixUsers.add(TRTCCloudDef.TRTCMixUser(
                "\$PLACE_HOLDER_LOCAL_MAIN\$",
                0,
                0,
                0
                , 0, 0))
        val firstMixUser = TRTCCloudDef.TRTCMixUser(
                "\$PLACE_HOLDER_REMOTE\$",
                0,
                0,
                videoWidth,
                videoHeight,
                1)
        // Binds each remote slot to this call room's id.
        firstMixUser.roomId = roomId.toString()
        config.mixUsers.add(firstMixUser)
        val trtcMixUser = TRTCCloudDef.TRTCMixUser(
                "\$PLACE_HOLDER_REMOTE\$",
                videoWidth,
                0,
                videoWidth,
                videoHeight,
                1)
        trtcMixUser.roomId = roomId.toString()
        config.mixUsers.add(trtcMixUser)
        mTRTCCalling?.setMixTranscodingConfig(config)
    }
}
