/*
 * Runs the "About" settings screen: it shows the installed version and wires each row to a help
 * page, agreement web pages, a call-support dialog, an update check, cache clearing,
 * account-cancel advice or logout. An update check goes through the presenter and comes back in
 * uploadAppSuccess or uploadAppFailure; confirming the update dialog starts a download. Installing
 * starts from an RxBus event handled by updateApp, which goes through upLoadDialogOK and, if the
 * install permission is missing, through the settings screen and back in onActivityResult. Logout
 * signs out of the chat SDK first and then clears local login data in logoutSuccess.
 */
package com.sysavan.patient.ui.mine.about

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.sysavan.patient.utils.CommonUtil
import com.sysavan.patient.utils.DataCleanManager
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.net.DyApi
import com.fh.baselib.upload.AppDownloadManager
import com.fh.baselib.upload.UploadAppDialogFragment
import com.fh.baselib.upload.UploadBean
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.widget.ItemTextView
import com.fh.baselib.widget.ServciePhoneView
import com.hx.chat.ChatHelper
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.umeng.message.PushAgent
import com.dralerix.xbaselib.ext.toast
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode
import java.io.File

class AboutUsActivity : MvpBaseActivity<AboutUsContract.AboutUsView, AboutUsPresenter>(), AboutUsContract.AboutUsView {

    /**
     * Assigned only in uploadAppSuccess; reading it before a successful version check throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadBean: UploadBean
    /**
     * Links the settings request sent in upLoadDialogOK to the check in onActivityResult; both
     * must use this same value.
     */
    val REQUEST_CODE_INSTALL: Int = 101
    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is written before super.onCreate, so it is already set when the base activity's
        // creation logic runs.
        User.saveUpgradeApp(true)
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.activity_about_us

    override fun initView() {
        super.initView()
        setToolbarTitle(R.string.settting_title)
        // The version name gets a "v" prefix, so a version name of 2.3.1 is shown as "v2.3.1".
        findViewById<ItemTextView>(R.id.item_soft_update).setItemTextValue("v" + AppUtil.getVersionName(this))
        setUmengPageName("关于")
    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
    }

    override fun initData() {

    }

    override fun initListener() {
        val item_help: ItemTextView = findViewById(R.id.item_help)
        SingleClickUtil.proxyOnClickListener(item_help, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                /**
                 * 帮助中心
                 */
                JumpUtil.jumpActivity("/workbench/helpCenter")
            }
        })
        val item_hotline: ItemTextView = findViewById(R.id.item_hotline)
        SingleClickUtil.proxyOnClickListener(item_hotline, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                /**
                 * 客服热线
                 */
                val callPhoneDialogFragment = CallPhoneDialogFragment()
                callPhoneDialogFragment.show(supportFragmentManager, "callphone")
            }
        })
        val item_user_agreement: ItemTextView = findViewById(R.id.item_user_agreement)
        /**
         * 法律声明与隐私协议
         */
        SingleClickUtil.proxyOnClickListener(item_user_agreement, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                LogUtil.i("点击用户协议")
                // The activity's own launch extras are changed in place and forwarded, with the
                // page URL under key "0". If the activity started without extras, the bundle is
                // null, nothing is put, and with receives null.
                ARouter.getInstance().build("/web/webView")
                    .with(intent?.extras?.apply {
                        putString("0", DyApi.CP_M_URL + CommonParam.PRIVACY_POLICY)
                        putString(CommonParam.WEBVIEAW_TITLE, "法律声明与隐私协议")
                    }).navigation(this@AboutUsActivity)
            }
        })
        /**
         * 医生注册协议
         */
        val item_privacy_agreement: ItemTextView = findViewById(R.id.item_privacy_agreement)
        SingleClickUtil.proxyOnClickListener(item_privacy_agreement, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                // This writes to the same extras bundle as the privacy row, so whichever row was
                // clicked last decides the URL and title it holds.
                ARouter.getInstance().build("/web/webView")
                    .with(intent?.extras?.apply {
                        putString("0", DyApi.CP_M_URL + CommonParam.REGISTRATION_PROTOCOL)
                        putString(CommonParam.WEBVIEAW_TITLE, "医生注册协议")
                    }).navigation(this@AboutUsActivity)
            }
        })
        /**
         * 拨打电话
         */
        val llyt_call: LinearLayout = findViewById(R.id.llyt_call)
        SingleClickUtil.proxyOnClickListener(llyt_call, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                val callPhoneDialogFragment = CallPhoneDialogFragment()
                callPhoneDialogFragment.show(supportFragmentManager, "callphone")
            }
        })
        val item_soft_update: ItemTextView = findViewById(R.id.item_soft_update)
        /**
         * 检测APP更新
         */
        SingleClickUtil.proxyOnClickListener(item_soft_update, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                // While a download is running, only a toast is shown, so a second version check
                // and download cannot start from this row.
                if (AppDownloadManager.isLoadingDown) {
                    "正在下载中...".toast()
                } else {
                    // The presenter reports back through uploadAppSuccess or uploadAppFailure.
                    mPresenter?.uploadApp()
                }
            }
        })
        /**
         * 注销账号
         */
        val item_cancel_account: ItemTextView = findViewById(R.id.item_cancel_account)
        SingleClickUtil.proxyOnClickListener(item_cancel_account, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                // Account cancellation is not done in the app. The left button opens the same
                // support call dialog as the hotline row, and the right button only closes the
                // dialog.
                TipDialogFragment.TipDialogBuilder()
                    .content("注销后将无法找回账户，由于涉及账号安全，请联系客服处理。")
                    .title("高风险警示")
                    .leftBtnText("联系客服")
                    .rightBtnText("取消")
                    .leftClick({
                        val callPhoneDialogFragment = CallPhoneDialogFragment()
                        callPhoneDialogFragment.show(supportFragmentManager, "callphone")
                    }, true)
                    .rightClick({

                    }, true)
                    .show(supportFragmentManager)
            }
        })
        findViewById<ServciePhoneView>(R.id.tv_phone_num).register(this)
        val btn_drop_out: Button = findViewById(R.id.btn_drop_out)
        SingleClickUtil.proxyOnClickListener(btn_drop_out, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                // Only the left button ("是") starts the logout; the right button just closes the
                // dialog.
                TipDialogFragment.TipDialogBuilder()
                    .content("是否退出登录?", 0)
                    .leftBtnText("是")
                    .rightBtnText("否")
                    .leftClick({
                        loginOut()
                    }, true)
                    .rightClick({

                    }, true)
                    .show(supportFragmentManager)
            }
        })
        val item_clear_cache: ItemTextView = findViewById(R.id.item_clear_cache)
        SingleClickUtil.proxyOnClickListener(item_clear_cache, object : SingleClickUtil.SingleClickListener{
            override fun onClick(it: View) {
                // Deletes the external cache, then marks every chat conversation as read. A null
                // or empty conversation map skips the loop, and null entries are passed over.
                DataCleanManager.cleanExternalCache(this@AboutUsActivity)
                // 将所有会话标记为已读
                val chatManager = EMClient.getInstance().chatManager()
                val allConversations = chatManager.allConversations
                if (allConversations != null && !allConversations.isEmpty())
                    for (entry in allConversations.entries) {
                        if (entry.value != null) {
                            entry.value.markAllMessagesAsRead()
                        }
                    }
                toast("清空缓存成功")
            }
        })
    }

    override fun outLoginSuccess() {

    }

    override fun outLoginFailure(msg: String) {

    }

    override fun uploadAppSuccess(uploadBean: UploadBean) {
        this.uploadBean = uploadBean
        // Compares the installed version code with the server's. For example, installed 12 and
        // server 12 shows the "already latest" toast, while installed 12 and server 13 opens the
        // update dialog.
        val versionCode = AppUtil.getVersionCode(mContext)  //当前app版本
        if (versionCode >= uploadBean.versionCode) {
            toast("当前版本已是最新")
        } else {
            val uploadAppDialogFragment = UploadAppDialogFragment.instance(uploadBean)
            uploadAppDialogFragment.okClickListener = View.OnClickListener {
                // The server version code is stored as a string and used to look up the file name
                // for the download.
                val upgradeAppCode = uploadBean.versionCode.toString()
                User.upgradeAppCode = upgradeAppCode
                val name = User.getUpgradeAppName(upgradeAppCode)
                getAppDownloadManager()?.downloadApk(uploadBean, name)
            }
            uploadAppDialogFragment.deleteClickListener = View.OnClickListener { }
            // Committing with state loss allowed lets the dialog be added even after the
            // activity's state has been saved, where a plain commit would throw
            // IllegalStateException.
            supportFragmentManager.beginTransaction().add(uploadAppDialogFragment, "uploadapp").commitAllowingStateLoss()
        }
    }

    override fun uploadAppFailure(msg: String) {
        toast("版本信息获取失败!")
    }

    /**
     * 环信退出登录
     */
    private fun loginOutHx() {
        // The progress dialog shown here is closed in logoutSuccess, which both the error and
        // success callbacks reach.
        showDialog()
        EMClient.getInstance().logout(true, object : EMCallBack { // 退出环信
            // A failed chat logout still goes on to the local logout, so the user is signed out on
            // this device either way.
            override fun onError(code: Int, message: String) {
                LogUtil.e("登录失败！")
                // As in onSuccess, the UI work in logoutSuccess is posted to the main thread.
                runOnUiThread {
                    logoutSuccess()
                }
            }

            override fun onProgress(progress: Int, status: String) {

            }

            override fun onSuccess() { // 退出成功！
                LogUtil.i("IM退出登录成功")
                runOnUiThread {
                    LogUtil.i("环信退出成功")
                    logoutSuccess()
                }
            }
        })
    }

    private fun loginOut() {
        loginOutHx()
    }

    private fun logoutSuccess() {
        dismissDialog()
        // Alias removal is asynchronous and its result is only logged; the rest of the logout does
        // not wait for it.
        PushAgent.getInstance(mContext).deleteAlias(User.getAssId(), "normal") { isSuccess, alias ->
            LogUtil.i("友盟别名删除成功")
        }
        // The token is cleared in both CommonUtil and User, and the stored name and avatar are
        // blanked too.
        CommonUtil.saveToken("")
        User.saveToken("")
        User.setZname("")
        User.setAvatar("")
        ChatHelper.getInstance().delectOrderList()
        val calling = TRTCCallingImpl.sharedInstance(this)
        // The safe call skips finishing the video session when sharedInstance returns null.
        calling?.finishTxVideo()

        // Opens the login screen and then finishes this one, so Back does not return to the
        // logged-out settings page.
        JumpUtil.jumpActivity("/login/login")
        finish()
    }

    private fun upLoadDialogOK(file: File) {
        // From Android 8.0 (API 26), the user must let each app install unknown packages; below
        // that, the APK is handed straight to installApk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission: Boolean = packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) {
                TipDialogFragment.TipDialogBuilder()
                    .title("授权提醒")
                    .content("为了正常升级，请点击授权按钮，允许安装未知来源应用")
                    .leftBtnText("取消")
                    .rightBtnText("授权")
                    .leftClick({}, true)
                    .rightClick({
                        // The package URI opens this app's own entry in the unknown-sources
                        // settings, not the general list.
                        val intent = Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:$packageName")
                        )
                        startActivityForResult(intent, REQUEST_CODE_INSTALL)
                    }, true)
                    .show(supportFragmentManager)
            } else { //有安装未知来源应用的权限
                getAppDownloadManager()?.installApk(this, file)
            }
        } else {
            getAppDownloadManager()?.installApk(this, file)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Below Android O only RESULT_OK passes this check, because the permission clause requires
        // API 26 or later.
        if (requestCode == REQUEST_CODE_INSTALL && (resultCode == RESULT_OK ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls()))) {
            // A RESULT_OK return, or a granted install permission, from the unknown-sources settings
            // screen started by upLoadDialogOK triggers the install, and it re-derives the APK file
            // from the stored upgrade name because the File passed to upLoadDialogOK is not kept.
            getAppDownloadManager()?.installApk(this, getAppDownloadManager()!!.apkFile(User.getUpgradeAppName()))
        }
    }

    /**
     * Runs on the main thread when an RxBus event with code 5001 is posted. It rebuilds the APK
     * file from the stored upgrade name and hands it to upLoadDialogOK for the permission check
     * and install.
     */
    @Subscribe(code = 5001, threadMode = ThreadMode.MAIN)
    fun updateApp() {
        val file = getAppDownloadManager()!!.apkFile(User.getUpgradeAppName())
        upLoadDialogOK(file)
    }
}
