/*
 * Loads and saves medical records by forwarding to the chat service with User.getToken() placed
 * first. Both calls compose getBindToLife() and ioMain(mContext, true) and report through the
 * contract's view callbacks. Every callback uses view?., so results are dropped while no view is
 * attached.
 */
package com.hx.chat.ui.activity.editrecord

import com.fh.baselib.entity.EditMedicalRecordBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.net.ChatServiceFactory

class EditMedicalRecordPresenter : EditMedicalRecordContract.EditMedicalRecordPresenter() {
    /**
     * The parameter is named fuzhen_order_id here but fuzhen_id in the contract. With named
     * arguments, the name that applies depends on which type the call goes through. The value is
     * the only argument after the token.
     */
    override fun getEditMedicalRecord(fuzhen_order_id: String) {
        ChatServiceFactory.getService()
            .getEditMedicalRecord(User.getToken(), fuzhen_order_id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<EditMedicalRecordBean>() {
                override fun onSuccess(t: EditMedicalRecordBean?) {
                    // A null bean triggers neither success nor failure, so the view gets no
                    // callback.
                    t?.let {
                        view?.getEditMedicalRecordSuccess(it)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getEditMedicalRecordFailure(msg)
                }
            })
    }

    /**
     * Applies no checks or transformation: each string, empty or not, is sent exactly as received.
     */
    override fun saveMedicalRecord(
        id: String,
        yaofang_order_id: String,
        department_name: String,
        order_sn: String,
        patient_name: String,
        patient_sex: String,
        patient_age: String,
        patient_idcard: String,
        patient_mobile: String,
        see_doc_time: String,
        chief_complaint: String,
        description: String,
        medical_history: String,
        sike: String,
        dealwith: String,
        hand_write_sign_img: String,
        fuzhen_id: String,
        doctor_id: String,
        yaoid: String,
        patient_id: String,
        doctor_name: String,
        edit_status: String,
        order_type: String
    ) {
        // The token comes first, followed by the 23 fields in the contract's order. Every argument
        // is a String, so moving one in this list would still compile but would send its value in
        // another field's position.
        ChatServiceFactory.getService()
            .saveMedicalRecord(
                User.getToken(),
                id,
                yaofang_order_id,
                department_name,
                order_sn,
                patient_name,
                patient_sex,
                patient_age,
                patient_idcard,
                patient_mobile,
                see_doc_time,
                chief_complaint,
                description,
                medical_history,
                sike,
                dealwith,
                hand_write_sign_img,
                fuzhen_id,
                doctor_id,
                yaoid,
                patient_id,
                doctor_name,
                edit_status,
                order_type
            )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                // The response body is ignored, so any reply that reaches onSuccess, even a null
                // one, reports a successful save.
                override fun onSuccess(t: Any?) {
                    view?.saveMedicalRecordSuccess()
                }

                // The message comes from BaseObserver and is passed to the view unchanged.
                override fun onFail(msg: String) {
                    view?.saveMedicalRecordFailure(msg)
                }
            })
    }

}
