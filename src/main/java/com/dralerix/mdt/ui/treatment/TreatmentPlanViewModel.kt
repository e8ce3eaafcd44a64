/*
 * Fetches consultation details or waiting info through getRAPI in coroutines started by launchUI,
 * and hands each result to the caller's callbacks. Both methods wrap the request in launchFlow and
 * collect its responses: code 200 passes non-null data to success, and any other code passes the
 * message to failure.
 */
package com.dralerix.mdt.ui.treatment

import com.dralerix.mdt.bean.MdtWaitInfoBean
import com.dralerix.mdt.net.getRAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class TreatmentPlanViewModel : BaseViewModel() {
    fun getConsultationDetails(
        patient_id: String,
        fuzhen_id: String,
        consultation_team_id: String,
        consultation_plan_id: String,
        success: (MdtWaitInfoBean) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            getRAPI().getConsultationDetails(
                patient_id = patient_id,
                register_orders_id = fuzhen_id,
                consultation_team_id = consultation_team_id,
                consultation_plan_id = consultation_plan_id,
            )
        }.collect {
            if (it.code == 200) {
                // With code 200 but null data, apply is skipped, so neither success nor failure
                // runs.
                it.data?.apply(success)
            } else {
                failure(it.message)
            }
        }
    }

    fun waitInfo(
        consultation_team_id: String,
        success: (MdtWaitInfoBean) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            getRAPI().waitInfo(consultation_team_id)
        }.collect {
            if (it.code == 200) {
                it.data?.apply(success)
            } else {
                failure(it.message)
            }
        }
    }

}
