/*
 * Fetches help center questions of one type from the network service and reports the outcome to
 * the attached view. The call is composed with bindToLife and MyRxScheduler.ioMain before
 * subscribing. Both callbacks echo the requested type, so the view can tell its two requests
 * apart.
 */
package com.sysavan.patient.ui.workbench.help

import com.sysavan.patient.bean.HelpCenterBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.net.RequestCode
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class HelpCenterPresenter: HelpCenterContract.HelpCenterPresenter() {
    override fun commonProblem(type: Int) {
        DyServiceFactory.getService()
            .commonProblem(RequestCode.HELP_CENTER, type, "1")
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<List<HelpCenterBean>>() {
                override fun onSuccess(t: List<HelpCenterBean>?) {
                    view?.commonProblemSuccess(t!!, type)
                }

                override fun onFail(msg: String) {
                    // The base observer's failure handling runs before the view is notified.
                    super.onFail(msg)
                    view?.commonProblemFailure(msg, type)
                }
            })
    }
}
