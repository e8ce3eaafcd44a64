/*
 * Pairs the medical-record screen's callbacks with the presenter requests that trigger them: each
 * presenter request reports back through a matching success and failure method on the view.
 */
package com.hx.chat.ui.activity.medicalrecord

import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class MedicalRecordContract {
    interface MedicalRecordView : BaseView {
        fun getHistorycaseSuccess(t: HistorycaseNew)
        /**
         * Unlike the other failure callbacks, this one carries no message.
         */
        fun getHistorycaseFailure()
        fun getIinquirylistSuccess(t: InquiryList)
        fun getIinquirylistFailed(msg: String)
        fun getOrderUpcaseSuccess()
        fun getOrderUpcaseFailed(msg: String)
    }

    abstract class MedicalRecordPresenter : BasePresenter<MedicalRecordView>() {
        abstract fun getHistorycase(pid: String, docid: String, fuzhen_id: String)
        abstract fun getIinquirylist(docid: String)
        abstract fun getOrderUpcase(pid: String, docid: String)
    }
}
