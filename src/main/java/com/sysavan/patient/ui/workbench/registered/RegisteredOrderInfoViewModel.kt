/*
 * Wraps four order calls (details, cancel, share-payment link, refund) in coroutine jobs that each
 * method returns, so the caller can cancel them. Each request runs inside launchFlow and its
 * responses are collected with the same code check. A 200 response with data goes to the success
 * callback, and a 403 response calls AgainLogin. Any non-200 message goes to the failure callback,
 * or is shown as a toast for the share link.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.bean.OfflineShareOrderBean
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.utils.API
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class RegisteredOrderInfoViewModel : BaseViewModel() {
    /**
     * Only this method lets the caller turn off the loading indicator; showLoading defaults to
     * true, and the other three methods always pass true.
     */
    fun orderDetails(
        offline_order_id: Int,
        showLoading: Boolean = true,
        success: (RegisterOrderBean) -> Unit,
        failure: (String?) -> Unit,
    ): Job {
        return launchUI {
            launchFlow(showLoading) {
                API(this).orderDetails(offline_order_id)
            }.collect {
                // A 200 response whose data is null calls neither callback, so the caller gets no
                // result and no error.
                if (it.code == 200) {
                    it.data?.let { data ->
                        success(data)
                    } ?: it.apply {
                    }
                } else if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {
                }
                // This check runs after the 403 branch, so a 403 response both calls againLogin
                // and passes the server message to failure.
                if (it.code != 200) {
                    failure.invoke(it.message)
                }
            }
        }
    }

    fun cancelOrder(offline_order_id: Int, message: String, success: (Any) -> Unit, failure: (String?) -> Unit): Job {
        return launchUI {
            launchFlow(true) {
                API(this).cancelOrder(offline_order_id, message)
            }.collect {
                if (it.code == 200) {
                    it.data?.let { data ->
                        success(data)
                    } ?: it.apply {
                    }
                } else if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {
                }
                if (it.code != 200) {
                    failure.invoke(it.message)
                }
            }
        }
    }

    /**
     * Takes no failure callback, unlike the other three methods; on a non-200 code the message is
     * shown as a toast instead.
     */
    fun payShareUrl(id: String, success: (OfflineShareOrderBean) -> Unit): Job {
        return launchUI {
            launchFlow(true) {
                API(this).payShareUrl(id)
            }.collect {
                if (it.code == 200) {
                    it.data?.let { data ->
                        success(data)
                    } ?: it.apply {

                    }
                } else if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {

                }
                if (it.code != 200) {
                    it.message.toast()
                }
            }
        }
    }

    /**
     * Sends the reason text to refundOrder and handles the response exactly as cancelOrder does.
     */
    fun refund(offline_order_id: Int, message: String, success: (Any) -> Unit, failure: (String?) -> Unit): Job {
        return launchUI {

            launchFlow(true) {
                API(this).refundOrder(offline_order_id, message)
            }.collect {

                if (it.code == 200) {
                    it.data?.let { data ->
                        success(data)
                    } ?: it.apply {
                    }
                } else if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {
                }
                if (it.code != 200) {
                    failure.invoke(it.message)
                }
            }
        }
    }
}
