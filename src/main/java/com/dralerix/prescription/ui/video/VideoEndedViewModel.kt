/*
 * Wraps three remote calls around ended video visits: the ended-visit list, a patient's order
 * details and starting a video room. Each method launches a coroutine, collects one response flow
 * and returns the Job for cancelling. Code 200 with non-null data reaches the callback, 403
 * triggers re-login, and every non-200 code shows the response message.
 */
package com.dralerix.prescription.ui.video

import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class VideoEndedViewModel:BaseViewModel() {

    /**
     * A 200 response with null data calls neither the callback nor the message display.
     */
    fun getEndList(reg_id : String, success:(List<VisitPatientBean>)->Unit):Job{
        return launchUI {
            launchFlow(false) {
                getRAPI().videoEndList(reg_id)
            }.collect {
                when{
                    it.code == 200 -> it.data?.apply {
                       success.invoke(data)
                    }
                    403 == it.code -> AgainLogin.againLogin(it.code)
                }
                // Runs after the when, so a 403 both triggers re-login and shows its message.
                if (it.code != 200)
                    it.message.show()
            }
        }
    }

    fun getPatientInfo(bean:VisitPatientBean,success:(OrderBean)->Unit):Job{
        return launchUI {
            launchFlow(true) {
                // Sends the visit's patient, user-info and doctor-patient ids.
                getRAPI().patientInfo(bean.patient_id,bean.user_info_id,bean.doctor_patient_id)
            }.collect {
                when{
                    it.code == 200 -> it.data?.apply {
                        success.invoke(this)
                    }
                    403 == it.code -> AgainLogin.againLogin(it.code)
                }
                if (it.code != 200)
                    it.message.show()
            }
        }
    }

    fun startVideo(bean:OrderBean,success:(String)->Unit):Job{
        return launchUI {
            launchFlow(true) {
                getRAPI().startVideo(bean.patient_id,bean.id)
            }.collect {
                when{
                    it.code == 200 -> it.data?.apply {
                        // Only the roomId entry, read as a string, reaches the callback.
                        val roomId = this["roomId"].asString
                        success.invoke(roomId)

                    }
                    403 == it.code -> AgainLogin.againLogin(it.code)
                }
                if (it.code != 200)
                    it.message.show()
            }
        }
    }
}
