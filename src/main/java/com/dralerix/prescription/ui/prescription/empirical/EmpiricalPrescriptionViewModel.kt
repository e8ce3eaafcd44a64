/*
 * Searches drugs by text for the empirical prescription screen and passes the matching list or an
 * error text to callbacks, with at most one search running at a time.
 */
package com.dralerix.prescription.ui.prescription.empirical

import com.dralerix.common.bean.XDrugBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class EmpiricalPrescriptionViewModel : BaseViewModel() {

    /**
     * Holds the running search so that the next query can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * 药品搜索
     */
    fun drugSearch(
        doctorId: String?,
        drugStateId: String,
        drugStoreId: String,
        drug_process_id: String,
        searchText: String,
        success: (list: List<XDrugBean>) -> Unit,
        failure: (msg: String) -> Unit
    ) {
        // Cancelling first stops a slow earlier response from overwriting the results of a newer
        // search text.
        searchJob?.cancel()
        searchJob = launchUI {
            launchFlow(false) {
                // Doctor-type users send null as the doctor id, and other users send the given
                // doctorId.
                getRAPI().subDrugSearch(
                    if (isLibTypeDoctor()) null else doctorId,
                    drugStoreId,
                    drugStateId,
                    searchText,
                    drug_process_id
                )
            }.collect {
                if (it.code == 200) {
                    if (it.data != null) {
                        // A 200 whose data has no list still succeeds, with an empty list.
                        success(it.data?.list ?: emptyList())
                    } else {
                        failure("服务器返回值为空值，请联系客服！")
                    }
                } else if (403 == it.code) {
                    // login expired
                    AgainLogin.againLogin(it.code)
                } else {
                    // Unlike the details call, a 403 here only starts re-login and calls no
                    // callback.
                    failure("药品搜索失败，请重试或联系客服！")
                }
            }
        }
    }

}
