/*
 * Wraps two consulting-room API calls, listing rooms and changing a doctor's room, each started
 * through launchUI and launchFlow and collected so that the response code decides which caller
 * callback fires. Results reach the caller only through the success and failure lambdas, and the
 * returned Job lets the caller cancel the work.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.bean.ConsultingRoomBean
import com.sysavan.patient.utils.API
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class RevisionConsultingRoomViewModel : BaseViewModel() {

    /**
     * 获取就诊诊室列表
     */
    fun getConsultingRoomList(success: (data: List<ConsultingRoomBean>) -> Unit, failure: (msg: String?) -> Unit): Job =
        launchUI {
            launchFlow(false) {
                API(this).getConsultingRoomList()
            }.collect {
                when (it.code) {
                    // A 200 with null data calls neither callback, since failure below runs only
                    // for codes other than 200.
                    200 -> it.data?.let { data ->
                        success(data)
                    } ?: let { _ ->
                        if (it.code != 200) {
                            it.message
                        }
                        it.message
                    }
                    // A 403 first hands its code to AgainLogin.againLogin and then still reaches
                    // failure below, because 403 is not 200.
                    403 -> AgainLogin.againLogin(it.code)
                    else -> {
                        if (it.code != 200) {
                            it.message
                        }
                        it.message
                    }
                }
                // Every code other than 200, including 403, ends here with the response message,
                // which may be null.
                if (it.code != 200) {
                    failure(it.message)
                }
            }
        }

    /**
     * 修改就诊诊室
     */
    fun updateConsultingRoom(doctor_id: String,room_id:String,
                             success: (data: ConsultingRoomBean) -> Unit, failure: (msg: String?) -> Unit): Job =
        launchUI {
            launchFlow(false) {
                // The doctor and room ids are passed to the API unchanged.
                API(this).updateConsultingRoom(doctor_id, room_id)
            }.collect {
                when (it.code) {
                    // Same code handling as the list call: success gets the updated room only on a
                    // 200 with data.
                    200 -> it.data?.let { data ->
                        success(data)
                    } ?: let { _ ->
                        if (it.code != 200) {
                            it.message
                        }
                        it.message
                    }
                    403 -> AgainLogin.againLogin(it.code)
                    else -> {
                        if (it.code != 200) {
                            it.message
                        }
                        it.message
                    }
                }
                // For example, a 500 skips success and passes its message to failure here.
                if (it.code != 200) {
                    failure(it.message)
                }
            }
        }
}
