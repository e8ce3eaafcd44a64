/*
 * Fetches one page of records awaiting review and reports the result through the caller's success
 * or failure callback. The work runs in a Job returned to the caller.
 */
package com.dralerix.prescription.ui.medicalrecord.reviewe

import com.dralerix.prescription.bean.RevieweMedicalBean
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class RevieweMedicalListViewModel : BaseViewModel() {
    fun getData(current_page: Int, success: (data: RevieweMedicalBean) -> Unit, failure: (String) -> Unit): Job =
        launchUI {
        val flow = launchFlow {
            val rapi = this.getRAPI()
            // Sends the caller's page number with a fixed page size of 10; the third argument is
            // passed as is.
            rapi.waitConfirmEmrList(current_page, 10, 1)
        }
        flow.collect { resp ->
            if (resp.code == 200) {
                // A 200 with null data is passed to failure, so the activity's refresh spinner
                // stops.
                if (resp.data != null) {
                    // resp.data is non-null here because of the check just above.
                    success(resp.data!!)
                } else {
                    failure("数据为空")
                }
            } else if (403 == resp.code) {
                // 403：登录失效，重新登录
                AgainLogin.againLogin(resp.code)
            }

            // This check runs after the branches above, so every non-200 code, 403 included after
            // re-login starts, also reaches failure with the server message.
            if( resp.code != 200 ) {
                failure(resp.message)
            }
        }
    }
}
