/*
 * Supports reviewing an electronic medical record: fetching patient info and record details,
 * reminding the patient to add material, submitting the review result and getting CA information.
 * Each method runs one network call via launchUI and launchFlow, collects the response and maps
 * its code to the caller's success or failure callback. Code 200 with non-null data goes to
 * success. Code 403 triggers AgainLogin and then also failure. Any other non-200 code goes to
 * failure, while 200 with null data calls neither callback. The class declares no fields of its
 * own, so the methods are independent and can be called in any order.
 */
package com.dralerix.prescription.ui.medicalrecord.reviewe

import com.dralerix.common.bean.CaInfoBean
import com.dralerix.prescription.bean.ErmDetailBean
import com.dralerix.prescription.bean.ErmPatientInfoBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.flow.collect

class ReviewMedicalRecordDataViewModel:BaseViewModel(){

    /**
     * 通知病患补充资料
     */
    fun remindFillInfo(register_id: String,type: String,success: (data: Any) -> Unit,failure: (error: String) -> Unit)= launchUI {
        launchFlow {
            // The endpoint depends on the user type: remindFillInfo when isLibTypeDoctor() is
            // true, otherwise remindFillInfoAss, both with the same register_id and type.
            if (isLibTypeDoctor()) {
                getRAPI().remindFillInfo(register_id,type)
            }else{
                getRAPI().remindFillInfoAss(register_id,type)
            }
        }.collect {
            when(it.code){
                200 ->{
                    // A 200 response whose data is null invokes neither success nor failure, so a
                    // caller waiting on a callback gets no signal.
                    if (it.data != null){
                        success(it.data!!)
                    }
                }
                403 ->{
                    // The 403 branch does not stop the later code check, so failure(it.message)
                    // still runs after the re-login handling.
                    AgainLogin.againLogin(it.code)
                }
            }
            //如果接口状态码不是200表示请求失败，将失败信息回调给UI
            if (it.code != 200) {
                failure(it.message)
            }
        }

    }

    /**
     * 获取就诊人基本信息
     */
    fun getErmPatientInfo(emrId: String, success: (data: ErmPatientInfoBean) -> Unit, failure: (error: String) -> Unit)= launchUI {
        launchFlow {
            getRAPI().getErmPatientInfo(emrId)
        }.collect {
            when(it.code){
                200 ->{
                    if (it.data != null){
                        // The data is not checked against the response type, so data of another type
                        // throws here rather than reaching failure.
                        success(it.data)
                    }
                }
                403 ->{
                    AgainLogin.againLogin(it.code)
                }
            }
            //如果接口状态码不是200表示请求失败，将失败信息回调给UI
            if (it.code != 200) {
                failure(it.message)
            }
        }

    }

    /**
     * 获取电子病历单挂号单详情信息
     */
    fun getEmrDetail(
        pid: String,
        emrId: String,
        prescriptionOrderId: String,
        registerOrderId: String,
        success: (data: ErmDetailBean) -> Unit,
        failure: (error: String) -> Unit
    )
    = launchUI {
        launchFlow {
            // The four ids go to the API in the same order as this method's parameters.
            getRAPI().getEmrDetail(
                pid,
                emrId,
                prescriptionOrderId,
                registerOrderId
            )
        }.collect {
            when(it.code){
                200 ->{
                    if (it.data != null){
                        success(it.data)
                    }
                }
                403 ->{
                    AgainLogin.againLogin(it.code)
                }
            }
            //如果接口状态码不是200表示请求失败，将失败信息回调给UI
            if (it.code != 200) {
                failure(it.message)
            }
        }

    }

    /**
     * 电子病历单审核
     */
    fun emrExamine(emrId: String, status:Int,success: (data: Any) -> Unit, failure: (error: String) -> Unit)= launchUI {
        launchFlow {
            getRAPI().emrExamine(emrId, status)
        }.collect {
            when(it.code){
                200 ->{
                    if (it.data != null){
                        // The data is handed to success cast to List<*>, although the callback
                        // only declares Any.
                        success(it.data as List<*>)
                    }
                }
                403 ->{
                    AgainLogin.againLogin(it.code)
                }
            }
            //如果接口状态码不是200表示请求失败，将失败信息回调给UI
            if (it.code != 200) {
                failure(it.message)
            }
        }

    }

    /**
     * 医生/药师获取CA信息
     */
    fun caSign(success: (data: CaInfoBean) -> Unit, failure: (error: String) -> Unit)= launchUI {
        launchFlow {
            // sign() takes no arguments, so the CA information returned depends only on the
            // current session.
            getRAPI().sign()
        }.collect {
            when(it.code){
                200 ->{
                    if (it.data != null){
                        success(it.data)
                    }
                }
                403 ->{
                    AgainLogin.againLogin(it.code)
                }
            }
            //如果接口状态码不是200表示请求失败，将失败信息回调给UI
            if (it.code != 200) {
                failure(it.message)
            }
        }

    }

}
