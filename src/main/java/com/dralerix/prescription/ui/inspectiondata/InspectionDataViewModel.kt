/*
 * Fetches inquiry or patient-case details and sends fill-in reminders, choosing the doctor or
 * non-doctor endpoint of getRAPI() by isLibTypeDoctor(). Each call runs in launchUI, wraps the
 * request in launchFlow and collects the result. A success hands the data to the success callback,
 * code 403 triggers AgainLogin, and every non-success result then also reaches failure with its
 * message.
 */
package com.dralerix.prescription.ui.inspectiondata

import com.dralerix.prescription.bean.InquiryViewBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI

class InspectionDataViewModel : BaseViewModel() {


    /**
     * 医生版查看问诊，否则查看患者病例
     */
    fun getInquiryView(
        id: String,
        type: Int,
        success: (InquiryViewBean) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            // The id and type pass unchanged to either endpoint; only the user's role decides
            // which one is called.
            if (isLibTypeDoctor()) {
                getRAPI().getInquiryView(
                    id,
                    type,
                )
            } else {
                getRAPI().getPatientCaseView(
                    id,
                    type,
                )
            }
        }.collect {
            if (it.isSuccess) {
                it.data.notNull({
                    success.invoke(it)
                }, {
                    if (!it.isSuccess) { it.message; it.message }
                })
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            } else {
                if (!it.isSuccess) { it.message; it.message }
            }
            if (!it.isSuccess) {
                failure(it.message)
            }
        }
    }


    /**
     * 提醒填写病历资料
     */
    fun remindFillInfo(
        register_id: String, type: String,
        success: (Any) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            if (isLibTypeDoctor()) {
                getRAPI().remindFillInfo(
                    register_id, type
                )
            } else {
                // Non-doctor users get the remindFillInfoAss endpoint with the same two arguments.
                getRAPI().remindFillInfoAss(register_id,type)
            }
        }.collect {
            if (it.isSuccess) {
                it.data.notNull({
                    success.invoke(it)
                }, {
                    if (!it.isSuccess) { it.message; it.message }
                })
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            } else {
                if (!it.isSuccess) { it.message; it.message }
            }
            if (!it.isSuccess) {
                failure(it.message)
            }
        }
    }

}
