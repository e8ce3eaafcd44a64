package com.dralerix.visit.ui.search

import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.visit.bean.VisitPageBean
import com.dralerix.visit.config.VisitSource
import com.dralerix.visit.net.getRAPI
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class VisitSearchViewModel : BaseViewModel() {

    /**
     * Returns the launched Job so the caller can cancel a search that is still running. Only a 200
     * response with non-null data reaches success; any other reply, or a request that throws,
     * reaches failure.
     */
    fun searchPatient(name: String, current_page: Int, success: (bean: VisitPageBean) -> Unit, failure: () -> Unit): Job {
        return launchUI {
            var loaded = false
            launchFlow {
                getRAPI().searchPatient(
                    VisitSource.instance.visitDoctorId,
                    name,
                    current_page
                )
            }.collect {
                if (it.code == 200) {
                    if (null != it.data) {
                        loaded = true
                        success(it.data)
                    } else {
                        // This check is always false inside the 200 branch, so a null body on
                        // success shows nothing.
                        if (it.code != 200) {
                            it.message
                            it.message
                        }
                    }
                } else {
                    // A 403 response is handed to AgainLogin; other failure codes show nothing
                    // here.
                    if (403 == it.code) {
                        AgainLogin.againLogin(it.code)
                    } else {
                        if (it.code != 200) {
                            it.message
                            it.message
                        }
                    }
                }
            }
            if (!loaded) failure()
        }
    }

    fun getPatientInfo(bean: VisitPatientBean, success: (orderBean: OrderBean) -> Unit): Job {
        return launchUI {
            // Passes true to launchFlow, unlike the search call, which uses the default.
            launchFlow(true) {
                getRAPI().getRevisitPatient(
                    bean.patient_id,
                    VisitSource.instance.visitDoctorId,
                    bean.user_info_id
                )
            }.collect {
                if (it.code == 200) {
                    if (null != it.data) {
                        success(it.data)
                    } else {
                        if (it.code != 200) {
                            it.message
                            it.message
                        }
                    }
                } else {
                    if (403 == it.code) {
                        AgainLogin.againLogin(it.code)
                    } else {
                        if (it.code != 200) {
                            it.message
                            it.message
                        }
                    }
                }
                // Runs after every branch, so any non-200 response, 403 included, shows its
                // message, while searchPatient shows none.
                if (it.code != 200) {
                    it.message.show()
                }
            }
        }
    }
}
