/*
 * Loads a consultation team's doctors through RAPI.getMdtDoctorList and returns the launched Job
 * so the caller can cancel it. A 200 response with data goes to success, and a 403 asks for a new
 * login. Every non-200 response also reaches failure with the response message.
 */
package com.dralerix.mdt.ui.mdtlist

import com.dralerix.mdt.bean.MdtDoctorBean
import com.dralerix.mdt.net.RAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

/**
 * desc : 选择会诊医生
 */
class MdtSelectDoctorViewModel : BaseViewModel() {
    fun getMdtDoctorList (teamId: String, fuZhenId: String, type:String,success: (List<MdtDoctorBean>) -> Unit, failure: (String) -> Unit): Job {
        return launchUI {
            val doctorList_ = launchFlow {
                RAPI.getMdtDoctorList(teamId, fuZhenId)
            }
            doctorList_.collect {
                when (it.code) {
                    200 -> {
                        it.data?.run {
                            val list = it.data
                            success(list)
                        }?:it.errorMsg()
                    }
                    403 -> {
                        AgainLogin.againLogin(it.code)
                    }
                    else -> {
                        it.errorMsg()
                    }
                }
                // So a 403 triggers both the re-login and failure, while a 200 with null data
                // calls neither callback.
                if (it.code != 200) {
                    failure(it.message)
                }
            }
        }
    }
}
