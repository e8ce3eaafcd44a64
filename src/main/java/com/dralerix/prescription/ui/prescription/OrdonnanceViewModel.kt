/*
 * Serves the prescription screen: most request methods start a coroutine with launchUI and forward
 * to a private suspend extension, which passes the caller's callbacks to a request helper in the
 * same package and adapts them by casting results or turning a null error message into an empty
 * string. Draft prescriptions are also kept on the device as Gson JSON through the Cache library.
 * cacheData writes under a key built from patient id, order id, XUser.doctorId and type, and
 * getcacheData reads it back only when given the same data fields and type. Every type-0 draft
 * shares the single "quickly" key, which getQuickCacheData and clearQuickCacheData also use.
 */
package com.dralerix.prescription.ui.prescription

import android.app.Activity
import android.content.Context
import android.os.Environment

import androidx.lifecycle.viewModelScope

import cc.fussen.cache.Cache

import com.dralerix.common.bean.CaInfoBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.BaseResp
import com.dralerix.xbaselib.net.XGsonUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrdonnanceViewModel : BaseViewModel() {
    /**
     * 构建处方单
     * @param consultation_id 接诊单ID
     * @param prescription_order_id 处方单ID
     * @param patient_id 患者ID
     */
    fun revisitBuild(
        prescription_order_id: String,
        patient_id: String,
        is_quick: String,
        consultation_id: String,
        doctorId: String,
        mContext: Activity,
        type: Int,
        treatmentTodolist: Boolean,
        success: (OrdonnanceResponse) -> Unit,
        failure: (String) -> Unit
    ) =
        launchUI {
            // The helper takes treatmentTodolist first and type before mContext, unlike this
            // method's parameter order, so keep argument positions matched by name when editing.
            revisitBuildBlock(
                treatmentTodolist,
                prescription_order_id,
                patient_id,
                is_quick,
                consultation_id,
                doctorId,
                type,
                mContext,
                success,
                failure
            )
        }

    /**
     * 获取配套耗材
     */
    fun getAccessories(
        drugstore_id: String,
        drug_type_id: String,
        drug_process_id: String,
        success: (List<XDrugBean>) -> Unit,
        failure: (String) -> Unit
    ) =
        launchUI {
            getAccessoriesBlock(
                drugstore_id, drug_type_id, drug_process_id, success, failure
            )
        }

    /**
     * 添加处方单
     * @param type 处方单类型
     * @param requestBean 请求体数据
     */
    fun addPrescriptionOrder(
        doctorId: String?,
        requestBean: PrescriptionOrderRequest,
        type: Int,
        success: (PrescriptionOrderResponse) -> Unit,
        failure: (BaseResp<*>) -> Unit
    ) =
        launchUI {
            // The helper takes requestBean before doctorId, the reverse of this method's
            // parameters.
            addPrescriptionOrderBlock(requestBean, doctorId, type, success, failure)
        }


    /**
     * 重新获取处方单信息
     */
    fun prescriptionOrderReload(
        doctorId: String?,
        bean: OrdonnanceResponse,
        success: (List<OrdonnanceBean>) -> Unit,
        failure: (String) -> Unit
    ) =
        launchUI {
            prescriptionOrderReloadBlock(bean, doctorId, success, failure)

        }

    /**
     * 缓存临时处方数据
     */
    fun cacheData(data: OrdonnanceResponse, mContext: Activity, type: Int) {
        // The cast assumes filter returns a mutable list; if prescriptionList is null, null is
        // stored.
        data.prescriptionList = data.prescriptionList?.filter {
            //过滤掉药品为空的条目
            !it.drugIsNull
        } as MutableList<OrdonnanceBean>?
        val strData = XGsonUtil.GsonString(data)
        logi("临时数据转gson：$strData")
        // Entries whose drugIsNull flag is set are dropped before saving. A null patient or order
        // id becomes "", so for type 2, patient "p1" and no order id, the key is "p1_0_" followed
        // by the doctor id.
        Cache.with(mContext)
            .path(getCacheDir(mContext))
            .saveCache(
                getCacheKey(
                    data.patientDetail?.patient_id ?: "",
                    data.prescription_order_id ?: "",
                    XUser.doctorId,
                    type
                ),
                strData
            )
    }

    /**
     * 获取缓存的临时处方数据
     */
    fun getcacheData(data: OrdonnanceResponse, mContext: Activity, type: Int): OrdonnanceResponse? {
        // Builds the key the same way cacheData does, so a draft is found only when the patient
        // id, order id, current doctor id and type all match those used when saving.
        val strGson = Cache.with(mContext)
            .path(getCacheDir(mContext))
            .getCache<String>(
                getCacheKey(
                    data.patientDetail?.patient_id ?: "",
                    data.prescription_order_id ?: "",
                    XUser.doctorId,
                    type
                ), String::class.java
            )
        // The result is null when no entry exists or when the stored JSON cannot be parsed; a
        // successful parse returns straight from the function.
        return if (null != strGson) {
            try {
                return XGsonUtil.GsonToBean(strGson, OrdonnanceResponse::class.java)
            } catch (e: Exception) {
            }
            null
        } else {
            null
        }
    }

    /**
     * Type 0 ignores every id and always gives "quickly", so only one quick-prescription draft is
     * kept. Other types give pid_orderId_doctorId, with "0" standing in for a null or empty order
     * id: pid "12", orderId "", doctorId "7" gives "12_0_7".
     */
    private fun getCacheKey(pid: String, orderId: String?, doctorId: String, type: Int = 0): String {
        //类型为0的时候是快速开方的情况
        return if (type == 0) {
            "quickly"
        } else {
            if (orderId.isNullOrEmpty()) {
                "${pid}_0_${doctorId}"
            } else {
                "${pid}_${orderId}_${doctorId}"
            }
        }
    }

    private fun getCacheDir(context: Context): String {
        // Uses the external cache directory when external storage is mounted or is not removable,
        // and otherwise the app's internal cache directory.
        val cachePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            context.externalCacheDir!!.path
        } else {
            context.cacheDir.path
        }
        return cachePath
    }

    /**
     * 清理快速开方的缓存数据
     */
    fun clearQuickCacheData(mContext: Activity) {
        // The value returned by remove is only logged; nothing else reads it.
        val result =
            Cache.with(mContext)
                .remove("quickly")
        logi("清除快速开方缓存${result}")
    }

    /**
     * 获取快速开方的缓存数据
     */
    fun getQuickCacheData(mContext: Activity): OrdonnanceResponse? {
        // Reads the entry that cacheData writes for type 0.
        val strGson =
            Cache.with(mContext).path(getCacheDir(mContext))
                .getCache<String>("quickly", String::class.java)
        if (null != strGson) {
            return XGsonUtil.GsonToBean(strGson, OrdonnanceResponse::class.java)
        } else {
            return null
        }
    }

    /**
     * 保存暂存药材
     */
    fun saveTemp(
        contentStr: String,
        tempName: String,
        doctorId: String,
        processId: String,
        processName: String,
        success: (Any) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        // The helper takes tempName before contentStr, the reverse of this method's first two
        // parameters.
        saveTempBlock(
            tempName,
            contentStr,
            processId,
            processName,
            doctorId,
            success,
            failure
        )
    }


    /**
     * 接诊单操作二级页，请求处理
     */
    fun remindFillInfo(
        register_id: String,
        success: (Any) -> Unit,
        failure: (String) -> Unit
    ) =
        launchUI {
            remindFillInfoBlock(register_id, success, failure)
        }


    /**
     * CA签章信息请求
     */
    fun caSign(
        success: (CaInfoBean) -> Unit,
        failure: (String) -> Unit
    ) =
        launchUI {
            caSignBlock(success, failure)
        }

    /**
     * 增加埋点获取操作的描述
     */
    fun getPrescriptionType(type: Int): String {
        // Codes 3 and 4 match the special branches in addPrescriptionOrderRequest; any other
        // value, 0 included, gets the normal-prescription description.
        return when (type) {
            3 -> {
                "修改处方"
            }
            4 -> {
                "药师驳回的处方修改或确认"
            }
            else -> {
                "正常的快速开方或在线开方"
            }
        }
    }

    /**
     * 保存患者的病情与主诉
     */
    fun editHistory(emr_id: String, history: String) = launchUI {
        editHistoryBlock(emr_id, history)
    }


    /**
     * As an inner class, each instance holds a reference to its enclosing view model; every field
     * starts as null.
     */
    inner class SaveDrugBean {
        var classic: String? = null
        var content: String? = null
        var doctor_id: String? = null
        var drug_process_id: String? = null
        var drug_process_name: String? = null
        var id: String? = null
        var name: String? = null
    }

    /**
     * 下一条处方跳转
     */
    fun saveNextOneTag(prescriptionOrderId: String?) {
        // A null id launches nothing. Unlike the other requests, this does not go through
        // launchUI: it runs on the IO dispatcher in viewModelScope, which is cancelled when the
        // view model is cleared, and it reports no result to the caller.
        prescriptionOrderId?.let {
            viewModelScope.launch(Dispatchers.IO) {
                saveNextOneTagBlock(it)
            }
        }
    }

    /**
     * 根据原本的代煎预成方id，去获取新的名称和价格等
     */
    fun getAssDosageDetail(doctorId: String, success: () -> Unit) = launchUI {
        getAssDosageDetailBlock(doctorId, success)
    }

    // ======== 以下把各请求交给同包下的实现 (RevisitBuildCoroutine、FetchAccessories 等)，在调用方的协程中执行 ========

    private suspend fun CoroutineScope.revisitBuildBlock(
        treatmentTodolist: Boolean, prescription_order_id: String, patient_id: String, is_quick: String,
        consultation_id: String, doctorId: String, type: Int, mContext: Activity,
        success: (OrdonnanceResponse) -> Unit, failure: (String) -> Unit
    ) = with(
        RevisitBuildCoroutine(
            this@OrdonnanceViewModel, treatmentTodolist, prescription_order_id, patient_id, is_quick,
            consultation_id, doctorId, type, mContext, { success(it as OrdonnanceResponse) }, { failure(it?.toString() ?: "") }
        )
    ) { execute() }

    /**
     * The cast to a generic list is unchecked at runtime, so a wrong element type would only fail
     * where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.getAccessoriesBlock(
        drugstore_id: String, drug_type_id: String, drug_process_id: String,
        success: (List<XDrugBean>) -> Unit, failure: (String) -> Unit
    ) = getAccessories(this, drugstore_id, drug_type_id, drug_process_id, { success(it as List<XDrugBean>) }, { failure(it ?: "") })

    /**
     * The callbacks pass through unchanged because their types already match what
     * AddPrescriptionOrderCoroutine takes.
     */
    private suspend fun CoroutineScope.addPrescriptionOrderBlock(
        requestBean: PrescriptionOrderRequest, doctorId: String?, type: Int,
        success: (PrescriptionOrderResponse) -> Unit, failure: (BaseResp<*>) -> Unit
    ) = AddPrescriptionOrderCoroutine(this@OrdonnanceViewModel, requestBean, doctorId, type, success, failure).run(this)

    /**
     * A null doctorId is sent as an empty string.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.prescriptionOrderReloadBlock(
        bean: OrdonnanceResponse, doctorId: String?, success: (List<OrdonnanceBean>) -> Unit, failure: (String) -> Unit
    ) = prescriptionOrderReload(this, bean, doctorId ?: "", { success(it as List<OrdonnanceBean>) }, { failure(it ?: "") })

    private suspend fun CoroutineScope.saveTempBlock(
        tempName: String, contentStr: String, processId: String, processName: String, doctorId: String,
        success: (Any) -> Unit, failure: (String) -> Unit
    ) = saveTemp(this@OrdonnanceViewModel, tempName, contentStr, processId, processName, doctorId, success, failure)

    /**
     * When the helper reports a null result, success is not called at all.
     */
    private suspend fun CoroutineScope.remindFillInfoBlock(register_id: String, success: (Any) -> Unit, failure: (String) -> Unit) =
        remindFillInfo(this, register_id, { it?.let(success) }, { failure(it ?: "") })

    /**
     * A null failure message reaches the caller as an empty string.
     */
    private suspend fun CoroutineScope.caSignBlock(success: (CaInfoBean) -> Unit, failure: (String) -> Unit) =
        CaSignCoroutine(this@OrdonnanceViewModel, success) { failure(it ?: "") }.run(this)

    private suspend fun CoroutineScope.editHistoryBlock(emr_id: String, history: String) = editHistory(this, emr_id, history)

    /**
     * Unlike the other blocks this is not a CoroutineScope extension, since the action is given no
     * scope.
     */
    private suspend fun saveNextOneTagBlock(prescriptionOrderId: String) = SaveNextOneTagAction(prescriptionOrderId).execute()

    private suspend fun CoroutineScope.getAssDosageDetailBlock(doctorId: String, success: () -> Unit) =
        getAssDosageDetail(this, doctorId, success)
}
