/*
 * Implements the login presenter by issuing network calls through DyServiceFactory and forwarding
 * each outcome to the attached view. Each request is composed with bindToLife and an io-to-main
 * scheduler before subscribing, and every callback uses view?. so a detached view is skipped.
 */
package com.sysavan.patient.ui.login

import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.bean.SendCodeResponse
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.rx.MyRxScheduler

import java.util.ArrayList

public class LoginPresenter : LoginContract.LoginPresenter() {

    /**
     * The second argument goes to vericode as the code; the scheduler here gets mContext and true,
     * unlike sendCode's no-argument ioMain().
     */
    override fun login(phone: String, code: String) {
        DyServiceFactory.getService()
                .vericode(phone, code)
                .compose(bindToLife)
                .compose(MyRxScheduler.ioMain(mContext, true))
                .subscribe(object : BaseObserver<LoginResponse>() {
                    public override fun onSuccess(t: LoginResponse?) {
                        LogUtil.i("login:${t?.token}-- $view")
                        view?.loginSuccess(t!!)
                    }

                    public override fun onFail(data: BaseEntity<LoginResponse>) {
                        view?.loginFailure(data)
                    }

                    public override fun onFail(msg: String) {
                        view?.loginFailure(msg)
                    }
                })
    }

    public override fun sentText() {
    }

    override fun sendCode(phone: String) {
        DyServiceFactory.getService().sendcode(phone).compose(bindToLife)
                .compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<ArrayList<SendCodeResponse>>() {
                    // The response list is not read; only the fact of success reaches the view.
                    public override fun onSuccess(t: ArrayList<SendCodeResponse>?) {
                        view?.sendCodeSuccess()
                    }

                    // BaseObserver's own failure handling runs first, then the entity goes to the
                    // view; message-only failures are not overridden here and stay with
                    // BaseObserver.
                    public override fun onFail(data: BaseEntity<ArrayList<SendCodeResponse>>) {
                        super.onFail(data)
                        view?.sendCodeFailure(data)
                    }
                })
    }
}
