/*
 * Loads and saves a doctor's dosage conversion ratios through the remote API, reporting each
 * outcome to caller-supplied callbacks. Both methods run a flow inside a UI coroutine and route
 * its collected result to the error or success lambda.
 */
package com.dralerix.prescription.ui.conversion

import com.dralerix.prescription.bean.GranuleDosageBean
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job

class ConversionViewModel : BaseViewModel() {

    /**
     * The returned Job lets the caller cancel the request; the failure callback receives the error
     * message string.
     */
    fun getDosageDetail(doctorId: String, success: (GranuleDosageBean) -> Unit, failure: (String) -> Unit): Job = launchUI {
        launchFlow {
            // Doctors read their own dosage settings; assistants read them for the given doctor
            if (isLibTypeDoctor()) {
                getRAPI().getDosageDetail()
            } else {
                getRAPI().assDosageDetail(doctorId)
            }
        }.collectData(true,
            error = { failure(it) },
            success = { success(it) }
        )
    }

    fun saveDosage(status: String, ordinary_ratio: String,toxic_ratio: String, diarrhea_ratio: String, success: () -> Unit, failure: (String) -> Unit): Job = launchUI {
        launchFlow {
            getRAPI().saveDosage(status, ordinary_ratio, toxic_ratio,diarrhea_ratio)
        }.collectData(true,
            error = { failure(it) },
            success = {
                if(status == "1"){
                    // This runs only after the server accepts the save and only when status is
                    // "1"; for any other status the locally cached fractions and status keep their
                    // previous values.
                    XUser.saveDrugNormalConversionFraction(ordinary_ratio)
                    XUser.saveDrugToxicConversionFraction(toxic_ratio)
                    XUser.saveDrugDiarrheaConversionFraction(diarrhea_ratio)
                    XUser.saveDrugConversionStatus(status)
                }
                success()
            }
        )
    }

}
