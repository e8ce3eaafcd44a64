/*
 * Fetches the drug details of one empirical prescription by id and hands them to the success or
 * failure callback from a UI coroutine; the endpoint depends on whether the library type is
 * doctor.
 */
package com.dralerix.prescription.ui.prescription.empirical

import com.dralerix.common.bean.XDrugDetailsBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.flow.collect

class EmpiricalPrescriptionDetailsViewModel : BaseViewModel() {
    /**
     * 详情数据
     */
    fun getEmpiricalDetail(
        id: String,
        success: (XDrugDetailsBean) -> Unit,
        failure: (msg: String) -> Unit,
    ) = launchUI {
        launchFlow {
            if (isLibTypeDoctor()) {
                getRAPI().getEmpiricalDetail(id)
            } else {
                getRAPI().assEmpiricalDetail(id)
            }
        }.collect {
            if (it.code == 200) {
                if (it.data != null) {
                    success(it.data!!)
                }
            } else {
                // 403: login expired
                if (403 == it.code) AgainLogin.againLogin(it.code)
            }
            // A 200 with null data calls neither callback, while a 403 both starts re-login and
            // reaches failure with the server message.
            if (it.code != 200) {
                failure(it.message)
            }
        }
    }
}
