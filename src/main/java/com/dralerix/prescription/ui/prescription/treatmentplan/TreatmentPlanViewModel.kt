/*
 * Wraps four remote calls for a treatment plan screen: loading a prescription detail, confirming
 * an order or prescription, fetching CA signing info and recalling a revisit. Each method runs
 * inside launchUI, builds a flow with launchFlow around a getRAPI call, and collects each emitted
 * response by its code. Code 200 with data reaches the success callback, and 403 triggers
 * AgainLogin. Any non-200 code, 403 included, then reports the message. No state is kept between
 * calls, so they can be issued in any order.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import com.dralerix.common.bean.CaInfoBean
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI

class TreatmentPlanViewModel : BaseViewModel() {

    fun getPrescriptionDetail(
        prescription_order_id: String,
        treatmentTodolist: Boolean,
        success: (data: PrescriptionDetailBean) -> Unit,
        failure: (msg: String) -> Unit,
    ) = launchUI {
        launchFlow {
            // treatmentTodolist selects the reviewed-detail endpoint; otherwise the plain detail
            // endpoint is used for the same order id.
            if (treatmentTodolist) {
                getRAPI().getPrescriptionDetailByReviewed(prescription_order_id)
            }else{
                getRAPI().getPrescriptionDetail(prescription_order_id)
            }
        }.collect {
            if (it.code == 200) {
                // A 200 response whose data is null calls neither success nor failure, so the
                // caller gets no callback at all.
                it.data?.let { it1 ->
                    success.invoke(it1)
                } ?: run { if (it.code != 200) it.message }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            } else {
                if (it.code != 200) it.message
            }
            // This check runs after the branches, so a 403 response both starts AgainLogin and
            // passes its message to failure.
            if (it.code != 200)
                failure.invoke(it.message)
        }
    }

    fun confirmOrder(
        prescriptionStatus: Boolean,
        orderId: String,
        isSign: Boolean,
        success: (data: PrescriptionOrderResponse) -> Unit,
        failure: (msg: String) -> Unit,
    ) = launchUI {
        launchFlow {
            // prescriptionStatus chooses which confirm endpoint receives the order; isSign is sent
            // as 1 when true and 2 when false, so isSign=false sends 2.
            if (prescriptionStatus) {
                getRAPI().confirmPrescriptionDetail(orderId, if (isSign) 1 else 2)
            }else{
                getRAPI().confirmOrder(orderId, if (isSign) 1 else 2)
            }
        }.collect {
            if (it.code == 200) {
                it.data?.let { it1 ->
                    success.invoke(it1)
                } ?: run { if (it.code != 200) it.message }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            } else {
                if (it.code != 200) it.message
            }
            if (it.code != 200)
                failure.invoke(it.message)
        }
    }

    fun caSign(
        success: (data: CaInfoBean) -> Unit,
        failure: (msg: String) -> Unit,
    ) = launchUI {
        launchFlow {
            getRAPI().sign()
        }.collect {
            if (it.code == 200) {
                it.data?.let { it1 ->
                    success.invoke(it1)
                } ?: run { if (it.code != 200) it.message }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            } else {
                if (it.code != 200) it.message
            }
            if (it.code != 200)
                failure.invoke(it.message)
        }
    }

    fun revisitRecall(
        prescription_order_id: String,
        success: () -> Unit
    ) = launchUI {
        launchFlow {
            getRAPI().revisitRecall(prescription_order_id)
        }.collect {
            if (it.code == 200) {
                // Only the presence of data is checked here; its value is not passed to success.
                it.data?.let {
                    success.invoke()
                } ?: run { if (it.code != 200) it.message }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            } else {
                if (it.code != 200) it.message
            }
            // This method takes no failure callback, so a non-200 message is shown directly
            // through the show extension.
            if (it.code != 200) {
                it.message.show()
            }
        }
    }

}
