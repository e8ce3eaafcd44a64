/*
 * Clears the signed-in state when this screen opens and then offers the user a choice between
 * logging in again and quitting. onCreate first ends any active video call. If the app is running
 * in the background, it goes straight to the login route and finishes. initView always runs next:
 * it broadcasts bus code 6004, blanks the saved token, makes the status bar transparent, logs out
 * of the IM client and removes the push alias for User.assId. The back key does nothing, so
 * leaving this screen means tapping one of its two buttons.
 */
package com.sysavan.patient.ui.login

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushAliasCallback
import com.dralerix.common.utils.ActivityManagers

import gorden.rxbus2.RxBus

import kotlin.system.exitProcess

class VerifyLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_login)
        LogUtil.i("您被踢了")

        // The safe call means nothing happens when sharedInstance returns null.
        TRTCCallingImpl.sharedInstance(this)?.finishTxVideo()
        if (BaseApplication.isRunBack()) {
            // The route "/login/login" is opened with int extra "0" set to 3, the same value the
            // "log in again" button sends.
            ARouter.getInstance().build("/login/login").withInt("0",3).navigation()
            finish()
        }
        initView()
    }

    fun initView() {
        // MineFragment subscribes to code 6004 as its logout event, so this runs its setInfo on
        // the main thread.
        RxBus.get().send(6004)
        CommonUtil.saveToken("")
        makeStatusBarTransparent(this)
        // Logout is only attempted when the IM client reports a previous login; otherwise the IM
        // state is left untouched.
        if (EMClient.getInstance().isLoggedInBefore) {

            EMClient.getInstance().logout(true)

        }
        // Both buttons attach their listeners through SingleClickUtil rather than directly to the
        // views.
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tv_login_again), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                ARouter.getInstance().build("/login/login").withInt("0",3).navigation()
                finish()
            }

        })
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tv_exit), object : SingleClickUtil.SingleClickListener {
            override fun onClick(it: View?) {
                finish()
                // Order matters here: this screen finishes, then every activity tracked by
                // ActivityManagers is closed, and exitProcess(0) ends the process so no code after
                // it runs.
                ActivityManagers.getInstance().AppExit()
                exitProcess(0)

            }

        })

        // 删除别名
        PushAgent.getInstance(this).deleteAlias(User.assId, "normal", object : UPushAliasCallback {
            override fun onMessage(isSuccess: Boolean, message: String?) {
                LogUtil.i("友盟别名删除成功")
            }
        })
    }

    /**
     * 退出IM登录
     */
    fun loginOutHx() {

        // This is the same IM logout as in initView, but with a callback that logs success or
        // failure; progress updates are ignored.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                LogUtil.i("IM退出登录成功")
            }

            override fun onProgress(progress: Int, status: String) {
            }

            override fun onError(code: Int, message: String) {
                LogUtil.e("IM退出登录失败！")
            }

        })

    }

    /**
     * 透明状态栏
     */
    private fun makeStatusBarTransparent(activity: Activity) {
        // Below KitKat the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }

        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the translucent flag is cleared so the window can paint the
            // bar itself. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required before statusBarColor has
            // any effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The existing visibility flags are kept, and LAYOUT_FULLSCREEN plus LAYOUT_STABLE are
            // added, so content is laid out beneath the status bar.
            val option = (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT

        } else {
            // On KitKat the only option is the translucent-status flag, which gives a tinted bar
            // rather than a fully clear one.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    // 禁用返回键
    override fun onBackPressed() {

    }
}
