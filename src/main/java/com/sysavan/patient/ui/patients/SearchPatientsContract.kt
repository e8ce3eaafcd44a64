/*
 * Binds the patient search screen to its presenter: the presenter starts a nickname search or a
 * revisit-order lookup, and the view gets each result through a matching success or failure
 * callback.
 */
package com.sysavan.patient.ui.patients

import com.fh.baselib.entity.order.PassportList
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.dralerix.common.bean.OrderBean

interface SearchPatientsContract {

    abstract class SearchPatientsPresenter : BasePresenter<SearchPatientsView>() {
        abstract fun getPatients(doctorId: String, nikename: String, pageIndex: Int)
        abstract fun getRevisitPatient(patient_id: String, doctor_id: String, user_info_id: String, group_id: String)

    }

    interface SearchPatientsView : BaseView {
        fun getPatientsSuccess(data: PassportList?)
        fun getPatientsFailure(msg: String?)
        fun getRevisitPatientSuccess(data: OrderBean?)
        fun getRevisitPatientFailure(msg: String?)

    }
}
