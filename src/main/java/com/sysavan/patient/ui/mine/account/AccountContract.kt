/*
 * Links the account view's success and failure callbacks with a presenter whose accountInfo call
 * must deliver them.
 */
package com.sysavan.patient.ui.mine.account

import com.sysavan.patient.bean.AccountBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface AccountContract {
    interface AccountView : BaseView {
        fun accountInfoSuccess(data: AccountBean)
        fun accountInfoFailure(msg:String)
    }
    abstract class AccountPresenter : BasePresenter<AccountView>() {
        abstract fun accountInfo()
    }
}
