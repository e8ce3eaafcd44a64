/*
 * Implements the prescription-list presenter. Every method issues one call through
 * DyServiceFactory, composes it with getBindToLife() and MyRxScheduler.ioMain, and maps the
 * response onto a PrescriptionView callback. Several success callbacks carry values supplied by
 * the caller, such as the Prescription or OrderBean, alongside or instead of the response, so the
 * view can act on the row that started the request. No fields are kept between calls.
 */
package com.sysavan.patient.ui.prescription

import com.sysavan.patient.bean.OrderStatusBean
import com.sysavan.patient.bean.Prescription
import com.sysavan.patient.bean.Prescriptions
import com.sysavan.patient.net.DyServiceFactory
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.manager.User
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.ToastUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.dralerix.common.bean.OrderBean

class PrescriptionPresenter : PrescriptionContract.PrescriptionPresenter() {

    override fun getWaitlist(
        isRefresh: Boolean,
        doctorId: String,
        pageIndex: Int,
        confirm: String,
        charge_status: String
    ) {
        // The service's argument order is token, pageIndex, doctorId, confirm, charge_status,
        // which differs from this method's parameter order.
        DyServiceFactory.getService().getWaitlist(User.getToken(), pageIndex, doctorId, confirm, charge_status)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Prescriptions>() {
                override fun onSuccess(it: Prescriptions?) {
                    it?.let {
                        // confirm is passed on as the view's type argument.
                        view?.getPatientsSuccess(isRefresh, it, confirm)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getPatientsFailure(msg)
                }
            })
    }


    override fun reminderPay(bean: Prescription, orderBean: OrderBean, prescription_status_type: Int) {
        // Only the order id and the status type are sent; orderBean is not part of the request.
        DyServiceFactory.getService().reminder(User.getToken(), bean.prescription_order_id, prescription_status_type)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                // The response body is ignored, and the view receives the orderBean given by the
                // caller.
                override fun onSuccess(it: Any?) {
                    view?.reminderPaySuccess(orderBean)
                }

                override fun onFail(msg: String) {
                    view?.reminderPayFailure(msg)
                }

            })
    }


    override fun getOrderStatus() {
        DyServiceFactory.getService().getOrderStatus(User.getToken())
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<OrderStatusBean>() {
                override fun onSuccess(it: OrderStatusBean?) {
                    it?.let {
                        view?.getOrderStatusSuccess(it)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getOrderStatusFailure(msg)
                }

            })
    }

    /**
     * Sends the prescription's doctor, patient and user-info ids. On success the view gets both
     * the server's OrderBean and the original prescription.
     */
    override fun revisitPatients(prescription: Prescription) {
        DyServiceFactory.getService().revisitPatients(
            User.getToken(),
            prescription.doctor_id,
            prescription.patient_id,
            prescription.user_info_id
        )
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<OrderBean>() {
                override fun onSuccess(it: OrderBean?) {
                    it?.let {
                        view?.getRevisitPatientsSuccess(it, prescription)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getRevisitPatientsFailure(msg)
                }

            })
    }

    override fun getReason() {
        // The constant 2 matches the "2" that saveReason passes as the first argument of
        // saveNonPay.
        DyServiceFactory.getService().nonPayList(User.getToken(), 2)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, false))
            .subscribe(object : BaseObserver<ArrayList<CauseBean>>() {
                override fun onSuccess(it: ArrayList<CauseBean>?) {
                    it?.let {
                        view?.getReasonSuccess(it)
                    }
                }

                override fun onFail(msg: String) {
                    view?.getReasonFailure(msg)
                }

            })
    }

    override fun getPayImageCode(bean: Prescription) {

        // The second argument depends on status: "2" sends 6 and any other value sends 14. Unlike
        // most calls here, no token is passed.
        DyServiceFactory.getService().getPayQrCode(bean.prescription_order_id, if ("2" == bean.status) 6 else 14)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<JsonObject>() {
                override fun onSuccess(it: JsonObject?) {
                    it?.let {
                        // Only the url field is used; if it is absent, the view is not called.
                        it.get("url")?.asString?.let { url ->
                            view?.getPayImageCodeSuccess(url, bean)
                        }
                    }
                }

                // Failures go straight to a toast, and the view gets no failure callback for this
                // request.
                override fun onFail(msg: String) {
                    ToastUtil.show(msg)

                }

            })

    }

    override fun saveReason(reason: String, bean: Prescription) {
        // ref_id is sent with the request and returned as the view's type argument on success.
        DyServiceFactory.getService().saveNonPay("2", bean.ref_id, bean.prescription_order_id, reason)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(it: Any?) {
                    view?.saveReasonSuccess(bean.ref_id, reason, bean)
                }

                override fun onFail(msg: String) {
                    view?.saveReasonFailure(msg)
                }

            })
    }

    override fun recallPrescription(order_id: String) {
        // Only the order id is sent, with no token, and success carries no data.
        DyServiceFactory.getService().recallPrescription(order_id)
            .compose(getBindToLife())
            .compose(MyRxScheduler.ioMain(mContext, true))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(it: Any?) {
                    view?.recallPrescriptionSuccess()
                }

                override fun onFail(msg: String) {
                    view?.recallPrescriptionFailure(msg)
                }

            })
    }
}
