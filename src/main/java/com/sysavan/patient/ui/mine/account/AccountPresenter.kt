/*
 * Fetches the account information for the current token and passes it to the view. The request is
 * composed with the presenter's lifecycle binding and the io-to-main scheduler, and the observer
 * routes the outcome to accountInfoSuccess or accountInfoFailure.
 */
package com.sysavan.patient.ui.mine.account

import com.sysavan.patient.bean.AccountBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class AccountPresenter : AccountContract.AccountPresenter() {

    override fun accountInfo() {
        DyServiceFactory.service.accountInfo(CommonUtil.getToken())
                .compose(getBindToLife())
                .compose(MyRxScheduler.ioMain(mContext, false))
                .subscribe(object : BaseObserver<AccountBean>() {
                    override fun onSuccess(t: AccountBean?) {
                        // A null body reaches neither view callback.
                        t?.let {
                            view?.accountInfoSuccess(t)
                        }
                    }

                    override fun onFail(msg: String) {
                        super.onFail(msg)
                        view?.accountInfoFailure(msg)
                    }
                })
    }
}
