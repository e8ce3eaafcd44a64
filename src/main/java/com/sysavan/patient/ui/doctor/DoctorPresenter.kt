/*
 * Fetches one page of counsel replies for a status with the user token, bound to the view's
 * lifecycle and scheduled by MyRxScheduler.ioMain. It forwards either the list and four counts or
 * the failure message to the view.
 */
package com.sysavan.patient.ui.doctor

import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.entity.CounselReplyBean
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler

class DoctorPresenter : DoctorContract.DoctorPresenter() {
    /**
     * isRefresh is never sent to the server; it is only carried through to the success callback.
     */
    override fun getCounselReply(isRefresh: Boolean, status: String, pageIndex: Int) {
        DyServiceFactory.getService()
                .counselReply(CommonUtil.getToken(), pageIndex, status)
                .compose(getBindToLife<Any>())
                .compose(MyRxScheduler.ioMain<Any>(mContext, false))
                .subscribe(object : BaseObserver<CounselReplyBean>() {
                    override fun onSuccess(counselReplyBean: CounselReplyBean?) {
                        // A null body reaches neither view callback.
                        counselReplyBean?.run {
                            view?.getCounselReplySuccess(isRefresh, list, total, dtotal, wtotal, atotal)
                        }
                    }

                    override fun onFail(msg: String) {
                        view?.getCounselReplyFailed(msg)
                    }

                })
    }
}
