/*
 * Defines the calls between the inquiry settings screen and its presenter: the presenter fetches
 * the list, fetches the default flag and updates it, and reports each outcome to a success or
 * failure method on the view.
 */
package com.sysavan.patient.ui.workbench.inquiry

import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface InquirySettingContract {
    interface InquirySettingView : BaseView {
        fun getInquirySuccess(data: List<InquiryBean>, show: Int)
        fun getInquiryFailure(msg: String)
        fun updateInquDefaultSuccess(flag: Int)
        fun updateInquDefaultFailure(msg: String)
        fun getInquDefaultSuccess(flag: Int)
        fun getInquDefaultFailure(msg: String)
    }

    abstract class InquirySettingPresenter : BasePresenter<InquirySettingView>() {

        abstract fun getInquiry()

        abstract fun updateInquDefault(status: Int)

        abstract fun getInquDefault()
    }
}
