/*
 * Defines the MVP contract for editing an inquiry: the presenter loads an inquiry by id and saves
 * edits, and reports each outcome back through the matching success or failed callback on the
 * view.
 */
package com.hx.chat.ui.activity.inquiry.edit

import com.fh.baselib.entity.PatientCaseInfoBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.hyphenate.easeui.entity.InquiryDetailsBean
import com.hyphenate.easeui.entity.RegisterQuestionBean

class EditInquiryContract {

    interface EditInquiryView : BaseView {
        fun saveInquiryDetailSuccess()

        fun saveInquiryDetailFailed(msg: String)

        fun getInquiryDetailSuccess(t: InquiryDetailsBean)

        fun getInquiryDetailFailed(msg: String)
    }

    abstract class EditInquiryPresenter : BasePresenter<EditInquiryView>() {
        /**
         * Saves the patient case and the question answers together with the order, doctor, patient
         * and message ids.
         */
        abstract fun saveInquiryDetail(
            patientCaseBean: PatientCaseInfoBean,
            registerQuestionBean: RegisterQuestionBean,
            register_order_id: String,
            doctor_id: String,
            patient_id: String,
            msgId: String
        )

        abstract fun getInquiryDetail(id: String)
    }
}
