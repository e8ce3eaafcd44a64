/*
 * Drives a login screen that uses a phone number and an SMS code. Text watchers decide when the
 * send-code and login buttons are active, and taps go to the presenter, which answers through the
 * LoginView callbacks. A successful code request starts a 60-second countdown on tv_code. A
 * successful login stores the token and assistant fields in CommonUtil, User and PlatformConfig,
 * binds a push alias, refreshes a signature and then logs into the EMClient chat session. Only
 * when that chat login succeeds does the screen move to /home/home and finish, so the chat
 * callbacks close the progress dialog that loginSuccess opens.
 */
package com.sysavan.patient.ui.login

import android.content.Context
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.bean.SendCodeResponse
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.net.Recode
import com.sysavan.patient.ui.home.HomeActivity
import com.sysavan.patient.ui.home.HomeOfflineActivity
import com.sysavan.patient.ui.splash.SplashActivity
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.keyboard.PreventKeyboardBlockUtil
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.net.DyApi
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.event.TxSignEvent
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.changed
import com.fh.baselib.utils.setOnSingleClickListener
import com.fh.baselib.utils.NetWorkUtils
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.dy.CommonParam
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.fh.baselib.utils.rx.RxTimer
import com.hx.chat.ChatHelper
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushAliasCallback
import com.dralerix.common.config.EnvironmentType
import com.dralerix.common.config.PlatformConfig
import com.dralerix.common.utils.ActivityManagers
import com.sysavan.patient.widget.InputMethodRelativeLayout
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : MvpBaseActivity<LoginContract.LoginView, LoginPresenter>(), LoginContract.LoginView, InputMethodRelativeLayout.OnSizeChangedListenner {


    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    // Filled from the login response in loginSuccess and added to the extras by loginHxSuccess
    // when the home screen opens.
    var uName = ""
    var uAvatar = ""
    override fun initView() {
        super.initView()
        showToolbar(false)
        if (CommonUtil.isFirstUse()) {
            CommonUtil.saveFirstUse()
        }
        setSwipe(false)
        // Starts disabled; only the text watchers in initListener switch it on.
        btn_login.isEnabled = false

        // rxTimer is lateinit, so it must be created here before timer() or onDestroy use it.
        rxTimer = RxTimer()

        // Closes the splash screen and both home screens, so this screen is left as the entry
        // point and onBackPressed exits the app from here.
        ActivityManagers.getInstance().finishActivity(SplashActivity::class.java)
        ActivityManagers.getInstance().finishActivity(HomeActivity::class.java)
        ActivityManagers.getInstance().finishActivity(HomeOfflineActivity::class.java)

        // A leftover chat session is logged out only when the network is up and the client is both
        // connected and logged in before; loginOutHx then clears the saved token and profile
        // fields.
        if (NetWorkUtils.isConnectedByState(mContext)) {
            if (EMClient.getInstance().isConnected && EMClient.getInstance().isLoggedInBefore) {
                loginOutHx()
            }
        }
        manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Test builds show the environment description in tv.
        if (CommonParam.IS_TEST) {
            tv.text = EnvironmentType.getEnvDesc(type = 1)
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        setStatusTextColor()
        // Paired with unRegister in onPause, so the helper is active only while this screen is in
        // the foreground.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(findViewById(R.id.btn_login)).register()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Checked only on ACTION_DOWN and before the event is dispatched, so the tap still reaches
        // its target after the keyboard is hidden.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            //判断点击位置是否在editText之内，如果不在则隐藏软键盘
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // Returns true only when the focused view is an EditText and the touch lies strictly outside
    // its window bounds. Example: an EditText at (100, 200) sized 300x80 spans x 100..400 and y
    // 200..280, so a tap at (50, 250) returns true and a tap at (150, 250) returns false. Any
    // focus that is not an EditText returns false.
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            //得到view的左上角坐标
            v.getLocationInWindow(l);
            val left = l[0];
            val top = l[1];
            //由view的高度和宽度得到右下角坐标
            val bottom = top + v.height;
            val right = left + v.width;
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom);
        }
        return false
    }

    // A null token is ignored; HIDE_NOT_ALWAYS does not hide a keyboard that was shown forcibly.
    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    lateinit var manager: InputMethodManager

    override fun initData() {
    }

    override fun initListener() {
        // Spaces are removed before counting, so "138 0013 8000" counts as 11 digits. Login also
        // needs at least four code characters, while tv_code needs only the phone length.
        edt_phone.changed {
            img_phone_delete.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            btn_login.isEnabled = it.replace(" ", "").length >= 11 && edt_password.text.toString().length >= 4
            tv_code.isEnabled = it.replace(" ", "").length >= 11
            llyt_phone.setBackgroundResource(if (it.isEmpty()) R.drawable.bg_edt_login_normal else R.drawable.bg_edt_login_focused)
        }

        edt_phone.setOnFocusChangeListener { _, hasFocus ->
            img_phone_delete.visibility = if (edt_phone.text.isNullOrEmpty() || !hasFocus) View.GONE else View.VISIBLE
        }


        // Mirrors the phone watcher so that whichever field is filled last can enable the button;
        // this side counts the phone after trim(), which keeps inner spaces.
        edt_password.changed {
            llyt_password.setBackgroundResource(if (it.isEmpty()) R.drawable.bg_edt_login_normal else R.drawable.bg_edt_login_focused)
            btn_login.isEnabled = it.length >= 4 && edt_phone.text.toString().trim().length >= 11
        }
        tv_code.setOnSingleClickListener {
            mPresenter?.sendCode(edt_phone.text.toString().replace(" ", ""))
        }
        btn_login.text = "登录"
        // Even when a code of four or more characters has enabled the button, the click is refused
        // unless the agreement box is ticked and the trimmed code is exactly four long. Spaces are
        // removed from both values before they reach the presenter.
        btn_login.setOnSingleClickListener {if (!ck_permission.isChecked) {
                toast("请阅读并勾选页面协议")
            } else if (edt_password.text.toString().trim().length != 4) {
                toast("请输入正确的验证码")
            } else {
                mPresenter?.login(edt_phone.text.toString().replace(" ", ""), edt_password.text.toString().replace(" ", ""))
            }

        }

        // Both agreement links open the web route, with the page path appended to DyApi.CP_M_URL.
        tv1.setOnSingleClickListener { JumpUtil.jumpActivityWithString("/web/webView", DyApi.CP_M_URL + CommonParam.REGISTRATION_PROTOCOL) }
        tv2.setOnSingleClickListener { JumpUtil.jumpActivityWithString("/web/webView", DyApi.CP_M_URL + CommonParam.PRIVACY_POLICY) }

        tv_kefu.setOnSingleClickListener { JumpUtil.jumpActivity("/dialog/callphone") }
        tv_register.setOnSingleClickListener {
            JumpUtil.jumpActivity("/login/register") }
        img_phone_delete.setOnSingleClickListener { edt_phone.setText("") }
    }

    // Shows the server message with a single "知道了" button; the left button gets empty text, and
    // neither click handler does anything of its own.
    private fun checkDialog(content: String) {
        TipDialogFragment.TipDialogBuilder()
            .content(content)
            .leftBtnText("")
            .leftTextColor(resources.getColor(R.color.txtBlack72))
            .leftClick({}, true)
            .rightBtnText("知道了")
            .rightClick({

            }, true)
            .outCancel(false)
            .show(supportFragmentManager)

    }

    // Back exits the whole app through ActivityManagers instead of returning to an earlier screen.
    override fun onBackPressed() {
        LogUtil.i("物理返回按钮")
        ActivityManagers.getInstance().AppExit()
        super.onBackPressed()
    }

    lateinit var rxTimer: RxTimer
    // Counts down 60 seconds on tv_code after a code is sent, and keeps it unclickable until the
    // countdown ends.
    private fun timer() {
        val time: Long = 60
        val m: Long = 1000
        tv_code.isClickable = false
        tv_code.text = setTvSendColor(text = "重新发送(" + time.toString() + "s)")
        // Tick t is shown as 59 - t, so the first tick reads 59s. At tick 59 the plain label comes
        // back, the timer is cancelled and clicks are allowed again.
        rxTimer.interval(m) { t ->
            tv_code.text = setTvSendColor(text = "重新发送(" + (time - 1L - t).toString() + "s)")
            if (t == time - 1L) {
                //结束后计时会返回一个为time的数，因此要提前-1来显示
                tv_code.text = "重新发送"
                rxTimer.cancel()
                tv_code.isClickable = true
            }
        }
    }

    // Colours only characters 0 to 3, the fixed label before the count in brackets; the count
    // keeps the view's own colour.
    private fun setTvSendColor(text: String): SpannableString {
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.txtGray_3f))
        spannableString.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun onDestroy() {
        // Stops any running countdown so that its callback stops writing to tv_code once the
        // screen is gone.
        rxTimer.cancel()
        super.onDestroy()
    }

    override fun loginSuccess(data: LoginResponse) {
        // The dialog stays open until a chat login callback in loginHx dismisses it.
        showDialog()
        LogUtil.i("登录成功")

        CommonUtil.saveToken(data.token)

        // The phone is taken from the input field, not from the response.
        CommonUtil.savePhone(edt_phone.text.toString().replace(" ", ""))
        //更改切换的医生
        User.serviceDoctor = data.assistants.hxname
        User.saveHxPasswd(data.assistants.hxpasswd)
        User.zname = data.assistants.name ?: ""
        User.assId = data.assistants.id ?: ""
        User.setAssFlag(data.assistants.reg_hospital_id)
        User.platformType = data.assistants.platform
        User.saveAssPermission(data.assistants.is_permission)
        PlatformConfig.assPlatformType = data.assistants.platform

        uName = data.assistants.name ?: ""
        uAvatar = data.assistants.avatar ?: ""
        // The push alias is the assistant id with type "normal"; the result is only logged.
        val mPushAgent = PushAgent.getInstance(this)
        mPushAgent.setAlias(data.assistants.id, "normal",
            object : UPushAliasCallback {
                override fun onMessage(isSuccess: Boolean, message: String?) {
                    LogUtil.i("友盟别名绑定：" + if (isSuccess) data.assistants.id + "成功" else "失败")
                }
            })
        CommonUtil.saveUserAvatar(data.assistants.avatar ?: "")

        // Navigation happens only on this call's success path; userSigTx runs alongside it and
        // does not wait for it.
        loginHx(data.assistants.hxname, data.assistants.hxpasswd)//登录环信IM
        userSigTx()
        CrashReport.postCatchedException(Throwable("${User.assInfo}登录信息"))

    }

    override fun loginFailure(data: BaseEntity<LoginResponse>) {
        // Only these two codes open a dialog; any other error code is ignored here.
        if (data.errno == Recode.DOCTOR_NOT_EXIST || data.errno == Recode.PHONE_NOT_EXIST) {
            checkDialog(data.errmsg)
        }
    }

    override fun loginFailure(msg: String) {
        ToastUtil.show(msg)
    }

    override fun sendCodeSuccess() {
        LogUtil.i("验证码发送成功")
        // The countdown starts only after the server confirms the send, so a failed request leaves
        // tv_code clickable.
        timer()
    }

    override fun sendCodeFailure(faileData: BaseEntity<java.util.ArrayList<SendCodeResponse>>) {
        toast(faileData.message)
    }

    // Builds the home route. When the incoming intent has extras, the name and avatar are added
    // and that bundle is attached. The screen then finishes so login does not stay on the back
    // stack.
    fun loginHxSuccess() {
        dismissDialog()
        val build = ARouter.getInstance().build("/home/home")
        intent.extras?.apply {
            putString(CommonParam.USER_NAME, uName)
            putString(CommonParam.USER_AVATAR, uAvatar)
        }.let {
            build.with(it)
        }.navigation(this)
        finish()
    }

    private fun loginHx(hxname: String, hxpwd: String) {
        // Success and error results are moved to the main thread with runOnUiThread before they
        // touch the dialog or navigate; onProgress only logs and skips that step.
        EMClient.getInstance().login(hxname, hxpwd, object : EMCallBack {
            override fun onSuccess() {
                runOnUiThread {
                    LogUtil.i("环信登录成功")
                    dismissDialog()
                    ChatHelper.getInstance().currentUserName = hxname
                    // 加载所有会话到内存
                    EMClient.getInstance().chatManager().loadAllConversations()
                    loginHxSuccess()
                }
            }

            override fun onError(code: Int, message: String) {
                runOnUiThread {
                    dismissDialog()
                    // The crash report includes the saved phone when there is one.
                    if (CommonUtil.getPhone().isNotEmpty())
                        CrashReport.postCatchedException(Throwable("${CommonUtil.getPhone()}启动页环信登录失败$code$message"))
                    else
                        CrashReport.postCatchedException(Throwable("启动页环信登录失败$code$message"))
                    toast("登录失败")
                }
            }

            override fun onProgress(progress: Int, status: String) {
                LogUtil.i("正在登陆$status")
            }

        })
    }

    override fun sentTextSuccess() {

    }

    //退出登录环信
    private fun loginOutHx() {
        // The token in both CommonUtil and User, the name and the avatar are cleared only on
        // success; on failure they stay as they were.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                runOnUiThread {
                    LogUtil.i("环信退出成功")
                    CommonUtil.saveToken("")
                    User.saveToken("")
                    User.zname = ""
                    User.avatar = ""
                }
            }

            override fun onError(code: Int, message: String) {
                runOnUiThread {
                    toast(message)
                    LogUtil.e("登录失败！")
                }
            }

            override fun onProgress(progress: Int, status: String) {

            }

        })
    }

    override fun onSizeChange(flag: Boolean, w: Int, h: Int) {

    }

    override fun onPause() {
        super.onPause()
        PreventKeyboardBlockUtil.getInstance(this).unRegister()
    }

    private fun userSigTx() {
        // Sends the currently stored id and signature, and saves the returned sign only when it is
        // non-empty. Both failure handlers do nothing, so the old value is kept.
        DyServiceFactory.getService().userSign(User.TXDoctorId, User.TXUserSign)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<TxSignEvent>() {
                override fun onSuccess(t: TxSignEvent?) {
                    if (!t?.sign.isNullOrEmpty())
                        User.saveTXUserSign(t?.sign!!)
                }

                override fun onFail(data: BaseEntity<TxSignEvent>) {

                }

                override fun onFail(msg: String) {

                }

            })
    }


}
