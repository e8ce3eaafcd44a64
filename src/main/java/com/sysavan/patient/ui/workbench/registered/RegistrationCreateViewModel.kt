/*
 * Sends appointment-registration requests to the backend and reports each outcome through
 * caller-supplied callbacks. Every working method follows the same path: launchUI starts a
 * coroutine, launchFlow wraps one API call, and the collected response is dispatched by its code.
 * A 200 reaches success, a 403 triggers AgainLogin, and any code other than 200 also reaches
 * failure. The only shared state is searchJob, which the name search uses so that each new search
 * cancels the previous one.
 */
package com.sysavan.patient.ui.workbench.registered

import com.sysavan.patient.bean.CreateOrderRequest
import com.sysavan.patient.bean.CreateOrderResponse
import com.sysavan.patient.bean.EditOrderRequest
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.utils.API
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.RecordDateBean
import com.fh.baselib.entity.RegistrationCommitBean
import com.dralerix.xbaselib.mvvm.BaseViewModel
import com.dralerix.xbaselib.net.AgainLogin
import com.dralerix.xbaselib.net.XGsonUtil
import com.dralerix.xbaselib.net.XUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

/**
 * 预约登记创建/编辑页 ViewModel
 *
 * 负责预约登记的创建、编辑、患者搜索及就诊日期查询逻辑
 *
 */
class RegistrationCreateViewModel : BaseViewModel() {


    /** 患者搜索异步 Job，用于取消上一次搜索 **/
    private var searchJob: Job? = null


    /**
     * 创建预约登记订单
     *
     * @param request 预约登记请求参数
     * @param success 成功回调，参数为订单创建响应 [CreateOrderResponse]
     * @param failure 失败回调，参数为错误信息
     */
    fun createOrder(
        request: CreateOrderRequest,
        success: (CreateOrderResponse) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow(false) {
            // The request is serialized to a JSON string with Gson and then wrapped by
            // XUtils.createJson to form the body sent to createOrder.
            val json = XUtils.createJson(XGsonUtil.GsonString(request))
            API().createOrder(json)
        }.collect { resp ->
            when (resp.code) {
                // A 200 with null data calls neither success nor failure, so the caller gets no
                // callback at all in that case.
                200 -> if (resp.data != null) success(resp.data!!)
                403 -> AgainLogin.againLogin(resp.code)
            }
            // This check runs after the when, so a 403 calls both AgainLogin and failure. A code
            // such as 500 calls only failure, with the server message.
            if (resp.code != 200) failure(resp.message)
        }
    }

    /**
     * 编辑预约登记订单
     *
     * @param request 更新订单请求参数
     * @param success 成功回调
     * @param failure 失败回调，参数为错误信息
     */
    fun editOrder(
        request: EditOrderRequest,
        success: () -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow(false) {
            val json = XUtils.createJson(XGsonUtil.GsonString(request))
            // The edit request is serialized the same way as in createOrder but is sent to
            // updateOrder.
            API().updateOrder(json)
        }.collect { resp ->
            when (resp.code) {
                // success takes no argument here, so a 200 calls it whether or not data is
                // present.
                200 -> success()
                403 -> AgainLogin.againLogin(resp.code)
            }
            if (resp.code != 200) failure(resp.message)
        }
    }


    /**
     * 获取可预约门诊列表
     *
     * @param success 成功回调，参数为门诊列表
     * @param failure 失败回调，参数为错误信息
     */
    fun doctorList(
        success: (List<AssDoctorBean>) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        // The flag passed to launchFlow here differs from the one used by create, edit and search.
        // The response is handled in the same way as in createOrder.
        launchFlow(true) {
            API().reservationDoctors()
        }.collect { resp ->
            when (resp.code) {
                200 -> if (resp.data != null) success(resp.data!!)
                403 -> AgainLogin.againLogin(resp.code)
            }
            if (resp.code != 200) failure(resp.message)
        }
    }

    /**
     * 获取门诊排班时间
     *
     * @param doctorId 门诊ID
     * @param classes_category 班次类别
     * @param patient_idcard 患者身份证号
     * @param success 成功回调，参数为排班时间列表
     * @param failure 失败回调，参数为错误信息
     */
    fun getClinicalTime(
        doctorId: String,
        classes_category: String,
        patient_idcard: String?,
        success: (List<RecordDateBean>) -> Unit,
        failure: (String) -> Unit
    ) = launchUI {
        launchFlow(true) {
            // patient_idcard may be null and is handed to registerDate unchanged. The schedule
            // list then flows through the same code handling as above.
            API().registerDate(doctorId, classes_category, patient_idcard)
        }.collect { resp ->
            when (resp.code) {
                200 -> if (resp.data != null) success(resp.data!!)
                403 -> AgainLogin.againLogin(resp.code)
            }
            if (resp.code != 200) failure(resp.message)
        }
    }


    /**
     * 根据姓名模糊搜索患者
     * 使用 Job 管理搜索请求，防止快速输入导致的多次请求
     *
     * @param realname 患者姓名关键词
     * @param success 成功回调，参数为匹配的患者列表
     * @param failure 失败回调，参数为错误信息
     */
    fun matchpatients(
        realname: String,
        success: (List<RegisterPatientsBean>) -> Unit,
        failure: (String) -> Unit
    ) {
        // 取消上一次搜索请求
        searchJob?.cancel()
        // Because cancellation happens before this check, clearing the input still stops an
        // in-flight search. The empty keyword then produces no callback.
        if (realname.isEmpty()) return

        // Keeping the Job lets the next call cancel this search, so results from an older keyword
        // are not delivered after a newer search starts.
        searchJob = launchUI {
            launchFlow(false) {
                API().patientSearch(realname)
            }.collect { resp ->
                when (resp.code) {
                    200 -> if (resp.data != null) success(resp.data!!)
                    403 -> AgainLogin.againLogin(resp.code)
                }
                if (resp.code != 200) failure(resp.message)
            }
        }
    }

    fun matchpatients(realname: String) {

    }

    fun commitRegistration(docid: String, bean: RegistrationCommitBean) {
    }

    fun sendMessage(order_id: Int) {
    }

    fun changeOrder(order_id: Int, pay_method: Int) {
    }

    fun getPatientinfo(id: String) {
    }

}
