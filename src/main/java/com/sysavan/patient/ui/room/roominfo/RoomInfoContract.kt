/*
 * Declares the presenter and view pair for a waiting-room screen. Each of the six abstract
 * presenter requests has a matching success and failure callback on the view. The presenter base
 * class is typed to RoomInfoView, which gives implementations a typed view to report results to.
 */
package com.sysavan.patient.ui.room.roominfo

import com.sysavan.patient.bean.RoomWaitPatientBean
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView

interface RoomInfoContract {
    abstract class RoomInfoPresenter : BasePresenter<RoomInfoView>() {

        abstract fun getRoomInfoList(id: String, type: Int)
        abstract fun sendCase(clinic_id: String, pid: String)
        abstract fun delayDiagnose(clinic_id: String, id: String)
        /**
         * The id and position arguments are not part of the request payload. They are handed back
         * unchanged through invitePatientSuccess.
         */
        abstract fun invitePatient(clinic_id: String, pid: String, id: String, position: Int)
        abstract fun getCause()
        abstract fun saveReason(order_id: String, type: String, reason: String)
    }

    interface RoomInfoView : BaseView {
        fun getRoomInfoListSuccess(t: RoomWaitPatientBean)
        fun getRoomInfoListFailure(msg: String)
        fun sendCaseSuccess()
        fun sendCaseFailure(msg: String)
        fun delayDiagnoseSuccess()
        fun delayDiagnoseFailure(msg: String)
        fun invitePatientSuccess(id: String, position: Int)
        fun invitePatientFailure(msg: String)
        fun getCauseSuccess(t: ArrayList<CauseBean>)
        fun getCauseFailure(msg: String)
        fun saveReasonSuccess()
        fun saveReasonFailure(msg: String)
    }
}
