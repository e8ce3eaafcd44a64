/*
 * Declares the doctor-list contract: the presenter looks up a doctor's type by id, and the view
 * receives that type together with the id.
 */
package com.sysavan.patient.ui.workbench.doctor

import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface DoctorListContract {
    interface DoctorListContractView : BaseView {
        fun getDoctortypeSuccess(doctor_type: String, id: String)
    }

    abstract class DoctorListContractPresenter : BasePresenter<DoctorListContractView>() {
        abstract fun getDoctortype(id: String)
    }
}
