/*
 * Runs an escort-assisted video consultation in which this device joins a group call room and
 * shows up to four participants in a two-by-two grid. The call starts muted in initData, and the
 * grid is built only after the list view has been measured. A three-second countdown closes the
 * screen if no remote user joins. Call callbacks from the delegate update the shared videoList,
 * whose slots are fixed: doctor, patient, then two escort slots. Pressing Home, opening Recents or
 * tapping close binds a floating-window service, and returning to the screen unbinds it.
 */
package com.tencent.liteav.trtccalling.ui.videocall.pz

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.KeyEvent
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.fh.baselib.widget.SpaceItemDecoration
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.trtccalling.R
import com.tencent.liteav.trtccalling.model.TRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.videocall.room.FloatVideoWindowService
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.VideoUserInfoBean
import kotlinx.android.synthetic.main.activity_video_pz.*
import java.util.Collections

/**
 * 陪诊视频问诊界面
 */
class PzVideoActivity : MvpBaseActivity<PzVideoContract.PzVideoView, PzVideoPresenter>(),
    PzVideoContract.PzVideoView {
    val Tag = "TagPzVideoActivity:-->"

    /**
     * Created only in initRv, after the first non-zero layout pass, so code that runs earlier must
     * check adapterInitialized first.
     */
    private lateinit var adapter: BaseAdapter<VideoUserInfoBean>

    //视频成员列表
    private val videoList = arrayListOf<VideoUserInfoBean>()

    /**
     * Lookups for a participant's cell go through this grid's children by list index, so it must
     * be set before getVideoView can return a view.
     */
    private lateinit var layoutManager: GridLayoutManager

    private var mTRTCCalling: TRTCCalling? = null

    //是否视频通话中
    private var isUserEnter = false

    private var roomId = 0
    /**
     * Replaced in initData by the order passed in the launching intent, and read for participant
     * ids, names and analytics text.
     */
    private var orderBean = OrderBean()

    //流ID
    private var streamId = ""
    private var selfUserId = ""
    private var txPatientId = ""
    private var txDoctorId = ""

    /**
     * Cancelled by the first onUserEnter, by startVideoService and in onDestroy, so only an empty
     * room reaches onFinish.
     */
    private var enterRoomDownTimer: CountDownTimer? = null

    /**
     * Set once from the measured list height, and each grid cell takes half of it.
     */
    private var rvHeight = 0

    /**
     * Starts true to match the setMicMute(true) call in initData. The mute button shows activated
     * while the mic is muted.
     */
    private var isMuteMic = true
    private var isHandsFree = true

    /**
     * Holds the result of bindService so that unbindService runs only for a live binding;
     * unbinding a connection that is not bound throws.
     */
    private var mServiceBound: Boolean = false//是否打开了悬浮窗Service

    private val mTRTCCallingDelegate: TRTCCallingDelegate = object : TRTCCallingDelegate {
        override fun onError(code: Int, msg: String?) {
            umengVideoState("onError:$code$msg", 2)
        }

        override fun onInvited(
            sponsor: String?,
            userIdList: List<String>?,
            isFromGroup: Boolean,
            callType: Int
        ) {
        }

        override fun onGroupCallInviteeListUpdate(userIdList: List<String>?) {
        }

        override fun onUserEnter(userId: String) {
            isUserEnter = true
            // A joining user stops the empty-room countdown before the slot update, so the screen
            // stays open.
            enterRoomDownTimer?.cancel()
            userEnter(userId)
        }

        override fun onUserLeave(userId: String) {
            userLeave(userId)
        }

        override fun onReject(userId: String?) {
        }

        override fun onNoResp(userId: String?) {
        }

        override fun onLineBusy(userId: String?) {
        }

        override fun onCallingCancel() {
        }

        override fun onCallingTimeout() {
        }

        override fun onCallEnd() {
        }

        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            // Only streams that become available are attached to a cell; when a stream turns off,
            // nothing is done here.
            if (isVideoAvailable) updateRemoteView(userId)
        }

        override fun onUserAudioAvailable(userId: String?, isVideoAvailable: Boolean) {
        }

        override fun onUserVoiceVolume(volumeMap: Map<String, Int>?) {
        }
    }

    private val mVideoCallServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_video_pz
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the base activity sees the setting during its own setup.
        setSwipe(false)
        super.onCreate(savedInstanceState)
        // These flags let the call show over the lock screen, wake the display and keep it on for
        // the whole call.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        showToolbar(false)
    }

    override fun initData() {
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this)
        mTRTCCalling?.addDelegate(mTRTCCallingDelegate)
        mTRTCCalling?.stopLocalPreview()
        // Local preview is stopped and the mic muted, so the device joins the room without sending
        // audio until the user unmutes.
        mTRTCCalling?.setMicMute(true)
        btnMute.isActivated = isMuteMic

        //初始化会话信息
        // The route's callers ("/trtc/pzVideo") pass the room id as a String, startCallSomeone as an Int.
        roomId = intent.extras?.get(PARAM_ROOMID)?.toString()?.toIntOrNull() ?: 0
        // The cast throws if the extra is missing or of another type.
        orderBean = intent.getSerializableExtra(PARAM_CHARBEAN) as OrderBean
        // With roomId 1234 and User.assId 56, this gives "ass_1234__56".
        streamId = "ass_${roomId}__${User.assId}"

        // The room is joined before the participant list is filled, so callbacks can arrive before
        // initRv has built the adapter.
        mTRTCCalling?.groupCall(roomId, streamId)

        initUserInfo()

        //处理视频窗口
        rvVideo.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (rvVideo.measuredWidth > 0 && rvVideo.measuredHeight > 0) {
                        rvVideo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        rvHeight = rvVideo.measuredHeight
                        initRv()
                    }
                }
            }
        )

        enterRoomDownTimer()
    }

    /**
     * 初始化信息
     */
    private fun initUserInfo() {
        selfUserId = User.tXDoctorId
        // The "doctor_android_" prefix contains "doctor_", so userEnter later routes this id to
        // slot 0.
        txDoctorId = "doctor_android_${orderBean.doctor_id}"
        txPatientId = "patient_${orderBean.patient_id}"
        // Stored for closeFloatWindow, which re-attaches this user's stream when the floating
        // window closes.
        Constents.showFloatUserId = txDoctorId

        // The add order defines the slots that userEnter, userLeave and the leave toast use: 0
        // doctor, 1 patient, 2 and 3 escorts.
        videoList.add(
            VideoUserInfoBean(
                orderBean.doctor_name + "医生"
            )
        )
        videoList.add(
            VideoUserInfoBean(
                orderBean.nickname,
                txPatientId
            )
        )
        videoList.add(
            VideoUserInfoBean(
                "陪诊"
            )
        )
        videoList.add(
            VideoUserInfoBean(
                "陪诊"
            )
        )

    }

    /**
     * 开始进房倒计时
     */
    private fun enterRoomDownTimer() {
        enterRoomDownTimer =
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    Log.e("---", "要支付")
                    toast(getString(R.string.no_userEnter))
                    stopCameraAndFinish()
                }
            }
        enterRoomDownTimer?.start()
    }


    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(ivClose, SingleClickUtil.SingleClickListener {
            startVideoService()
        })
        SingleClickUtil.proxyOnClickListener(btnHangup, SingleClickUtil.SingleClickListener {
            stopDialog()
        })
        btnMute.setOnClickListener {
            // Each tap flips the flag and pushes it to the call. The button is activated while the
            // mic is muted.
            isMuteMic = !isMuteMic
            mTRTCCalling?.setMicMute(isMuteMic)
            btnMute.isActivated = isMuteMic
        }
        btnHandsFree.setOnClickListener {
            isHandsFree = !isHandsFree
            mTRTCCalling?.setHandsFree(isHandsFree)
            // The button is the inverse of the flag, so it shows activated when hands-free is off.
            btnHandsFree.isActivated = !isHandsFree
        }
    }

    /**
     * 处理成员进群
     */
    private fun userEnter(tx_id: String) {
        //用户进群了
        if (tx_id.contains("doctor_")) {
            txDoctorId = tx_id
            Constents.showFloatUserId = tx_id
            videoList[0].userEnter(tx_id)
        }
        if (tx_id.contains("patient_")) {
            txPatientId = tx_id
            videoList[1].userEnter(tx_id)
        }
        if (tx_id.contains("escort_")) {
            // An escort takes slot 2 if it is free, otherwise slot 3. If both are occupied, the id
            // is not placed, but the list is still refreshed.
            if (!videoList[2].inTheVideo) {
                videoList[2].userEnter(tx_id)
            } else if (!videoList[3].inTheVideo) {
                videoList[3].userEnter(tx_id)
            }
        }

        // Before initRv has run there is no adapter. The list change is then picked up when the
        // adapter is first built.
        if (adapterInitialized()) adapter.notifyDataSetChanged()
    }


    /**
     * 用户离开房间
     */
    private fun userLeave(tx_id: String) {
        umengVideoState("成员退出$tx_id", 1)
        try {
            val position = videoList.indexOfFirst { bean ->
                bean.tx_id == tx_id
            }
            // An id that matches no slot is ignored, and no toast is shown.
            if (position == -1) return
            videoList[position].inTheVideo = false

            //交换位置
            if (position == 2 && videoList[3].inTheVideo) {
                Collections.swap(videoList, 2, 3)
            }

            // The role is chosen from the position found before the swap, so either escort slot
            // gives the escort message.
            toast("${
                when (position) {
                    0 -> {
                        "医生"
                    }
                    1 -> {
                        "患者"
                    }
                    else -> "陪诊"
                }
            }已退出视频问诊")

            // If the adapter is not built yet, this access throws, and the catch below swallows
            // it.
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun stopDialog() {
        // The left button confirms and ends the call. The right button cancels and hides the
        // navigation bar again.
        TipDialogFragment.TipDialogBuilder()
            .content("您确定退出当前聊天室吗？", 0)
            .title("提示")
            .leftTextColor(resources.getColor(R.color.colorPrimary))
            .leftBtnText("确认")
            .rightBtnText("取消")
            .leftClick({
                //停止推流
                stopCameraAndFinish()
            }, true)
            .rightClick({
                ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init()
            }, true)
            .outCancel(false)
            .show(supportFragmentManager)
    }

    private fun stopCameraAndFinish() {
        //停止推流
        mTRTCCalling?.closeCamera()
        // The delegate is removed before finishing, so late call callbacks no longer touch this
        // activity or its list.
        mTRTCCalling?.removeDelegate(mTRTCCallingDelegate)

        // From API 21 the task is also removed from the recent-apps list. Older versions only
        // finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        stopCameraAndFinish()
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 取消返回键
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key event is consumed here, so the back key does not end the call this way.
            true
        } else super.onKeyDown(keyCode, event)
    }

    //adapter是否初始化
    private fun adapterInitialized(): Boolean {
        // Reports whether the lateinit adapter has been assigned, letting callers avoid the
        // exception thrown on an uninitialized read.
        return ::adapter.isInitialized
    }

    private fun initRv() {
        // Each cell is bound to its bean and sized to half the measured list height, so two rows
        // fill the list.
        adapter = BaseAdapter(
            R.layout.item_pz_video,
            videoList
        ) { itemView, bean, _ ->
            // 两行两列，每格占列表高度的一半
            itemView.layoutParams.height = rvHeight / 2
            (itemView as PzTRTCVideoLayout).initUserInfo(bean)
        }

        val spacing = SizeUtils.dp2px(1f)
        layoutManager = GridLayoutManager(mContext, 2)
        rvVideo.layoutManager = layoutManager
        rvVideo.addItemDecoration(SpaceItemDecoration(spacing))
        rvVideo.adapter = adapter
        // The adapter is built with recycling turned off and no empty view.
        adapter.setRecyclable(false)
        adapter.setIsShowEmptyView(false)
    }

    override fun onResume() {
        super.onResume()
        // The Home-key receiver is registered on resume and unregistered on pause, so it only
        // reacts while this screen is in the foreground.
        registerHomeKeyWatcher()
    }

    override fun onPause() {
        super.onPause()
        unregisterHomeKeyWatcher()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen while the floating window is up closes the window and moves
        // the stream back into the grid.
        if (Constents.isShowFloatWindow) {
            closeFloatWindow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared call instance is destroyed here, after stopCameraAndFinish has already
        // removed this delegate.
        TRTCCallingImpl.destroySharedInstance()
        enterRoomDownTimer?.cancel()
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
    }

    fun getVideoView(tx_id: String): PzTRTCVideoLayout? {
        // Returns null before initRv has run, for an unknown id, or when the grid has no child at
        // that list index.
        if (!::layoutManager.isInitialized) return null
        val position = videoList.indexOfFirst { it.tx_id == tx_id }
        if (position != -1) {
            // Finds the cell by child index, taking the list position as the child index.
            if (layoutManager.getChildAt(position) != null) {
                return layoutManager.getChildAt(position) as PzTRTCVideoLayout
            }
            return null
        }
        return null
    }

    private fun updateRemoteView(tx_id: String) {
        // If no cell is found, a null view is passed for the user's stream.
        mTRTCCalling?.updateRemoteView(tx_id, getVideoView(tx_id)?.videoView)
    }

    //监听Home键
    private val homeKeyWatcher: BroadcastReceiver = object : BroadcastReceiver() {
        private val SYSTEM_DIALOG_REASON_KEY = "reason"
        private val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        private val SYSTEM_DIALOG_REASON_MIUI_HOME_KEY = "fs_gesture"
        private val SYSTEM_RECENT_APPS = "recentapps"

        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without an action throws here.
            val action = intent.action!!
            if (action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
            val reason = intent.getStringExtra(
                SYSTEM_DIALOG_REASON_KEY
            )
            // Home presses, the recent-apps key and the matching gesture reason all open the
            // floating window. Other reasons for closing system dialogs are ignored.
            if ((SYSTEM_RECENT_APPS == reason
                        || SYSTEM_DIALOG_REASON_HOME_KEY == reason
                        || SYSTEM_DIALOG_REASON_MIUI_HOME_KEY == reason)
            ) {
                // This check stops a second floating window from starting while one is already
                // shown.
                if (!Constents.isShowFloatWindow)  //是否已经开启
                    startVideoService()
            }
        }
    }


    private fun startVideoService() {
        // The countdown is cancelled, so the empty-room timeout cannot close the call while the
        // screen is in the background.
        enterRoomDownTimer?.cancel()
        // The screen is moved to the background, and the service is bound with BIND_AUTO_CREATE,
        // which creates it if needed.
        moveTaskToBack(true)
        val intent = Intent(
            this@PzVideoActivity,
            FloatVideoWindowService::class.java
        )

        //绑定服务
        intent.putExtra("mSelfId", selfUserId)
        intent.putExtra("type", 2)
        mServiceBound =
            bindService(intent, mVideoCallServiceConnection, BIND_AUTO_CREATE)
    }


    private fun closeFloatWindow() {
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
        // The stream of the user stored in Constents.showFloatUserId is attached to its grid cell
        // again.
        updateRemoteView(Constents.showFloatUserId)
    }

    private fun registerHomeKeyWatcher() {
        val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        registerReceiver(homeKeyWatcher, intentFilter)
    }

    private fun unregisterHomeKeyWatcher() {
        unregisterReceiver(homeKeyWatcher)
    }

    private fun removeUser(tx_id: String) {
        // Only the right-hand confirm button asks the presenter to remove the user. The outcome
        // arrives through removeUserSuccess or allFailure.
        TipDialogFragment.TipDialogBuilder()
            .content("确定将此患者移出视频问诊？", 0)
            .title("提示")
            .leftBtnText("取消")
            .rightBtnText("确定")
            .leftClick({}, true)
            .rightClick({
                mPresenter?.removeUser(roomId.toString(), tx_id)
            }, true)
            .outCancel(false)
            .show(supportFragmentManager)
    }

    override fun removeUserSuccess() {
    }

    /**
     * Presenter errors are shown to the user only as a toast.
     */
    override fun allFailure(msg: String) {
        toast(msg)
    }

    companion object {
        val PARAM_ROOMID = "roomId"
        val PARAM_CHARBEAN = "orderBean"

        /**
         * 发起会话（视频问诊界面）
         */
        fun startCallSomeone(
            context: Context,
            roomId: Int,
            bean: OrderBean
        ) {
            // This launcher sends roomId as an Int, which the parse in initData also accepts.
            val starter =
                Intent(context, PzVideoActivity::class.java)
            starter.putExtra(PARAM_ROOMID, roomId)
            starter.putExtra(PARAM_CHARBEAN, bean)
            context.startActivity(starter)

        }
    }

    /**
     * 友盟统计陪诊视频状态
     */
    private fun umengVideoState(
        title: String,
        type: Int
    ) {
        // For example, roomId 1234, patient_id 7 and title "onError:-1x" give "roomId:1234->"
        // followed by the nickname and "_7onError:-1x".
        val info = "roomId:$roomId->${orderBean.nickname}_${orderBean.patient_id}${title}"
        // A type of 1 is recorded as "Success", and any other value as "Error".
        UMengBuriedPoint.umengPointInfo(
            this,
            UMengBuriedPoint.event_Video_1V1,
            if (type == 1) "Success" else "Error", info
        )
    }

}
