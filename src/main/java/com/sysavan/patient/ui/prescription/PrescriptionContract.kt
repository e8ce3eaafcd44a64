/*
 * Declares the presenter and view contract for the prescription list. Each abstract request on
 * PrescriptionPresenter is answered through a matching success or failure callback on
 * PrescriptionView, which the presenter reaches through its view reference. getPayImageCode is the
 * exception and has only a success callback.
 */
package com.sysavan.patient.ui.prescription

import com.sysavan.patient.bean.OrderStatusBean
import com.sysavan.patient.bean.Prescription
import com.sysavan.patient.bean.Prescriptions
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.mvp.BasePresenter
import com.fh.baselib.mvp.BaseView
import com.dralerix.common.bean.OrderBean

interface PrescriptionContract {

    abstract class PrescriptionPresenter : BasePresenter<PrescriptionView>() {
        /**
         * confirm is echoed back as the type argument of getPatientsSuccess, together with
         * isRefresh.
         */
        abstract fun getWaitlist(
            isRefresh: Boolean,
            doctorId: String,
            pageIndex: Int,
            confirm: String,
            charge_status: String
        )

        abstract fun reminderPay(bean: Prescription, orderBean: OrderBean, prescription_status_type: Int)
        abstract fun getOrderStatus()
        abstract fun revisitPatients(bean: Prescription)
        abstract fun getReason()
        /**
         * The view has no failure callback for this request; the implementation shows failures as
         * a toast instead.
         */
        abstract fun getPayImageCode(bean: Prescription)
        abstract fun saveReason(reason: String, bean: Prescription)

        abstract fun recallPrescription(order_id: String)
    }

    interface PrescriptionView : BaseView {
        fun getPatientsSuccess(isRefresh: Boolean, data: Prescriptions, type: String)
        fun getPatientsFailure(msg: String)
        /**
         * Receives the OrderBean passed into reminderPay, not a server response.
         */
        fun reminderPaySuccess(chatFriendsBean: OrderBean)
        fun reminderPayFailure(msg: String)
        fun getOrderStatusSuccess(data: OrderStatusBean)
        fun getOrderStatusFailure(msg: String)
        fun getRevisitPatientsSuccess(data: OrderBean, prescription: Prescription)
        fun getRevisitPatientsFailure(msg: String)
        fun getReasonSuccess(t: ArrayList<CauseBean>)
        fun getReasonFailure(msg: String)
        fun getPayImageCodeSuccess(url: String, bean: Prescription)
        /**
         * In the implementation, type receives the prescription's ref_id, not a value from the
         * server.
         */
        fun saveReasonSuccess(type: String, reason: String, bean: Prescription)
        fun saveReasonFailure(msg: String)

        /**
         * Takes no arguments, so the view must track which order it recalled.
         */
        fun recallPrescriptionSuccess()
        fun recallPrescriptionFailure(msg: String)
    }
}
