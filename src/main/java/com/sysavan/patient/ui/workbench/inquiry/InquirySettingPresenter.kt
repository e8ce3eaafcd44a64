/*
 * Fetches the inquiry list and reads or updates the is_send_inquiry flag for the current user's
 * token, then reports each result to the view. Each call gets its request from DyServiceFactory's
 * service, composes it with bindToLife and a MyRxScheduler io-to-main scheduler, and handles the
 * reply in a BaseObserver. Every view call goes through view?, so nothing is delivered while view
 * is null.
 */
package com.sysavan.patient.ui.workbench.inquiry

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject

class InquirySettingPresenter : InquirySettingContract.InquirySettingPresenter() {

    override fun getInquiry() {
        DyServiceFactory.getService()
            .inquirylist(User.getToken())
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<InquiryList>() {
                override fun onSuccess(t: InquiryList?) {
                    t?.let {
                        // A null body, a null list or an empty list calls neither view method, so
                        // the screen keeps whatever rows it already shows.
                        if (it.list != null && it.list.isNotEmpty()) {
                            view?.getInquirySuccess(it.list, it.show)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    view?.getInquiryFailure(msg)
                }
            })

    }

    override fun updateInquDefault(status: Int) {
        DyServiceFactory.getService()
            .updateinqudefault(User.getToken(), status)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject?) {
                    t?.let {
                        // The view receives the flag the server returns, not the status that was
                        // sent, and a reply without the key reports nothing. For example, sending
                        // 1 and getting back {"is_send_inquiry":2} leaves the switch unchecked.
                        val status = it.get("is_send_inquiry")?.asInt
                        status?.apply {
                            view?.updateInquDefaultSuccess(this)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    view?.updateInquDefaultFailure(msg)
                }
            })
    }

    override fun getInquDefault() {
        DyServiceFactory.getService()
            .getinqudefault(User.getToken())
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject?) {
                    t?.let {
                        // This parses the reply the same way as updateInquDefault, so a reply
                        // without the key leaves the switch as it is.
                        val status = it.get("is_send_inquiry")?.asInt
                        status?.apply {
                            view?.getInquDefaultSuccess(this)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    view?.getInquiryFailure(msg)
                }
            })
    }
}
