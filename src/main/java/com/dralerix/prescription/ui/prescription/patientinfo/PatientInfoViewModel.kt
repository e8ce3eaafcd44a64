/*
 * Fetches the patient list for a nickname and doctor id and hands the result to success or failure
 * callbacks. The returned Job lets the caller cancel the request.
 */
package com.dralerix.prescription.ui.prescription.patientinfo

import com.dralerix.common.bean.PatientListBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.loge
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class PatientInfoViewModel : BaseViewModel() {



    fun getPatientList(
        nickName : String,
        doctor_id:String?,
        success: (data: PatientListBean) -> Unit,
        failure: (err: String) -> Unit
    ): Job {
        return launchUI() {
            launchFlow(false) {
                // Both endpoints take the same arguments; the doctor variant is used only when
                // isLibTypeDoctor() is true.
                if (isLibTypeDoctor()){
                    getRAPI().getPatientList(nickName,doctor_id)
                }else{
                    getRAPI().getPatientListAss(nickName,doctor_id)
                }
            }.collect { baseRsp ->
                if (baseRsp.code == 200 && baseRsp.data != null) {
                    logi("开方页面信息请求成功")
                    success(baseRsp.data!!)
                } else if (403 == baseRsp.code) {
                    AgainLogin.againLogin(baseRsp.code)
                }
                // A 200 with null data calls neither callback. A 403 runs the re-login handling
                // and then still reaches failure with the server message.
                if (baseRsp.code != 200) {
                    loge("开方页面信息请求失败")
                    failure(baseRsp.message)
                }
            }
        }
    }





}
