/*
 * Declares the login screen's presenter and view pair: the presenter exposes login, sentText and
 * sendCode, and the view receives their outcomes as success callbacks or as failures.
 */
package com.sysavan.patient.ui.login

import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.bean.SendCodeResponse
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.fh.baselib.net.entity.BaseEntity

public interface LoginContract {
    public abstract class LoginPresenter : BasePresenter<LoginView>() {
        public abstract fun login(phone: String, password: String)
        public abstract fun sentText()
        public abstract fun sendCode(phone: String)
    }

    public interface LoginView : BaseView {
        public fun loginSuccess(data: LoginResponse)
        /**
         * The two loginFailure overloads match the two failure forms a BaseObserver reports, an
         * entity or a plain message.
         */
        public fun loginFailure(data: BaseEntity<LoginResponse>)
        public fun loginFailure(msg: String)
        public fun sentTextSuccess()
        public fun sendCodeSuccess()
        public fun sendCodeFailure(faileData: BaseEntity<ArrayList<SendCodeResponse>>)
    }
}
