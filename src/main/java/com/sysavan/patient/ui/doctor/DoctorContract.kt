/*
 * Declares the paged counsel-reply contract: the presenter takes a refresh flag, a status filter
 * and a page number, and the view gets the page plus four counts, or an error message.
 */
package com.sysavan.patient.ui.doctor

import com.fh.baselib.entity.DoctorListBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface DoctorContract {
    abstract class DoctorPresenter : BasePresenter<DoctorContractView>() {
        abstract fun getCounselReply(isRefresh: Boolean, status: String, pageIndex: Int)
    }

    interface DoctorContractView : BaseView {
        fun getCounselReplySuccess(isRefresh: Boolean, list: List<DoctorListBean>?, total: Int, dtotal: Int, wtotal: Int, atotal: Int)

        fun getCounselReplyFailed(msg: String)
    }
}
