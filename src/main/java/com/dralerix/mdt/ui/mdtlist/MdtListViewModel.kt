/*
 * Runs two MDT requests for a screen and reports through callbacks. Each method starts launchUI,
 * gets a response from getRAPI via launchFlow, and branches on its code: 200 with data goes to
 * success, 403 goes to AgainLogin.againLogin.
 */
package com.dralerix.mdt.ui.mdtlist

import com.dralerix.common.bean.MdtListTopBean
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.mdt.net.getRAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.flow.collect

class MdtListViewModel: BaseViewModel() {

    //获取mdt列表
    fun getMdtList(consultation_team_id: String, consultation_status: String, success: (value: MdtListTopBean) -> Unit,failure: (message:String) -> Unit) = launchUI {
        launchFlow {
            getRAPI().getMdtList(consultation_team_id,consultation_status) }
            .collect {
                // A 200 with null data falls to the elvis branch, so success is skipped.
                when(it.code){
                    200->it.data?.let { it->success(it) }?:it.be200{}
                    403-> AgainLogin.againLogin(it.code)
                    else->it.be200 {  }
                }
                // Reached after the when for every code, including 200 and 403.
                it.be200 { failure(it.message) }
            }
    }

    //获取MDT团队详情
    fun getUserList(consultation_id : String, schedule_id : String, success: (value: MdtMemberBean) -> Unit,failure: (message:String) -> Unit) = launchUI {
        // Passes false to launchFlow, unlike getMdtList.
        launchFlow(false){
            getRAPI().getMdtUser(schedule_id) }
            .collect {
                when(it.code){
                    200->it.data?.let { it->success(it) }?:it.be200{}
                    403-> AgainLogin.againLogin(it.code)
                    else->it.be200 {  }
                }
                it.be200 { failure(it.message) }
            }

    }
}
