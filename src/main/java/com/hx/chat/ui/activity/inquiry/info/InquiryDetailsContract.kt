/*
 * Pairs the inquiry details screen with its presenter: the presenter fetches one inquiry by id,
 * and the view gets either the bean or a failure message.
 */
package com.hx.chat.ui.activity.inquiry.info

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.hyphenate.easeui.entity.InquiryDetailsBean

class InquiryDetailsContract {
    interface InquiryDetailsView : BaseView {
        fun getInquiryDetailSuccess(t: InquiryDetailsBean)

        fun getInquiryDetailFailed(msg: String)
    }

    abstract class InquiryDetailsPresenter : BasePresenter<InquiryDetailsView>() {
        abstract fun getInquiryDetail(id:String)
    }
}
