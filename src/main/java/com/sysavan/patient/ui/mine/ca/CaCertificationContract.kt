/*
 * Defines the MVP pair for loading account info: the view gets a success with an AccountBean or a
 * failure message, and the presenter starts the request.
 */
package com.sysavan.patient.ui.mine.ca

import com.sysavan.patient.bean.AccountBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface CaCertificationContract {
    interface AccountView : BaseView {
        fun accountInfoFailure(msg: String)

        fun accountInfoSuccess(accountBean: AccountBean)
    }

    abstract class AccountPresenter : BasePresenter<AccountView>() {

        abstract fun accountInfo()
    }
}
