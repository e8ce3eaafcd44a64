/*
 * Declares the contract for editing a medical record. The presenter loads a record by fuzhen_id
 * and saves one from many form fields. The view gets the loaded bean, plus a success or failure
 * callback for each of the two operations. A successful save carries no data back.
 */
package com.hx.chat.ui.activity.editrecord

import com.fh.baselib.entity.EditMedicalRecordBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

class EditMedicalRecordContract {
    interface EditMedicalRecordView : BaseView {
        fun getEditMedicalRecordSuccess(t: EditMedicalRecordBean)
        fun getEditMedicalRecordFailure(msg: String)
        /**
         * Takes no argument because the presenter discards the save response body.
         */
        fun saveMedicalRecordSuccess()
        fun saveMedicalRecordFailure(msg: String)
    }

    abstract class EditMedicalRecordPresenter : BasePresenter<EditMedicalRecordView>() {
        abstract fun getEditMedicalRecord(fuzhen_id: String)
        /**
         * All 23 parameters are Strings passed by position, so two swapped arguments still
         * compile. The implementation forwards them to the service in this same order, after the
         * token.
         */
        abstract fun saveMedicalRecord(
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
        )
    }
}
