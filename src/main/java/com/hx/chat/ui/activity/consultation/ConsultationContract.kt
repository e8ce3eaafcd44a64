/*
 * Defines the consultation screen's contract. The view receives a patient case, an inquiry list or
 * the result of an order update, and the presenter declares the three requests that produce them.
 * Only the inquiry list and the order update have failure callbacks.
 */
package com.hx.chat.ui.activity.consultation

import com.fh.baselib.entity.InquiryList
import com.fh.baselib.entity.Paticase
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class ConsultationContract {
    interface ConsultationView : BaseView {
        fun getPaticaseSuccess(t: Paticase)
        fun getIinquirylistSuccess(t: InquiryList)
        fun getIinquirylistFailed(msg: String)
        fun getOrderUpcaseSuccess()
        fun getOrderUpcaseFailed(msg: String)
    }

    abstract class ConsultationPresenter : BasePresenter<ConsultationView>() {
        abstract fun getPaticase(id: String, inquiryId: String, docid: String, emr_id: String)
        abstract fun getIinquirylist(docid: String)
        abstract fun getOrderUpcase(pid: String, docid: String)
    }
}
