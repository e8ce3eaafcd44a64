/*
 * Fetches one page of categorised drugs and reports the result through callbacks rather than
 * observable state. Each call launches a coroutine and chooses getDrugSortList or assDrugSortList
 * depending on isLibTypeDoctor. It then maps the response code: 200 with data goes to success,
 * while 200 without data and every other code go to failure. A 403 also triggers AgainLogin first.
 */
package com.dralerix.prescription.ui.conversion.drugsort

import com.dralerix.prescription.bean.DrugSortListBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI

import kotlinx.coroutines.flow.collect

class DrugSortViewModel : BaseViewModel(){
    fun getDrugSortList(type: Int,current_page:Int,success:(DrugSortListBean) ->Unit,failure:(String) ->Unit) =
        launchUI {
            launchFlow(false) {
                // Both endpoints receive the same type and page arguments; only this check decides
                // which one is called.
                if (isLibTypeDoctor()) {
                    getRAPI().getDrugSortList(type,current_page)
                } else {
                    getRAPI().assDrugSortList(type,current_page)
                }
            }.collect {
                when {
                    it.code == 200 -> {
                        // A 200 response with null data is passed to failure, so the caller's
                        // spinners stop.
                        if (it.data != null) {
                            success(it.data!!)
                        } else {
                            failure("数据为空")
                        }
                    }
                    403 == it.code -> {
                        // This runs before the failure call below, so a 403 produces both the
                        // re-login handling and a failure callback.
                        AgainLogin.againLogin(it.code)
                    }
                    else -> {
                        if (it.code != 200)  it.message
                    }
                }
                // every non-200 response, including 403, is reported once here
                if (it.code != 200)  failure(it.message)
            }
        }
}
