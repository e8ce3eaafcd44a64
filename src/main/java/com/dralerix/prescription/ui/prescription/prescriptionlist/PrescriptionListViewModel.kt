/*
 * Wraps four prescription network requests in coroutine jobs that report back through callbacks
 * rather than held state. Each method starts a UI-scoped job, wraps one RAPI call in a flow and
 * checks the response code of each result. Code 200 passes the payload on and 403 starts the
 * re-login routine. Every non-200 code then also surfaces the message, either to a failure
 * callback or through show(). The returned Job lets the caller cancel a pending request.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.RAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Keeps no state of its own; results go only to the callbacks passed into each call.
 */
class PrescriptionListViewModel : BaseViewModel() {


    /**
     * 获取处方数据
     */
    fun getData(
        diagnosis_patient: String,
        current_page: Int,
        pay_status: Int,
        is_confirm: Int,
        status_data: Array<String>,
        success: (PrescriptionListBean) -> Unit,
        failure: (String) -> Unit,
    ): Job {
        return launchUI {
            launchFlow {
                RAPI.getPrescription(
                    pay_status,
                    is_confirm,
                    current_page,
                    diagnosis_patient,
                    status_data,
                )
            }.onEach {
                when {
                    it.code == 200 -> {
                        // apply invokes success with the bean as its argument; with a null payload
                        // on code 200 neither success nor failure runs.
                        it.data?.let { it.apply(success) }
                    }

                    it.code == 403 -> {
                        AgainLogin.againLogin(it.code)
                    }

                    else -> {
                        if (it.code != 200) it.message else it.message
                    }
                }
                // This check runs after the when, so a 403 both starts re-login and passes the
                // message to failure.
                if (it.code != 200) {
                    it.message.apply(failure)
                }
            }.collect()
        }
    }

    /**
     * Handles responses the same way as getData; only page, status and status_data come from the
     * caller, the remaining request arguments are fixed literals.
     */
    fun getReviewedData(
        current_page: Int,
        status: Int,
        status_data: Array<String>,
        success: (PrescriptionListBean) -> Unit,
        failure: (String) -> Unit,
    ): Job {
        return launchUI {
            launchFlow {
                RAPI.getReviewedData(
                    0,
                    0,
                    status_data,
                    current_page,
                    status,
                    ""
                )
            }.onEach {
                when {
                    it.code == 200 -> {
                        it.data?.let { it.apply(success) }
                    }

                    it.code == 403 -> {
                        AgainLogin.againLogin(it.code)
                    }

                    else -> {
                        if (it.code != 200) it.message else it.message
                    }
                }
                if (it.code != 200) {
                    it.message.apply(failure)
                }
            }.collect()
        }
    }


    /**
     * 复诊召回
     */
    fun revisitRecall(
        prescription_order_id: String,//处方单id
        success: () -> Unit,
    ): Job {
        return launchUI {
            launchFlow {
                RAPI.revisitRecall(prescription_order_id)
            }.onEach {
                when {
                    it.code == 200 -> {
                        // success takes no arguments; the payload is only checked for non-null and
                        // its content is otherwise ignored.
                        it.data?.let { success() }
                    }

                    it.code == 403 -> {
                        AgainLogin.againLogin(it.code)
                    }

                    else -> {
                        if (it.code != 200) it.message else it.message
                    }
                }
                if (it.code != 200) {
                    // Errors here are displayed directly through show() instead of being handed
                    // back to the caller.
                    it.message.show()
                }
            }.collect()
        }
    }

    fun getPayImageCode(bean: PrescriptionListBean.Data,success: (String) -> Unit): Job {
        return launchUI {
            launchFlow(true) {
                // The second argument depends only on status: "2" sends 6, while any other value,
                // for example "3", sends 14.
                RAPI.getPayQrCode(bean.prescription_order_id,if (bean.status == "2")6 else 14)
            }.onEach {
                when {
                    it.code == 200 -> {
                        it.data?.let {
                            it?.let {
                                // Only the "url" member is passed on; if it is absent, success is
                                // not called.
                                it.get("url")?.let {
                                    it.asString?.let(success)
                                }
                            }

                        }
                    }

                    it.code == 403 -> {
                        AgainLogin.againLogin(it.code)
                    }

                    else -> {
                        if (it.code != 200) it.message else it.message
                    }
                }
                // As in the other methods, a 403 also shows its message after re-login starts.
                if (it.code != 200) {
                    it.message.show()
                }
            }.collect()
        }
    }
}
