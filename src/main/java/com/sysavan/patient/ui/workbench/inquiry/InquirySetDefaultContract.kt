/*
 * Declares the MVP contract for the default-form screen: three presenter requests, each answered
 * by a matching success or failure callback on the view.
 */
package com.sysavan.patient.ui.workbench.inquiry

import com.sysavan.patient.bean.InquiryDefaultBean
import com.fh.baselib.entity.InquiryBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface InquirySetDefaultContract {

    abstract class InquirySetDefaultPresenter : BasePresenter<InquirySetDefaultView>(){
        abstract fun getDefaultInquiry()
        /**
         * defaultid is the patient-type default_id of a row, and inquiryid is the id of the form
         * chosen to replace it.
         */
        abstract fun updateDefaultInquiry(defaultid:Int,inquiryid:Int)
        abstract fun inquirylist()
    }

    interface InquirySetDefaultView : BaseView {

        fun updateDefaultInquirySuccess()
        fun updateDefaultInquiryFailure(msg: String)
        fun getDefaultInquirySuccess(data: List<InquiryDefaultBean>)
        fun getDefaultInquiryFailure(msg: String)
        fun inquirylistSuccess(data: List<InquiryBean>)
        fun inquirylistFailure(msg: String)
    }

}
