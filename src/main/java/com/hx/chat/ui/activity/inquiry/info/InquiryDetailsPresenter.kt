/*
 * Fetches one inquiry's details by id for the details screen. The request is bound to the
 * presenter's lifecycle, runs on the io-to-main scheduler with its loading flag set, and reports
 * to the view through success or failure callbacks.
 */
package com.hx.chat.ui.activity.inquiry.info

import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory
import com.hyphenate.easeui.entity.InquiryDetailsBean

class InquiryDetailsPresenter : InquiryDetailsContract.InquiryDetailsPresenter() {

    override fun getInquiryDetail(id: String) {
        ChatServiceFactory.getService().getInquiryDetail(id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<InquiryDetailsBean>() {
                override fun onSuccess(t: InquiryDetailsBean?) {
                    // A successful reply with a null body calls neither view callback, so the
                    // screen keeps what it already shows.
                    t?.let { view?.getInquiryDetailSuccess(it) }
                }

                override fun onFail(msg: String) {
                    view?.getInquiryDetailFailed(msg)
                }
            })
    }
}
