/*
 * Runs the screen's three network requests. Each request passes the user's token to the service,
 * binds to the lifecycle with getBindToLife, and switches threads with MyRxScheduler.ioMain. It
 * then reports back through the view's matching callback. The view reference is nullable, so
 * results are dropped when no view is attached.
 */
package com.sysavan.patient.ui.workbench.inquiry

import com.sysavan.patient.bean.InquiryDefaultBean
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class InquirySetDefaultPresenter : InquirySetDefaultContract.InquirySetDefaultPresenter() {

    override fun getDefaultInquiry() {
        // Unlike the other two requests, this one passes mContext and true to ioMain.
        DyServiceFactory.getService().inquirydefaultlist(User.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<List<InquiryDefaultBean>>() {
                override fun onSuccess(t: List<InquiryDefaultBean>?) {
                    // A null body triggers neither callback, so the screen keeps showing whatever
                    // list it already had.
                    if (t != null)
                        view?.getDefaultInquirySuccess(t)
                }

                override fun onFail(msg: String) {
                view?.getDefaultInquiryFailure(msg)
                }

            })
    }

    override fun updateDefaultInquiry(defaultid:Int,inquiryid: Int) {
        DyServiceFactory.getService().inquirychangedefault(User.getToken(),defaultid,inquiryid)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<Any>() {
                // The response body is ignored; any success simply triggers a reload on the view
                // side.
                override fun onSuccess(t: Any?) {
                    view?.updateDefaultInquirySuccess()
                }

                override fun onFail(msg: String) {
                    view?.updateDefaultInquiryFailure(msg)
                }

            })
    }

    override fun inquirylist() {
        DyServiceFactory.getService().inquirylist(User.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain())
            .subscribe(object : BaseObserver<InquiryList>() {
                override fun onSuccess(t: InquiryList?) {
                    if (t != null) {
                        // A null or empty list triggers neither callback, so the activity's
                        // listAll keeps its previous contents, or stays empty if nothing was
                        // loaded before.
                        if (t.list != null && !t.list.isEmpty()) {
                            view?.inquirylistSuccess(t.list)
                        }
                    }
                }
                override fun onFail(msg: String) {
                    view?.inquirylistFailure(msg)
                }

            })
    }
}
