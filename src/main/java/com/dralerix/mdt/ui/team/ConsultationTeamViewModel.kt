/*
 * Fetches the consultation team list for a given status through RAPI inside a coroutine and
 * reports the result to the caller's callbacks.
 */
package com.dralerix.mdt.ui.team

import com.dralerix.mdt.bean.ConsultationTeamBean
import com.dralerix.mdt.net.RAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class ConsultationTeamViewModel: BaseViewModel() {

    /**
     * 会诊组列表
     */
    fun getTeamList(
        success: (ConsultationTeamBean) -> Unit,
        failure: (String) -> Unit,
        status: String
    ): Job = launchUI {
        launchFlow {
            RAPI.getReplyTeamList(status)
        }.collect {
            if (it.code == 200) {
                // A 200 response with null data calls neither callback.
                it.data?.let { it1 -> success(it1) }
            } else {
                failure(it.message)
            }
        }
    }
}
