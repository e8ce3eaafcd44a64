/*
 * Runs the herbal prescription editor's network calls: drug search, reloading drugs for a chosen
 * state and store, saving, granule tips and fetching the patient on the current order. Each public
 * method starts a coroutine with launchUI, builds its request inside launchFlow and collects the
 * response into success or failure callbacks. Code 200 counts as success and 403 is handed to
 * AgainLogin. Most steps are logged through eventOrdonnance, and the only state kept between calls
 * is the running search job.
 */
package com.dralerix.prescription.ui.editor

import com.fh.baselib.manager.User
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.utils.PaasLogUtils
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.config.UmengPointEventP
import com.dralerix.xbaselib.ext.gsonString
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.umengPoint
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils
import com.daltetia.kdemo.net.RAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class HerbalViewModel : BaseViewModel() {
    /**
     * Holds the last search coroutine so the next drugSearch call can cancel it before starting
     * another, keeping at most one search running from this method.
     */
    private var searchJob: Job? = null // 用于跟踪当前协程任务
    fun drugSearch(
        doctorId: String?,
        drugStateId: String,
        drugStoreId: String,
        drug_process_id: String,
        searchText: String,
        success: (List<XDrugBean>) -> Unit,
        failure: (String?) -> Unit,
    ) {
        // 取消上一个任务
        searchJob?.cancel()

        // An empty query still cancels the pending search, but returns without calling success or
        // failure, so the caller gets no callback for it.
        if (searchText.isEmpty()) {
            return
        }

        searchJob = launchUI {
            launchFlow(false) {
                // The doctor id is sent as null when isLibTypeDoctor() is true, otherwise the
                // passed doctorId is sent.
                RAPI.subDrugSearch(
                    if (isLibTypeDoctor()) null else doctorId,
                    drugStoreId,
                    drugStateId,
                    searchText,
                    drug_process_id
                )
            }.collect {
                if (it.code == 200) {
                    if (it.data != null) {
                        // A 200 reply whose data has a null list reaches success as an empty list,
                        // so the caller cannot tell it apart from a search with no hits.
                        success(it.data?.list ?: emptyList())
                    } else {
                        failure("服务器返回值为空值，请联系客服！")
                    }
                } else {
                    // On 403 only AgainLogin runs and failure is not called, yet the failed-search
                    // event below is still logged for every non-200 code.
                    if (403 == it.code) {
                        AgainLogin.againLogin(it.code)
                    } else {
                        failure("药品搜索失败，请重试或联系客服！")
                    }
                    eventOrdonnance("搜索药品失败")
                }
            }
        }
    }

    fun updateDrugs(
        doctorId: String?,
        requestBean: DrugStateStoreBean,
        success: (DrugStateStoreBean) -> Unit,
        failure: (String?) -> Unit,
    ) = launchUI {
        launchFlow(true) {
            // The current process and type ids are copied into the old_ fields on the caller's own
            // bean before it is serialised, so the request sends both pairs with equal values.
            requestBean.old_drug_process_id = requestBean.drug_process_id
            requestBean.old_drug_type_id = requestBean.drug_type_id
            requestBean.doctor_id = if (isLibTypeDoctor()) null else doctorId
            //请求参数
            val body = XUtils.createJson(XGsonUtil.GsonString(requestBean))
            "接口请求body:${body}".logi()
            umengPoint(
                UmengPointEventP.R_EDITOR_DRUG,
                "编辑器Reload药品信息",
                "编辑器Reload接口请求参数：${body}"
            )
            eventOrdonnance("重新加载药品信息，请求参数：" + body)
            RAPI.confirmDrugStateStore(body)
        }.collect {
            if (it.code == 200) {
                // A 200 reply with null data calls neither success nor failure.
                if (it.data != null) {
                    umengPoint(
                        UmengPointEventP.R_EDITOR_DRUG,
                        "success",
                        "编辑器Reload接口请求成功：${it.data!!}"
                    )
                    eventOrdonnance("重新加载药品信息成功：：" + gsonString(it.data!!))
                    success(it.data!!)
                }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            }
            //异常数据回调
            if (it.code != 200) {
                val message = it.message
                umengPoint(
                    UmengPointEventP.R_EDITOR_DRUG,
                    "error",
                    "编辑器Reload接口请求失败：${message}"
                )
                eventOrdonnance("重新加载药品信息失败：：" + message)
                failure(message)
            }
        }
    }

    fun saveDrugs(
        doctorId: String?,
        requestBean: DrugStateStoreBean,
        success: (List<PrescriptionErrMsgBean>) -> Unit,
        failure: (String?) -> Unit,
    ) = launchUI {
        launchFlow {
            // Unlike the other methods, a lib-type doctor sends User.doctorId here instead of
            // null.
            requestBean.doctor_id = if (isLibTypeDoctor()) User.doctorId else doctorId
            //请求参数
            val body = XUtils.createJson(XGsonUtil.GsonString(requestBean))
            "接口请求body:${body}".logi()
            eventOrdonnance("编辑器右上角保存按钮接口参数：" + body)
            RAPI.drugsSave(body)
        }.collect {
            if (it.code == 200) {
                if (it.data != null) {
                    // Success runs before the event is logged, so a throwing callback skips that
                    // log line.
                    success(it.data!!)
                    eventOrdonnance("编辑器右上角保存按钮接口成功：" + it.data!!)
                }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            }
            //异常数据回调
            if (it.code != 200) {
                val message = it.message
                failure(message)
                eventOrdonnance("编辑器右上角保存按钮接口失败：" + message)
            }
        }
    }

    /**
     * 颗粒药品extra提示
     */
    fun checkStandardTips(
        subDrugId: String,
        success: (XDrugBean) -> Unit,
        failure: (String?) -> Unit,
    ) = launchUI {
        launchFlow(false) {
            eventOrdonnance("编辑器药品颗粒药品检索弹框接口请求参数：" + subDrugId)
            // The endpoint is chosen by isLibTypeDoctor(): checkStandardTips when true,
            // checkStandardTipsAss otherwise.
            if (isLibTypeDoctor())
                RAPI.checkStandardTips(subDrugId)
            else
                RAPI.checkStandardTipsAss(subDrugId)
        }.collect {
            if (it.code == 200) {
                it.data?.let { m ->
                    success(m)
                    eventOrdonnance("编辑器药品颗粒药品检索弹框接口请求成功：" + it.data!!)
                }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            }
            //异常数据回调
            if (it.code != 200) {
                val message = it.message
                failure(message)
                eventOrdonnance("编辑器药品颗粒药品检索弹框接口请求失败：" + message)
            }
        }
    }

    /**
     * 获取当前单子已经开单的患者信息
     */
    fun getRevisitPatient(
        patient_id: String,
        doctor_id: String,
        user_info_id: String,
        group_id: String,
        success: (OrderBean?) -> Unit,
        failure: (String?) -> Unit,
    ) = launchUI {
        launchFlow(false) {
            eventOrdonnance("编辑器回到对话框，调用获取患者信息接口：pId:" + patient_id + "--doctorId:" + doctor_id + "--userInfoId:" + user_info_id + "--groupId:" + group_id)
            RAPI.getRevisitPatient(patient_id, doctor_id, user_info_id, group_id)
        }.collect {
            if (it.code == 200) {
                // Success takes a nullable OrderBean, but is only called here with non-null data.
                // A 200 reply with null data calls no callback.
                it.data?.let { m ->
                    success(m)
                    eventOrdonnance("编辑器回到对话框，调用获取患者信息接口成功：" + it.data!!)
                }
            } else if (403 == it.code) {
                AgainLogin.againLogin(it.code)
            }
            //异常数据回调
            if (it.code != 200) {
                val message = it.message
                failure(message)
                eventOrdonnance("编辑器回到对话框，调用获取患者信息接口失败：" + message)
            }
        }
    }

    /**
     * 编辑器日志上报
     */
    fun eventOrdonnance(value: String) {
        // Every editor log entry goes out under the single key event_ordonnance_editor, with the
        // message text as the value.
        PaasLogUtils.eventOrdonnance("event_ordonnance_editor", value)
    }
}
