/*
 * Shows a full-screen, back-key-proof prompt for a video consultation room, built from the
 * MdtRoomInfoBean passed in the "bean" extra. The "fromType" extra picks which buttons show.
 * "Enter now" checks that no call is in progress and the schedule is still live, then requests the
 * room-video permissions. Once they are granted it fetches the member list and hands the room and
 * members to MdtVideoActivity. "Enter later" stores the room on User and posts it over RxBus. The
 * activity registers with RxBus in onCreate and unregisters in onDestroy.
 */
package com.dralerix.mdt.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.TxServiceFactory
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.UMengBuriedPoint
import com.fh.baselib.utils.rx.MyRxScheduler
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.trtccalling.ui.videocall.mdt.MdtVideoActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.utils.PermissionList
import com.dralerix.mdt.R
import com.dralerix.xbaselib.ext.check
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.visible
import gorden.rxbus2.RxBus

class VideoNotifyActivity : AppCompatActivity() {
    /**
     * Read from the "fromType" extra in onCreate and used only by initView; it is 0 when the extra
     * is absent, which leaves the layout's default button visibility.
     */
    var intentType = 0
    /**
     * Set in onCreate before any listener exists, so every click handler can read it; a missing
     * "bean" extra makes the cast throw.
     */
    private lateinit var roomInfoBean: MdtRoomInfoBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_notify)
        // finish() only schedules closing, so the rest of onCreate still runs after this line.
        if (Constents.isShowFloatWindow) finish()
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        roomInfoBean = (intent.getSerializableExtra("bean") as MdtRoomInfoBean)
        intentType = intent.getIntExtra("fromType", 0)
        makeStatusBarTransparent(this)
        RxBus.get().register(this)
        initView()
        initListener()
    }

    /**
     * 管理员邀请进入时显示立即进入和稍后进入按钮，隐藏关闭按钮
     * */
    fun initView() {
        // Any other fromType value changes nothing, so the layout's own visibility and title
        // apply.
        if (intentType == 5) {
            findViewById<TextView>(R.id.tvTitle).text = "管理员邀请您进入视频会诊，进行问诊！"
            findViewById<Button>(R.id.lateGoto).visible()
            findViewById<Button>(R.id.nowGoto).visible()
            findViewById<ImageView>(R.id.ivClose).gone()
        }
    }

    fun initListener() {
        // Each listener keeps its own lastTime and ignores taps within 1000 ms of its last
        // accepted tap. The first tap always passes because lastTime starts at 0; a second tap 500
        // ms later is dropped, and one 1200 ms later is accepted.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            private val intervalTime: Long = 1000
            private var lastTime: Long = 0
            override fun onClick(it: View?) {
                val tmpTime: Long = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    finish()
                }
            }
        })
        findViewById<Button>(R.id.nowGoto).setOnClickListener(object : View.OnClickListener {
            private val intervalTime: Long = 1000
            private var lastTime: Long = 0
            override fun onClick(it: View?) {
                val tmpTime: Long = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    videoInterrogation()
                }
            }
        })

        findViewById<Button>(R.id.lateGoto).setOnClickListener(object : View.OnClickListener {
            private val intervalTime: Long = 1000
            private var lastTime: Long = 0
            override fun onClick(it: View?) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    // The room is stored on User before finishing so it is still reachable after
                    // this screen is gone; RxBus event 9034 then carries the same bean.
                    User.mdtRoomInfo = roomInfoBean
                    finish()
                    RxBus.get().send(9034, roomInfoBean)
                }
            }
        })
        findViewById<Button>(R.id.gotoRoom).setOnClickListener(object : View.OnClickListener {
            private val intervalTime: Long = 1000
            private var lastTime: Long = 0
            override fun onClick(it: View?) {
                val tmpTime = System.currentTimeMillis()
                if (tmpTime - lastTime > intervalTime) {
                    lastTime = tmpTime
                    finish()
                }
            }
        })
    }

    /**
     * @describe 点击立即进入后进入视频问诊（判断是否正在视频问诊 直接用mdt房间信息判断）
     */
    fun videoInterrogation() {
        // The checks run in order: an active floating call window wins over an ended schedule, and
        // the permission request runs only when both pass.
        if (Constents.isShowFloatWindow) {
            ToastUtil.show("您正在视频中")
        } else if (roomInfoBean.nullFlag()) {
            ToastUtil.show("日程已结束")
        } else {
            // getUserList is passed as a function reference together with the permission list, so
            // the member request starts from that callback rather than here.
            check(PermissionList.roomVideo, this@VideoNotifyActivity, ::getUserList)
        }
    }

    private fun getUserList() {
        // The members are looked up by the room's schedule_id, and the result is delivered on the
        // main thread through MyRxScheduler.ioMain.
        TxServiceFactory.service.getMdtUser(roomInfoBean.schedule_id)
            .compose(MyRxScheduler.ioMain(this@VideoNotifyActivity, false))
            .subscribe(object : BaseObserver<MdtMemberBean?>() {
                override fun onSuccess(t: MdtMemberBean?) {
                    // A null body does nothing, so the prompt stays open without any message.
                    t?.let {
                        MdtVideoActivity.startCallSomeone(this@VideoNotifyActivity, roomInfoBean, it)
                        finish()
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.show(msg)
                    // On failure the error is shown to the user and also logged as an analytics
                    // event with type 2.
                    UMengBuriedPoint.umengMdtVideoInfo(
                        this@VideoNotifyActivity,
                        2,
                        "通知进入团队列表请求失败"
                    )
                }
            })
    }

    private fun makeStatusBarTransparent(activity: Activity) {
        // Below API 19 the window is left untouched.
        if (Build.VERSION.SDK_INT < 19) {
            return
        }
        val window = activity.window
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar, whose
            // colour is then made transparent; API 19–20 fall back to the translucent-status flag.
            val option = (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 屏蔽返回键
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }
}
