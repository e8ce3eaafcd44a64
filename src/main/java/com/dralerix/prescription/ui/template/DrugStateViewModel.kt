/*
 * Fetches the drug state list in a coroutine and reports the result through the success and
 * failure callbacks, returning the Job so the caller can cancel it.
 */
package com.dralerix.prescription.ui.template

import com.dralerix.common.bean.DrugStateBean
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.BaseResp
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class DrugStateViewModel: BaseViewModel() {
    fun getTempType(
        success: (List<DrugStateBean>) -> Unit,
        failure: (String) -> Unit
    ): Job = launchUI {
        val flow = launchFlow { getRAPI().getTempType() }
        flow.collect { resp: BaseResp<List<DrugStateBean>> ->
            when (resp.code) {
                200 -> {
                    resp.data?.let { data ->
                        // "全部" entry is prepended and selected by default
                        val list = arrayListOf<DrugStateBean>()
                        // With three states from the server, success gets four entries, and the
                        // first has an empty id.
                        val bean = DrugStateBean();bean.drug_process_id = "";bean.drug_process_name = "全部";bean.selected = true
                        list.add(bean)
                        list.addAll(data)
                        success(list)
                    }
                }

                // A 403 response starts the login again and then also reaches failure below.
                403 ->{
                    AgainLogin.againLogin(resp.code)
                }

            }
            // Every code other than 200 calls failure with resp.message. A 200 response with null
            // data calls neither callback.
            when(resp.code){
                200->{}
                else->failure(resp.message)
            }
        }
    }
}
