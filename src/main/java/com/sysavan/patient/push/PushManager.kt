/*
 * Registers the device with a push service chosen by handset maker. appInit starts MiPush on
 * Xiaomi devices, and homeInit starts HMS on Huawei devices. MiPush registration happens only in
 * the app's main process. The HMS token is fetched on a background thread and, when not empty,
 * handed to the EMClient chat SDK so it can deliver pushes through HMS.
 */
package com.sysavan.patient.push

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.dueeeke.videoplayer.util.CutoutUtil
import com.fh.baselib.BaseApplication
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.CommonAccount
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.hyphenate.chat.EMClient
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient

object PushManager {

    fun appInit(){
        if (CutoutUtil.isMi()) {
            initMiPush()
        }
    }

    fun homeInit(){
        if (CutoutUtil.isHuaWei()) {
            initHWPush()
        }
    }



    /**
     * Registration is skipped outside the main process, but clearing notifications and installing
     * the logger happen in every process that calls this.
     */
    private fun initMiPush() {
        if (shouldInit()) {
            MiPushClient.registerPush(
                BaseApplication.getAppContext(),
                CommonAccount.XIAOMI_APPID,
                CommonAccount.XIAOMI_APPKEY
            )
        }
        MiPushClient.clearNotification(BaseApplication.getAppContext())

        // Forwards MiPush SDK log output to LogUtil at info level, and discards tags.
        val newLogger = object : LoggerInterface {
            override fun setTag(tag: String) {
                // ignore
            }

            override fun log(content: String, t: Throwable) {
                LogUtil.i("$content \nthrow $t")
            }

            override fun log(content: String) {
                LogUtil.i(content)
            }
        }
        Logger.setLogger(BaseApplication.getAppContext(), newLogger)
    }


    /**
     * Returns true only when this pid is listed among running processes under the application's
     * main process name. A secondary process fails the name check even though its pid matches.
     */
    private fun shouldInit(): Boolean {
        val am = BaseApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = BaseApplication.getAppContext().applicationInfo.processName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }


    /**
     * 子线程中做异步，获取应用在华为推送平台的Push Token，接入EMS。
     */
    private fun initHWPush(){
        getToken()
    }

    /**
     * 获取push token
     */
    private fun getToken() {
        // getToken on HmsInstanceId is a blocking call, so it runs on a separate thread rather
        // than the caller's thread.
        Thread(object : Runnable {
            override fun run() {
                try {
                    // The app id is read from the AppGallery Connect configuration bundled with
                    // the app.
                    val appId = AGConnectServicesConfig.fromContext(BaseApplication.getAppContext()).getString("client/app_id")
                    val token = HmsInstanceId.getInstance(BaseApplication.getAppContext()).getToken(appId, "HCM")
                    LogUtil.i("华为 get token:" + token)
                    // 判断token是否为空，如果不为空则进行token的上传。
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token)
                    }
                } catch (e: ApiException) {
                    // Only ApiException is caught, and a failure is just logged, with no retry.
                    LogUtil.e("华为 get token failed, $e")
                }

            }
        }).start()
    }



    /**
     * Passes the HMS token to the EMClient singleton so its server can target this device.
     */
    internal fun sendRegTokenToServer(token: String){
        EMClient.getInstance().sendHMSPushTokenToServer(token)
    }
}
