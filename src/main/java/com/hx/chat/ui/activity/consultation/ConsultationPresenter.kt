/*
 * Runs the consultation requests by calling the chat service with the current user's token first.
 * Each call then composes getBindToLife() and MyRxScheduler.ioMain before subscribing with a
 * BaseObserver. Results return through the contract's view callbacks, and each callback goes
 * through view?., so the outcome is silently dropped while no view is attached. The three methods
 * share no state and can be called in any order.
 */
package com.hx.chat.ui.activity.consultation

import com.fh.baselib.entity.InquiryList
import com.fh.baselib.entity.Paticase
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory

class ConsultationPresenter : ConsultationContract.ConsultationPresenter() {
    /**
     * The payload is ignored, so any reply that reaches onSuccess, even a null one, counts as
     * success; only the fact of success reaches the view.
     */
    override fun getOrderUpcase(pid: String, docid: String) {
        ChatServiceFactory.getService().orderUpcase(User.getToken(), pid, docid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    view?.getOrderUpcaseSuccess()
                }

                override fun onFail(msg: String) {
                    view?.getOrderUpcaseFailed(msg)
                }
            })
    }

    /**
     * Passes false as the second argument to ioMain, where the other two requests pass true.
     */
    override fun getIinquirylist(docid: String) {
        ChatServiceFactory.getService().inquirylist(User.getToken(), docid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<InquiryList>() {
                override fun onSuccess(t: InquiryList?) {
                    // A null body calls neither the success nor the failure callback, so the view
                    // hears nothing for that request.
                    t?.let { view?.getIinquirylistSuccess(it) }
                }

                override fun onFail(msg: String) {
                    view?.getIinquirylistFailed(msg)
                }
            })
    }

    /**
     * No onFail is overridden here, so failures take BaseObserver's own handling and the view gets
     * no failure callback.
     */
    override fun getPaticase(id: String, inquiryId: String, docid: String, emr_id: String) {
        ChatServiceFactory.getService().getPaticase(User.getToken(), id, inquiryId, docid, emr_id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Paticase>() {
                override fun onSuccess(t: Paticase?) {
                    t?.let { view?.getPaticaseSuccess(it) }
                }
            })
    }
}
