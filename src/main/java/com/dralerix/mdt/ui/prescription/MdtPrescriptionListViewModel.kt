/*
 * Wraps four prescription network requests for a UI. Each method starts a coroutine with launchUI,
 * runs one getRAPI() call inside launchFlow and collects the response. A code of 200 with non-null
 * data goes to the success callback, and any other code passes its message to failure. Each method
 * returns the Job so the caller can cancel the request.
 */
package com.dralerix.mdt.ui.prescription

import android.text.TextUtils
import com.fh.baselib.entity.CauseBean
import com.dralerix.mdt.bean.PrescriptionBean
import com.dralerix.mdt.net.getRAPI
import com.dralerix.xbaselib.mvvm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class MdtPrescriptionListViewModel:BaseViewModel() {


     /**
      * For example, doctorId "0" and charge_status "1" send ("", "1"). The parameters are copied
      * into local vars because Kotlin parameters are read-only.
      */
     fun getWaitList(success: (List<PrescriptionBean>) -> Unit, failure: (String) -> Unit,doctorId: String, charge_status: String): Job = launchUI {
         launchFlow {
             // "0" means no filter and is sent as an empty value
             var doctor_id = doctorId
             var charge_status = charge_status
             doctor_id = if (TextUtils.equals("0",doctor_id)) {
                 ""
             } else {
                 doctor_id
             }
             charge_status = if (TextUtils.equals("0", charge_status)) {
                 ""
             } else {
                 charge_status
             }

            getRAPI().getWaitList(doctor_id, charge_status)
        }.collect {
            when (it.code) {
                // A 200 response with null data calls neither callback.
                200 ->  it.data?.let { it1 -> success(it1) }
                else -> failure(it.message)
            }

        }
    }


    fun getNonPayList(success:(ArrayList<CauseBean>)->Unit,failure:(String)->Unit): Job = launchUI {
        launchFlow(true) {
            getRAPI().getNonPayList(2)
        }.collect {
            when(it.code){
                200 -> it.data?.let { res->success(res) }
                else -> failure(it.message)
            }

        }
    }

    /**
     * Sends the same fixed 2 as getNonPayList, along with the order id and reason.
     */
    fun saveNonPay(register_order_id:String,reason:String,success:(Any)->Unit,failure: (String) -> Unit): Job = launchUI {
        launchFlow(true) {
            getRAPI().saveNonPay(2,register_order_id,reason)
        }.collect {
            when (it.code) {
                200 -> it.data?.let { result -> success(result) }
                else -> failure(it.message)
            }
        }
    }

    //提醒支付
    fun reminderPay(id:String,success:(Any)->Unit,failure: (String) -> Unit): Job = launchUI {
        launchFlow(true) {
            getRAPI().getReminder(id)
        }.collect {
            // Same dispatch as the other methods; the id is passed to getReminder unchanged.
            when(it.code) {
                200 -> it.data?.let { result -> success(result) }
                else -> failure(it.message)
            }
        }
    }



}
