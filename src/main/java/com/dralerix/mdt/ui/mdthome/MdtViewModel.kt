/*
 * Wraps four RAPI requests for the MDT screens, each run through launchUI and launchFlow with
 * showLoading false, collecting every response and passing its data to a success callback or its
 * message to a failure callback. Only code 200 counts as success. isMdtAss and getUserList also
 * send 403 to AgainLogin and show other errors before calling failure.
 */
package com.dralerix.mdt.ui.mdthome

import com.google.gson.JsonObject
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.mdt.bean.MdtStatisticsBean
import com.dralerix.mdt.net.RAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.flow.collect

class MdtViewModel : BaseViewModel(){
    /**
     * 获取医生在MDT模块的判断
     */
    fun isMdtAss(success: (JsonObject) -> Unit, failure: (String) -> Unit) = launchUI {
        launchFlow(false) {
            RAPI.isMdtAss()
        }.collect {
            if (it.code == 200) {
                // A 200 response whose data is null calls neither success nor failure, so the
                // caller gets no callback.
                it.data?.let { it1 ->
                    success(it1)
                }
            } else {
                if (403 == it.code){
                    AgainLogin.againLogin(it.code)
                }else it.showResponseError()
            }
            // Runs after the error handling above, so a 403 both triggers againLogin and then
            // calls failure with the message.
            if (it.code != 200) {
                failure(it.message)
            }
        }
    }

    /**
     * 获取MDT首页 - 统计信息
     */
    fun mdtStatistics(success: (MdtStatisticsBean) -> Unit, failure: (String) -> Unit) = launchUI {
        launchFlow(showLoading = false) { RAPI.mdtStatistics() }
            .collect {
                if (it.code == 200) {
                    it.data?.let { it1 -> success(it1) }
                } else {
                    // Unlike isMdtAss, a 403 here gets no AgainLogin call and no
                    // showResponseError; only failure runs.
                    failure(it.message)
                }
            }
    }

    /**
     * 获取MDT团队列表
     */
    fun getTeamList(success: (List<MdtTeamBean>) -> Unit, failure: (String) -> Unit) = launchUI {
        launchFlow(showLoading = false) {
            RAPI.getTeamList()
        }.collect {
            if (it.code == 200) {
                it.data?.let { it1 ->
                    success(it1)
                }
            } else {
                failure(it.message)
            }
        }
    }

    /**
     * 获取MDT成员
     */
    fun getUserList(consultation_id:String, schedule_id:String, success: (MdtMemberBean) -> Unit, failure: (String) -> Unit) = launchUI {
        launchFlow(showLoading = false) {
            // Only schedule_id reaches the request; consultation_id is not used.
            RAPI.getMdtUser(schedule_id)
        }.collect {
            if (it.code == 200) {
                it.data?.let { it1 ->
                    success(it1)
                }
            } else {
                if (403 == it.code){
                    AgainLogin.againLogin(it.code)
                }else it.showResponseError()
            }
            if (it.code != 200) {
                failure(it.message)
            }
        }
    }
}
