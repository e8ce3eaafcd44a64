/*
 * Lets the user pick another account from a server-supplied list and moves the whole session over
 * to it. initData loads the list into the adapter, and tapping a row asks for confirmation before
 * requesting a login for that account's id. A successful response is saved into CommonUtil, User
 * and PlatformConfig, binds the push alias and starts a token refresh. It then logs out of the
 * chat SDK and logs back in with the new credentials, strictly in that order. The loading
 * indicator stays up from the request until the chat login succeeds or fails.
 */
package com.sysavan.patient.ui.workbench.platform

import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.bean.AssCountAccountBean
import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.databinding.ActivitySwitchPlatformBinding
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.home.HomeActivity
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.event.TxSignEvent
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.ChatHelper
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.message.PushAgent
import com.dralerix.common.config.PlatformConfig
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.xbaselib.dialog.TipDialogFragment
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class SwitchPlatformActivity : BaseMVVMActivity<ActivitySwitchPlatformBinding, SwitchPlatformViewModel>() {
    private lateinit var adapter: SwitchPlatformAdapter
    override fun initViews() {
        setTitle("选择账号")
        initRv()
    }

    private fun initRv() {
        adapter = SwitchPlatformAdapter()
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
        // The callback receives the row position, which is looked up in adapter.data only when "是"
        // is tapped; the dialog cannot be dismissed by touching outside it.
        adapter.onItemClick = {
            TipDialogFragment.TipDialogBuilder()
                .content("是否切换账号?", 0)
                .leftBtnText("否")
                .rightBtnText("是")
                .outCancel(false)
                .leftClick({ }, true)
                .rightClick({ loginUserToSwitch(adapter.data.get(it)) }, true)
                .show(supportFragmentManager)
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        getDatas()
    }

    private fun getDatas() {
        viewModel.userSwitchPlatforList({
            adapter.setData(it)
        }, {

        })
    }

    internal fun loginUserToSwitch(accountBean: AssCountAccountBean) {
        showLoading()
        // The success path does not dismiss loading here; it is dismissed later by the chat login
        // outcome or by a logout error.
        viewModel.loginUserToSwitch(accountBean.id, {
            switchPlatformSuccess(it)
        }, {
            dismissLoading()
            it.toast()
        })
    }

    /**
     * Token and user fields are saved before the chat relogin, so they hold the new account even
     * if that relogin fails and the user stays on this screen.
     */
    private fun switchPlatformSuccess(data: LoginResponse) {
        CommonUtil.saveToken(data.token)
        CommonUtil.savePhone(data.assistants.mobile)
        User.serviceDoctor = data.assistants.hxname
        User.saveHxPasswd(data.assistants.hxpasswd)
        User.zname = data.assistants.name ?: ""
        User.assId = data.assistants.id ?: ""
        User.setAssFlag(data.assistants.reg_hospital_id)
        User.platformType = data.assistants.platform
        PlatformConfig.assPlatformType = data.assistants.platform
        val pushAgent = PushAgent.getInstance(this)
        // The push alias is the new assistant id; the result is only logged, so a failed binding
        // does not stop the switch.
        pushAgent.setAlias(data.assistants.id, "normal") { isSuccess, _ ->
            "友盟别名绑定：${if (isSuccess) "${data.assistants.id}成功" else "失败"}".logi()
        }
        CommonUtil.saveUserAvatar(data.assistants.avatar ?: "")
        // loginOutHx carries the response so its success callback can log in with the new hxname
        // and hxpasswd.
        loginOutHx(data)
        userSigTx()
        CrashReport.postCatchedException(Throwable("${User.assInfo}切换用户后的登录信息"))
    }

    private fun loginOutHx(data: LoginResponse) {
        // Chat SDK callbacks are handled through runOnUiThread before touching dialogs, toasts or
        // navigation.
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                LogUtil.i("IM退出登录成功")
                runOnUiThread {
                    loginHx(data.assistants.hxname, data.assistants.hxpasswd)
                }
            }

            override fun onProgress(progress: Int, status: String) {}
            override fun onError(code: Int, message: String) {
                runOnUiThread {
                    "切换账号失败请重试".toast()
                    dismissLoading()
                }
            }
        })
    }

    internal fun loginHx(hxname: String, hxpwd: String) {
        // On success this sets the current chat user and loads conversations before navigating, so
        // the home screen opens with the new account's data.
        EMClient.getInstance().login(hxname, hxpwd, object : EMCallBack {
            override fun onSuccess() {
                runOnUiThread {
                    LogUtil.i("环信登录成功")
                    ChatHelper.getInstance().currentUserName = hxname
                    //加载所有会话到内存
                    EMClient.getInstance().chatManager().loadAllConversations()
                    loginHxSuccess()
                }
            }

            override fun onProgress(progress: Int, status: String) {
                LogUtil.i("正在登陆$status")
            }

            override fun onError(code: Int, message: String) {
                runOnUiThread {
                    dismissLoading()//否则一直显示loading
                    // The crash report includes the saved phone, which at this point is already
                    // the new account's number.
                    if (CommonUtil.getPhone().isNotEmpty()) {
                        CrashReport.postCatchedException(Throwable("${CommonUtil.getPhone()}启动页环信登录失败$code$message"))
                    } else {
                        CrashReport.postCatchedException(Throwable("启动页环信登录失败$code$message"))
                    }
                    toast("登录失败")
                }
            }
        })
    }


    private fun userSigTx() {
        // This request runs alongside the chat logout and login and is never awaited, so
        // navigation does not depend on it.
        DyServiceFactory.service.userSign(User.getTXDoctorId(), User.getTXUserSign())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<TxSignEvent>() {
                override fun onSuccess(response: TxSignEvent?) {
                    // A null response or empty sign leaves the previously stored sign unchanged.
                    if (!response?.sign.isNullOrEmpty()) {
                        User.saveTXUserSign(response!!.sign)
                    }
                }

                override fun onFail(msg: String) {
                }

                override fun onFail(data: BaseEntity<TxSignEvent>) {
                }
            })
    }

    /**
     * Any open HomeActivity is closed first, then home is opened through the router and this
     * screen finishes.
     */
    fun loginHxSuccess() {
        dismissLoading()
        ActivityManagers.getInstance().finishActivity(HomeActivity::class.java)
        JumpUtil.jumpActivity("/home/home")
        finish()
    }
}
