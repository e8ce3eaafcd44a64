/*
 * Runs two network requests for the split-prescription screen and reports each outcome through
 * callbacks. Each method starts a coroutine with launchUI and returns its Job so the caller can
 * cancel it. Code 200 passes the data to success, and any other code passes the message to
 * failure.
 */
package com.dralerix.mdt.ui.prescription

import com.dralerix.mdt.bean.PlanlistBean
import com.dralerix.mdt.net.getRAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class SplitPrescriptionViewModel : BaseViewModel() {


    fun getPlanlist(
        success: (List<PlanlistBean>) -> Unit,
        failure: (String) -> Unit,
        patient_id: String,
        fuzhen_id: String,
        consultation_team_id: String
    ): Job = launchUI {
        launchFlow {
            getRAPI().getPlanlist(patient_id, fuzhen_id, consultation_team_id)
        }.collect {
            if (it.code == 200) {
                // A 200 response with null data calls neither callback.
                it.data?.let { it1 -> success(it1) }
            } else failure(it.message)
        }
    }

    fun splitrRecipeSendPaitent(
        success: (Any) -> Unit,
        failure: (String) -> Unit,
        consultation_plan_Id: String,
        yaofang_order_id: List<String>,
        hxgroup_id: String,
        msg_id: String
    ): Job = launchUI {
        // The selected prescription order ids go to the server as a single list, together with the
        // plan, group and message ids.
        launchFlow(true) {
            getRAPI().splitrRecipeSendPaitent(consultation_plan_Id, yaofang_order_id, hxgroup_id, msg_id)
        }.collect {
            if (it.code == 200) {
                it.data?.let { it1 -> success(it1) }
            } else failure(it.message)
        }
    }

}
