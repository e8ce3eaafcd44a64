/*
 * Runs the paged doctor search: counselSearch is bound to the view's lifecycle with bindToLife,
 * scheduled through MyRxScheduler.ioMain, and its outcome is routed to the view. Both callbacks do
 * nothing when view is null.
 */
package com.sysavan.patient.ui.doctor

import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.order.CounselReplyBeans
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class SearchDoctorPresenter : SearchDoctorContract.SearchDoctorPresenter() {

    override fun getDoctor(nikename: String, pageIndex: Int, isRefresh: Boolean) {
        DyServiceFactory.getService().counselSearch(nikename, pageIndex)
            .compose(bindToLife)
            .compose(MyRxScheduler.ioMain<CounselReplyBeans>(mContext, true))
            .subscribe(object : BaseObserver<CounselReplyBeans>() {

                override fun onSuccess(t: CounselReplyBeans?) {
                    // A null success body is dropped, so the view then gets neither a success nor
                    // a failure callback.
                    t?.let {
                        view?.getDoctorSuccess(it, isRefresh)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getDoctorFailure(msg)
                }
            })
    }

}
