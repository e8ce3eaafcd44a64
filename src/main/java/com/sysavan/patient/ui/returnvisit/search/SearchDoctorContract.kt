/*
 * Pairs a view with a presenter for doctor search. The presenter makes three requests: by disease
 * id with page, content and status; by name with page; and for hot doctors. Results come back
 * through the view's success callbacks, and only the first two requests also have failure
 * callbacks.
 */
package com.sysavan.patient.ui.returnvisit.search

import com.sysavan.patient.bean.ListByDiseResponse
import com.sysavan.patient.bean.ScienceAttentionResponse
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface SearchDoctorContract {
    interface SearchDoctorView:BaseView {
        fun doctorByDiseFailure(msg: String)
        fun doctorByDiseSuccess(data: ListByDiseResponse)
        fun hotDoctorSuccess(data: List<String>?)
        fun searchbynameFailure(msg: String)
        fun searchbynameSuccess(data: ScienceAttentionResponse)

    }

    abstract class SearchDoctorPresenter : BasePresenter<SearchDoctorView>() {
        abstract fun doctorByDise(diseasid: String, pageIndex: Int, content: String, status: String)
        abstract fun searchbyname(page: Int, content: String)
        abstract fun hotDoctor()
    }
}
