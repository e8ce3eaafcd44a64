/*
 * Runs an assistant's seat in a multi-party video consultation: it joins a TRTC group call for the
 * room passed in the intent, shows members as tiles in a two-column grid (or in the one-on-one
 * layout `layout1v1`), and runs a group text chat through the EM chat client with paged history.
 * `initData` fixes the start-up order: calling object, intent beans, `groupCall`, presenter state
 * 1, the self tile, the grid, chat, then the websocket. `videoList` is the shared state, since the
 * grid adapter, position-based view lookup, tile insertion and removal all work on it. Websocket
 * events from the host can open or close the mic or camera, or end the session. Leaving calls
 * `stopCameraAndFinish`, which hangs up and reports state 2, while Home or Recents moves the call
 * into a floating-window service.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.fh.baselib.BaseApplication
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.constant.WebSocketConfig
import com.fh.baselib.event.StopServiceEvent
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.DensityUtil
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.fh.baselib.websocket.WebSocketEvent
import com.fh.baselib.websocket.WebSocketMdtBean
import com.fh.baselib.widget.SpaceItemDecoration
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.liteav.trtccalling.R
import com.tencent.liteav.trtccalling.model.TRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.tencent.liteav.trtccalling.ui.videocall.utils.InputEditDialog
import com.tencent.trtc.TRTCCloudDef
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.MdtUserInfoBean

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_mdt_video.*

/**
 * 会诊-助理
 */
class MdtVideoActivity : MvpBaseActivity<MdtVideoContract.MdtVideoView, MdtVideoPresenter>(), MdtVideoContract.MdtVideoView {

    // Intent extra keys and the launcher; `initData` reads both extras back with
    // `getSerializableExtra` and casts them without a null check, so both must be present.
    companion object {
        val PARAM_ROOM_INFO = "room_info"
        val PARAM_USER_INFO = "user_info"

        /**
         * Puts the room bean and the member bean into the intent under the two keys above and
         * starts this activity from the given context.
         */
        fun startCallSomeone(context: Context, bean: MdtRoomInfoBean, mdtUserInfoBean: MdtMemberBean) {
            val starter = Intent(context, MdtVideoActivity::class.java)
            starter.putExtra(PARAM_ROOM_INFO, bean)
            starter.putExtra(PARAM_USER_INFO, mdtUserInfoBean)
            context.startActivity(starter)
        }
    }

    // Prefix for the log lines written by `userEnter` and `userLeave`.
    val Tag = "TagAssMdtVideoActivity:-->"

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: BaseAdapter<MdtUserInfoBean>
    private lateinit var roomInfoBean: MdtRoomInfoBean
    lateinit var userInfoBean: MdtMemberBean

    // Backing list for the grid adapter, kept sorted by the `index` each bean gets from
    // `setTxInfo`; a bean's position here is also its adapter position, which `getVideoView` and
    // `removeVideoView` depend on.
    private val videoList = LinkedList<MdtUserInfoBean>()

    private var streamId = ""
    var hxgroupid = ""
    var selfUserId = ""//自己用户Id
    var selectUserId = ""//选中的视频用户
    // Stays -1 until the first quality report; afterwards it holds 1 (good), 2 (poor) or 3
    // (unavailable) as set by `matchQuality`.
    private var mSelfQuality = -1
    // True when tiles are shown in the grid; false when the one-on-one layout is shown, and view
    // lookups then go to `layout1v1`.
    var videoMode = true
    private var checkCamera = true//是否使用前置摄像头
    // The mic and camera both start off (both flags true), and each toggle handler flips its flag
    // and mirrors it into the icon, the tile and the member bean.
    private var isCloseCamera = true   //是否关闭摄像头
    private var isMuteMic = true//  是否关闭麦克风
    // Cleared by `loadMsgFinish`; once false, pulling to refresh only shows a toast and ends the
    // refresh.
    private var haveMoreData = true

    private var roomId = 0

    private lateinit var mInputEditDialog: InputEditDialog
    override fun layoutId(): Int {
        return R.layout.activity_mdt_video
    }

    // Sets window flags that keep the screen on, turn it on and dismiss the keyguard, and hides
    // the navigation bar and toolbar for a full-screen call.
    override fun onCreate(savedInstanceState: Bundle?) {
        setSwipe(false)
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        showToolbar(false)
    }

    // The calling object is obtained first because `groupCall`, `initUserInfo` and the listeners
    // use it. `initUserInfo` runs before `initRv`, so the assistant's own bean is already in
    // `videoList` when the adapter is built on that list.
    override fun initData() {
        umVideoState("医助进入")
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this)
        mTRTCCalling?.addDelegate(mTRTCCallingDelegate)
        mTRTCCalling?.switchCamera(true)

        roomInfoBean = intent.getSerializableExtra(PARAM_ROOM_INFO) as MdtRoomInfoBean
        userInfoBean = intent.getSerializableExtra(PARAM_USER_INFO) as MdtMemberBean
        roomId = roomInfoBean.roomId()
        hxgroupid = roomInfoBean.group_id

        // Stream id is the fixed prefix plus the room id, e.g. roomId 1234 gives
        // "con-ass-android_1234".
        streamId = "con-ass-android_$roomId"
        mTRTCCalling?.groupCall(roomId, streamId)

        // Reports state 1 on entry; `stopCameraAndFinish` reports state 2 for the same room and
        // schedule on exit.
        mPresenter?.updateState(roomId, 1, roomInfoBean.schedule_id)

        initUserInfo()
        initRv()
        initHxIm()
        startWebSocket()
    }

    // Registers the assistant as type 4 with index 99, so that in `userEnter` every member with a
    // smaller index is inserted before it and the self tile stays last. It also applies the
    // starting mute and camera flags to the engine and the icons.
    private fun initUserInfo() {

        selfUserId = User.tXDoctorId

        userInfoBean.assistant.setTxInfo(selfUserId, 4, 99)
        videoList.add(userInfoBean.assistant)

        layout1v1.setMySelfUserId(selfUserId)
        mTRTCCalling?.setMicMute(isMuteMic)
        ivMute.isActivated = isMuteMic
        ivCamera.isActivated = isCloseCamera

        // Runs 100 ms later, after the grid has had a chance to lay out the self tile, because
        // `getVideoView` returns null for a tile that is not laid out yet. Preview is started into
        // that tile and stopped at once, which matches the camera starting closed.
        Handler().postDelayed({
            mTRTCCalling?.startLocalPreview(getVideoView(selfUserId)?.getVideoView())
            mTRTCCalling?.stopLocalPreview()
        }, 100)

    }

    // Wires the chat input dialog and the call controls. Mic and camera changes go only through
    // the `llMute` and `llCamera` handlers, which the host-request paths trigger with
    // `performClick`.
    override fun initListener() {
        mInputEditDialog = InputEditDialog(this, R.style.InputDialog, "请输入文字")
        // Text sent from the dialog becomes a group text message to `hxgroupid`; dismissing the
        // dialog hides the navigation bar again.
        mInputEditDialog.setmOnTextSendListener(object : InputEditDialog.OnTextSendListener {
            override fun onTextSend(msg: String) {    //dialog接口方法，用来传值
                //2.创建一条文本消息
                val message: EMMessage = EMMessage.createTxtSendMessage(msg, hxgroupid)
                sendMessage(message)

            }

            override fun onDismiss() {
                ImmersionBar.with(this@MdtVideoActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
            }
        })
        etInput.setOnClickListener { mInputEditDialog.show() }

        //静音
        SingleClickUtil.proxyOnClickListener(llMute) {
            // Flips the flag and then updates the engine, the icon, the tile badge (the inverse,
            // because the tile shows availability) and the member bean, so the tile and the member
            // list dialog stay in step.
            isMuteMic = !isMuteMic
            mTRTCCalling?.setMicMute(isMuteMic)
            ivMute.isActivated = isMuteMic
            getVideoView(selfUserId)?.setAudioAvailable(!isMuteMic)
            getUserInfo(selfUserId)?.isMute = isMuteMic
        }
        // Opening the camera starts preview into the self tile, which may be null if the tile is
        // off screen. The tile's video flag is the inverse of `isCloseCamera`.
        SingleClickUtil.proxyOnClickListener(llCamera) {
            isCloseCamera = !isCloseCamera
            if (isCloseCamera) {
                mTRTCCalling?.stopLocalPreview()
            } else {
                mTRTCCalling?.startLocalPreview(getVideoView(selfUserId)?.getVideoView())
            }
            ivCamera.isActivated = isCloseCamera
            getVideoView(selfUserId)?.setVideoAvailable(!isCloseCamera)
            getUserInfo(selfUserId)?.isCamera = isCloseCamera
        }
        // 切换前后摄像头
        SingleClickUtil.proxyOnClickListener(ivCheckCamera) {
            // `checkCamera` true selects the front camera, matching `switchCamera(true)` in
            // `initData`.
            checkCamera = !checkCamera
            mTRTCCalling!!.switchCamera(checkCamera)
        }
        // 显示全部视频
        SingleClickUtil.proxyOnClickListener(tvCheckAllView) {
            // Switches back to the grid. `videoMode` is set first so that `updateRemoteView` and
            // `updateLocalPreview` look up grid tiles. The one-on-one views for the selected user
            // and for self are then recycled, and the selected user's render mode is set to FIT.
            videoMode = true
            updateRemoteView(selectUserId)
            updateLocalPreview()
            adapter.notifyDataSetChanged()
            llAllView.visibility = View.VISIBLE
            ll1v1View.visibility = View.GONE
            layout1v1.recyclerCloudViewView(selectUserId)
            layout1v1.recyclerCloudViewView(selfUserId)
            mTRTCCalling?.setRemoteRenderParams(selectUserId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT)
        }
        //切换到悬浮窗
        SingleClickUtil.proxyOnClickListener(ivClose) {
            startVideoService()
        }
        SingleClickUtil.proxyOnClickListener(tvCloseVideo) {
            stopDialog()
        }

        SingleClickUtil.proxyOnClickListener(llMdtInfo) {
            // Moves the call into the floating window before opening the consultation list, so the
            // call keeps running.
            startVideoService()
            JumpUtil.jumpActivityWithFromType("/mdt/mdtList", 1)
        }
        SingleClickUtil.proxyOnClickListener(llList) {
            // Requests the member list; a successful result arrives in `getUserListSuccess`.
            mPresenter?.getUserList(roomInfoBean.ct_id, roomInfoBean.schedule_id)
        }
    }

    // Matches the joining stream to a member by the text after the last underscore, e.g. tx_id
    // "doc_15" gives user_id "15". Types 1, 2 and other values map to doctor, patient and
    // assistant. The bean is inserted before the first entry with a larger index. If no member
    // matches, nothing is inserted, but the refresh and the delayed `startRemoteView` still run.
    fun userEnter(type: Int, tx_id: String, list: List<MdtUserInfoBean>) {//医生病人助理
        LogUtil.i("$Tag userEnter$tx_id")
        umVideoState("成员加入$tx_id")
        // Ids without an underscore are ignored after logging, and no tile or remote view is set
        // up for them.
        if (!tx_id.contains("_")) {
            return
        }
        val substring = tx_id.substring(tx_id.lastIndexOf("_") + 1, tx_id.length)
        val firstOrNull = list.find { it.user_id == substring }
        var need = -1
        if (firstOrNull != null) {//可能患者或者助理没加入
            val mdtUserInfoBean = MdtUserInfoBean(firstOrNull.tx_id, firstOrNull.user_id, firstOrNull.user_name, firstOrNull.avatar, firstOrNull.is_invite, firstOrNull.is_leader)
            val index = list.indexOf(firstOrNull)
            // Index example: with 3 doctors, patient at list position 1 gets i = 3 + 1 = 4; a
            // doctor keeps its own position; an assistant gets doctors + patients.
            val i = when (type) {
                1 -> {
                    index//医生
                }
                2 -> {//病人
                    userInfoBean.doctor.size + index
                }
                else -> {//助理
                    userInfoBean.doctor.size + userInfoBean.patient.size
                }
            }
            mdtUserInfoBean.setTxInfo(tx_id, type, i)
            // Example: `videoList` [doc0, self99] with i = 4 gives need = 1, so the result is
            // [doc0, pat4, self99]. When no entry has a larger index (need = -1), the bean goes to
            // the front.
            need = videoList.indexOfFirst { it.index > i }
            videoList.add(if (need == -1) 0 else need, mdtUserInfoBean)
        }

        adapter.notifyDataSetChanged()

        // The 100 ms delay lets the grid bind the new tile first; otherwise `getVideoView` returns
        // null and the remote stream has no view.
        Handler().postDelayed({
            mTRTCCalling?.startRemoteView(tx_id, getVideoView(tx_id)?.getVideoView())
        }, 100)
    }

    // Logs and reports the departure, then drops the member's tile.
    fun userLeave(userId: String) {
        LogUtil.i("$Tag userLeave$userId")
        umVideoState("成员退出$userId")
        removeVideoView(userId)
    }

    // Asks for confirmation before leaving. Confirming reports the exit and runs
    // `stopCameraAndFinish`; cancelling only hides the navigation bar again.
    private fun stopDialog() {
        val builder = TipDialogFragment.TipDialogBuilder().content("离开会诊后，可再次进入，确定离开吗？", 0).leftBtnText("取消").rightBtnText("确定离开")
                .rightClick({
                    umVideoState("医助退出")
                    stopCameraAndFinish()
                }, true)
                .leftClick({
                    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                }, true).outCancel(false)
        builder.show(supportFragmentManager)
    }

    // Handles a host request to turn on the mic (type 1) or the camera (type 2). Confirming reuses
    // the normal toggle through `performClick`, but only when that device is currently off; in
    // that early-return case the navigation bar is not hidden again.
    private fun openMicOrCamera(type: Int) {
        val builder = TipDialogFragment.TipDialogBuilder().content("主持人请求打开你的${if (type == 1) "麦克风" else "摄像头"}？", 0).leftBtnText("取消").rightBtnText("打开")
                .rightClick({
                    if (type == 1) {
                        if (!isMuteMic) return@rightClick
                        llMute.performClick()
                    }
                    if (type == 2) {
                        if (!isCloseCamera) return@rightClick
                        llCamera.performClick()
                    }
                    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                }, true)
                .leftClick({
                    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                }, true).outCancel(false)
        builder.show(supportFragmentManager)
    }

    // A host order to turn off the mic (1) or the camera (2) takes effect without asking, and only
    // if the device is on, so a repeated order does not toggle it back.
    private fun closeMicOrCamera(type: Int) {
        if (type == 1 && !isMuteMic) {
            toastShow("主持人已将您静音")
            llMute.performClick()
        }
        if (type == 2 && !isCloseCamera) {
            toastShow("主持人已将您停止视频")
            llCamera.performClick()
        }
    }

    // Maps TRTC quality to the local levels: 1 and 2 become 1, 4 and 5 become 2, 6 becomes 3, and
    // any other value leaves the level unchanged. A toast appears only when the level changes,
    // e.g. 1 then a report of 4 warns once, and a following 5 stays at 2 with no toast.
    fun matchQuality(trtcQuality: TRTCCloudDef.TRTCQuality) {
        val quality = mSelfQuality
        when (trtcQuality.quality) {
            1, 2 -> mSelfQuality = 1
            4, 5 -> mSelfQuality = 2
            6 -> mSelfQuality = 3
        }
        if (quality != mSelfQuality) { //网络质量有变化才提示
            when (mSelfQuality) {
                2 -> toastShow("您的当前网络状况不佳")
                3 -> {
                    toastShow("您的当前网络不可用")
                }
            }
        }
    }

    // Removing the delegate after hangup stops call callbacks from reaching the finishing
    // activity. On Lollipop and later, `finishAndRemoveTask` also removes the task from Recents.
    fun stopCameraAndFinish() {
        //退出TRTC房间, 释放音视频资源
        mTRTCCalling?.hangup()
        //关闭摄像头
        mTRTCCalling?.closeCamera()
        mTRTCCalling?.removeDelegate(mTRTCCallingDelegate)
        mPresenter?.updateState(roomId, 2, roomInfoBean.schedule_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask()
        } else {
            finish()
        }
    }

    // `onKeyDown` below consumes the back key-down event without calling super.
    override fun onBackPressed() {
        stopCameraAndFinish()
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Registers the home-key receiver, matched by `onPause`. It restarts the websocket when a
    // service reference exists but reports not connected.
    override fun onResume() {
        super.onResume()
        registerHomeKeyWatcher()
        if (mWebSocketService != null) {
            if (mWebSocketService?.isConnect != true) {
                startWebSocket()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterHomeKeyWatcher()
    }

    // Coming back to the activity while the floating window is shown unbinds it and moves
    // rendering back into this screen.
    override fun onRestart() {
        super.onRestart()
        if (Constents.isShowFloatWindow) closeFloatWindow()
    }

    // Destroys the shared calling instance, removes the chat listener, unbinds the floating
    // service if still bound, and stops the websocket service.
    override fun onDestroy() {
        super.onDestroy()
        TRTCCallingImpl.destroySharedInstance()
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        }
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
        stopWebSocket()
    }

    // The dialog gets both the members currently in the call (`videoList`) and the full member
    // data from the server.
    override fun getUserListSuccess(t: MdtMemberBean) {
        val mdtUserListDialog = MdtUserListDialog()
        mdtUserListDialog.show(supportFragmentManager, "mdtUserListDialog")
        mdtUserListDialog.setData(videoList, t)
    }

    override fun allFailure(msg: String) {
        toastShow(msg)
    }

    // Called when the server has no more history; later pulls only show a toast.
    override fun loadMsgFinish() {
        haveMoreData = false
        swipeRefreshLayout?.finishRefresh()
        hxImList?.refresh()
    }

    /**
     *加载消息
     * @param isFirstLoad 是否是第一次加载
     */
    override fun loadMsg(isFirstLoad: Boolean, isRefresh: Boolean) {
        // 会话刷新
        if (isRefresh) {
            // Both the refresh path and the first-load path reload from the newest message; only a
            // later page load goes through `loadMsgFromServerFinish`.
            firstLoadMsgFromServerFinish()
        } else {
            if (isFirstLoad) {
                firstLoadMsgFromServerFinish()
            } else {
                loadMsgFromServerFinish()

            }
        }
    }

    /**
     * 第一次进入加载成功后的数据回调
     */
    private fun firstLoadMsgFromServerFinish() {
        // Reads up to `pagesize` messages from the local database starting from the newest (empty
        // start id) and jumps the list to the last item if any were found. The refresh indicator
        // is always ended.
        runOnUiThread {
            if (haveMoreData && conversation != null) {
                if (swipeRefreshLayout != null) {
                    val savedMessages: List<EMMessage>? = conversation!!.loadMoreMsgFromDB("", pagesize)
                    if (savedMessages != null && savedMessages.isNotEmpty()) {
                        hxImList.refreshSelectLast()
                    }
                }
            }
            swipeRefreshLayout!!.finishRefresh()
        }
    }

    /**
     * 从db加载成功后的数据回调
     */
    private fun loadMsgFromServerFinish() {
        // Pages backwards from the oldest message in memory (`allMessages[0]`), or from the newest
        // when none are loaded. It then seeks the list to the last item of the new page, e.g. 20
        // loaded gives position 19, so the view stays at the boundary. Any exception just ends the
        // refresh.
        var savedMessages: List<EMMessage>? = null
        runOnUiThread {
            try {
                if (conversation!!.allMessages != null) {
                    if (conversation!!.allMessages.size > 0) {
                        val topMessage = conversation!!.allMessages[0]
                        savedMessages = conversation!!.loadMoreMsgFromDB(topMessage.msgId, pagesize)
                    } else {
                        savedMessages = conversation!!.loadMoreMsgFromDB("", pagesize)
                    }
                } else {
                    savedMessages = conversation!!.loadMoreMsgFromDB("", pagesize)
                }
            } catch (e: Exception) {
                swipeRefreshLayout!!.finishRefresh()
                return@runOnUiThread
            }
            if (savedMessages != null && !savedMessages!!.isEmpty()) {
                hxImList.refreshSeekTo(savedMessages!!.size - 1)
            }
            swipeRefreshLayout!!.finishRefresh()
        }
    }

    // Two-column grid with 1 dp spacing over `videoList`. `getVideoView` finds tiles through this
    // layout manager by adapter position.
    private fun initRv() {
        adapter = BaseAdapter(R.layout.item_mdt_video, videoList, MdtVideoItemRenderer(this))

        val spaceHeight = SizeUtils.dp2px(1f)
        layoutManager = GridLayoutManager(mContext, 2)
        rvVideo.layoutManager = layoutManager
        rvVideo.addItemDecoration(SpaceItemDecoration(spaceHeight))
        rvVideo.adapter = adapter
        adapter.setRecyclable(false)
        adapter.setIsShowEmptyView(false)
    }

    // In one-on-one mode the lookup goes to `layout1v1` instead. Callers pass the result's inner
    // view to TRTC, so a null result passes a null render view.
    fun getVideoView(tx_id: String): MdtTRTCVideoLayout? {
        if (!videoMode) {
            return layout1v1.findCloudViewView(tx_id)
        }
        // Grid tiles are looked up by their adapter position in
        // videoList. Views not yet laid out or scrolled off give null.
        val indexOf = videoList.indexOfFirst { it.tx_id == tx_id }
        if (indexOf != -1) {
            return if (layoutManager.findViewByPosition(indexOf) != null) {
                layoutManager.findViewByPosition(indexOf) as MdtTRTCVideoLayout
            } else {
                null
            }
        }
        return null
    }

    // Returns the first bean with this tx_id, or null when that user has no tile.
    fun getUserInfo(tx_id: String): MdtUserInfoBean? {
        val find = videoList.firstOrNull { it.tx_id == tx_id }
        return find
    }

    // Allocates the one-on-one view keyed by this tx_id in `layout1v1` and fills it from the bean
    // before returning it.
    fun addUserToManager(userInfo: MdtUserInfoBean): MdtTRTCVideoLayout {
        val allocCloudVideoView = layout1v1.allocCloudVideoView(userInfo.tx_id)
        allocCloudVideoView.initUserInfo(userInfo)
        return allocCloudVideoView
    }

    // Removes the bean and the child view at the same position, then refreshes the grid. In
    // one-on-one mode the user's one-on-one view is also recycled. Errors are printed and
    // swallowed.
    private fun removeVideoView(tx_id: String) {
        try {
            val indexOf = videoList.indexOfFirst { it.tx_id == tx_id }
            if (indexOf != -1) {
                videoList.removeAt(indexOf)
                if (rvVideo != null) {
                    rvVideo.removeViewAt(indexOf)
                }
                adapter.notifyDataSetChanged()
                if (!videoMode) {
                    layout1v1.recyclerCloudViewView(tx_id)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Re-points local rendering at whatever self view the current mode finds, e.g. after switching
    // between grid and one-on-one.
    fun updateLocalPreview() {
        mTRTCCalling?.updateLocalView(getVideoView(selfUserId)?.getVideoView())
    }

    // Same as `updateLocalPreview`, for one remote user.
    fun updateRemoteView(tx_id: String) {
        mTRTCCalling?.updateRemoteView(tx_id, getVideoView(tx_id)?.getVideoView())
    }

    // Shared calling instance obtained in `initData` and released through `destroySharedInstance`
    // in `onDestroy`.
    var mTRTCCalling: TRTCCalling? = null
    // Built once with this activity; added in `initData` and removed in `stopCameraAndFinish`.
    private val mTRTCCallingDelegate: TRTCCallingDelegate = MdtTRTCCallingDelegate(this)

    // 消息回调
    private val messageStatusCallback: EMCallBack = object : EMCallBack {
        /** EMCallBack **/
        override fun onSuccess() {
            hxImList.refreshSelectLast()
        }

        override fun onError(code: Int, error: String) {
            UMengBuriedPoint.umengPointInfo(this@MdtVideoActivity, UMengBuriedPoint.event_Chat, "IM_Error",
                    "会诊IM消息发送失败code:$code\t错误信息为$error")
        }

        override fun onProgress(progress: Int, status: String) {
        }
    }
    // Group conversation, null until `initHxIm` fetches it.
    var conversation: EMConversation? = null
    // True when the chat list shows its last row or all rows fit; set by the scroll listener in
    // `initHxIm`.
    var isLoadLast = false
    // Number of messages per database or history page.
    private var pagesize = 20
    // Registered in `initHxIm` and removed in `onDestroy`.
    private var messageListener: EMMessageListener? = MdtMessageListener(this)
    private var swipeRefreshLayout: SmartRefreshLayout? = null

    // Holds the result of `bindService` and guards both unbind calls, so the floating service is
    // never unbound twice.
    private var mServiceBound = false
    private val mVideoCallServiceConnection: ServiceConnection = MdtVideoCallServiceConnection()

    // Long toast placed at the center with a 10 dp vertical offset.
    fun toastShow(msg: String){
        val customToast = Toast.makeText(this, msg, Toast.LENGTH_LONG)
        customToast!!.setGravity(Gravity.CENTER, 0, DensityUtil.dip2px(this, 10f))
        customToast.show()
    }

    // Analytics text is "roomId,selfUserId,title", e.g. "1234,u7,title".
    fun umVideoState(title: String) {
        val info = "$roomId" + "," + selfUserId + "," + title
        UMengBuriedPoint.umengMdtVideoInfo(this@MdtVideoActivity, 1, info)
    }

    // Chooses the user shown in the floating window: the first grid tile in grid mode, or the
    // large one-on-one user otherwise, which may be null if that user has no bean. It stores that
    // user in `Constents.userInfo`, sends the task to the back and binds the floating service with
    // the self id. Nothing happens when `videoList` is empty.
    private fun startVideoService() {
        if (videoList.isEmpty()) {
            return
        }
        val bean: MdtUserInfoBean? = if (videoMode) {
            videoList[0]
        } else {
            val mBigUserId = layout1v1.mBigUserId
            getUserInfo(mBigUserId)
        }
        Constents.userInfo = bean
        moveTaskToBack(true)
        val floatVideoIntent = Intent(this, MdtFloatVideoWindowService::class.java)
        floatVideoIntent.putExtra("mSelfId", selfUserId)
        mServiceBound = bindService(floatVideoIntent, mVideoCallServiceConnection, BIND_AUTO_CREATE)
    }

    // Unbinds the floating service, then re-attaches rendering for whoever it showed. Self gets
    // the local preview; a remote user gets a remote view, plus FIT mode in the grid.
    private fun closeFloatWindow() {
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
        if (Constents.showFloatUserId == selfUserId) {
            updateLocalPreview()
        } else {
            updateRemoteView(Constents.showFloatUserId)
            if (videoMode) mTRTCCalling?.setRemoteRenderParams(Constents.showFloatUserId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT)
        }
    }

    /**
     * 开启websocket
     */
    private fun startWebSocket() {
        BaseApplication.webSocketType = WebSocketConfig.WS_MDT
        BaseApplication.wsMdtParams = "?type=ass&id=${User.assId}"
        startWebSocketService()
    }

    // Posts a stop event on the bus, then unbinds and stops the websocket service.
    private fun stopWebSocket() {
        RxBus.get().send(StopServiceEvent(true))
        unbindService(serviceConnection)
        stopService(bindIntent)
    }

    // A null message is ignored. Otherwise the message is marked as group chat and tagged as a
    // consultation video message with the sender's name and role, and its status callback is
    // attached before it is sent.
    private fun sendMessage(message: EMMessage?) {
        if (message != null) {
            message.chatType = EMMessage.ChatType.GroupChat //设置群聊type默认是单聊
            message.setAttribute(CommonParam.MSG_CONSULTATION_VIDEOMSG, true)
            message.setAttribute(CommonParam.MSG_USERNAME, User.zname)
            message.setAttribute(CommonParam.MSG_USERSTATUS, "会诊助理")
            message.setMessageStatusCallback(messageStatusCallback)
            //3.发送消息
            EMClient.getInstance().chatManager().sendMessage(message)
        }
    }

    // Gets the group conversation (created if absent), clears its unread count, sets the chat list
    // to pull-to-refresh only, and registers the message listener. It also wires the "more
    // messages" button and the bottom detection, then requests history.
    private fun initHxIm() {
        //1.从本地获取当前群聊的会话
        conversation = EMClient.getInstance().chatManager().getConversation(hxgroupid, EaseCommonUtils.getConversationType(2), true)
        // 把此会话的未读数置为0
        conversation?.markAllMessagesAsRead()

        hxImList.init(hxgroupid,2)
        //下拉刷新控件
        swipeRefreshLayout = hxImList.swipeRefreshLayout
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout?.setEnableRefresh(true)
            swipeRefreshLayout?.setEnableLoadMore(false)
        }
        // 设置SwipeRefresh下拉监听事件
        setRefreshLayoutListener()
        EMClient.getInstance().chatManager().addMessageListener(messageListener)


        SingleClickUtil.proxyOnClickListener(btnMoreMessage) {
            btnMoreMessage.visibility = View.GONE
            hxImList.refreshSelectLast()
        }
        hxImList.listView?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // 判断是否滚动到底部
                if (view != null) {
                    // Example: 30 rows with 10 visible and the last visible at position 29 gives
                    // true and hides the button; 8 rows that all fit also give true.
                    if (totalItemCount > visibleItemCount) {
                        isLoadLast = view.getLastVisiblePosition() == totalItemCount - 1
                        if (isLoadLast) {
                            btnMoreMessage.visibility = View.GONE
                        }
                    } else {
                        isLoadLast = true
                    }
                }
            }
        })
        loadMessageList()
    }

    // Collects the ids of up to `pagesize` local messages at or before the newest one and asks the
    // presenter for history up to now, with first-load true.
    private fun loadMessageList() {
        if (conversation != null) {
            //2.如果该会话已有聊天记录
            var messagesId = ArrayList<String>()
            if (conversation!!.allMessages != null) {
                if (conversation!!.allMessages.size > 0) {
                    val lastMessage = conversation!!.lastMessage
                    var emMessages = conversation!!.searchMsgFromDB(lastMessage.msgTime, pagesize, EMConversation.EMSearchDirection.UP)
                    emMessages.forEach { it ->
                        val outPutMessage = it
                        val msgId = outPutMessage.msgId
                        messagesId.add(msgId)
                    }
                }
            }
            mPresenter?.chatAssistantHistory(hxgroupid, System.currentTimeMillis().toString(), messagesId, true, false)
        }
    }

    // Must run after `swipeRefreshLayout` is assigned in `initHxIm`, because the layout is
    // dereferenced with `!!`.
    private fun setRefreshLayoutListener() {
        //为SwipeRefresh设置监听事件
        swipeRefreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (haveMoreData) {
                    loadMoreLocalMessage()
                } else {
                    ToastUtil.show(this@MdtVideoActivity, "没有更多的消息了")
                    swipeRefreshLayout!!.finishRefresh()
                }
            }
        })
    }

    // Requests the page before the oldest message in memory, using its time or the current time
    // when none are loaded. The ids of up to `pagesize` local messages above it are sent along,
    // with first-load false.
    private fun loadMoreLocalMessage() {
        if (conversation != null) {
            var msg: EMMessage? = if (conversation!!.allMessages.size == 0) {
                null
            } else {
                conversation!!.allMessages[0]
            }
            //2.如果该会话已有聊天记录
            var messagesId = ArrayList<String>()
            if (conversation!!.allMessages != null) {
                if (conversation!!.allMessages.size > 0) {
                    val topMessage = conversation!!.allMessages[0]
                    var emMessages = conversation!!.searchMsgFromDB(topMessage.msgTime, pagesize, EMConversation.EMSearchDirection.UP)
                    emMessages.forEach { it ->
                        val outPutMessage = it
                        val msgId = outPutMessage.msgId
                        messagesId.add(msgId)
                    }
                }
            }
            val time: Long = if (msg != null) msg.msgTime else System.currentTimeMillis()
            mPresenter?.chatAssistantHistory(hxgroupid, time.toString(), messagesId, false, false)
        }
    }
    // Runs on the main thread because the handlers touch views. Each event name is checked
    // independently. On open, it announces this assistant with role "ass". A mic or video status
    // of 1 asks the user and any other value forces the device off. A removal status of 0, or any
    // check-video status, ends the session with a toast.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WebSocketEvent?) {
        if (event == null) return
        LogUtil.i("心跳包接收消息内容：" + event.message)
        var wbBean = GsonUtil.GsonToBean(event.message, WebSocketMdtBean::class.java)
        if (wbBean != null) {
            if (wbBean.getEvent() == "onOpen") {
                LogUtil.i("WebSocket心跳包接收消息内容：onOpen${event.message}")
                mWebSocketService?.sendMsg(Gson().toJson(WebSocketMdtBean("con_check_video", WebSocketMdtBean.DataBean(User.assId, "ass"))))
            }
            if (wbBean.getEvent() == "con_mike_status") {
                val data = wbBean.getData()
                if (data.getIs_status() == 1) {
                    openMicOrCamera(1)
                } else {
                    closeMicOrCamera(1)
                }
            }
            if (wbBean.getEvent() == "con_video_status") {
                val data = wbBean.getData()
                if (data.getIs_status() == 1) {
                    openMicOrCamera(2)
                } else {
                    closeMicOrCamera(2)
                }
            }
            if (wbBean.getEvent() == "con_remove_video_status") {
                val data = wbBean.getData()
                if (data.getIs_status() == 0) {
                    stopCameraAndFinish()
                    toastShow("主持人已结束本次问诊")
                }
            }
            if (wbBean.getEvent() == "con_check_video_status") {
                stopCameraAndFinish()
                toastShow("您已在其他地方进入视频")
            }
        }
    }

    // `homeKeyWatcher` is a non-null val, so the `let` block always runs.
    private fun registerHomeKeyWatcher() {
        homeKeyWatcher?.let {
            registerReceiver(homeKeyWatcher, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }

    private fun unregisterHomeKeyWatcher() {
        unregisterReceiver(homeKeyWatcher)
    }

    // For the close-system-dialogs broadcast, the reasons "homekey", "recentapps" and "fs_gesture"
    // move the call into the floating window, unless that window is already shown.
    private val homeKeyWatcher: BroadcastReceiver = object : BroadcastReceiver() {
        private val SYSTEM_DIALOG_REASON_KEY = "reason"
        private val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        private val SYSTEM_DIALOG_REASON_MIUI_HOME_KEY = "fs_gesture"
        private val SYSTEM_RECENT_APPS = "recentapps"

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action!!
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason == SYSTEM_RECENT_APPS || reason == SYSTEM_DIALOG_REASON_HOME_KEY || reason == SYSTEM_DIALOG_REASON_MIUI_HOME_KEY) {
                    if (!Constents.isShowFloatWindow) startVideoService()
                }
            }
        }

    }

}
