/*
 * Runs the patient-name search on the UI scope and routes the response to one of two callbacks.
 */
package com.dralerix.mdt.ui.team

import com.dralerix.common.bean.MdtListTopBean
import com.dralerix.mdt.net.getRAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.fh.baselib.manager.User
import kotlinx.coroutines.flow.collect

class SearchConsultationTeamViewModel : BaseViewModel() {

    /**
     * 按患者姓名搜索会诊订单
     */
    fun getReplylist(
        success: (MdtListTopBean) -> Unit,
        failure: (String) -> Unit,
        name: String
    ) = launchUI {
        launchFlow {
            getRAPI().searchReplylist(User.token, name)
        }.collect {
            // Code 200 with null data calls neither callback; any other code passes the server
            // message to failure.
            if (it.code == 200) {
                it.data?.let { data -> success(data) }
            } else {
                failure(it.message)
            }
        }
    }
}
