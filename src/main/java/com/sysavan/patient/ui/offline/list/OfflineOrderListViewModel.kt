/*
 * Wraps the offline-order endpoints for the list screen: each public method starts a coroutine
 * with launchUI, turns one API call into a flow with launchFlow, and collects the response. A
 * response with code 200 and non-null data goes to the caller's success callback. Code 403 goes to
 * AgainLogin.againLogin. Other codes are reported by toast, by a failure callback, or not at all,
 * depending on the method. The methods share no state, so they can be called in any order.
 */
package com.sysavan.patient.ui.offline.list

import com.sysavan.patient.bean.OfflineOrderListResponse
import com.sysavan.patient.bean.OfflineOrderNumBean
import com.sysavan.patient.bean.OfflineShareOrderBean
import com.sysavan.patient.utils.API
import com.fh.baselib.entity.OfflineDoctorBean
import com.dralerix.xbaselib.ext.toast
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.flow.collect

class OfflineOrderListViewModel: BaseViewModel() {

    /**
     * 获取支付分享的信息
     */
    fun payShareUrl(id: String, success: (data: OfflineShareOrderBean) -> Unit) = launchUI {
        // This is the only call here that passes true to launchFlow; the list and room calls pass
        // false, and getOrderNum uses the default.
        launchFlow(true) {
            API(this).payShareUrl(id)
        }.collect{
            when {
                it.code == 200 -> {
                    // A 200 response with null data calls nothing and shows no toast, because the
                    // toast below only fires for codes other than 200.
                    it.data?.let {
                        success.invoke(it)
                    }
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
                // A 403 response also reaches the check after this when block, so the user gets
                // the re-login call and a toast of the message.
                403 == it.code -> AgainLogin.againLogin(it.code)
                else -> {
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
            }
            // This runs for every code other than 200, including 403 and any code that falls into
            // the else branch.
            if (it.code != 200) {
                it.message.toast()
            }
        }
    }


    /**
     * 获取坐诊医生列表
     */
    fun getDoctorList(success: (data: ArrayList<OfflineDoctorBean>) -> Unit, failure: (msg: String) -> Unit) = launchUI {
        launchFlow(false) {
            API(this).offlineDoctorList()
        }.collect{
            when {
                it.code == 200 -> {
                    it.data?.let {
                        success.invoke(it)
                    }
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
                403 == it.code -> AgainLogin.againLogin(it.code)
                else -> {
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
            }
            // For a 403, failure runs after the re-login call, so callers may see both.
            if (it.code != 200) {
                failure.invoke(it.message)
            }
        }
    }


    /**
     * 获取订单列表
     */
    fun getOrderList(
        currentPage: Int,
        doctor_id: String,
        status: String,
        name: String?,
        classes_day: String?,
        category: String,
        success: (data: OfflineOrderListResponse) -> Unit,
        failure: (msg: String) -> Unit
    ) = launchUI {
        launchFlow(false) {
            // The paging and filter values are passed in the order shown, and the nullable name
            // and classes_day are passed unchanged.
            API(this).getOfflineOrderList(currentPage, doctor_id, status, name, classes_day, category)
        }.collect{
            when {
                it.code == 200 -> {
                    it.data?.let {
                        success.invoke(it)
                    }
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
                403 == it.code -> AgainLogin.againLogin(it.code)
                else -> {
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
            }
            if (it.code != 200) {
                failure.invoke(it.message)
            }
        }
    }


    /**
     * 获取诊室
     */
    fun getDoctorRoom(doctor_id: String, success: (roomName: String) -> Unit) = launchUI {
        launchFlow(false) {
            API(this).doctorRoom(doctor_id)
        }.collect{
            when {
                it.code == 200 -> {
                    it.data?.let {
                        // The room name is read from the "name" entry of the response data and
                        // passed on as a string.
                        val name = it["name"].asString
                        success.invoke(name)
                    }
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
                // Apart from 403, a response whose code is not 200 produces no callback and no
                // toast in this method.
                403 == it.code -> AgainLogin.againLogin(it.code)
                else -> {
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
            }

        }
    }


    /**
     * 获取订单数量
     */
    fun getOrderNum(doctorId: String, success: (data: ArrayList<OfflineOrderNumBean>) -> Unit) = launchUI {
        // No flag is passed, so the default flag of launchFlow applies here.
        launchFlow {
            API(this).orderNum(doctorId)
        }.collect{
            when {
                it.code == 200 -> {
                    it.data?.let {
                        success.invoke(it)
                    }
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
                // This is the only handling of a failed count request. Other codes are not
                // reported, and success simply never runs.
                403 == it.code -> AgainLogin.againLogin(it.code)
                else -> {
                    if (it.code != 200) {
                        it.message
                    } else it.message
                }
            }
        }
    }
}
