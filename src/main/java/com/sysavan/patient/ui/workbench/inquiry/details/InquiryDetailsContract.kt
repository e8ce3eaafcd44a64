/*
 * Pairs the inquiry details screen with its presenter: each of the presenter's three requests
 * reports back through view callbacks. getPatients and revisitPatients each have a success and a
 * failure callback, while inquiryremovenew has only a success callback.
 */
package com.sysavan.patient.ui.workbench.inquiry.details

import com.fh.baselib.entity.ChatFriendsBean
import com.fh.baselib.entity.PatientsBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface InquiryDetailsContract {

    interface InquiryDetailsView : BaseView {
        fun getPatientsSuccess(data: List<PatientsBean>?)
        fun getPatientsFailure(msg: String)
        fun inquiryremovenewSuccess()
        fun getRevisitPatientsSuccess(data: ChatFriendsBean)
        fun getRevisitPatientsFailure(msg: String)
    }

    abstract class InquiryDetailsPresenter : BasePresenter<InquiryDetailsView>() {
        abstract fun getPatients()
        abstract fun inquiryremovenew(id: Int)
        abstract fun revisitPatients(pid: String, id: String)
    }
}
