/*
 * Declares the module's backend calls as a Retrofit interface; RelatedApiFactory turns it into a
 * client whose relative paths resolve against the stored server address, and callers reach it
 * through RAPI or rAPI. Every method is a suspend function, so it must be called from a coroutine,
 * and each one wraps its payload in BaseResp. Most arguments travel as query-string parameters
 * even on POST; only clinic/create and clinic/update send a ClinicBean body, revisit/uploadfile
 * sends a multipart body, and consultation/order sends a form-encoded list.
 */
package com.dralerix.mdt.net

import com.fh.baselib.entity.AssDoctorBeans
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.entity.HistorycaseNew
import com.google.gson.JsonObject
import com.dralerix.common.bean.CasehisBean
import com.dralerix.common.bean.MdtListTopBean
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.mdt.bean.ClinicBean
import com.dralerix.mdt.bean.ConsultationTeamBean
import com.dralerix.mdt.bean.MdtDoctorBean
import com.dralerix.mdt.bean.MdtOrderStatusBean
import com.dralerix.mdt.bean.MdtStatisticsBean
import com.dralerix.mdt.bean.MdtWaitInfoBean
import com.dralerix.mdt.bean.PlanlistBean
import com.dralerix.mdt.bean.PrescriptionBean
import com.dralerix.mdt.bean.SuggetBean
import com.dralerix.xbaselib.net.BaseResp
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations, so each method's path, HTTP verb and
 * parameter keys make up its whole contract with the server. Because each suspend method returns
 * the body type directly, a non-2xx reply raises HttpException and a network failure throws
 * IOException at the call site. isMdtAss and getQiniuToken return a raw Gson JsonObject that the
 * caller reads field by field. In splitrRecipeSendPaitent each list element becomes its own form
 * field, e.g. ids a and b send yaofang_order_id[]=a&yaofang_order_id[]=b.
 */
interface RelatedApiService {

    /**
     * 医嘱单详情编辑
     */
    @POST("clinic/update")
    suspend fun saveConsultationDetail(@Body bean: ClinicBean): BaseResp<Any>

    /**
     * 协作团队诊疗状态
     */
    @GET("order/status")
    suspend fun getOrderStatus(): BaseResp<MdtOrderStatusBean>

    /*
     * 协作管理医生到账规则
     */
    @POST("app/doctor/ass_doctor_list")
    suspend fun doctorList(
        @Query("status") status: Int,
        @Query("type") type: String,
        @Query("is_orders") is_orders: String
    ): BaseResp<AssDoctorBeans>

    /**
     * 设置协作医生到账状态
     */
    @POST("order/reminder")
    suspend fun reminder(@Query("id") id: String): BaseResp<Any>

    /**
     * 不付款
     */
    @GET("app/assistants/getsubpay")
    suspend fun getNonPayList(@Query("type") type: Int): BaseResp<ArrayList<CauseBean>>

    /**
     * 不付款 原因
     */
    @POST("app/assistants/addsubpay")
    suspend fun saveNonPay(
        @Query("type") type: Int,
        @Query("register_order_id") register_order_id: String,
        @Query("reason") reason: String
    ): BaseResp<Any>

    /**
     * 获取处方
     */
    @POST("case/history")
    suspend fun getMedicalRecords(
        @Query("pid") pid: String,
        @Query("docid") docid: String,
        @Query("fuzhen_id") fuzhen_id: String
    ): BaseResp<HistorycaseNew>

    /**
     * 就诊人病历
     */
    @GET("consultation/casehistory")
    suspend fun getCasehistory(
        @Query("p_id") p_id: String
    ): BaseResp<HistorycaseNew>


    /**
     * 查看历史病历 新
     */
    @POST("consultation/casehis")
    suspend fun getCasehis(
        @Query("patient_id") patient_id: String
    ): BaseResp<List<CasehisBean>>

    /**
     * 主接口
     */
    @POST("consultation/index")
    suspend fun mdtStatistics(): BaseResp<MdtStatisticsBean>

    /**
     * 是否协作按钮
     */
    @GET("consultation/teamlist")
    suspend fun isMdtAss(): BaseResp<JsonObject>

    /**
     * 问诊列表 list
     */
    @GET("consultationOrders/replylist")
    suspend fun getMdtList(
        @Query("consultation_team_id") consultation_team_id: String,
        @Query("consultation_status") consultation_status: String
    ): BaseResp<MdtListTopBean>

    /**
     * 团队列表
     */
    @GET("consultationOrders/teamOrderList")
    suspend fun getReplyTeamList(
        @Query("consultation_status") status: String
    ): BaseResp<ConsultationTeamBean>

    /**
     * 团队列表
     */
    @POST("consultation/teamlist")
    suspend fun getTeamList(): BaseResp<List<MdtTeamBean>>

    /**
     * 协作消息
     */
    @GET("consultationOrders/special")
    suspend fun getSpecialInfo(
        @Query("ass_token") ass_token: String
    ): BaseResp<List<String>>

    /**
     * Calls the same GET path as getMdtList but filters by ass_token and name instead of team id
     * and status. Both calls parse into MdtListTopBean, so search results have the same shape as
     * the normal list. Both keys are always added to the query, and a blank value is sent with an
     * empty value.
     */
    @GET("consultationOrders/replylist")
    suspend fun searchReplylist(
        @Query("ass_token") ass_token: String,
        @Query("name") name: String
    ): BaseResp<MdtListTopBean>

    /**
     * 协作回复list
     */
    @POST("consultation/replylist")
    suspend fun getReplylist(
        @Query("ass_token") ass_token: String,
        @Query("consultation_status") consultation_status: String,
        @Query("consultation_team_id") consultation_team_id: String,
        @Query("name") name: String
    ): BaseResp<MdtListTopBean>


    /**
     * 协作回复cases
     */
    @POST("consultation/planlist")
    suspend fun getPlanlist(
        @Query("patient_id") patient_id: String,
        @Query("fuzhen_id") fuzhen_id: String,
        @Query("consultation_team_id") consultation_team_id: String
    ): BaseResp<List<PlanlistBean>>


    /**
     * 提交会诊意见
     */
    @POST("consultationSuggest/create")
    suspend fun commitOpinion(
        @Query("csl_order_id") csl_order_id: String,
        @Query("csl_ct_id") csl_ct_id: String,
        @Query("csl_doctor_id") csl_doctor_id: String,
        @Query("csl_content") csl_content: String
    ): BaseResp<Any>

    /**
     * 获取处方list卡片
     */
    @GET("consultationPlan/list")
    suspend fun getWaitList(
        @Query("consultation_team_id") consultation_team_id: String,
        @Query("pay_status") pay_status: String
    ): BaseResp<List<PrescriptionBean>>

    /**
     * 处方详情
     */
    @POST("consultation/detail")
    suspend fun waitInfo(
        @Query("consultation_plan_id") consultation_plan_id: String
    ): BaseResp<MdtWaitInfoBean>

    /**
     * 拆方
     */
    @POST("consultation/order")
    @FormUrlEncoded
    suspend fun splitrRecipeSendPaitent(
        @Query("consultation_plan_Id") consultation_plan_Id: String,
        @Field("yaofang_order_id[]") yaofang_order_id: List<String>,
        @Query("hxgroup_id") hxgroup_id: String,
        @Query("msg_id") msg_id: String
    ): BaseResp<Any>

    /**
     * 医生团队成员
     */
    @GET("consultationOrders/doctor_team")
    suspend fun getMdtDoctorList(
        @Query("ctdr_ct_id") ctdr_ct_id: String,
        @Query("register_order_id") register_order_id: String
    ): BaseResp<List<MdtDoctorBean>>

    /**
     * 上传图片
     */
    @POST("revisit/uploadfile")
    suspend fun uploadPictures(
        @Query("ass_token") ass_token: String,
        @Body multipartBody: MultipartBody
    ): BaseResp<List<String>>

    /**
     * 根据订单id查询打卡记录详情（只读）
     */
    @GET("clinic/detail")
    suspend fun getClinic(
        @Query("host_id") host_id: String,
        @Query("register_order_id") register_order_id: String
    ): BaseResp<ClinicBean>

    /**
     * 在诊打卡
     */
    @POST("clinic/create")
    suspend fun addConsultationDetail(
        @Body bean: ClinicBean
    ): BaseResp<Any>


    /**
     * 会诊日程详情
     */
    @GET("consultationPlan/detail")
    suspend fun getConsultationDetails(
        @Query("patient_id") patient_id: String,
        @Query("register_orders_id") register_orders_id: String,
        @Query("consultation_team_id") consultation_team_id: String,
        @Query("consultation_plan_id") consultation_plan_id: String
    ): BaseResp<MdtWaitInfoBean>

    /**
     * 设置会诊提醒
     */
    @GET("consultationPlan/reminder")
    suspend fun getReminder(
        @Query("consultation_plan_id") consultation_plan_Id: String
    ): BaseResp<Any>

    /**
     * 获取七牛云token
     */
    @GET("common/qiniu_token")
    suspend fun getQiniuToken(): BaseResp<JsonObject>

    /**
     * 获取会诊团成员
     */
    @GET("consultationTeam/memberList")
    suspend fun getMdtUser(
        @Query("consultation_schedule_id") consultation_schedule_id: String
    ): BaseResp<MdtMemberBean>

    /**
     * Reads one SuggetBean from consultationSuggest/myselfSuggest, keyed by register_order_id and
     * doctor_id as query parameters. It takes exactly the same arguments and result type as
     * suggestDetail, so switching between the two changes only the path the server handles, not
     * the call site.
     */
    @GET("consultationSuggest/myselfSuggest")
    suspend fun myselfSuggest(
        @Query("register_order_id") register_order_id: String,
        @Query("doctor_id") doctor_id: String
    ): BaseResp<SuggetBean>

    /**
     * Sends the same query keys as myselfSuggest to consultationSuggest/detail and decodes the
     * reply into the same SuggetBean. Because both calls share that type, a change to SuggetBean's
     * fields affects both at once, and the type must match what each endpoint returns.
     */
    @GET("consultationSuggest/detail")
    suspend fun suggestDetail(
        @Query("register_order_id") register_order_id: String,
        @Query("doctor_id") doctor_id: String
    ): BaseResp<SuggetBean>
}
