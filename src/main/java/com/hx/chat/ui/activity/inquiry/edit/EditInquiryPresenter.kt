/*
 * Loads an inquiry's details for editing and saves the edited version, passing each server reply
 * to the edit view. Both requests are bound to the presenter's lifecycle with getBindToLife and
 * run on the io-to-main scheduler with its loading flag set. Each reply reaches the view through
 * BaseObserver's onSuccess or onFail. The view is read null-safely, so nothing is called on it
 * when it is null.
 */
package com.hx.chat.ui.activity.inquiry.edit

import com.fh.baselib.entity.PatientCaseInfoBean
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.Utils
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory
import com.hyphenate.easeui.entity.InquiryDetailsBean
import com.hyphenate.easeui.entity.RegisterQuestionBean

class EditInquiryPresenter : EditInquiryContract.EditInquiryPresenter() {

    override fun getInquiryDetail(id: String) {
        ChatServiceFactory.getService().getInquiryDetail(id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<InquiryDetailsBean>() {
                override fun onSuccess(t: InquiryDetailsBean?) {
                    // A successful reply with a null body is dropped, so the view gets neither the
                    // success nor the failure callback.
                    t?.let { view?.getInquiryDetailSuccess(it) }
                }

                override fun onFail(msg: String) {
                    view?.getInquiryDetailFailed(msg)
                }
            })
    }

    override fun saveInquiryDetail(patientCaseBean: PatientCaseInfoBean,registerQuestionBean: RegisterQuestionBean,register_order_id:String,doctor_id:String,patient_id: String,msgId: String) {
        // All six arguments go into one EditInquiryRequestBody, which Gson turns into a JSON
        // string; Utils.createJson then wraps that string as the request body.
        val requestBody =
            Utils.createJson(GsonUtil.GsonString(EditInquiryRequestBody(patientCaseBean,registerQuestionBean,register_order_id,doctor_id,patient_id,msgId)))
        ChatServiceFactory.getService().saveInquiryDetail(requestBody)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                // A save reply often carries no data body, so success does not wait for one.
                override fun onSuccess(t: Any?) {
                    view?.saveInquiryDetailSuccess()
                }

                override fun onFail(msg: String) {
                    view?.saveInquiryDetailFailed(msg)
                }
            })
    }

}
