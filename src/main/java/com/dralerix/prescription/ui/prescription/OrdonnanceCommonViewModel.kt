/*
 * Wraps three backend calls for prescription drug store state and decoction options, each run
 * through launchUI and launchFlow, with results reported through success and failure callbacks. A
 * collected response with code 200 passes its data to success only when that data is non-null, so
 * a 200 with null data calls neither callback. Any other code calls failure with the response
 * message, and a 403 first goes to AgainLogin.againLogin.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.config.XCommonConfig
import com.dralerix.prescription.bean.DecoctionBean
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils
import com.daltetia.kdemo.net.RAPI
import kotlinx.coroutines.flow.collect

class OrdonnanceCommonViewModel(private val fromType: Int = 1) : BaseViewModel() {
    fun getDrugStateStore(
        doctorId: String,
        drugList: List<XDrugBean>,
        register_order_id: String?,
        success: (List<DrugStateStoreBean>) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            // Only the drug_id of each bean is sent; an empty drugList sends an empty id list.
            val list = drugList.map { it.drug_id }
            RAPI.switchDrugStateStore(
                doctorId.takeIf { !isLibTypeDoctor() },
                list,
                register_order_id
            )
        }.collect {
            if (it.code == 200) {
                it.data?.let { data ->
                    success(data)
                }
            } else {
                if (403 == it.code) AgainLogin.againLogin(it.code)
            }
            // Kept apart from the else above, so a 403 both triggers the login handling and still
            // reaches failure.
            if (it.code != 200) {
                failure(it.message)
            }
        }
    }

    fun confirmStateStore(
        doctorId: String?,
        prescriptionNumber: Int,
        requestBean: DrugStateStoreBean,
        clearDrug: Boolean,
        clearAuxiliary: Boolean,
        success: (DrugStateStoreBean) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            // These assignments change the caller's requestBean in place before it is serialized;
            // a null prescription_items leaves both lists untouched.
            if (clearDrug) requestBean.prescription_items?.run { drugList = listOf() }
            if (clearAuxiliary) requestBean.prescription_items?.run { auxiliaryList = listOf() }
            // Any existing doctor_id is overwritten, with null whenever libType is not 1.
            requestBean.doctor_id = doctorId.takeIf { XCommonConfig.libType == 1 }
            // The bean goes to a JSON string through XGsonUtil, then becomes the request body
            // through XUtils.createJson.
            val body = XUtils.createJson(XGsonUtil.GsonString(requestBean))
            "接口请求body:$body".logi()
            RAPI.confirmDrugStateStore(body)
        }.collect {
            if (it.code == 200) {
                it.data?.let { data ->
                    success(data)
                }
            } else {
                if (403 == it.code) AgainLogin.againLogin(it.code)
            }
            if (it.code != 200) {
                failure(it.message)
            }
        }
    }

    fun getDecoction(
        drugTypeId: String,
        drugStoreId: String,
        success: (List<DecoctionBean>) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow {
            RAPI.getDecoction(drugTypeId, drugStoreId)
        }.collect {
            if (it.code == 200) {
                it.data?.let { data ->
                    success(data)
                }
            } else {
                if (403 == it.code) AgainLogin.againLogin(it.code)
            }
            if (it.code != 200) {
                failure(it.message)
            }
        }
    }


}
