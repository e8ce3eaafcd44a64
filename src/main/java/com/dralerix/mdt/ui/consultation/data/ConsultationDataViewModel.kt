/*
 * Fetches one clinic record by host id and fuzhenid through RAPI and reports it through the
 * success or failure callback, returning the Job so the caller can cancel it.
 */
package com.dralerix.mdt.ui.consultation.data

import com.dralerix.mdt.bean.ClinicBean
import com.dralerix.mdt.net.RAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class ConsultationDataViewModel : BaseViewModel() {

    fun getClinic(
        success: (data: ClinicBean) -> Unit,
        failure: (msg: String) -> Unit,
        hostId: String,
        fuzhenid: String
    ): Job = launchUI {
        launchFlow {
            RAPI.getClinic(hostId, fuzhenid)
        }.collect {
            // A 200 with null data calls neither callback, and any other code passes the response
            // message to failure.
            if (it.code == 200) {
                it.data?.let { data ->
                    success.invoke(data)
                }
            } else {
                failure.invoke(it.message)
            }
        }
    }
}
