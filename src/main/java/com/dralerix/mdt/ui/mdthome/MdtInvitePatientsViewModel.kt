/*
 * Requests MDT statistics in a UI coroutine and reports the outcome through the callbacks; the
 * returned Job lets the caller cancel the request.
 */
package com.dralerix.mdt.ui.mdthome

import com.dralerix.mdt.bean.MdtStatisticsBean
import com.dralerix.mdt.net.RAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.BaseResp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class MdtInvitePatientsViewModel : BaseViewModel() {
    fun mdtStatistics(
        success: (mdtStatisticsBean: MdtStatisticsBean) -> Unit,
        failure: (msg: String) -> Unit,
        docId: String
    ): Job {
        return launchUI {
            launchFlow<BaseResp<MdtStatisticsBean>> { RAPI.mdtStatistics() }
                .collect {
                    // A 200 response with null data calls neither callback, and any other code
                    // sends the server message to failure.
                    if (it.code == 200) {
                        it.data?.let { success.invoke(it) }
                    } else failure.invoke(it.message)
                }
        }
    }


}
