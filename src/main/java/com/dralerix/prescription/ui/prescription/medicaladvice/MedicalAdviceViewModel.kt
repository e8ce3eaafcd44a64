/*
 * Fetches medical advice through getRAPI().medicalAdvice() inside launchUI and launchFlow. On code
 * 200 it wraps the taboo and time entries into two MedicineAdvice lists, each passed to its own
 * callback, taboo first. A 403 also goes to AgainLogin, and any non-200 code reports its message
 * through failure.
 */
package com.dralerix.prescription.ui.prescription.medicaladvice

import com.dralerix.prescription.bean.MedicineAdvice
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.flow.collect

class MedicalAdviceViewModel : BaseViewModel() {

    fun getMedicalAdvice(successTaboo: (List<MedicineAdvice>) -> Unit, successTime: (List<MedicineAdvice>) -> Unit, failure: (String) -> Unit) =
        launchUI {
            launchFlow {
                getRAPI().medicalAdvice()
            }.collect {
                when {
                    it.code == 200 -> {
                        // If data is null on a 200, no callback runs at all, not even failure.
                        it.data?.let {
                            val tabooList = arrayListOf<MedicineAdvice>()
                            // A null taboo list still produces an empty list, so successTaboo runs
                            // with nothing.
                            it.taboo?.forEach { it1 ->
                                tabooList.add(MedicineAdvice(it1))
                            }
                            successTaboo.invoke(tabooList)
                            val tabooTime = arrayListOf<MedicineAdvice>()
                            it.time?.forEach { it1 ->
                                tabooTime.add(MedicineAdvice(it1))
                            }
                            successTime.invoke(tabooTime)
                        }
                    }
                    403 == it.code -> {
                        AgainLogin.againLogin(it.code)
                    }
                }
                // Kept outside the when so that a 403 triggers both re-login and failure.
                if (it.code != 200) {
                    failure.invoke(it.message)
                }
            }
        }
}
