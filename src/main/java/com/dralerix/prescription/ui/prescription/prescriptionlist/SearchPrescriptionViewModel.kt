/*
 * Searches prescriptions by patient text, page and status filters through the remote API and
 * routes each response to the caller's callbacks; a 403 also triggers the shared re-login
 * handling.
 */
package com.dralerix.prescription.ui.prescription.prescriptionlist

import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class SearchPrescriptionViewModel : BaseViewModel() {

    /**
     * Returns the launched Job, so a caller can cancel a pending search before a newer one starts.
     */
    fun getData(
        diagnosis_patient: String,
        current_page: Int,
        status_data: Array<String>,
        success: (PrescriptionListBean) -> Unit,
        failure: (String) -> Unit
    ): Job = launchUI {
        // The first two arguments are fixed at 0 and 1, so only page, search text and statuses
        // vary between calls.
        launchFlow { getRAPI().getPrescription(0, 1, current_page, diagnosis_patient, status_data) }
            .collect {
                if (it.code == 200) {
                    when (val data = it.data) {
                        null -> {
                            if (it.code != 200) {
                                it.message
                            }
                        }
                        else -> {
                            success(data)
                        }
                    }
                } else if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {
                    if (it.code != 200) {
                        it.message
                    }
                }
                // Runs after the branch above, so a 403 both triggers re-login and reaches
                // failure; a 200 response with null data reaches neither callback.
                if (it.code != 200) {
                    val message = it.message
                    failure(message)
                }
            }
    }
}
