/*
 * Shared helpers for the prescription editor. Two process-wide flows carry state between screens:
 * one replays the latest loaded prescription bean, and the other holds the current drug list. The
 * decision functions turn drug type ids and error codes into booleans that pick the editor, decide
 * whether switching drug type clears the drugs, and choose which dialog follows signing.
 * parseDurgStateStoreList sets selection flags in place on the list it is given, reports the
 * chosen position, then passes that same list to its callback.
 */
package com.dralerix.prescription.ui.editor

import android.content.Context
import android.os.Environment

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.config.AutoSignConfig
import com.dralerix.prescription.bean.def.PrescriptionErrCodeDef
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object OrdonnanceUtil {

    /**
     * With replay = 1, a collector that subscribes late still receives the last prescription.
     * Because overflow drops the oldest value instead of suspending, tryEmit always succeeds.
     */
    val ordonnanceStateFlow: MutableSharedFlow<OrdonnanceBean> by lazy {
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * 发射事件之前判断一下加载进来的ordonnanceBean不为null，不要放null到SharedFlow中
     */
    fun tryEmitOrdonnance(bean: OrdonnanceBean?) {
        // A null bean is dropped without emitting, so collectors never receive null.
        bean?.let { ordonnance ->
            ordonnanceStateFlow.tryEmit(ordonnance)
        }
    }

    /**
     * 处理库房左边状态数据
     */
    fun parseDurgStateStoreList(
        oldDrugState: DrugStateStoreBean?,
        listState: MutableList<DrugStateStoreBean>,
        selectedStatsPosition: (position: Int) -> Unit,
        list: (List<DrugStateStoreBean>) -> Unit
    ) {
        // indexOf relies on DrugStateStoreBean equality to find the previously selected state
        // again.
        if (oldDrugState != null && listState.indexOf(oldDrugState) != -1) {
            val hasOld = listState.indexOf(oldDrugState)
            listState[hasOld].selected = true
            //与之前选中库房id相同且可分配的库房列表
            val listStore = listState[hasOld].drugstoreList?.filter {
                it.drugstore_id == oldDrugState?.drugstore_id && it.storeToAllocate()
            }
            // When no store with the old id can be allocated, the first store is selected even if
            // it cannot be allocated. For example, with stores [A, B] where the old id is B and B
            // is not allocatable, A gets selected.
            if (listStore.isNullOrEmpty()) {
                listState[hasOld].drugstoreList?.let { list ->
                    if (list.isNotEmpty()) {
                        listState[hasOld].drugstoreList?.get(0)?.selected = true
                    }
                }
            } else {
                // Otherwise the first allocatable store whose id matches the old selection is
                // selected.
                listState[hasOld].drugstoreList?.firstOrNull { listBean ->
                    listBean.storeToAllocate() && listBean.drugstore_id == oldDrugState?.drugstore_id
                }?.selected = true
            }
            selectedStatsPosition(hasOld)
        } else {
            // Position 0 is reported even when listState is empty; in that case no flag is set.
            if (listState.isNotEmpty()) {
                listState[0].selected = true
                listState[0].drugstoreList?.firstOrNull { storeBean ->
                    storeBean.storeToAllocate()
                }?.selected = true
            }
            selectedStatsPosition(0)
        }
        // Selected flags already set on other items are not cleared here, so earlier selections
        // stay as they were.
        list(listState)
    }

    fun cacheData() {

    }

    private fun getCacheDir(context: Context): String {
        // The external cache is used when storage is mounted or is not removable; otherwise the
        // internal cache is used.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            context.externalCacheDir!!.path
        } else {
            context.cacheDir.path
        }
    }

    /**
     * 切换药品类型是否清空药品的逻辑
     */
    fun switchDrugTypeShowClearDrugDialog(
        oldDrugType: String,
        newDrugType: String,
        oldDrugStoreId: String,
        newDrugStoreId: String
    ): Boolean {
        // The only cases that return false are switches between types "1" and "2". For example,
        // "1" to "2" gives false, while "3" to "1" gives true. For "3" to "6" and for any unknown
        // type, the result is true whatever the store ids are.
        return when (newDrugType) {
            "1" -> {
                if (oldDrugType == "1" || oldDrugType == "2") {
                    false
                } else {
                    true
                }
            }
            "2" -> {
                if (oldDrugType == "1" || oldDrugType == "2") {
                    false
                } else {
                    true
                }
            }
            "3" -> {
                if (oldDrugStoreId != newDrugStoreId) {
                    true
                } else {
                    true
                }
            }
            "4" -> {
                if (oldDrugStoreId != newDrugStoreId) return true
                else return true
            }
            "5" -> {
                if (oldDrugStoreId != newDrugStoreId) return true
                else return true
            }
            "6" -> {
                if (oldDrugStoreId != newDrugStoreId) return true
                else return true
            }
            else -> return true
        }

    }


    /**
     * 是否进入中草药编辑器
     */
    fun isHerbalEditor(stateStoreBean: DrugStateStoreBean?): Boolean {
        // A null bean, and any type other than "3" to "6", leads to the herbal editor.
        stateStoreBean?.let {
            return when (it.drug_type_id) {
                "3", "4", "5", "6" -> {
                    false
                }
                else -> {
                    return true
                }
            }
        }
        return true
    }


    /**
     * 处方签完成后请求submitPrescriptionOrder判断
     */
    fun submitPrescriptionOrderSuccess(bean: PrescriptionOrderResponse): Boolean {
        // Success is judged only by errMsg being null or empty; no other field is checked.
        return if (!bean.errMsg.isNullOrEmpty()) {
            false
        } else {
            true
        }
    }

    /**
     * 判断是否弹出签名失败的弹框dialog
     */
    fun errorSignDailogBool(errorCode: Int): Boolean {
        return when (errorCode) {
            // These codes show the signing-failure dialog.
            107, 108, 109, 110, 111, 112 -> true
            else -> {
                return false
            }
        }
    }

    /**
     * 需要医生改处方才能继续的错误弹框（缺药、剂量、煎法、辅料、不达量）：点按钮后停在编辑器，不再往下弹、不保存。
     */
    fun priceDialogBool(code: Int): Boolean {
        return when (code) {
            PrescriptionErrCodeDef.LACK, PrescriptionErrCodeDef.PHARMACY_LACK,
            PrescriptionErrCodeDef.DOSE_CANNOT_ZERO, PrescriptionErrCodeDef.DOSE_MASTBE_INTERGER,
            PrescriptionErrCodeDef.FRYING_NOT_SUPPORTED, PrescriptionErrCodeDef.NOT_EXCIPIENTS_DOSAGE,
            PrescriptionErrCodeDef.NOT_REACHED -> true
            else -> false
        }
    }

    /**
     * 自动重试签名的弹框dialog
     */
    fun autoSignBool(code: Int): Boolean {
        // Auto retry requires the doctor's auto-sign setting to be on and covers only 107 to 110.
        // Codes 111 and 112 therefore show the failure dialog but are never retried.
        return if (!AutoSignConfig.doctorAutoSign) return false else {
            when (code) {
                107, 108, 109, 110 -> true
                else -> {
                    return false
                }
            }
        }
    }

    /**
     * Starts as an empty list, so collectors always receive a non-null value.
     */
    val drugStateFlow: MutableStateFlow<List<XDrugBean>> by lazy {
        MutableStateFlow(
            emptyList()
        )
    }


}
