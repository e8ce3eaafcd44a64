/*
 * Runs three service requests for the medical-record screen. Each request sends the current user's
 * token, is bound to the presenter's lifecycle and is scheduled through ioMain. Results go back to
 * the attached view through the contract callbacks, and the ?. calls skip the view when it is
 * null.
 */
package com.hx.chat.ui.activity.medicalrecord

import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory

class MedicalRecordPresenter : MedicalRecordContract.MedicalRecordPresenter() {
    override fun getHistorycase(pid: String, docid: String, fuzhen_id: String) {
        // The history request passes true to ioMain, as the update request does, while the inquiry
        // list request passes false.
        ChatServiceFactory.getService()
            .getRevisitHistory(User.getToken(), pid, docid, fuzhen_id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), true))
            .subscribe(object : BaseObserver<HistorycaseNew?>() {
                override fun onSuccess(t: HistorycaseNew?) {
                    // A null body leaves the view uncalled, so neither a success nor a failure
                    // callback fires.
                    if (t != null)
                        getView()?.getHistorycaseSuccess(t)
                }

                // Thrown errors and server failures both end in the same message-less failure
                // callback.
                override fun onError(e: Throwable) {
                    getView()?.getHistorycaseFailure()
                }

                override fun onFail(msg: String) {
                    getView()?.getHistorycaseFailure()
                }
            })
    }

    override fun getIinquirylist(docid: String) {
        ChatServiceFactory.getService()
            .inquirylist(User.getToken(), docid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), false))
            .subscribe(object : BaseObserver<InquiryList?>() {
                override fun onSuccess(t: InquiryList?) {
                    if (t != null)
                        getView()?.getIinquirylistSuccess(t)
                }

                // Only server failures are forwarded here, because onError is not overridden and
                // thrown errors are handled by BaseObserver.
                override fun onFail(msg: String) {
                    getView()?.getIinquirylistFailed(msg)
                }
            })
    }

    override fun getOrderUpcase(pid: String, docid: String) {
        ChatServiceFactory.getService()
            .orderUpcase(User.getToken(), pid, docid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(getMContext(), true))
            .subscribe(object : BaseObserver<Any?>() {
                // Success is reported whatever the body holds, including null.
                override fun onSuccess(t: Any?) {
                    getView()?.getOrderUpcaseSuccess()
                }

                override fun onFail(msg: String) {
                    getView()?.getOrderUpcaseFailed(msg)
                }
            })
    }
}
