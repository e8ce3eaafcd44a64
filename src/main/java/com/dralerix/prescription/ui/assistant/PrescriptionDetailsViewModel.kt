/*
 * Loads one prescription's detail through getRAPI and hands the result to callbacks. launchUI runs
 * the request, and launchFlow picks one of two endpoints by treatmentTodolist. Each response
 * reaches collect, where its code selects success, re-login or failure.
 */
package com.dralerix.prescription.ui.assistant

import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class PrescriptionDetailsViewModel : BaseViewModel(){
    /**
     * Result mapping: code 200 with data calls success; 200 with null data calls neither callback;
     * 403 calls AgainLogin.againLogin, then failure; any other code calls failure with the
     * message.
     */
    fun getPrescriptionDetail(prescription_order_id:String,treatmentTodolist:Boolean,
                              success:(PrescriptionDetailBean)->Unit, failure: (String) -> Unit):Job= launchUI {
        launchFlow(false){
            // True reads the detail from the prescription-list endpoint and false from the plain
            // detail endpoint; both take the same order id.
            if(treatmentTodolist)getRAPI().getPrescriptionDetailFromPrescriptionList(prescription_order_id)
                                else getRAPI().getPrescriptionDetail(prescription_order_id)
        }.collect {
            if (it.code == 200) {
                if(it.data!=null){
                    success(it.data!!)
                }else{
                    if(it.code!= 200){
                        it.message
                    }

                }

            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            } else if(it.code != 200){
                it.message
            }



            // Runs after the branches above, so a 403 response also reaches failure, after the
            // re-login call.
            if (it.code != 200) {
                failure(it.message)
            }
        }
    }


}
