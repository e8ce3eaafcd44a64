/*
 * Loads account info for the current token and hands the result to the attached view. The request
 * is tied to the view's lifecycle and runs on io with main-thread delivery.
 */
package com.sysavan.patient.ui.mine.ca

import com.sysavan.patient.bean.AccountBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.mine.account.AccountContract
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class CaCertificationPresenter : AccountContract.AccountPresenter() {
    override fun accountInfo() {
        DyServiceFactory.getService().accountInfo(CommonUtil.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), false))
            .subscribe(object : BaseObserver<AccountBean>() {
                override fun onSuccess(t: AccountBean?) {
                    // A null body is dropped silently; the view gets neither success nor failure.
                    if (t == null) return
                    getView()?.accountInfoSuccess(t)
                }

                override fun onFail(msg: String) {
                    super.onFail(msg)
                    getView()?.accountInfoFailure(msg)
                }
            })
    }

}
