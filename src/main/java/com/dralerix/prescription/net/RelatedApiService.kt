/*
 * Declares the HTTP endpoints used by the prescription feature as Retrofit suspend functions,
 * covering video start and end, revisit binding, prescription orders, medical records, inquiry
 * history, drug search and templates, dosage settings, follow-up orders and patient lookup.
 * Retrofit builds the implementation from these annotations, so the interface holds no state, and
 * each call sends one request and suspends until the body is parsed into a BaseResp of the
 * declared payload type. Many endpoints come in pairs: a plain path, and a second path under an
 * "app/", "V1/", "emr/" or "app/assistants/" prefix whose method is usually marked "Ass" and often
 * also takes doctor_id. Query parameters are written into the URL in declaration order, while
 * @Body methods send either a converted bean or a RequestBody that the caller has already built.
 */
package com.dralerix.prescription.net

import com.google.gson.JsonObject
import com.dralerix.common.bean.AilmentResponse
import com.dralerix.common.bean.CaInfoBean
import com.dralerix.common.bean.DoctorClassFlagBean
import com.dralerix.common.bean.DoctorClassTimeBean
import com.dralerix.common.bean.DoctorInfoBean
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.PatientListBean
import com.dralerix.common.bean.VisitPatientSearchBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.XDrugDetailsBean
import com.dralerix.prescription.bean.DecoctionBean
import com.dralerix.prescription.bean.DrugNumBean
import com.dralerix.prescription.bean.DrugSearchResponse
import com.dralerix.prescription.bean.DrugSortListBean
import com.dralerix.prescription.bean.EditemrDetailBean
import com.dralerix.prescription.bean.ErmDetailBean
import com.dralerix.prescription.bean.ErmPatientInfoBean
import com.dralerix.prescription.bean.GranuleDosageBean
import com.dralerix.prescription.bean.HistoryBean
import com.dralerix.prescription.bean.HistoryEmrDetailBean
import com.dralerix.prescription.bean.InquiryNumBean
import com.dralerix.prescription.bean.InquiryViewBean
import com.dralerix.prescription.bean.MdtPatientInfoBean
import com.dralerix.prescription.bean.MedicineAdviceBean
import com.dralerix.prescription.bean.PrescriptionDetailBean
import com.dralerix.prescription.bean.PrescriptionListBean
import com.dralerix.prescription.bean.QuickInquiryNoticeBean
import com.dralerix.prescription.bean.RevieweMedicalBean
import com.dralerix.prescription.bean.XTemplateListResponse
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import com.dralerix.xbaselib.net.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method is a suspend function that returns the body directly rather than a Response. On a
 * non-2xx status Retrofit throws HttpException, and network failures surface as IOException, so
 * callers must catch both. Paths have no leading slash, so they resolve against the path of the
 * configured base URL.
 */
interface RelatedApiService {

    /**
     * 查看当前视频情况
     */
    @POST("video/start")
    suspend fun startVideo(
        @Query("patient_id") patient_id: String,
        @Query("reg_id") reg_id: String
    ): BaseResp<JsonObject>

    /**
     * 诊后关闭视频列表
     */
    @POST("video/end")
    suspend fun videoEndList(
        @Query("reg_id") reg_id: String
    ): BaseResp<VisitPatientSearchBean>

    /**
     * 诊后处方局部更新
     */
    @POST("prescriptionOrder/wait_update")
    suspend fun waitUpdateDetail(@Body requestBody: RequestBody): BaseResp<PrescriptionOrderResponse>

    /**
     * 诊后修改保存病历接口
     */
    @POST("hosts/update_emr")
    suspend fun updateEmrInfo(@Body bean: EditemrDetailBean): BaseResp<Any>

    /**
     * Posts the same EditemrDetailBean as updateEmrInfo but to emr/editemr. The bean is serialized
     * by the converter registered on the Retrofit instance. Methods that take a RequestBody send
     * their bytes exactly as given instead.
     */
    @POST("emr/editemr")
    suspend fun updateEmrInfoAss(@Body bean: EditemrDetailBean): BaseResp<Any>

    /**
     * 诊后绑定复诊默认值
     */
    @POST("basics/revisit_build")
    suspend fun revisitBuild(
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("patient_id") patient_id: String,
        @Query("is_quick") is_quick: String,
        @Query("consultation_id") consultation_id: String
    ): BaseResp<OrdonnanceResponse>

    /**
     * Hits the same endpoint as revisitBuild and adds a doctor_id query. Because doctor_id has a
     * default and comes before consultation_id, a caller that leaves doctor_id out must pass
     * consultation_id by name. Kotlin fills in the default before Retrofit sees the call, so
     * doctor_id is always sent.
     */
    @POST("basics/revisit_build")
    suspend fun revisitBuildAss(
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("patient_id") patient_id: String,
        @Query("is_quick") is_quick: String,
        @Query("doctor_id") doctor_id: String = "",
        @Query("consultation_id") consultation_id: String
    ): BaseResp<OrdonnanceResponse>

    @POST("basics/revisit_build")
    suspend fun revisitBuildAssFromPrescriptionList(
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("patient_id") patient_id: String,
        @Query("is_quick") is_quick: String,
        @Query("doctor_id") doctor_id: String = "",
        @Query("consultation_id") consultation_id: String,
        @Query("todoList") todoList: Boolean = true
    ): BaseResp<OrdonnanceResponse>

    @POST("basics/revisit_build")
    suspend fun revisitBuildByReviewed(
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("patient_id") patient_id: String,
        @Query("is_quick") is_quick: String,
        @Query("consultation_id") consultation_id: String,
        @Query("todoList") todoList: Boolean = true
    ): BaseResp<OrdonnanceResponse>

    /**
     * 获取医嘱
     */
    @POST("basics/medical_advice")
    suspend fun medicalAdvice(): BaseResp<MedicineAdviceBean>

    /**
     * 获取该处方单上的复诊信息
     */
    @POST("revisit/patient_info")
    suspend fun getRevisitPatient(
        @Query("patient_id") patient_id: String,
        @Query("doctor_id") doctor_id: String,
        @Query("user_info_id") user_info_id: String,
        @Query("group_id") group_id: String
    ): BaseResp<OrderBean>

    /**
     * 诊后填写可以绑定的复诊信息
     */
    @POST("revisit/patient_info")
    suspend fun patientInfo(
        @Query("patient_id") patient_id: String,
        @Query("user_info_id") user_info_id: String,
        @Query("doctor_patient_id") doctor_patient_id: String
    ): BaseResp<OrderBean>

    /**
     * The whole consultation value goes out as a single URL-encoded query string. Any structure
     * inside it has to be serialized by the caller before the call.
     */
    @POST("revisit/updateconsultation")
    suspend fun updateconsultation(
        @Query("consultation") consultation: String
    ): BaseResp<Any>

    /**
     * 诊后清除绑定的复诊信息
     */
    @POST("prescriptionOrder/recall")
    suspend fun revisitRecall(
        @Query("prescription_order_id") prescription_order_id: String
    ): BaseResp<Any>

    /**
     * 获取诊后处方单列表
     */
    @POST("prescription/select_list")
    suspend fun getPrescription(
        @Query("pay_status") pay_status: Int,
        @Query("is_confirm") is_confirm: Int,
        @Query("current_page") current_page: Int,
        @Query("diagnosis_patient") diagnosis_patient: String/*关键词*/,
        @Query("status_data[]") status_data: Array<String>/*
                * 1：新处方单
                * 2：待审核
                * 5：已审核
                * 7：配送中
                * 8：已完成
                * 9：已拒绝
                * 10：已取消
                * 12：审核拒绝
                * 13：审核通过并配药
                * 14：药房配药失败（待重新分单）
                * 16：审核完成并修改
                * 18：审方拦截
                * 20：待追缴
                * 21：已追缴*/
    ): BaseResp<PrescriptionListBean>

    /**
     * 发送首诊患者填写页面的问诊信息的提醒信息
     */
    @POST("inquiry/remind")
    suspend fun remindFillInfo(
        @Query("register_id") register_id: String,
        @Query("type") type: String
    ): BaseResp<Any>

    /**
     * Takes the same register_id and type keys as remindFillInfo but posts to a different path.
     * The payload is untyped, so only the BaseResp wrapper is read.
     */
    @POST("replyRegisterOrder/patient_case_remind")
    suspend fun remindFillInfoAss(
        @Query("register_id") register_id: String,
        @Query("type") type: String
    ): BaseResp<Any>

    /**
     * 诊后取消处方单更改(这个接口不需要删除，因为不可一次性性审核还有追缴也需要用)
     */
    @POST("prescriptionOrder/reload")
    suspend fun orderReload(@Body requestBody: RequestBody): BaseResp<MutableList<OrdonnanceBean>>

    /**
     * 生成诊后处方单二维码
     */
    @POST("prescriptionOrder/qrPay")
    suspend fun getPayQrCode(
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("prescription_status_type") prescription_status_type: Int
    ): BaseResp<JsonObject>

    /**
     * 诊后处方详情获取编辑点击进入编辑页面的数据
     */
    @POST("prescriptionOrder/confirm")
    suspend fun confirmOrder(
        @Query("order_id") order_id: String,
        @Query("is_sign") is_sign: Int
    ): BaseResp<PrescriptionOrderResponse>

    /**
     * 获取诊后处方单详情
     */
    @POST("prescriptionOrder/wait_confirm")
    suspend fun confirmPrescriptionDetail(
        @Query("order_id") order_id: String,
        @Query("is_sign") is_sign: Int
    ): BaseResp<PrescriptionOrderResponse>

    /**
     * 诊后完成审核
     */
    @POST("prescription/select_list")
    suspend fun getReviewedData(
        @Query("pay_status") pay_status: Int,
        @Query("is_confirm") is_confirm: Int,
        @Query("status_data[]") status_data: Array<String>,
        @Query("current_page") current_page: Int,
        @Query("status") status: Int,
        @Query("diagnosis_patient") diagnosis_patient: String
    ): BaseResp<PrescriptionListBean>

    /**
     * 诊前请求问诊信息
     */
    @POST("inquiry/view")
    suspend fun getInquiryView(
        @Query("id") id: String,
        @Query("type") type: Int
    ): BaseResp<InquiryViewBean>

    /**
     * Has the same query keys and result type as getInquiryView but uses GET on another path.
     * Because both parse into InquiryViewBean, the caller can use one handler for either response.
     */
    @GET("replyRegisterOrder/patient_case_view")
    suspend fun getPatientCaseView(
        @Query("id") id: String,
        @Query("type") type: Int
    ): BaseResp<InquiryViewBean>

    /**
     * 诊前请求快速问诊信息
     */
    @GET("doctor/quick")
    suspend fun getQuickInquiryNotice(): BaseResp<QuickInquiryNoticeBean>

    /**
     * 大检索获取更多药品
     */
    @GET("subDrug/subDrugDimSearch")
    suspend fun subDrugSearch(
        @Query("doctor_id") doctor_id: String?,
        @Query("drugstore_id") drugstore_id: String,
        @Query("drug_type_id") drug_type_id: String,
        @Query("name") name: String,
        @Query("drug_process_id") drug_process_id: String
    ): BaseResp<DrugSearchResponse>

    /**
     * 药品切换药房
     */
    @FormUrlEncoded
    @POST("drugStore/listUnionProcess")
    suspend fun switchDrugStateStore(
        @Query("doctor_id") doctor_id: String?,
        @Field("drug_ids[]") drug_ids: List<String>,
        @Query("register_order_id") register_order_id: String?
    ): BaseResp<MutableList<DrugStateStoreBean>>

    /**
     * 药品药房切换选择
     */
    @POST("drugStore/switchDrugstoreProcess")
    suspend fun confirmDrugStateStore(@Body requestBody: RequestBody): BaseResp<DrugStateStoreBean>

    /**
     * 诊后保存处方单
     */
    @POST("prescriptionOrder/update")
    suspend fun updatePrescriptionOrder(@Body requestBody: RequestBody): BaseResp<PrescriptionOrderResponse>

    /**
     * 修改保存处方单
     */
    @POST("prescriptionOrder/wait_update")
    suspend fun saveSelectDetail(@Body requestBody: RequestBody): BaseResp<PrescriptionOrderResponse>

    /**
     * 获取收藏颗粒剂医嘱
     */
    @POST("basics/drugstore_type")
    suspend fun getDecoction(
        @Query("drug_type_id") drug_type_id: String,
        @Query("drugstore_id") drugstore_id: String
    ): BaseResp<MutableList<DecoctionBean>>

    /**
     * 添加处方单
     */
    @POST("prescriptionOrder/add")
    suspend fun addPrescriptionOrder(@Body requestBody: RequestBody): BaseResp<PrescriptionOrderResponse>

    /**
     * 校验颗粒数量和医嘱数量的一致性
     */
    @POST("prescriptionOrder/drugsSave")
    suspend fun drugsSave(@Body requestBody: RequestBody): BaseResp<MutableList<PrescriptionErrMsgBean>>

    /**
     * 获取标准方模板列表
     */
    @POST("drug_temp/get_temp_list")
    suspend fun getTemplateList(
        @Query("name") name: String,
        @Query("classic") classic: Int,
        @Query("current_page") current_page: Int,
        @Query("drug_process_id") drug_process_id: String
    ): BaseResp<XTemplateListResponse>

    /**
     * Unlike getTemplateList, this adds doctor_id and per_page, which defaults to 20. Since
     * per_page comes before drug_process_id, a caller that keeps the default must name
     * drug_process_id.
     */
    @POST("app/assistants/drug_list")
    suspend fun getTemplateListAss(
        @Query("name") name: String,
        @Query("classic") classic: Int,
        @Query("doctor_id") doctor_id: String,
        @Query("current_page") current_page: Int,
        @Query("per_page") per_page: Int = 20,
        @Query("drug_process_id") drug_process_id: String
    ): BaseResp<XTemplateListResponse>


    /**
     * Takes no parameters and returns the template categories as a list of DrugStateBean.
     */
    @POST("drug_temp/temp_type")
    suspend fun getTempType(): BaseResp<MutableList<DrugStateBean>>

    /**
     * Counterpart of getTempType on the app/assistants path, with the same list result.
     */
    @POST("app/assistants/temp_type")
    suspend fun getAssTempType(): BaseResp<MutableList<DrugStateBean>>

    /**
     * The caller builds the RequestBody, including its media type, and it is sent unchanged. The
     * payload is typed Any?, so nothing structured is parsed from it.
     */
    @POST("drug_temp/temp_save")
    suspend fun saveTemp(@Body requestBody: RequestBody): BaseResp<Any?>

    /**
     * Counterpart of saveTemp on app/assistants/drug_save. It takes the same prebuilt RequestBody
     * and returns the same untyped payload.
     */
    @POST("app/assistants/drug_save")
    suspend fun assSaveTemp(@Body requestBody: RequestBody): BaseResp<Any?>

    /**
     * 获取历史处方单
     */
    @POST("prescription/select_history")
    suspend fun getTemplateHistory(
        @Query("patient_id") patient_id: String,
        @Query("current_page") current_page: Int,
        @Query("drug_type_id") drug_type_id: String,
        @Query("doctor_id") doctor_id: String?
    ): BaseResp<XTemplateListResponse>

    /**
     * 获取药品类别对应的辅料
     */
    @POST("drugStore/auxiliaryListByProcess")
    suspend fun getAccessories(
        @Query("drugstore_id") prescription_id: String,
        @Query("drug_type_id") patient_id: String,
        @Query("drug_process_id") is_quick: String
    ): BaseResp<MutableList<XDrugBean>>

    /**
     * 处方审核详情
     */
    @POST("prescription/select_detail")
    suspend fun getPrescriptionDetail(
        @Query("prescription_order_id") prescription_order_id: String
    ): BaseResp<PrescriptionDetailBean>

    /**
     * 处方追缴详情
     */
    @POST("prescription/select_detail")
    suspend fun getPrescriptionDetailByReviewed(
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("todoList") todoList: Boolean = true,
    ): BaseResp<PrescriptionDetailBean>

    @POST("prescription/select_detail")
    suspend fun getPrescriptionDetailFromPrescriptionList(
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("todoList") todoList: Boolean = true,
    ): BaseResp<PrescriptionDetailBean>

    /**
     * 获取检索目录信息
     */
    @GET("drugs/index")
    suspend fun getDrugSortList(
        @Query("type") type: Int,
        @Query("current_page") current_page: Int,
        @Query("per_page") per_page: Int = 20
    ): BaseResp<DrugSortListBean>

    /**
     * Same path, query keys and default as getDrugSortList. For example, type=1 and current_page=2
     * produce drugs/index?type=1&current_page=2&per_page=20.
     */
    @GET("drugs/index")
    suspend fun assDrugSortList(
        @Query("type") type: Int,
        @Query("current_page") current_page: Int,
        @Query("per_page") per_page: Int = 20
    ): BaseResp<DrugSortListBean>

    /**
     * Fetches the details for one id with GET. The id goes into the query, not the path, even
     * though the path has several segments.
     */
    @GET("subDrug/sub/drug/detail")
    suspend fun getEmpiricalDetail(@Query("id") id: String): BaseResp<XDrugDetailsBean>

    /**
     * Fetches the same XDrugDetailsBean as getEmpiricalDetail but from subDrug/subDrugDetail.
     */
    @GET("subDrug/subDrugDetail")
    suspend fun assEmpiricalDetail(@Query("id") id: String): BaseResp<XDrugDetailsBean>

    /**
     * Posts a single sub_drug_id as a query parameter and parses the reply into one XDrugBean.
     */
    @POST("subDrug/checkStandardTips")
    suspend fun checkStandardTips(@Query("sub_drug_id") sub_drug_id: String): BaseResp<XDrugBean>

    /**
     * Same request as checkStandardTips but under the "V1/" prefix.
     */
    @POST("V1/subDrug/checkStandardTips")
    suspend fun checkStandardTipsAss(@Query("sub_drug_id") sub_drug_id: String): BaseResp<XDrugBean>

    /**
     * Reads the granule dosage settings with no parameters.
     */
    @GET("medicine_dose/list")
    suspend fun getDosageDetail(): BaseResp<GranuleDosageBean>

    /**
     * Uses the same path as getDosageDetail but adds a doctor_id query.
     */
    @GET("medicine_dose/list")
    suspend fun assDosageDetail(@Query("doctor_id") doctor_id: String): BaseResp<GranuleDosageBean>

    /**
     * All four values travel as query strings, so the ratios must already be formatted as text by
     * the caller. Retrofit does no number conversion here.
     */
    @POST("medicine_dose/update")
    suspend fun saveDosage(
        @Query("status") status: String,
        @Query("ordinary_ratio") ordinary_ratio: String,
        @Query("toxic_ratio") toxic_ratio: String,
        @Query("diarrhea_ratio") diarrhea_ratio: String
    ): BaseResp<Any>

    /**
     * Paged history list; per_page is sent as 10 unless the caller overrides it. Because per_page
     * is last, positional callers can simply stop after patient_id.
     */
    @POST("counsel_message/patientcasehis")
    suspend fun inquiryNumList(
        @Query("current_page") current_page: Int,
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("per_page") per_page: Int = 10
    ): BaseResp<InquiryNumBean>

    /**
     * Has the same paging keys and default as inquiryNumList but a different path, and returns
     * DrugNumBean.
     */
    @POST("counsel_message/cureschemehis")
    suspend fun drugNumList(
        @Query("current_page") current_page: Int,
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("per_page") per_page: Int = 10
    ): BaseResp<DrugNumBean>

    /**
     * "V1/" path counterpart of inquiryNumList with the same keys and the same default of 10.
     */
    @POST("V1/counselMessage/patientcasehis")
    suspend fun assInquiryNumList(
        @Query("current_page") current_page: Int,
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("per_page") per_page: Int = 10
    ): BaseResp<InquiryNumBean>

    /**
     * "V1/" path counterpart of drugNumList with the same keys and the same default of 10.
     */
    @POST("V1/counselMessage/cureschemehis")
    suspend fun assDrugNumList(
        @Query("current_page") current_page: Int,
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("per_page") per_page: Int = 10
    ): BaseResp<DrugNumBean>

    /**
     * Looks up editable record detail by four ids, all sent as query strings. It returns the same
     * bean type that updateEmrInfo posts back.
     */
    @POST("hosts/editemrdetail")
    suspend fun getEditEmrDetail(
        @Query("emr_id") emr_id: String,
        @Query("patient_id") patient_id: String,
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("register_order_id") register_order_id: String
    ): BaseResp<EditemrDetailBean>

    /**
     * Same lookup as getEditEmrDetail on emr/editemrdetail. It adds doctor_id, operation_name and
     * operation_id, in a different key order.
     */
    @POST("emr/editemrdetail")
    suspend fun getEditEmrDetailAss(
        @Query("emr_id") emr_id: String,
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("register_order_id") register_order_id: String,
        @Query("operation_name") operation_name: String,
        @Query("operation_id") operation_id: String
    ): BaseResp<EditemrDetailBean>

    /**
     * Read-only record detail via GET. It uses the same four ids as getEditEmrDetail but parses
     * into ErmDetailBean.
     */
    @GET("hosts/emrDetail")
    suspend fun getEmrDetail(
        @Query("patient_id") patient_id: String,
        @Query("emr_id") emr_id: String,
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("register_order_id") register_order_id: String
    ): BaseResp<ErmDetailBean>

    /**
     * POST counterpart of getEmrDetail that also sends doctor_id.
     */
    @POST("emr/getemrdetail")
    suspend fun getAssEmrdetail(
        @Query("patient_id") patient_id: String,
        @Query("emr_id") emr_id: String,
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("register_order_id") register_order_id: String,
        @Query("doctor_id") doctor_id: String
    ): BaseResp<ErmDetailBean>

    /**
     * Fetches patient info for a record with GET, using only emr_id.
     */
    @GET("hosts/emrPatientInfo")
    suspend fun getErmPatientInfo(@Query("emr_id") emr_id: String): BaseResp<ErmPatientInfoBean>

    /**
     * Same request shape as getErmPatientInfo under emr/.
     */
    @GET("emr/emrPatientInfo")
    suspend fun getAssErmPatientInfo(@Query("emr_id") emr_id: String): BaseResp<ErmPatientInfoBean>

    /**
     * Fetches patient info by patient_id alone with POST.
     */
    @POST("hosts/patientinfo")
    suspend fun getPatientInfo(@Query("patient_id") patient_id: String): BaseResp<MdtPatientInfoBean>

    /**
     * Same request shape as getPatientInfo under emr/.
     */
    @POST("emr/patientinfo")
    suspend fun getAssPatientInfo(@Query("patient_id") patient_id: String): BaseResp<MdtPatientInfoBean>

    /**
     * Sends identifying fields, including patient_idcard, in the query string. They therefore
     * appear in the request URL rather than in a body.
     */
    @POST("hosts/history_emr_detail")
    suspend fun getHistoryEmrDetail(
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("patient_name") patient_name: String,
        @Query("patient_idcard") patient_idcard: String
    ): BaseResp<MutableList<HistoryEmrDetailBean>>

    /**
     * Same path as getHistoryEmrDetail with one extra consultation_id query.
     */
    @POST("hosts/history_emr_detail")
    suspend fun getMdtHistoryEmrDetail(
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("patient_name") patient_name: String,
        @Query("patient_idcard") patient_idcard: String,
        @Query("consultation_id") consultation_id: String
    ): BaseResp<MutableList<HistoryEmrDetailBean>>

    /**
     * GET counterpart of getHistoryEmrDetail under emr/. It has the same four keys and list
     * result.
     */
    @GET("emr/history_emr_detail")
    suspend fun getAssHistoryEmrDetail(
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("patient_name") patient_name: String,
        @Query("patient_idcard") patient_idcard: String
    ): BaseResp<MutableList<HistoryEmrDetailBean>>

    /**
     * Same keys as getMdtHistoryEmrDetail, but consultation_id comes before patient_idcard. Keys
     * are sent by name, so the order only changes their place in the URL.
     */
    @GET("emr/history_emr_detail")
    suspend fun getAssMdtHistoryEmrDetail(
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("patient_name") patient_name: String,
        @Query("consultation_id") consultation_id: String,
        @Query("patient_idcard") patient_idcard: String
    ): BaseResp<MutableList<HistoryEmrDetailBean>>

    /**
     * Returns a raw JsonObject, so the caller must pull fields out by key. No bean mapping is
     * done.
     */
    @GET("hosts/emrLastInfo")
    suspend fun getEmrLastInfo(@Query("patient_id") patient_id: String): BaseResp<JsonObject>

    /**
     * "V1/" counterpart of getEmrLastInfo that adds doctor_id and also returns a raw JsonObject.
     */
    @GET("V1/emr/emrlastinfo")
    suspend fun getEmrLastInfoAss(
        @Query("patient_id") patient_id: String,
        @Query("doctor_id") doctor_id: String
    ): BaseResp<JsonObject>

    /**
     * The new history text is sent as a URL-encoded query value, so long text makes the URL
     * longer. It is not put in a body.
     */
    @POST("prescriptionOrder/editnewmedicalhis")
    suspend fun editHistory(
        @Query("emr_id") emr_id: String,
        @Query("new_medical_history") new_medical_history: String,
    ): BaseResp<Any>

    /**
     * Same keys as editHistory under the "V1/" prefix.
     */
    @POST("V1/prescriptionOrder/editnewmedicalhis")
    suspend fun editAssHistory(
        @Query("emr_id") emr_id: String,
        @Query("new_medical_history") new_medical_history: String,
    ): BaseResp<Any>

    /**
     * "V1/" counterpart of getHistoryList with identical keys, returning a list of HistoryBean.
     */
    @POST("V1/prescriptionOrder/newmedicalhis")
    suspend fun getAssHistoryList(
        @Query("patient_id") patient_id: String,
        @Query("doctor_id") doctor_id: String,
        @Query("register_order_id") register_order_id: String
    ): BaseResp<MutableList<HistoryBean>>

    /**
     * Uses the same three ids as getAssHistoryList on the path without a prefix.
     */
    @POST("prescriptionOrder/newmedicalhis")
    suspend fun getHistoryList(
        @Query("patient_id") patient_id: String,
        @Query("doctor_id") doctor_id: String,
        @Query("register_order_id") register_order_id: String
    ): BaseResp<MutableList<HistoryBean>>

    /**
     * Posts an emr_id and an integer status. The reply is parsed into an untyped list.
     */
    @POST("hosts/emrExamine")
    suspend fun emrExamine(
        @Query("emr_id") emr_id: String,
        @Query("status") status: Int,
    ): BaseResp<MutableList<Any>>

    /**
     * Reads the flags for a given doctor_id from the app/ path.
     */
    @GET("app/doctor/detail")
    suspend fun assDoctorClassFlag(@Query("doctor_id") doctor_id: String): BaseResp<DoctorClassFlagBean>

    /**
     * Same query and result as assDoctorClassFlag, without the app/ prefix.
     */
    @GET("doctor/detail")
    suspend fun doctorClassFlag(@Query("doctor_id") doctor_id: String): BaseResp<DoctorClassFlagBean>

    /**
     * Takes no parameters and returns DoctorInfoBean.
     */
    @GET("doctor/info")
    suspend fun doctorNewInfo(): BaseResp<DoctorInfoBean>

    /**
     * Takes no parameters and parses the reply into CaInfoBean.
     */
    @GET("doctor/userSign")
    suspend fun sign(): BaseResp<CaInfoBean>

    /**
     * Lists class times for a service_type, doctor_id and type. It is the app/online_classes
     * counterpart of getSubsequentClassTime.
     */
    @GET("app/online_classes/follow_up/doctor/time")
    suspend fun getAssSubsequentClassTime(
        @Query("service_type") service_type: String,
        @Query("doctor_id") doctor_id: String,
        @Query("type") type: String,
    ): BaseResp<MutableList<DoctorClassTimeBean>>

    /**
     * 不区分医生和助理
     */
    @GET("doctor/follow_up/doctor/time")
    suspend fun getSubsequentClassTime(
        @Query("service_type") service_type: String,
        @Query("doctor_id") doctor_id: String,
        @Query("type") type: String,
    ): BaseResp<MutableList<DoctorClassTimeBean>>

    /**
     * Creates an order from eight query strings. The reply is returned as a raw JsonObject.
     */
    @POST("doctor/create/follow_up/order")
    suspend fun createSubsequent(
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("service_type") service_type: String,
        @Query("number_type") number_type: String,
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("register_order_id") register_order_id: String,
        @Query("class_id") class_id: String,
        @Query("class_time_id") class_time_id: String,
    ): BaseResp<JsonObject>

    /**
     * Sends the same eight keys as createSubsequent to the app/online_classes path.
     */
    @POST("app/online_classes/create/follow_up/order")
    suspend fun assCreateSubsequent(
        @Query("doctor_id") doctor_id: String,
        @Query("patient_id") patient_id: String,
        @Query("service_type") service_type: String,
        @Query("number_type") number_type: String,
        @Query("prescription_order_id") prescription_order_id: String,
        @Query("register_order_id") register_order_id: String,
        @Query("class_id") class_id: String,
        @Query("class_time_id") class_time_id: String,
    ): BaseResp<JsonObject>

    /**
     * Returns the token response as a raw JsonObject, which the caller reads by key.
     */
    @GET("common/qiniu_token")
    suspend fun getQiniuToken(): BaseResp<JsonObject>


    /******************************************************************/
    //-------------------------------待审核----------------------------//
    /******************************************************************/
    /**
     * 待审核列表
     */
    @GET("hosts/waitConfirmEmrList")
    suspend fun waitConfirmEmrList(
        @Query("current_page") current_page: Int,
        @Query("per_page") per_page: Int,
        @Query("status") status: Int
    ): BaseResp<RevieweMedicalBean>

    @POST("doctor/get_doctor_passport_list_new")
    suspend fun getPatientList(
        @Query("nickname") nickname: String,
        @Query("doctor_id") doctor_id: String?,
        @Query("current_page") current_page: String = "1",
        @Query("per_page") per_page: String = "20"
    ): BaseResp<PatientListBean>

    /**
     * Same keys, defaults and null handling as getPatientList under app/doctor.
     */
    @POST("app/doctor/get_doctor_passport_list")
    suspend fun getPatientListAss(
        @Query("nickname") nickname: String,
        @Query("doctor_id") doctor_id: String?,
        @Query("current_page") current_page: String = "1",
        @Query("per_page") per_page: String = "20"
    ): BaseResp<PatientListBean>

    /**
     * per_page and current_page default to "20" and "1", so a call with only type and name asks
     * for the first page of 20.
     */
    @POST("basics/diagnosis")
    suspend fun getAilmentData(
        @Query("type") type: String,//类型 传 “type”=1 拿常见病范本 传 “type”=2 拿 “type” 传 “key” 拿 ICD10 masterCode 传 “code” 拿 nodeCode
        @Query("name") name: String,//诊断关键字（非必填）
        @Query("per_page") per_page: String = "20",//每页记录条数（非必填）
        @Query("current_page") current_page: String = "1",//当前页码（非必填）
    ): BaseResp<AilmentResponse>

}
