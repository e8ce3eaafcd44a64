/*
 * Talks to the backend for the settings screen: one call loads a doctor's welcome data, and
 * another stores the auto-send flag. Both requests are bound to the view's lifetime and scheduled
 * through MyRxScheduler.ioMain. They call back only if a view is still attached.
 */
package com.sysavan.patient.ui.workbench.welcome

import com.sysavan.patient.bean.WelcomeBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.net.RequestCode
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class WelcomeSettingPresenter : WelcomeSettingContract.WelcomeSettingPresenter() {
    /**
     * status is 1 to enable and 0 to disable, as mapped from the switch by the activity. The id is
     * passed before the status.
     */
    override fun updateAutoSendStatus(status: Int, docid: String) {
        DyServiceFactory.getService().autoWelcome(
            docid,status
        ).compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    getView()?.updateAutoSendStatusSuccess()
                }
                override fun onFail(msg: String) {
                    // super.onFail runs the base observer's own failure handling before the view
                    // is told.
                    super.onFail(msg)
                    getView()?.updateAutoSendStatusFailure(msg)
                }
            })
    }

    override fun getWelcome(docid: String) {
        // RequestCode.GET_WELCOME is sent ahead of the document id.
        DyServiceFactory.getService().getWelcome(
            RequestCode.GET_WELCOME,docid
        ).compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<WelcomeBean>() {
                override fun onSuccess(t: WelcomeBean?) {
                    getView()?.getWelcomeSuccess(t!!)
                }
                override fun onFail(msg: String) {
                    super.onFail(msg)
                    getView()?.getWelcomeFailure(msg)
                }
            })
    }
}
