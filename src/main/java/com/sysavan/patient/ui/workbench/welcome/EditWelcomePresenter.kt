/*
 * Sends the edited welcome text to the backend and routes the result to the view.
 */
package com.sysavan.patient.ui.workbench.welcome

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class EditWelcomePresenter : EditWelcomeContract.EditWelcomePresenter() {
    override fun saveWelcome(strWelcome: String, docid: String) {
            // The id goes first and the text second, the reverse of saveWelcome's own parameters.
            // The request is tied to the view's lifetime through getBindToLife and scheduled by
            // MyRxScheduler.ioMain before subscribing.
            DyServiceFactory.getService().saveWelcome(
                docid,strWelcome
            ).compose(getBindToLife())
                .compose(MyRxScheduler.ioMain())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        // getView()? skips the callback when no view is attached.
                        getView()?.saveWelcomeSuccess()
                    }
                    override fun onFail(msg: String) {
                        super.onFail(msg)
                        getView()?.saveWelcomeFailure(msg)
                    }
                })
    }
}
