/*
 * Sets up the patient app process: it configures routing, logging, server addresses and a set of
 * third-party SDKs, and reacts to Umeng push messages. initViews runs first. It publishes the
 * singleton, initializes ARouter and calls preInit for Umeng. Only when CommonUtil.isFirstUse() is
 * false does it call initTripartiteSdk, which chains initPush, initConstants and initThridParty.
 * In the main process, initThridParty starts Bugly, the Hx chat client and the foreground
 * listener, then calls initUmeng. initUmeng registers the PushAgent with this class as callback
 * and installs handlers that route messages to ARouter pages by their "s_type" extra.
 */
package com.sysavan.patient

import android.app.ActivityManager
import android.app.Notification
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.bean.WaitBean
import com.sysavan.patient.common.AccountConfig
import com.sysavan.patient.push.PushManager
import com.sysavan.patient.ui.home.HomeActivity
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.ProcessUtil
import com.dueeeke.videoplayer.util.CutoutUtil
import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.fh.baselib.net.DyApi
import com.fh.baselib.net.DyApiUtil
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.BadgerUtil
import com.fh.baselib.utils.ForegroundCallbacks
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.CommonAccount
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.google.gson.Gson
import com.hx.chat.ChatHelper
import com.hx.chat.MyApplication
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseUI
import com.hyphenate.push.EMPushHelper
import com.hyphenate.push.EMPushType
import com.hyphenate.push.PushListener
import com.hyphenate.util.EMLog
import com.mcxiaoke.packer.helper.PackerNg
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.config.PlatformConfig
import com.dralerix.common.config.XCommonConfig
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.mdt.config.MdtConfig
import com.dralerix.prescription.config.PrescriptionMuduleConfig
import com.dralerix.visit.config.VisitMuduleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.xiaomi.MiPushRegistar

/**
 * Implements IUmengRegisterCallback so that mPushAgent.register(instance) in initUmeng reports its
 * result to onSuccess and onFailure below.
 */
class DpApplication : MyApplication(), IUmengRegisterCallback {

    companion object {
        /**
         * Assigned only in initViews; instance() uses !!, so calling it before initViews has run
         * throws a NullPointerException.
         */
        private var instance: DpApplication? = null //应用实例
        //获取实例
        fun instance() = instance!!
    }

    /**
     * Assigned in initUmeng; onSuccess reads it, and reading it before initUmeng runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPushAgent: PushAgent //友盟

    /**
     * Runs at construction, before initViews, so these shared config flags are set before any
     * module initialized later reads them.
     */
    init {
        XCommonConfig.appTest = AccountConfig.IS_LOG
        XCommonConfig.libType = 1
        XCommonConfig.CA_OPEN = false
    }

    override fun initViews() {
        super.initViews()
        instance = this
        LogUtil.initLogger(AccountConfig.IS_LOG)
        // ARouter must be initialized before MdtConfig.initArouter and before any navigation done
        // by the push handlers.
        ARouter.init(instance!!)
        MdtConfig.initArouter(instance!!)
        MdtConfig.wxAppId = AccountConfig.WX_APP_ID
        if (CommonParam.IS_TEST) {
            ARouter.openDebug()
            ARouter.openLog()
        }
        // 友盟配置
        UMConfigure.setLogEnabled(AccountConfig.IS_LOG) //测试环境注意注释掉
        DyApiUtil.isTest = CommonParam.IS_TEST
        PlatformConfig.assPlatformType = User.platformType
        // Runs before the first-use check, so Umeng pre-initialization happens even when the full
        // SDK setup is skipped.
        preInit()//友盟预加载

        // On first use, none of the push, chat, crash or analytics setup in initTripartiteSdk runs
        // during initViews.
        if (!CommonUtil.isFirstUse()) {
            initTripartiteSdk()
        }
        PrescriptionMuduleConfig.setServerAddress(
            appContext,
            DyApi.CP_URL,
            DyApi.CP_M_URL
        )//初始化处方中心地址
        MdtConfig.setServerAddress(appContext, DyApi.CP_URL)
        VisitMuduleConfig.setServerAddress(
            appContext,
            DyApi.CP_URL,
            DyApi.CP_M_URL
        )//初始化随诊中心地址
    }

    fun initTripartiteSdk(){
        tx_sdk_id = AccountConfig.TX_VIDEO_SDKID
        initPush()
        initConstants()
        initThridParty()
    }

    private fun initThridParty() {
        try {
            // The main process is named after the package, so this comparison separates the main
            // process from service processes.
            val processName = ProcessUtil.getCurrentProcessName(this@DpApplication)
            if (packageName == processName) {
                initBugly()//bugly初始化
                initHx()//环信初始化
                initPush()
                initAppStatusListener()//程序前后台状态切换监听
            }

            // Runs in any process that reaches this line. The catch swallows any exception, so a
            // failure in an earlier step such as initBugly skips every call after it.
            initUmeng() // 友盟初始化

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 各模块常量
    private fun initConstants() {
        // Public params.
        CommonParam.IS_TEST = CommonParam.IS_TEST
        CommonParam.EXTRA_USER_ID = "userId"

    }

    /**
     *  初始化push相关
     */
    private fun initPush() {
        // PushManager.appInit runs in every process; the listener below is only set where EaseUI
        // reports the main process.
        PushManager.appInit();
        if (EaseUI.getInstance().isMainProcess(appContext)) {
            //开启FCM/HMS/VIVO push回调
            EMPushHelper.getInstance().setPushListener(object : PushListener() {
                override fun onBindTokenSuccess(pushType: EMPushType?, token: String?) {
                    //绑定pushClientID到IM服务器成功
                }

                override fun onError(pushType: EMPushType, errorCode: Long) {
                    //推送异常
                    EMLog.e("PushClient", "Push client occur a error: ".plus(pushType).plus(" - ").plus(errorCode))
                }
            })
        }
    }

    /**
     * # 初始化bugly
     * # 传Application Context
     */
    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(appContext)
        // The channel comes from getPackerChannel, so crash reports are grouped by the same
        // channel that Umeng receives.
        strategy.appChannel = getPackerChannel() //设置渠道
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): MutableMap<String, String> {
                // Extra data attached to each crash report: it holds the phone number only when a
                // user is logged in, otherwise it is an empty map.
                val map = linkedMapOf<String, String>()
                if (CommonUtil.isLogin()) {
                    map["phone"] = CommonUtil.getPhone()
                }
                return map
            }
        })
        // AccountConfig.IS_LOG doubles as Bugly's debug flag.
        CrashReport.initCrashReport(applicationContext, AccountConfig.BUGLY_ID, AccountConfig.IS_LOG, strategy)
        CrashReport.setUserId(User.zname)
    }

    /**
     * # 友盟预加载
     */
    private fun preInit() {
        UMConfigure.preInit(appContext, AccountConfig.UMENG_KEY, getPackerChannel())
        // In non-main processes the full Umeng init runs right here, at initViews time, regardless
        // of first use.
        if (!UMUtils.isMainProgress(appContext)) {
            initUmeng()
        }
    }

    /**
     * # 友盟初始化
     */
    fun initUmeng() {
        UMConfigure.init(
            appContext,
            AccountConfig.UMENG_KEY,
            getPackerChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            AccountConfig.UMENG_Secret
        )
        // Page collection mode and the Xiaomi and Huawei push channels are only set up in the main
        // process.
        if (UMUtils.isMainProgress(appContext)) {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            MiPushRegistar.register(
                this,
                CommonAccount.XIAOMI_APPID,
                CommonAccount.XIAOMI_APPKEY
            )
            HuaWeiRegister.register(this)
        }
        // 获取消息推送代理示例
        mPushAgent = PushAgent.getInstance(this)
        mPushAgent.resourcePackageName =
            "com.sysavan.patient" // 用户的包名

        // 注册推送服务，每次调用register方法都会回调该接口
        MainScope().launch(Dispatchers.IO) {
            mPushAgent.register(instance)
        }
        pushAdvancedFunction()
    }

    /**
     * 高级功能
     */
    private fun pushAdvancedFunction() {
        val mPushAgent = PushAgent.getInstance(this)
        // Keeps at most 3 notifications displayed and still shows them while the app is in the
        // foreground.
        mPushAgent.displayNotificationNumber = 3
        mPushAgent.isNotificationOnForeground = true
        mPushAgent.messageHandler = object : UmengMessageHandler() {
            // Custom handling applies only while HomeActivity is alive in ActivityManagers. For
            // extras with s_type "5" and a logged-in user, the MDT video notify page opens, and
            // the loop then falls through to the default notification. A logged-out user gets null
            // instead of the default notification.
            override fun getNotification(context: Context?, msg: UMessage): Notification? {
                if (ActivityManagers.getActivity(HomeActivity::class.java) != null) {
                    LogUtil.i("友盟自定义消息" + msg.extra)
                    val extra = msg.extra
                    for ((key, s) in extra) {
                        when (key) {
                            "s_type" -> {
                                if (!User.isLogin()) {
                                    return null
                                }
                                when (s) {
                                    "5" -> {
                                        // The whole extra map is serialized to JSON and parsed
                                        // back, so the bean fields are filled from extra keys with
                                        // matching names.
                                        val bean =
                                            Gson().fromJson(Gson().toJson(msg.extra), MdtRoomInfoBean::class.java)
                                        ARouter.getInstance().build("/mdt/mdtVideoNotify").withInt(
                                            "fromType",
                                            s.toInt()
                                        )
                                            .withSerializable("bean", bean).navigation()
                                        notificationSetting()
                                    }

                                }
                            }
                        }
                    }
                }
                return super.getNotification(context, msg)
            }
        }
        mPushAgent.notificationClickHandler = object : UmengNotificationClickHandler() {
            // Routes a notification click by s_type: "1" opens the order chat, "2" opens the
            // treatment plan, and "5" opens the MDT notify page. Only "1" and "2" return early
            // when the app is not running.
            override fun dealWithCustomAction(context: Context?, msg: UMessage) {
                LogUtil.i("通知栏点击 -- 消息：" + msg.extra)
                val extras = msg.extra.toMap()
                val param = extras["param"]
                LogUtil.i("app在运行")
                when (extras["s_type"]) {
                    "1" -> {
                        if (!AppUtil.isAppRunning(appContext)) {
                            return
                        }
                        LogUtil.i("推送自定义消息体：$param")
                        // The param extra is a JSON order; its hxgroupid becomes the chat userId,
                        // with chatType 2.
                        val orderBean = GsonUtil.GsonToBean(param, OrderBean::class.java)
                        ChatHelper.getInstance().saveOrderBean(orderBean, "2")//需要引导时调用
                        ARouter.getInstance().build("/conversation/free").withString(
                            "userId",
                            orderBean.hxgroupid
                        )
                            .withInt("chatType", 2)
                            .withSerializable("orderBean", orderBean)
                            .navigation()
                    }
                    "2" -> {
                        if (!AppUtil.isAppRunning(appContext)) {
                            return
                        }
                        val orderBean = GsonUtil.GsonToBean(param.toString(), WaitBean::class.java)
                        ARouter.getInstance().build("/assistantcommon/treatmentPlan")
                            .withString("prescription_order_id", orderBean.id).navigation()
                    }
                    "5" -> {
                        // Home is opened first, so the MDT notify page is pushed on top of it.
                        JumpUtil.jumpActivity("/home/home")
                        val bean = Gson().fromJson(Gson().toJson(msg.extra), MdtRoomInfoBean::class.java)
                        ARouter.getInstance().build("/mdt/mdtVideoNotify").withInt("fromType", 5)
                            .withSerializable("bean", bean).navigation()
                        notificationSetting()
                    }

                }

            }
        }
    }

    private fun notificationSetting() {
        // The badge is raised by 1 only when the app is not in the foreground and the device is
        // Huawei.
        if (!AppUtil.isRunningForeground(this)) {
            if (CutoutUtil.isHuaWei()) {//华为设备 app在后台设置角标
                BadgerUtil.addBadger(applicationContext, 1)
            }
        }
    }

    /**
     * 初始化环信配置
     */
    private fun initHx() {
        ChatHelper.getInstance().init(appContext)
        // Public params.
        EMClient.getInstance().setDebugMode(CommonParam.IS_TEST)
    }


    /**
     * 全局添加程序前后台状态切换监听
     */
    private fun initAppStatusListener() {
        // If the process name cannot be resolved, getProcessName returns null; that never equals
        // packageName, so no listener is registered.
        val processName = getProcessName(this, android.os.Process.myPid())
        if (packageName != processName)
            return
        ForegroundCallbacks.init(this)
            .addListener(object : ForegroundCallbacks.Listener {
                override fun onBecameForeground() {
                    LogUtil.i("++++App进入前台++++")
                    // BaseApplication.runBack mirrors the state, and the broadcast action
                    // packageName + ".frontback" carries isBack so receivers learn each
                    // transition.
                    BaseApplication.runBack = false
                    val intentSend = Intent(packageName + ".frontback")
                    intentSend.putExtra("isBack", false)
                    sendBroadcast(intentSend)
                }

                override fun onBecameBackground() {
                    LogUtil.i("----App退至后台----")
                    BaseApplication.runBack = true
                    val intentSend = Intent(packageName + ".frontback")
                    intentSend.putExtra("isBack", true)
                    sendBroadcast(intentSend)

                }
            })
    }

    private fun getProcessName(cxt: Context, pid: Int): String? {
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, in which case the name is unknown and null is returned;
        // a pid with no match also yields null.
        val runningApps = am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }

    /**
     * 获取打包渠道
     */
    private fun getPackerChannel() = PackerNg.getChannel(this) ?: PlatformConfig.PALTFORM_VALUE


    /**
     * The device token is only logged. When a user is logged in, User.assId is bound as an alias
     * of type "normal", so pushes can target that account.
     */
    override fun onSuccess(deviceToken: String?) {
        LogUtil.i("umeng推送注册成功：deviceToken：-------->  " + deviceToken)
        if (User.isLogin()) {
            mPushAgent.setAlias(User.assId, "normal") { isSuccess, _ ->
                LogUtil.i("友盟别名绑定：" + if (isSuccess) "成功" else "失败")
            }
        }
    }

    /**
     * Both failure strings from Umeng are logged as s and s1; no retry is made.
     */
    override fun onFailure(s: String?, s1: String?) {
        LogUtil.i("umeng推送注册失败：-------->  " + "s:$s,s1:$s1")
    }


}
