/*
 * Loads prescription template data: a searched template list, a patient's template history and the
 * template types. Each method picks one of two remote endpoints from isLibTypeDoctor() and
 * collects the flow inside launchUI. It then hands the result to the caller's callbacks, and a 403
 * code goes to AgainLogin.againLogin. No state is kept between calls, so they can run in any
 * order.
 */
package com.dralerix.prescription.ui.template

import com.dralerix.common.bean.DrugStateBean
import com.dralerix.prescription.bean.XTemplateListResponse
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.BaseResp
import com.daltetia.kdemo.net.getRAPI
import kotlinx.coroutines.Job

class XTemplateListViewModel : BaseViewModel() {

    /**
     * 搜索模板
     */
    fun getTemplateList(
        name: String,
        classic: Int,
        current_page: Int,
        doctorId: String?,
        processId: String?,
        success: (XTemplateListResponse) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            // Only the non-doctor endpoint takes doctorId, and it sends a null one as an empty
            // string. A null processId becomes an empty string on both paths.
            if (isLibTypeDoctor()) {
                getRAPI().getTemplateList(
                    name, classic, current_page, processId ?: ""
                )
            } else {
                getRAPI().getTemplateListAss(
                    name, classic, doctorId ?: "", current_page, 20, processId ?: ""
                )
            }
        }.collect {
            // Only a success response with non-null data reaches success. The other branches just
            // evaluate it.message inside code.isSuccess.
            if (it.isSuccess) {
                if (it.data != null) {
                    success(it.data!!)
                } else {
                    it.code.isSuccess {
                        it.message
                    }
                }
            } else {
                if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {
                    it.code.isSuccess {
                        it.message
                    }
                }
            }
            // This runs for every emitted response after whichever branch above was taken, so
            // calling failure depends only on code.isSuccess.
            it.code.isSuccess {
                failure(it.message)
            }
        }
    }

    /**
     * 搜索历史模板
     */
    fun getHistory(
        patient_id: String,
        current_page: Int,
        drug_type_id: String?,
        doctorId: String?,
        success: (XTemplateListResponse) -> Unit,
        failure: (BaseResp<XTemplateListResponse>) -> Unit
    ) = launchUI {
        launchFlow {
            // Both branches call the same endpoint. The doctor path sends null as the last
            // argument, and the other passes doctorId as given, even when it is null.
            if (isLibTypeDoctor()) {
                getRAPI().getTemplateHistory(
                    patient_id,
                    current_page,
                    drug_type_id ?: "",
                    null
                )
            } else {
                getRAPI().getTemplateHistory(
                    patient_id,
                    current_page,
                    drug_type_id ?: "",
                    doctorId
                )
            }
        }.collect {
            if (it.isSuccess) {
                success(it.data!!)
            } else {
                if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {
                    // Here failure gets the whole response, so the caller can read its code as
                    // well as its message.
                    failure(it)
                }
            }
        }
    }


    /**
     * 获取模板类型列表
     */
    fun getTempType(
        success: (List<DrugStateBean>) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            if (isLibTypeDoctor()) {
                getRAPI().getTempType()
            } else {

                getRAPI().getAssTempType()
            }
        }.collect {
            if (it.isSuccess) {
                if (it.data != null) {
                    // A preselected entry with id "0" named 全部 comes first, then the server's
                    // types in order. For example, three types from the server give four entries,
                    // with the added one at index 0.
                    val list = ArrayList<DrugStateBean>()
                    list.add(DrugStateBean().apply {
                        drug_process_id = "0"
                        drug_process_name = "全部"
                        selected = true
                    })
                    list.addAll(it.data!!)
                    success(list)
                } else {
                    it.code.isSuccess {
                        it.message
                    }
                }
            } else {
                if (403 == it.code) {
                    AgainLogin.againLogin(it.code)
                } else {
                    it.code.isSuccess {
                        it.message
                    }
                }
            }
            // As in getTemplateList, this also runs after success has received the built list.
            it.code.isSuccess {
                failure(it.message)
            }
        }
    }
}
