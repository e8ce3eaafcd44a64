/*
 * Declares the Retrofit contract through which the app talks to its backend: each annotated method
 * stands for one HTTP endpoint, and calling it on a Retrofit-generated implementation builds and
 * sends one request. The path is resolved against the configured base URL. @Query values always go
 * into the URL query string, even on POST, while @Body, @FieldMap and @Part values go into the
 * request body. Most methods return an RxJava Observable, which sends its request only when
 * subscribed and parses the reply into BaseEntity (or, for a few, a bare type or ResponseBody).
 * The suspend methods return BaseResp directly to a coroutine. Several parameters default to
 * User.token or PlatformConfig values, and a default is read at each call that omits it, so the
 * session and platform settings must be in place before such calls.
 */
package com.sysavan.patient.net

import com.sysavan.patient.bean.AccountBean
import com.sysavan.patient.bean.AdvertisingBean
import com.sysavan.patient.bean.AppointmentInfoBean
import com.sysavan.patient.bean.ArrangeAddBean
import com.sysavan.patient.bean.ArrangeBean
import com.sysavan.patient.bean.ArrangeSwitchBean
import com.sysavan.patient.bean.ArticleDetialsResponse
import com.sysavan.patient.bean.AssCountAccountBean
import com.sysavan.patient.bean.AttentionMoreResponse
import com.sysavan.patient.bean.AttentionResponse
import com.sysavan.patient.bean.BeanConsultationRoom
import com.sysavan.patient.bean.BeanRes
import com.sysavan.patient.bean.BeanSavedocarea
import com.sysavan.patient.bean.BeanSelectedPatient
import com.sysavan.patient.bean.BuildFastBean
import com.sysavan.patient.bean.CaInfoBean
import com.sysavan.patient.bean.CheckMedicineBean
import com.sysavan.patient.bean.CollectNewsResponse
import com.sysavan.patient.bean.ConsigneeSiteResponse
import com.sysavan.patient.bean.ConsultingRoomBean
import com.sysavan.patient.bean.CounselDoctorResponse
import com.sysavan.patient.bean.CreateOrderResponse
import com.sysavan.patient.bean.DiagnosisBean
import com.sysavan.patient.bean.DiseaseBean
import com.sysavan.patient.bean.DoctorHomeBean
import com.sysavan.patient.bean.DoctorInfo
import com.sysavan.patient.bean.DoctorPhoneNumberBean
import com.sysavan.patient.bean.DoctorSwitchBean
import com.sysavan.patient.bean.DrugBean
import com.sysavan.patient.bean.EditorPatientBean
import com.sysavan.patient.bean.HelpCenterBean
import com.sysavan.patient.bean.HomeIndexResponse
import com.sysavan.patient.bean.HotLineResponse
import com.sysavan.patient.bean.IncomeDetailsBean
import com.sysavan.patient.bean.InquiryDefaultBean
import com.sysavan.patient.bean.IsLoginResponse
import com.sysavan.patient.bean.ListByDiseResponse
import com.sysavan.patient.bean.LiveListResonse
import com.sysavan.patient.bean.LoginResponse
import com.sysavan.patient.bean.MatchPatientsBean
import com.sysavan.patient.bean.MdtArrangeBean
import com.sysavan.patient.bean.MdtArrangeCommitBean
import com.sysavan.patient.bean.MdtArrangeInfoBean
import com.sysavan.patient.bean.MedicineAdvice
import com.sysavan.patient.bean.MessageNotificationBean
import com.sysavan.patient.bean.MyAttentionResponse
import com.sysavan.patient.bean.NewsResponse
import com.sysavan.patient.bean.OauthLoginBean
import com.sysavan.patient.bean.OfflineOrderListResponse
import com.sysavan.patient.bean.OfflineOrderNumBean
import com.sysavan.patient.bean.OfflineShareOrderBean
import com.sysavan.patient.bean.OrderDetailsResponse
import com.sysavan.patient.bean.OrderStatusBean
import com.sysavan.patient.bean.OutPaitentInfoResponse
import com.sysavan.patient.bean.OutvisitResponse
import com.sysavan.patient.bean.PrescriptionBean
import com.sysavan.patient.bean.Prescriptions
import com.sysavan.patient.bean.RegisterOrderBean
import com.sysavan.patient.bean.RegisteredResponse
import com.sysavan.patient.bean.RegistrationFloorResponseBean
import com.sysavan.patient.bean.ResponseDrugStoreType
import com.sysavan.patient.bean.RoomCommitBean
import com.sysavan.patient.bean.RoomWaitPatientBean
import com.sysavan.patient.bean.ScienceAttentionResponse
import com.sysavan.patient.bean.SearchTempBean
import com.sysavan.patient.bean.SendCodeResponse
import com.sysavan.patient.bean.StatisticsBean
import com.sysavan.patient.bean.TelOrderDetailsResponse
import com.sysavan.patient.bean.TelephoneOrderResponse
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.bean.TempList
import com.sysavan.patient.bean.ToConfirmOrderResponse
import com.sysavan.patient.bean.TopTabResponse
import com.sysavan.patient.bean.VideoAttentionResponse
import com.sysavan.patient.bean.VideoResponse
import com.sysavan.patient.bean.VisitingPersonBean
import com.sysavan.patient.bean.VisitingPersonInfo
import com.sysavan.patient.bean.WaitInfoBean
import com.sysavan.patient.bean.WelcomeBean
import com.sysavan.patient.bean.YiLiaoChannelResponse
import com.sysavan.patient.bean.register.RegisterPatientBean
import com.sysavan.patient.bean.register.RegisterPatientsBean
import com.sysavan.patient.ui.editdrug.DrugVerifyBean
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.DrugsResp
import com.sysavan.patient.ui.editdrug.editor.DrugStoreType
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.entity.AssDoctorBeans
import com.fh.baselib.entity.CardInfoBean
import com.fh.baselib.entity.CardTypeBean
import com.fh.baselib.entity.CauseBean
import com.fh.baselib.entity.ClinicalTimeBean
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.entity.OfflineDoctorBean
import com.fh.baselib.entity.PatientsBean
import com.fh.baselib.entity.RecordDateBean
import com.fh.baselib.entity.RegistrationComResultBean
import com.fh.baselib.entity.RegistrationResultBean
import com.fh.baselib.entity.SubmitOrder
import com.fh.baselib.entity.order.CounselReplyBeans
import com.fh.baselib.entity.order.PassportList
import com.fh.baselib.event.TxSignEvent
import com.fh.baselib.manager.User
import com.fh.baselib.net.entity.BaseEntity
import com.fh.baselib.upload.UploadBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dralerix.common.bean.AssChatMessageBean
import com.dralerix.common.bean.DoctorClassTimeBean
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.common.bean.MdtListTopBean
import com.dralerix.common.bean.MdtMemberBean
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.MdtTeamBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.config.PlatformConfig
import com.dralerix.prescription.bean.HomeGuideBean
import com.dralerix.xbaselib.net.BaseResp
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Keeps generic parameter and return types, such as MutableMap<String?, String?> and
 * List<MultipartBody.Part>, free of Kotlin's wildcard variance in the signatures Retrofit reads by
 * reflection, so each method below is inspected with the exact type written here.
 */
@JvmSuppressWildcards
public interface DyApiService {
    @FormUrlEncoded
    @POST("user/edit")
    fun editGIntroduce(
        @FieldMap params: MutableMap<String?, String?>
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     * 获去专家擅长归类
     */
    @POST("user/info")
    fun allDiseases(
        @Query("ass_token") ass_token: String,
        @Query("type") id : Int
        ): Observable<BaseEntity<MutableList<DiseaseBean>>>

    /**
     * Posts to the same user/edit path as editGIntroduce, but with no form body. Both values
     * travel in the URL, and diseaseIds is sent as one percent-encoded string in whatever format
     * the caller joined it.
     */
    @POST("user/edit")
    fun editGoodat(
        @Query("ass_token") ass_token: String,
        @Query("diseaseIds") diseaseIds: String
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     * 发送验证码
     */
    @POST("app/assistants/send_code")
    fun sendcode(
        @Query("mobile") mobile: String,
        @Query("platform") platform: Int = PlatformConfig.assPlatformType
    ): Observable<BaseEntity<ArrayList<SendCodeResponse>>>

    /**
     * 验证码登录
     */
    @POST("app/assistants/login")
    fun vericode(
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Query("platform") platform: Int = PlatformConfig.platformType
    ): Observable<BaseEntity<LoginResponse>>

    /**
     * A GET login by mobile and version that yields the same LoginResponse wrapper as vericode. It
     * sends no code and no platform parameter.
     */
    @GET("login/loginin")
    fun loginin(
        @Query("mobile") mobile: String,
        @Query("version") version: String
    ): Observable<BaseEntity<LoginResponse>>

    /**
     * The source parameter is "1" unless the caller passes another value. The payload is an
     * untyped JsonObject, so the caller reads its keys by name.
     */
    @GET("isshow")
    fun isShow(
        @Query("version") version: String,
        @Query("source") source: String = "1"
    ): Observable<BaseEntity<JsonObject>>

    /**
     * A path that begins with "/" is resolved against the host root, and any path segment of the
     * base URL is dropped. With a base URL whose path is api/, this request goes to
     * app/assistants/check_guide at the host root, while a relative path such as
     * app/assistants/login goes under api/. The side parameter is 1 when omitted.
     */
    @POST("/app/assistants/check_guide")
    fun checkGuide(
        @Query("ass_id") ass_id: String,
        @Query("version") version: String,
        @Query("side") side: Int = 1
    ): Observable<BaseEntity<HomeGuideBean>>

    /**
     * A parameterless GET whose payload is parsed as UploadBean, the same type that the version
     * query overload of upload returns.
     */
    @GET("test")
    fun uploadTest(): Observable<BaseEntity<UploadBean>>

    /**
     * 账户信息
     */
    @POST("user/historyflow")
    fun accountInfo(
        @Query("ass_token") ass_token: String
    ): Observable<BaseEntity<AccountBean>>

    /**
     * 新闻资讯
     */
    @GET("index")
    fun index(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<HomeIndexResponse>>

    /**
     * 新闻资讯筛选
     */
    @GET("index/bydise")
    fun bydise(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("diseId") diseId: String
    ): Observable<BaseEntity<HomeIndexResponse>>
    /**
     * Sends the same uuid/token/page parameters as index, but to index/byfan, and parses the
     * payload as AttentionResponse rather than HomeIndexResponse.
     */
    @GET("index/byfan")
    fun attention(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<AttentionResponse>>

    /**
     * disease_id is an Int and goes out as its decimal text, whereas bydise takes its disease
     * filter as a String under the key diseId.
     */
    @GET("index/collection")
    fun indexCollection(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("disease_id") disease_id: Int
    ): Observable<BaseEntity<ScienceAttentionResponse>>

    /**
     * Hits the top-level byfan path, not index/byfan, and parses into ScienceAttentionResponse, so
     * the two follow-list calls cannot share a result type.
     */
    @GET("byfan")
    fun byfan(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<ScienceAttentionResponse>>

    /**
     *顶部的Tab切换
     */
    @GET("indextop")
    fun indexTop(): Observable<BaseEntity<TopTabResponse>>


    /**
     *视频
     */
    @GET("video")
    fun indexVideo(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<VideoResponse>>

    /**
     * 关注-视频
     */

    @GET("video/byfan")
    fun attentionVideo(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<VideoAttentionResponse>>

    /**
     *视频收藏
     */
    @GET("video/collection")
    fun videoCollection(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("disease_id") disease_id: Int
    ): Observable<BaseEntity<ScienceAttentionResponse>>

    /**
     *视频详情
     */
    @GET("video/detail")
    fun videoDetail(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("id") id: Int
    ): Observable<BaseEntity<ArticleDetialsResponse>>

    /**
     * An overload on the same video/detail path, without uuid and with the id as a String, parsed
     * as VideoResponse instead of ArticleDetialsResponse. Kotlin picks the overload by argument
     * types: videoDetail(token, "5") lands here, and videoDetail(uuid, token, 5) lands on the
     * three-argument version.
     */
    @GET("video/detail")
    fun videoDetail(
        @Query("ass_token") ass_token: String,
        @Query("id") videoId: String
    ): Observable<BaseEntity<VideoResponse>>

    /**
     * 新闻资讯筛选
     */
    @GET("video/bydise")
    fun bydiseVideo(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("diseId") diseId: String
    ): Observable<BaseEntity<VideoResponse>>

    /**
     * 游览历史
     */
    @GET("user/browse")
    fun browseHistory(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("channel") channel: Int
    ): Observable<BaseEntity<CollectNewsResponse>>

    /**
     * 游览历史
     */
    @GET("user/browse")
    fun browseHistoryOne(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("channel") channel: Int
    ): Observable<BaseEntity<NewsResponse>>

    /**
     * 游览历史
     */
    @GET("user/browse")
    fun browseHistoryTwo(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("channel") channel: Int
    ): Observable<BaseEntity<VideoResponse>>

    /**
     * 添加关注
     */
    @POST("fan")
    fun addAttention(
        @Query("ass_token") ass_token: String,
        @Query("doctorid") doctorid: String,
        @Query("fan_tag") fan_tag: Int
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     * Posts to the same fan path as addAttention but sends no query parameters, and its declared
     * result is a plain Int instead of an Observable.
     */
    @POST("fan")
    fun test(
    ): Int

    /**
     * Pages through the followed list with both pageIndex and pageSize; most other list calls here
     * send only pageIndex.
     */
    @GET("user/guanzhu")
    fun myAttention(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseEntity<MyAttentionResponse>>

    /**
     * Requests one page of doctor/morefan by pageIndex alone, with the token.
     */
    @GET("doctor/morefan")
    fun attentionMore(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<AttentionMoreResponse>>

    /**
     * 医生个人主页的个人信息
     */
    @GET("doctor/detial")
    fun doctorInfo(
        @Query("ass_token") ass_token: String,
        @Query("doctorid") doctorid: String
    ): Observable<BaseEntity<DoctorHomeBean>>

    /**
     * 医生个人主页的文章
     */
    @GET("doctor/article")
    fun doctorArticle(
        @Query("ass_token") ass_token: String,
        @Query("doctorid") doctorid: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<NewsResponse>>

    /**
     * 医生个人主页的视频
     */
    @GET("doctor/video")
    fun doctorVideo(
        @Query("ass_token") ass_token: String,
        @Query("doctorid") doctorid: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<VideoResponse>>

    /**
     * 医生个人主页的外诊
     */
    @GET("doctor/outvisit")
    fun outvisit(
        @Query("ass_token") ass_token: String,
        @Query("doctorid") doctorid: String,
        @Query("hospid") hospid: String,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<OutvisitResponse>>

    /**
     * 医生个人主页的文章列表筛选
     */
    @GET("medical/listbydise")
    fun listbydise(
        @Query("diseasid") diseasid: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("content") content: String,
        @Query("status") status: String
    ): Observable<BaseEntity<ListByDiseResponse>>

    /**
     * content is free text. Retrofit percent-encodes query values, so spaces or non-ASCII search
     * words can be passed as typed.
     */
    @GET("medical/searchbyname")
    fun searchbyname(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("content") content: String
    ): Observable<BaseEntity<ScienceAttentionResponse>>

    /**
     * 文章-详情
     */
    @GET("article/detail")
    fun articleDetail(
        @Query("uuid") uuid: String,
        @Query("ass_token") ass_token: String,
        @Query("id") id: String
    ): Observable<BaseEntity<ArticleDetialsResponse>>

    /**
     * 文章-收藏
     */
    @POST("like")
    fun favorite(
        @Query("ass_token") ass_token: String,
        @Query("resourceid") resourceid: String,
        @Query("channel") channel: Int,
        @Query("like_tag") like_tag: Int,
        @Query("doctorid") doctorid: Int
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     * Carries no token; only the channel number and the resource id are sent, and the reply is
     * left as a raw JsonObject.
     */
    @GET("sharenum")
    fun shareNUm(
        @Query("channel") channel: Int,
        @Query("id") id: String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 我的收藏
     */
    @GET("user/likes")
    fun collect(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("channel") channel: Int
    ): Observable<BaseEntity<CollectNewsResponse>>

    /**
     * 我的收藏
     */
    @GET("user/likes")
    fun collectVideo(
        @Query("ass_token") ass_token: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("channel") channel: Int
    ): Observable<BaseEntity<VideoResponse>>

    /**
     * 专家分类
     */
    @GET("medical/listbydise")
    fun doctorByDise(
        @Query("ass_token") ass_token: String,
        @Query("diseasid") diseasid: Int,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<YiLiaoChannelResponse>>

    /**
     * 我的预约
     */
    @GET("user/order")
    fun myRegistered(
        @Query("ass_token") ass_token: String,
        @Query("status") status: Int,
        @Query("pageIndex") pageIndex: Int
    ): Observable<BaseEntity<RegisteredResponse>>

    //<editor-fold desc="名医预约">
    /**
     * 名医预约-订单详情
     */
    @GET("medical/reservat")
    fun reservat(
        @Query("ass_token") ass_token: String,
        @Query("id") id: Int,
        @Query("pid") patientId: Int?
    ): Observable<BaseEntity<AppointmentInfoBean>>

    /**
     * 名医预约-跳转支付(立即支付)
     */
    @GET("medical/orderpay")
    fun orderpay(
        @Query("ass_token") ass_token: String,
        @Query("id") id: Int,
        @Query("client_ip") client_ip: String
    ): Observable<BaseEntity<String>>

    /**
     * 名医预约-创建订单
     */
    @GET("medical/ordercreate")
    fun ordercreate(
        @Query("ass_token") ass_token: String,
        @Query("vid") vid: Int,
        @Query("pid") pid: Int,
        @Query("client_ip") client_ip: String
    ): Observable<BaseEntity<String>>

    /**
     * 名医预约-我的账户
     */
    @GET("user/orderinfo")
    fun orderinfo(
        @Query("ass_token") ass_token: String,
        @Query("id") id: String
    ): Observable<BaseEntity<OrderDetailsResponse>>

    /**
     * 名医预约-支付订单
     */
    @GET("user/orderconfir")
    fun orderconfir(
        @Query("ass_token") ass_token: String,
        @Query("id") id: String
    ): Observable<BaseEntity<String>>

    /**
     * Parses the islogin reply straight into IsLoginResponse, with no BaseEntity wrapper around
     * it. The islogin method just below reads the same endpoint through
     * BaseEntity<MutableList<String>>, and the two names differ only in letter case.
     */
    @GET("login/islogin")
    fun isLogin(
        @Query("ass_token") ass_token: String
    ): Observable<IsLoginResponse>

    /**
     * Reads the same login/islogin endpoint as isLogin, but expects the standard wrapper with a
     * string list payload. The caller picks the method by the shape it needs.
     */
    @GET("login/islogin")
    fun islogin(
        @Query("ass_token") ass_token: String
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     * 查询名医的分类
     */
    @POST("revisit/docclass")
    fun getdocclass(
        @Query("ass_token") ass_token: String,
        @Query("docid") docid: String
    ): Observable<BaseEntity<MutableList<ClinicalTimeBean>>>
    //</editor-fold>

    /**
     *进入首页后的默认倒计时和是否接单
     */
    @GET("home/default")
    fun getinqudefault(
        @Query("ass_token") ass_token: String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 自动回复
     */
    @POST("home/default")
    fun updateinqudefault(
        @Query("ass_token") ass_token: String,
        @Query("is_send_inquiry") is_send_inquiry: Int
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 进入首页后的查询国药
     */

    @POST("revisit/matchpatients")
    fun matchpatients(
        @Query("ass_token") ass_token: String = User.token,
        @Query("name") name: String,
        @Query("docid") docid: String
    ): Observable<BaseEntity<MutableList<MatchPatientsBean>>>

    /**
     * Returns the list of conversation ids as plain strings; the server decides what they cover
     * for the given token.
     */
    @GET("revisit/get_hx")
    fun getAllConversationId(
        @Query("ass_token") ass_token: String
    ): Observable<BaseEntity<MutableList<String>>>

    //<editor-fold desc="预约核对相关">
    @POST("revisit/patients")
    fun getPatients(
        @Query("ass_token") ass_token: String,
        @Query("docid") docid: String,
        @Query("nickname") nikename: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("doclead") doclead: Int
    ): Observable<BaseEntity<MutableList<PatientsBean>>>

    /**
     * Overloaded by parameter count with the single-argument getPatientsList further down. Two
     * strings (token and real name) reach this GET on search/patients, while one string reaches
     * the POST on app/assistants/get_passport_list and yields a PassportList.
     */
    @GET("search/patients")
    fun getPatientsList(
        @Query("ass_token") ass_token: String,
        @Query("realname") realname: String
    ): Observable<BaseEntity<MutableList<RegisterPatientsBean>>>

    /**
     * Even though it is asked for one id, the payload is declared as a list of
     * RegisterPatientBean, so callers must handle an empty or multi-element result.
     */
    @GET("patientinfo")
    fun getPatientinfo(
        @Query("ass_token") ass_token: String,
        @Query("id") id: String
    ): Observable<BaseEntity<MutableList<RegisterPatientBean>>>

    /**
     *  预约核对订单接口
     */
    @POST("revisit/patient_info")
    fun getOrderBean(
        @Query("group_id") hx_group_id : String
    ): Observable<BaseEntity<OrderBean>>

    /**
     * A GET on revisit/patients keyed by hx_group_id that returns one OrderBean. getPatients POSTs
     * to the same path with paging and filter parameters and gets a list of PatientsBean, so the
     * HTTP method and parameters decide the response shape.
     */
    @GET("revisit/patients")
    fun getChatFriendsBean(
        @Query("ass_token") ass_token: String,
        @Query("hx_group_id") hx_group_id : String
    ): Observable<BaseEntity<OrderBean>>

    /**
     * 推送患者信息
     */
    @POST("revisit/patient_info")
    fun getRevisitPatient(
        @Query("patient_id") patient_id : String,
        @Query("doctor_id") doctor_id : String,
        @Query("user_info_id") user_info_id : String,
        @Query("group_id") group_id : String
    ): Observable<BaseEntity<OrderBean>>

    /**
     * The payload is typed Any, so only the BaseEntity wrapper offers typed fields to check.
     */
    @POST("revisit/sendim")
    fun sendIM(
        @Query("ass_token") ass_token: String,
        @Query("orderid") orderid: String
    ): Observable<BaseEntity<Any>>

    /**
     * Sends the token and the patient id pid as query parameters; the payload is left as Any.
     */
    @POST("revisit/videostart")
    fun videostart(
        @Query("ass_token") ass_token: String,
        @Query("pid") pid: String
    ): Observable<BaseEntity<Any>>

    /**
     * Sends the conference id confrid together with the order and patient ids, all as strings in
     * the query.
     */
    @POST("revisit/confrid")
    fun videoRecordScreen(
        @Query("ass_token") ass_token: String,
        @Query("orderid") orderid: String,
        @Query("pid") pid: String,
        @Query("confrid") confrid: String
    ): Observable<BaseEntity<Any>>

    /**
     * The third caller of revisit/patient_info. getOrderBean sends only group_id,
     * getRevisitPatient sends the three ids plus group_id without a token, and this method sends
     * the token plus the three ids without a group. All three parse OrderBean.
     */
    @POST("revisit/patient_info")
    fun revisitPatients(
        @Query("ass_token") ass_token: String,
        @Query("doctor_id") doctor_id : String,
        @Query("patient_id") patient_id: String,
        @Query("user_info_id") user_info_id : String
    ): Observable<BaseEntity<OrderBean>>

    /**
     * ass_token defaults to User.token, read at the moment of each call that omits it, so it
     * carries whatever token User holds then. Because the default comes first, callers pass the id
     * by name, as waitInfo(id = "9").
     */
    @POST("order/info")
    fun waitInfo(
        @Query("ass_token") ass_token : String = User.token,
        @Query("id") id: String
    ): Observable<BaseEntity<WaitInfoBean>>

    /**
     * doctor_id is an Int here, while most endpoints take doctor ids as strings; it is sent as
     * decimal text.
     */
    @GET("medical/outpatient")
    fun outpatient(
        @Query("ass_token") ass_token: String,
        @Query("doctor_id") doctor_id: Int
    ): Observable<BaseEntity<OutPaitentInfoResponse>>

    /**
     * 同意专家设备加入群聊
     */
    @GET("chat/sendtext")
    fun sendtext(
        @Query("ass_token") ass_token: String
    ): Observable<BaseEntity<MutableList<String>>>
    //</editor-fold>

    //<editor-fold desc="一键复诊">
    @GET("revisit/buildlist")
    fun buildList(
        @Query("ass_token") ass_token : String = User.token,
        @Query("pid") id : String ,
        @Query("orderid") orderid : String,
        @Query("docid") docid : String
    ): Observable<BaseEntity<EditorPatientBean>>


    /**
     * The whole request lives in the caller-built RequestBody, whose own media type sets
     * Content-Type. No ass_token query is added, so anything the server needs must already be
     * inside that body.
     */
    @POST("revisit/submitlist")
    fun submitlist(
        @Body requestBody : RequestBody
    ): Observable<BaseEntity<SubmitOrder>>

    /**
     * Combines a query token, defaulting to User.token at call time, with a caller-built body.
     * Because the token comes first, the body has to be passed by name when the token is left to
     * its default.
     */
    @POST("revisit/checkmedicine")
    fun checkMedicine(
        @Query("ass_token") ass_token : String = User.token,
        @Body requestBody : RequestBody
    ): Observable<BaseEntity<CheckMedicineBean>>


    /**
     * Both parameters travel in the query of a POST, with no body; the token falls back to
     * User.token when omitted.
     */
    @POST("revisit/buildfastlist")
    fun buildfastlist(
        @Query("ass_token") ass_token : String = User.token,
        @Query("docid") docid : String
    ): Observable<BaseEntity<BuildFastBean>>

    /**
     * The Kotlin parameter is named app_token, but the annotation value sends it as ass_token. The
     * annotation string, not the Kotlin name, fixes the key on the wire.
     */
    @GET("revisit/diagnosis")
    fun getDiagnosis(
        @Query("ass_token") app_token : String,
        @Query("name") name : String,
        @Query("type") type : String,
        @Query("doctor_type") doctor_type : String
    ): Observable<BaseEntity<MutableList<DiagnosisBean>>>

    /**
     * 删除处方模板
     */
    @POST("app/assistants/drug_del")
    fun deleteTemp(
        @Query("id") id: String
    ): Observable<BaseEntity<JsonArray>>

    /**
     * 获取处方模板
     */
    @POST("app/assistants/drug_list")
    fun getYaoTemp(
        @Body requestBody : RequestBody?
    ): Observable<BaseEntity<TempList>>

    /**
     * 获取处方模板详情
     */
    @POST("app/assistants/drug_info")
    fun getTempDetails(
        @Query("id") id: String
    ): Observable<BaseEntity<TempBean>>

    /**
     * A parameterless POST whose payload is a list of DrugStateBean.
     */
    @POST("app/assistants/temp_type")
    fun getTempType(): Observable<BaseEntity<MutableList<DrugStateBean>>>


    /**
     * 保存处方模板
     */
    @POST("app/assistants/drug_save")
    fun saveTemp( @Body requestBody : RequestBody?): Observable<BaseEntity<Any>>

    //</editor-fold>

    //<editor-fold desc="处方相关">
    /**
     * 查询处方剂型 小药房
     */
    @POST("common/typelist")
    fun drugStatus(
        @Query("ass_token") ass_token : String = User.token
    ): Observable<BaseEntity<MutableList<DrugStoreType>?>>

    /**
     * 查询处方药品 小药房
     */
    @POST("drugstore/medicine")
    fun drugStoreMedicine(
        @Query("type") type : String
    ): Observable<BaseEntity<MutableList<DrugsBean>>>
    /**
     * Every filter, including the initial-letter key letter and the ids did and docid, is sent as
     * a query string. The reply is a single DrugsResp object, not a list.
     */
    @POST("drugstore/medicinesearch")
    fun medicinesearch(
        @Query("ass_token") ass_token : String,
        @Query("type") type : String,
        @Query("letter") letter : String,
        @Query("did") did : String,
        @Query("docid") docid : String
    ): Observable<BaseEntity<DrugsResp>>

    /**
     * 修改处方内容
     */
    @POST("revisit/updatecontent")
    fun updatecontent(
        @Body requestBody : RequestBody
    ): Observable<BaseEntity<ArrayList<DrugsBean>>>

    /**
     * 修改处方剂型
     */
    @POST("common/drugstatus")
    fun drugStoreStatus(
        @Body requestBody : RequestBody
    ): Observable<BaseEntity<MutableList<ResponseDrugStoreType>>>

    /**
     * 修改处方
     */
    @POST("common/searchtemp")
    fun searchTemp(
        @Query("ass_token") ass_token : String,
        @Query("name") name : String,
        @Query("docid") docid : String
    ): Observable<BaseEntity<SearchTempBean>>


    /**
     * 保存处方模板
     * body: the drug list as one JSON array string, JSONArray.toJSON(drugs).toString()
     */
    @POST("visit/yaotempedit")
    fun yaotempEdit(
        @Query("ass_token") ass_token : String,
        @Query("name") name : String,
        @Query("ji_type") ji_type : String,
        @Query("status") status : String,
        @Query("ji_times") ji_times : String,
        @Query("ji_per") ji_per : String,
        @Query("ji_num") ji_num : String,
        @Query("body") body : String
    ): Observable<BaseEntity<TempBean>>

    /**
     * 获取处方模板(修改处方)
     */
    @POST("common/yaotemp")
    fun getAllYaotemplist(
        @Query("ass_token") ass_token : String,
        @Query("name") name : String,
        @Query("pageIndex") pageIndex : Int,
        @Query("classic") classic : Int,
        @Query("docid") docid : String
    ): Observable<BaseEntity<TempList>>

    /**
     * 获取处方模板（新）
     */

    @POST("common/yaotemp")
    fun getYaotemplist(
        @Query("ass_token") ass_token : String,
        @Query("name") name : String,
        @Query("pageIndex") pageIndex : Int,
        @Query("typeid") type : Int,
        @Query("docid") docid : String
    ): Observable<BaseEntity<TempList>>

    /**
     * 存为处方模板：当前处方的药品（content）存成名为 name 的模板
     */
    @POST("visit/yaotemp")
    fun yaotemp(
        @Query("ass_token") ass_token : String,
        @Query("pid") pid : String,
        @Query("uid") uid : String,
        @Query("name") name : String,
        @Query("typeid") typeid : Int,
        @Query("id") id : String,
        @Query("docid") docid : String,
        @Body requestBody : RequestBody
    ): Observable<BaseEntity<String>>

    /**
     * 处方模板 -- 修改
     */
    @POST("common/yaotemptimes")
    fun yaotemptimes(
        @Query("ass_token") ass_token : String,
        @Query("id") id : String
    ): Observable<BaseEntity<String>>

    /**
     * 历史模板
     */
    @POST("revisit/historyao")
    fun historyao(
        @Query("ass_token") ass_token : String,
        @Query("pageIndex") pageIndex : Int,
        @Query("typeid") type : Int,
        @Query("pid") pid : Int,
        @Query("docid") docid : String
    ): Observable<BaseEntity<TempList>>


    /**
     *发送处方
     */
    @POST("revisit/submitedit")
    fun submitedit(
        @Body requestBody : RequestBody
    ): Observable<BaseEntity<Any>>

    /**
     * 查询处方是否合格
     */
    @POST("app/assistants/drug_property")
    fun drug_verify(@Body requestBody : RequestBody): Observable<BaseEntity<List<DrugVerifyBean>>>

    //</editor-fold>


    /**
     *获取医生信息
     */
    @GET("user/wenzhenbuld")
    fun doctorPhoneNumber(
        @Query("ass_token") ass_token : String,
        @Query("id") id : Int
    ): Observable<BaseEntity<DoctorPhoneNumberBean>>
    /**
     *获取自己的信息
     */
    @POST("user/info")
    fun doctorInfo(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<DoctorInfo>>

    /**
     *编辑信息
     */
    @POST("user/edit")
    fun edtVisitingPersonInfo(
        @Query("ass_token") ass_token : String,
        @Query("id") id : String,
        @Query("telphone") telphone : String,
        @Query("default") default : Int
    ): Observable<BaseEntity<String>>

    /**
     *添加新的
     */
    @GET("user/add")
    fun addVisitingPerson(
        @Query("ass_token") ass_token : String,
        @Query("realname") realname : String,
        @Query("sex") sex : Int,
        @Query("birthday") birthday : String,
        @Query("telphone") telphone : String,
        @Query("idcard") idcard : String,
        @Query("default") default : Int
    ): Observable<BaseEntity<String>>

    /**
     *获取绑定银行卡
     */
    @POST("user/bank")
    fun saveBank(
        @Query("ass_token") ass_token : String,
        @Query("idcard") idcard : String,
        @Query("bankname") bankname : String,
        @Query("banknum") banknum : String,
        @Query("openbank") openbank : String,
        @Query("openplace") openplace : String,
        @Query("mobile") mobile : String
    ): Observable<BaseEntity<String>>

    /**
     *修改绑定信息
     */
    @POST("user/bank")
    fun modifyBank(
        @Query("id") id : String,
        @Query("ass_token") ass_token : String,
        @Query("idcard") idcard : String,
        @Query("bankname") bankname : String,
        @Query("banknum") banknum : String,
        @Query("openbank") openbank : String,
        @Query("openplace") openplace : String,
        @Query("mobile") mobile : String
    ): Observable<BaseEntity<String>>

    /**
     *获取用户信息
     */
    @GET("user/list")
    fun visitingPerson(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<MutableList<VisitingPersonBean>>>

    /**
     *就诊人信息
     */
    @GET("user/edit")
    fun visitingPersonInfo(
        @Query("ass_token") ass_token : String,
        @Query("id") id : String
    ): Observable<BaseEntity<VisitingPersonInfo>>


    /**
     *帮助中心
     */

    @GET("app/assistants/get_html")
    fun commonProblem(
        @Query("method") method : Int,
        @Query("type") type : Int,
        @Query("docid") docid : String
    ): Observable<BaseEntity<MutableList<HelpCenterBean>>>

    /**
     *通知消息
     */
    @POST("home/doctorinfo")
    fun messageNotification(
        @Query("method") method : Int,
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<MutableList<MessageNotificationBean>>>

    /**
     * 邀请
     */
    @POST("order/addnumber/store")
    fun addnumberCommit(
        @Query("ass_token") ass_token : String,
        @Query("docid") docid : String,
        @Query("idcard") idcard : String,
        @Query("username") username : String,
        @Query("mobile") mobile : String,
        @Query("order_type") order_type : String,
        @Query("class_time_id") class_time_id : String,
        @Query("sex") sex : Int,
        @Query("age") age : String
    ): Observable<BaseEntity<RegistrationComResultBean>>

    /**
     * 接诊室选择
     */
    @POST("order/savedocarea")
    fun savedocarea(
        @Query("ass_token") ass_token : String,
        @Query("area_id") area_id : String,
        @Query("consult_room_id") consult_room_id : String,
        @Query("record_room_id") record_room_id : String,
        @Query("docid") docid : String,
        @Query("call_status") call_status : Int
    ): Observable<ResponseBody>

    /**
     * 开诊—预约
     */
    @POST("order/messround")
    fun orderMessround(
        @Query("ass_token") ass_token : String,
        @Query("order_id") order_id : String,
        @Query("call_status") call_status : String
    ): Observable<BeanSavedocarea>

    //<editor-fold desc="地址相关">
    /**
     * 收货地址管理
     */
    @GET("consignee/list")
    fun consigneeList(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<ConsigneeSiteResponse>>

    /**
     * 编辑（添加）收货地址
     */
    @GET("consignee/edit")
    fun consigneeEdit(
        @Query("ass_token") ass_token : String,
        @Query("id") id : String,
        @Query("zname") zname : String,
        @Query("mobile") mobile : String,
        @Query("province") province : String,
        @Query("city") city : String,
        @Query("area") area : String,
        @Query("address") address : String,
        @Query("default") default : Int,
        @Query("status") status : Int
    ): Observable<BaseEntity<Any>>
    //</editor-fold>

    //<editor-fold desc="首页优势 广告 介绍">
    @POST("home/doctorinfo")
    fun advertising(
        @Query("method") method : Int,
        @Query("ass_token") ass_token : String,
        @Query("docid") docid : String
    ): Observable<BaseEntity<List<AdvertisingBean>>>
    //</editor-fold>
    //<editor-fold desc="直播">
    /**
     * 直播
     */
    @GET("livelist")
    fun liveList(
        @Query("ass_token") ass_token : String,
        @Query("pageIndex") pageIndex : Int
    ): Observable<BaseEntity<LiveListResonse>>
    //</editor-fold>

    //<editor-fold desc="其他app获取验证码">
    /**
     * 其他app获取验证码
     */
    @GET("login/getalitoken")
    fun getalitoken(
        @Query("alitoken") mobile : String
    ): Observable<BaseEntity<OauthLoginBean>>

    /**
     * 处方列表查询
     */
    @POST("prescription/select_list")
    fun getWaitlist(
        @Query("ass_token") ass_token : String,
        @Query("current_page") current_page : Int,
        @Query("doctor_id") doctor_id : String,
        @Query("order_status") order_status : String,
        @Query("pay_status") pay_status : String
    ): Observable<BaseEntity<Prescriptions>>

    /**
     * 微信回复列表
     */
    @POST("counsel/doclist")
    fun doclist(
        @Query("ass_token") ass_token : String,
        @Query("status") status : Int
    ): Observable<BaseEntity<CounselDoctorResponse>>

    /**
     * 咨询回复列表：按医生分组，带各栏目计数
     */
    @POST("counsel/reply")
    fun counselReply(
        @Query("ass_token") ass_token : String,
        @Query("pageIndex") pageIndex : Int,
        @Query("status") status : String
    ): Observable<BaseEntity<com.fh.baselib.entity.CounselReplyBean>>

    /**
     * 微信聊天记录
     */
    @POST("counsel/message")
    fun chatHistory(
        @Query("ass_token") ass_token : String,
        @Query("docid") docid : String,
        @Query("hxgroupid") hxgroupid : String,
        @Query("timestamp") timestamp : String
    ): Observable<BaseEntity<AssChatMessageBean>>

    /**
     * 微信助手聊天列表
     */
    @POST("counsel/assmessage")
    fun chatAssistantHistory(
        @Query("ass_token") ass_token : String,
        @Query("hxgroupid") hxgroupid : String,
        @Query("timestamp") timestamp : String
    ): Observable<BaseEntity<MutableList<AssChatMessageBean>>>

    /**
     * 高级微信助手聊天历史病例
     */
    @POST("counselMessage/list")
    fun getChatAssistantHistory(
        @Query("patient_id") patient_id : String,
        @Query("group_id") group_id : String,
        @Query("timestamp") timestamp : String,
        @Query("doctor_id") doctor_id : String
    ): Observable<BaseEntity<AssChatMessageBean>>

    /**
     * 微信聊天记录
     */
    @POST("counselMessage/doctor_patient_list")
    fun chatDoctorHistory(
        @Query("patient_id") patient_id : String,
        @Query("group_id") group_id : String,
        @Query("timestamp") timestamp : String,
        @Query("doctor_id") doctor_id : String
    ): Observable<BaseEntity<AssChatMessageBean>>

    /**
     * Uses the same app/assistants/drug_search endpoint as the suspend drugTemplateSearch. This
     * version returns an Observable of BaseEntity, and the other returns BaseResp directly to a
     * coroutine, so the caller's threading model decides which to use.
     */
    @POST("app/assistants/drug_search")
    fun searchDrug(
        @Query("key") key : String
    ): Observable<BaseEntity<DrugsResp>>

    /**
     * prescription_status_type is an Int sent as decimal text, next to a string prescription order
     * id.
     */
    @POST("prescriptionOrder/reminder_pay")
    fun reminder(
        @Query("ass_token") ass_token : String,
        @Query("prescription_order_id") prescription_order_id : String,
        @Query("prescription_status_type") prescription_status_type : Int
    ): Observable<BaseEntity<Any>>

    @POST("consultation/reminder")
    fun getReminderPay(
        @Query("app_token") app_token : String,
        @Query("consultation_plan_Id") consultation_plan_Id : String
    ): Observable<BaseEntity<Any>>

    /**
     * Stores a free-text remark for patient pid; all three values go in the query of a POST.
     */
    @POST("counsel/remark")
    fun updateRemark(
        @Query("ass_token") ass_token : String,
        @Query("pid") pid : String,
        @Query("remark") remark : String
    ): Observable<BaseEntity<Any>>

    /**
     * 查询医院科室
     */
    @POST("home/inquirylist")
    fun inquirylist(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<InquiryList>>


    /**
     * 修改所属科室
     */
    @POST("home/changedefault")
    fun inquirychangedefault(
        @Query("ass_token") ass_token : String,
        @Query("default_id") default_id : Int,
        @Query("inquiry_id") inquiry_id : Int
    ): Observable<BaseEntity<Any>>

    /**
     * 查询是否已设置所属科室
     */
    @POST("home/defaultlist")
    fun inquirydefaultlist(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<MutableList<InquiryDefaultBean>>>

    /**
     * 删除新增的科室
     */
    @POST("home/removenew")
    fun inquiryremovenew(
        @Query("ass_token") ass_token : String,
        @Query("id") id : Int
    ): Observable<BaseEntity<String>>

    /**
     * 查询处方倒计时
     */
    @POST("/V1/registerOrder/get_home_index")
    fun statistics(): Observable<BaseEntity<StatisticsBean>>

    //<editor-fold desc="首次登录,填写信息">

    /**
     * 医生注册信息
     */
    @POST("login/inputdocinfo")
    fun inputdocinfo(
        @Query("mobile") mobile : String,
        @Query("name") name : String,
        @Query("city") city : String,
        @Query("hospital") hospital : String,
        @Query("department") department : String,
        @Query("position") position : String
    ): Observable<BaseEntity<ArrayList<String>>>

    /**
     * The JsonObject is written as the request body by the converter Retrofit is built with. No
     * token or other query parameter is added.
     */
    @POST("user/from")
    fun userFrom(
        @Body body : JsonObject
    ): Observable<BaseEntity<String>>

    //</editor-fold>

    /**
     * 证书签名
     */
    @POST("user/sign")
    fun sign(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<CaInfoBean>>

    //<editor-fold desc="电话订单">

    /**
     * 电话订单
     */
    @GET("user/wenzhenorder")
    fun telephoneOrder(
        @Query("ass_token") ass_token : String,
        @Query("status") status : Int,
        @Query("pageIndex") pageIndex : Int,
        @Query("pageSize") pageSize : Int
    ): Observable<BaseEntity<TelephoneOrderResponse>>

    /**
     * 问诊详情
     */
    @GET("user/wenzhenorderinfo")
    fun telOrderinfo(
        @Query("ass_token") ass_token : String,
        @Query("id") id : String
    ): Observable<BaseEntity<TelOrderDetailsResponse>>

    //</editor-fold>

    //<editor-fold desc="获取统计数据">

    /**
     * 获取统计数据
     */
    @GET("/offlineOrder/homeStatistics")
    fun statisticsOffline(): Observable<BaseEntity<StatisticsBean>>

    /**
     * 微信接诊界面-最新病历
     */
    @POST("revisit/uploadfile")
    fun uploadPictures(
        @Query("ass_token") ass_token : String,
        @Body multipartBody : MultipartBody
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     * 是否可以接诊（默认科室、默认文件）
     */
    @GET("app/assistants/get_html")
    fun getWelcome(
        @Query("method") method : Int,
        @Query("doctor_id") doctor_id : String
    ): Observable<BaseEntity<WelcomeBean>>

    /**
     * 暂停接诊
     */
    @POST("app/assistants/updateSwithWel")
    fun autoWelcome(
        @Query("doctor_id") doctor_id : String,
        @Query("swith_wel") swith_wel : Int
    ): Observable<BaseEntity<Any>>

    /**
     * 微信保存当日接诊数据
     */
    @POST("counsel/updatemessage")
    fun updateMessage(
        @Query("ass_token") ass_token : String,
        @Query("msg_id") msg_id : String
    ): Observable<BaseEntity<Any>>

    /**
     * 查询用户退出登录
     */
    @GET("app/login/outlogin")
    fun outlogin(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     *补充说明
     */
    @POST("revisit/updateconsultation")
    fun updateConsultation(
        @Query("ass_token") ass_token : String,
        @Query("consultation") consultation : String,
        @Query("docid") docid : String
    ): Observable<BaseEntity<Any>>

    /**
     * A parameterless GET whose QR-code data arrives as a raw JsonObject.
     */
    @GET("app/assistants/qrcode_wx")
    fun getQrCodeGzh(
    ): Observable<BaseEntity<JsonObject>>


    /**
     * 图片上传
     */
    @Multipart
    @POST("UploadServer")
    fun upload(
        @Part("description") description : RequestBody,
        @Part file : MultipartBody.Part
    ): Observable<BaseEntity<String>>

    /**
     * Shares the name upload with the multipart upload above and is told apart by parameter types:
     * two or three Ints select this version query, while a RequestBody plus a Part selects the
     * file upload. platform defaults to PlatformConfig.assPlatformType, read at call time.
     */
    @GET("app/assistants/get_version")
    fun upload(
        @Query("side") side : Int,
        @Query("versionCode") versionCode : Int,
        @Query("platform") platform : Int = PlatformConfig.assPlatformType
    ): Observable<BaseEntity<UploadBean>>

    @Multipart
    @POST("voice/ask/upvoice")
    fun postMoreImage(
        @Query("ass_token") ass_token : String,
        @Query("id") id : Int,
        @Query("durations") durations : Int,
        @Part file : MultipartBody.Part
    ): Observable<BaseEntity<String>>

    /**
     * The V1 prefix has no leading slash, so unlike /V1/registerOrder/get_home_index this path is
     * resolved under the base URL's path.
     */
    @GET("V1/patient/getIdType")
    fun getCardTypeList(): Observable<BaseEntity<MutableList<CardTypeBean>>>

    /**
     * Takes the image as a URL string (idcard_url) plus an id type, not as file bytes, and returns
     * the card details as CardInfoBean.
     */
    @POST("V1/patient/uploadIdCardImg")
    fun uploadCardImg(
        @Query("id_type") id_type : String,
        @Query("idcard_url") idcard_url : String
    ): Observable<BaseEntity<CardInfoBean>>

    /**
     * 查询处方列表
     */
    @POST("order/list")
    fun getPrescription(
        @Query("ass_token") ass_token : String,
        @Query("charge_status") charge_status : Int,
        @Query("pageIndex") pageIndex : Int,
        @Query("content") content : String
    ): Observable<BaseEntity<PrescriptionBean>>

    /**
     * 开药
     */
    @POST("prescriptionOrder/pay_status")
    fun getOrderStatus(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<OrderStatusBean>>

    /**
     * The QR payment payload comes back as a raw JsonObject, and the status type is sent as an
     * Int.
     */
    @POST("prescriptionOrder/qrPay")
    fun getPayQrCode(
        @Query("prescription_order_id") prescription_order_id : String,
        @Query("prescription_status_type") prescription_status_type : Int
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 根据专家id查询老板名医或普通专家预约的科室
     */
    @POST("app/doctor/ass_doctor_list")
    fun doctorList(
        @Query("type") type : String
    ): Observable<BaseEntity<MutableList<AssDoctorBean>>>

    /**
     * ass_token defaults to User.token at call time, so callers that rely on the default pass the
     * id by name.
     */
    @POST("order/confirm")
    fun orderConfirm(
        @Query("ass_token") ass_token : String = User.token,
        @Query("id") id : String
    ): Observable<BaseEntity<String>>

    /**
     * 开方
     */
    @POST("order/changeorder")
    fun changeOrder(
        @Query("ass_token") ass_token : String,
        @Query("order_id") order_id : Int,
        @Query("pay_method") pay_method : Int
    ): Observable<BaseEntity<Any>>

    /**
     * 推送患者信息
     */
    @POST("order/addnumber")
    fun getOrderAddnumber(
        @Query("ass_token") ass_token : String,
        @Query("doctor_id") doctor_id : String
    ): Observable<BaseEntity<MutableList<ClinicalTimeBean>>>

    /**
     * 推送冻结数据
     */
    @POST("prescriptionOrder/recall")
    fun recallPrescription(
        @Query("order_id") order_id : String
    ): Observable<BaseEntity<Any>>

    /**
     * A GET with only the token, returning the list of DrugBean.
     */
    @GET("visit/getmedicine")
    fun getMedicine(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<MutableList<DrugBean>>>

    /**
     * 微信保存当日接诊数据
     */
    @POST("order/changshow")
    fun orderChangshow(
        @Query("ass_token") ass_token : String,
        @Query("visit_order_id") visit_order_id : String,
        @Query("is_show") is_show : String,
        @Query("user_id") user_id : String
    ): Observable<BaseEntity<Any>>

    /**
     * 查询拒绝原因
     */
    @GET("app/assistants/get_reason_list")
    fun reasonList(
    ): Observable<BaseEntity<ArrayList<CauseBean>>>

    /**
     * 保存拒绝原因
     */
    @POST("app/assistants/update_reason")
    fun saveReason(
        @Query("order_id") order_id : String,
        @Query("type") type : String,
        @Query("reason") reason : String
    ): Observable<BaseEntity<Any>>

    /**
     * An overload of saveReason chosen by argument count, since every parameter is a String. Three
     * arguments post to app/assistants/update_reason, and four (token first) post to
     * revisit/reason. For example, saveReason("t", "8", "1", "busy") goes here.
     */
    @POST("revisit/reason")
    fun saveReason(
        @Query("ass_token") ass_token : String,
        @Query("order_id") order_id : String,
        @Query("type") type : String,
        @Query("reason") reason : String
    ): Observable<BaseEntity<Any>>

    /**
     * 不参与本次接诊提交
     */
    @POST("app/assistants/addsubpay")
    fun saveNonPay(
        @Query("type") type : String,
        @Query("register_order_id") register_order_id : String,
        @Query("prescription_order_id") prescription_order_id : String,
        @Query("reason") reason : String
    ): Observable<BaseEntity<Any>>

    /**
     * 不参与本次接诊列表查询
     */
    @GET("app/assistants/getsubpay")
    fun nonPayList(
        @Query("ass_token") ass_token : String,
        @Query("type") type : Int
    ): Observable<BaseEntity<ArrayList<CauseBean>>>

    /**
     * 根据关键字查询模板
     */
    @POST("common/yaotemp")
    fun searchYaotemp(
        @Query("ass_token") ass_token : String,
        @Query("name") name : String,
        @Query("pageIndex") pageIndex : Int,
        @Query("docid") docid : String
    ): Observable<BaseEntity<TempList>>

    /**
     * 账户流水
     */
    @POST("user/flow")
    fun incomeDetails(
        @Query("ass_token") ass_token : String,
        @Query("date") id : String,
        @Query("pageIndex") pageIndex : Int
    ): Observable<BaseEntity<MutableList<IncomeDetailsBean>>>

    /**
     * 查询订单状态
     */
    @POST("order/counter")
    fun getorderCounter(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 联系专家
     */
    @GET("app/assistants/get_line")
    fun hotLine(
    ): Observable<BaseEntity<HotLineResponse>>

    /**
     * 今日订单
     */
    @POST("order/waitlist")
    fun waitlist(
        @Query("ass_token") ass_token : String,
        @Query("pageIndex") pageIndex : Int
    ): Observable<BaseEntity<ToConfirmOrderResponse>>

    //</editor-fold>

    //<editor-fold desc="会议">


    @GET("common/qiniu_token")
    fun getQiniuToken(): Observable<BaseEntity<JsonObject>>

    /**
     * A parameterless POST whose settings come back as an untyped JsonObject.
     */
    @POST("common/compress")
    fun getCompress(): Observable<BaseEntity<JsonObject>>

    /**
     * 接诊方式查询
     */
    @GET("app/assistants/get_line")
    fun getServicePhone(
        @Query("platform") platform : Int
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 群聊消息
     */
    @POST("app/assistants/updateWelcoming")
    fun saveWelcome(
        @Query("doctor_id") doctor_id : String,
        @Query("welcoming") welcoming : String
    ): Observable<BaseEntity<Any>>

    /**
     * 群聊消息
     */
    @POST("app/assistants/get_assistants_hx")
    fun getAssistantsHx(
        ): Observable<BaseEntity<MutableList<String>>>

    /**
     * is_dissolved is an Int switch that selects which rooms are listed, and current_page pages
     * the result into BeanConsultationRoom.
     */
    @POST("app/airclinic/index")
    fun roomList(
        @Query("is_dissolved") is_dissolved : Int,
        @Query("current_page") current_page : Int
    ): Observable<BaseEntity<BeanConsultationRoom>>

    /**
     * Returns the clinic's QR data as a raw JsonObject for the given clinic_id.
     */
    @POST("app/airclinic/getClinicQrcode")
    fun roomQrCode(
        @Query("clinic_id") clinic_id : String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 创建接诊室
     */
    @POST("app/airclinic/create")
    fun saveClinic(
        @Body bean : RoomCommitBean
    ): Observable<BaseEntity<Any>>

    /**
     * 修改接诊室
     */
    @POST("app/airclinic/update")
    fun updateClinic(
        @Body bean : RoomCommitBean
    ): Observable<BaseEntity<Any>>


    /**
     * 接诊室详情
     */
    @POST("app/airclinic/clinicDetail")
    fun clinicDetail(
        @Query("clinic_id") clinic_id : String
    ): Observable<BaseEntity<RoomCommitBean>>


    /**
     * 接诊室结束接诊
     */
    @POST("app/airclinic/delayRec")
    fun delayDiagnose(
        @Query("clinic_id") clinic_id : String,
        @Query("id") id : String
    ): Observable<BaseEntity<Any>>

    /**
     * 群聊消息
     */
    @POST("app/airclinic/notice")
    fun notificationDoctor(
        @Query("clinic_id") clinic_id : String,
        @Query("doctor_id") doctor_id : String
    ): Observable<BaseEntity<Any>>

    /**
     * Fetches the waiting-patient view of one clinic as RoomWaitPatientBean.
     */
    @POST("app/airclinic/show")
    fun waitingroom(
        @Query("clinic_id") clinic_id : String
    ): Observable<BaseEntity<RoomWaitPatientBean>>

    /**
     * Sends a room id and a user code and returns the check result as an untyped JsonObject.
     */
    @POST("app/airclinic/checkRoomAss")
    fun checkAssRoom(
        @Query("room_id") room_id : String,
        @Query("user_code") user_code : String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 删除接诊室
     */
    @POST("app/airclinic/delClinic")
    fun delclinic(
        @Query("clinic_id") clinic_id : String
    ): Observable<BaseEntity<Any>>

    /**
     * 专家新增页面新增中位数患者
     */
    @POST("app/airclinic/getStayPatientList")
    fun selectPatient(
        @Query("doctor_id") doctor_id : String
    ): Observable<BaseEntity<ArrayList<BeanSelectedPatient>>>

    /**
     * 专家新增页面新增中位数患者
     */
    @POST("app/airclinic/invitePatient")
    fun invitePatient(
        @Query("clinic_id") clinic_id : String,
        @Query("pid") pid : String
    ): Observable<BaseEntity<Any>>

    /**
     * 发送真实病历
     */
    @POST("app/airclinic/sendRec")
    fun sendCase(
        @Query("clinic_id") clinic_id : String,
        @Query("pid") pid : String
    ): Observable<BaseEntity<Any>>

    /**
     * Sends the content and its signature as query values and deserializes the payload straight
     * into TxSignEvent, the same type used as an event elsewhere.
     */
    @POST("app/airclinic/videoSign")
    fun userSign(
        @Query("content") content : String,
        @Query("sign") sign : String
    ): Observable<BaseEntity<TxSignEvent>>


    /**
     * A parameterless GET; the login state comes back as a raw JsonObject for the caller to read.
     */
    @GET("app/assistants/check_login")
    fun checkLogin(
    ): Observable<BaseEntity<JsonObject>>

    /**
     * For the array, Retrofit adds one doctor_id[] query parameter per element and skips null
     * elements. arrayOf("7", null, "9") therefore sends doctor_id[] twice, and an empty array
     * sends none. The out variance lets callers pass an Array<String> as well.
     */
    @POST("app/assistants/get_passport_list")
    fun getPassportList(
        @Query("nickname") nickname : String,
        @Query("doctor_id[]") doctor_id : Array<out String?>,
        @Query("source") source : String,
        @Query("ass_id") ass_id : String,
        @Query("current_page") current_page : Int
    ): Observable<BaseEntity<PassportList>>

    /**
     * 二维码刷新
     */
    @POST("app/assistants/qrcode_flush")
    fun codeRefresh(
        @Query("snowflake_id") snowflake_id : String
    ): Observable<BaseEntity<JsonObject>>
    /**
     * A single-argument overload posting only nickname to get_passport_list. It omits the doctor
     * filter, source, ass_id and page that getPassportList sends.
     */
    @POST("app/assistants/get_passport_list")
    fun getPatientsList(
        @Query("nickname") nikename : String
    ): Observable<BaseEntity<PassportList>>

    /**
     * Shares app/assistants/ass_doctor_list with the one-argument doctorList and with
     * getDoctorList. The Int status in first position selects this overload, and its payload is a
     * single AssDoctorBeans object, while the other two expect lists of AssDoctorBean.
     */
    @POST("app/doctor/ass_doctor_list")
    fun doctorList(
        @Query("status") status : Int,
        @Query("type") type : String,
        @Query("is_orders") is_orders : String
    ): Observable<BaseEntity<AssDoctorBeans>>

    /**
     * 获取助理会议用户
     */
    @GET("consultationTeam/memberList")
    fun getMdtUser(
        @Query("consultation_schedule_id") consultation_schedule_id : String
    ): Observable<BaseEntity<MdtMemberBean>>

    /**
     * 获取当前助手所有MDT会议提醒数量
     */
    @GET("consultationOrders/get_hx")
    fun getTeamGroupId(
        @Query("ass_token") ass_token : String
    ): Observable<BaseEntity<MutableList<String>>>

    /**
     * 获取助理会议用户
     */
    @GET("consultationOrders/replylist")
    fun getReplylist(
        @Query("ass_token") ass_token : String,
        @Query("consultation_status") consultation_status : String,
        @Query("consultation_team_id") consultation_team_id : String
    ): Observable<BaseEntity<MdtListTopBean>>

    /**
     * 获取助理会议用户
     */
    @GET("consultationTeam/team_list")
    fun getTeamList(
    ): Observable<BaseEntity<MutableList<MdtTeamBean>>>

    /**
     * Sends the registration id and room id and returns the share-image data as a JsonObject.
     */
    @POST("app/video/one/checkOrderShareImage")
    fun videoShareImageCode(
        @Query("reg_id") reg_id : String,
        @Query("room_id") room_id : String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * A parameterless GET whose payload is a plain list of strings.
     */
    @GET("doctor/hot")
    fun hotDoctor(): Observable<BaseEntity<MutableList<String>>>

    @POST("UploadServer")
    fun uploadFileWithRequestBody(
        @Body multipartBody: MultipartBody
    ): Observable<BaseEntity<String>>

    /**
     * type is an Int selector sent in the query; the reply is a list of MedicineAdvice.
     */
    @POST("common/medicine")
    fun medicineAdvice(@Query("type") type: Int):Observable<BaseEntity<MutableList<MedicineAdvice>>>

    /**
     * Each element of the list becomes one part of the multipart body, using the headers it was
     * built with. An empty list gives OkHttp no parts to build, and it throws
     * IllegalStateException, so callers must pass at least one part.
     */
    @Multipart
    @POST("UploadServer")
    fun uploadFilesWithParts(
        @Part parts: List<MultipartBody.Part>
    ): Observable<BaseEntity<String>>

    @Streaming @GET("apk/aa.apk")
    fun downloadApkFile2(@Header("Content-Range") contentRange: String):Observable<ResponseBody>

    /**
     * The same streaming download pattern as downloadApkFile2, against a different fixed file
     * path, with the caller-supplied Content-Range header.
     */
    @Streaming @GET("oYYBAF2Jh-WABQarAACBgu_dnfM29.jpeg")
    fun downloadApkFile3(@Header("Content-Range") contentRange: String):Observable<ResponseBody>

    /**
     * Sends the same nine query parameters as addnumberCommit, but to order/store instead of
     * order/addnumber/store. sex is an Int while age is a String, both as query text.
     */
    @POST("order/store")
    fun registrationCommit(
        @Query("ass_token") ass_token : String,
        @Query("docid") docid : String,
        @Query("idcard") idcard : String,
        @Query("username") username : String,
        @Query("mobile") mobile : String,
        @Query("order_type") order_type : String,
        @Query("class_time_id") class_time_id : String,
        @Query("sex") sex : Int,
        @Query("age") age : String
    ): Observable<BaseEntity<RegistrationComResultBean>>

/**
* 医生列表
*/
    @POST("home/doclist")
    fun getDoclist(
            @Query("ass_token") ass_token: String,
            @Query("is_plus") is_plus: String
    ): Observable<BaseEntity<MutableList<AssDoctorBean>>>

/**
* 医生列表
*/
    @POST("home/doclist")
    fun getCreateDoclist(
            @Query("ass_token") ass_token: String,
            @Query("type") type: Int
    ): Observable<BaseEntity<MutableList<AssDoctorBean>>>

/**
 * 回复列表
 */
    @POST("replyRegisterOrder/reply_order_list")
    fun getNewDoctorList(
            @Query("inquiry_status") inquiry_status: Int,
            @Query("doctor_id[]") doctor_id: Array<out String?>,
            @Query("current_page") current_page: Int,
            @Query("is_claim") is_claim: String
    ): Observable<BaseEntity<CounselReplyBeans>>

/**
 * 查询在线专家
 */
    @POST("order/doclist")
    fun getDoctorOnline(
            @Query("ass_token") ass_token: String
    ): Observable<BaseEntity<ArrayList<AssDoctorBean>>>


    /**
     * As in getDiagnosis, the Kotlin name app_token is sent under the key ass_token. The payload
     * is left as Any.
     */
    @GET("home/doctortype")
    fun getDoctortype(
            @Query("ass_token") app_token: String,
            @Query("doctor_id") doctor_id: String
    ):Observable<BaseEntity<Any>>

    /**
     * Shares order/list with getPrescription but sends a different parameter set, with docid and
     * single_time as Longs. The reply is parsed into the nested RegisterOrderBean.Data type, while
     * getPrescription parses PrescriptionBean.
     */
    @POST("order/list")
    fun getDoctorGuaHaoOrder(
            @Query("ass_token") ass_token: String,
            @Query("pageIndex") pageIndex: Int,
            @Query("pageSize") pageSize: Int,
            @Query("docid") docid: Long,
            @Query("single_time") single_time: Long,
            @Query("category") category: String,
            @Query("keyword") keyword: String,
            @Query("status") status: Int
    ): Observable<BaseEntity<RegisterOrderBean.Data>>

/**
 * 更改推送
 */
    @POST("order/update")
    fun orderUpdate(
            @Query("ass_token") ass_token: String,
            @Query("order_id") order_id: Int,
            @Query("sex") sex: Int,
            @Query("patient_name") patient_name: String,
            @Query("card_id") card_id: String,
            @Query("mobile") mobile: String,
            @Query("change_class_time_id") change_class_time_id: String,
            @Query("edit_type") edit_type: String,
            @Query("change_classes_id") change_classes_id: String,
            @Query("age") age: String,
            @Query("first_ts") first_ts: String
    ): Observable<BaseEntity<BeanRes>>

/**
 * 取消
 */
    @POST("order/cancel")
    fun orderCancel(
            @Query("ass_token") ass_token: String,
            @Query("order_id") order_id: Int,
            @Query("cancel_remark") cancel_remark: String
    ): Observable<BaseEntity<BeanRes>>

/**
 * 微信回复
 */
    @POST("order/send")
    fun orderSendMessage(
            @Query("order_id") docid: Int
    ): Observable<BaseEntity<JsonObject>>

/**
 * return_type is an Int that selects the form of the RegistrationFloorResponseBean payload the
 * server sends back for a doctor's area.
 */
@POST("order/docarea")
fun getFloorByDocId(
        @Query("ass_token") ass_token: String,
        @Query("docid") docid: String,
        @Query("return_type") return_type: Int
): Observable<BaseEntity<RegistrationFloorResponseBean>>

    /**
     * As a suspend method, it returns the parsed body directly. A non-2xx status makes Retrofit
     * throw HttpException, and a network failure surfaces as IOException, so coroutine callers
     * handle both with try/catch rather than through an error callback.
     */
    @POST("app/assistants/drug_search")
    suspend fun drugTemplateSearch(
            @Query("key") key : String
    ): BaseResp<DrugsResp>

/**
 * 查询处方是否合格
 */
    @POST("app/assistants/drug_property")
    suspend fun drugVerify(@Body requestBody: RequestBody): BaseResp<MutableList<DrugVerifyBean>>

/**
 * 医生列表
 */
    @POST("app/doctor/ass_doctor_list")
    fun getDoctorList(
            @Query("type") type: String,
            @Query("status") status: Int,
            @Query("is_orders") is_orders: String
    ): Observable<BaseEntity<MutableList<AssDoctorBean>>>


    // ------------------------ 新的线下接口 ------------------------------
    /**
     * 接诊室
     */
    @GET("offlineOrder/consultingRoomList")
    suspend fun getConsultingRoomList(): BaseResp<MutableList<ConsultingRoomBean>>

    /**
     * 专家的当前的状态
     */
    @GET("offlineOrder/doctorConsultingRoom")
    suspend fun doctorRoom(
            @Query("doctor_id") doctor_id: String
    ): BaseResp<JsonObject>

    /**
     * 切换接诊室
     */
    @POST("offlineOrder/updateConsultingRoom")
    suspend fun updateConsultingRoom(
            @Query("doctor_id") doctor_id: String,
            @Query("room_id") room_id: String
    ): BaseResp<ConsultingRoomBean>

    /**
     * 专家列表
     */
    @GET("offlineOrder/relationDoctorList")
    suspend fun offlineDoctorList(
    ): BaseResp<ArrayList<OfflineDoctorBean>>

    /**
     * 预约单当前状态下挂号记录
     */
    @GET("V1/offlineOrder/order_nums")
    suspend fun orderNum(
            @Query("doctor_id") doctor_id: String
    ): BaseResp<ArrayList<OfflineOrderNumBean>>

    /**
     * patient_idcard is nullable. When it is null, Retrofit leaves the parameter out of the URL
     * entirely instead of sending an empty value.
     */
    @GET("offlineOrder/registerDate")
    suspend fun registerDate(
            @Query("doctor_id") doctor_id: String,
            @Query("classes_category") classes_category: String,
            @Query("patient_idcard") patient_idcard: String?
    ): BaseResp<MutableList<RecordDateBean>>

    /**
     * A suspend call whose whole order payload is the caller-built body. Failures throw, as with
     * the other suspend methods.
     */
    @POST("offlineOrder/create")
    suspend fun createOrder(
            @Body requestBody: RequestBody
    ): BaseResp<CreateOrderResponse>

    /**
     * The Observable-based counterpart for registerOrder/create, parsing into
     * RegistrationResultBean inside BaseEntity.
     */
    @POST("registerOrder/create")
    fun registerOrderCreate(
            @Body requestBody: RequestBody
    ): Observable<BaseEntity<RegistrationResultBean>>

    /**
     * A suspend variant of the payment QR lookup, with platform defaulting to
     * PlatformConfig.assPlatformType. getRegisterQrCode below reaches the same endpoint through an
     * Observable.
     */
    @GET("registerOrder/getPayQrCode")
    suspend fun getOfflineRegisterQrCode(
            @Query("id") id: String,
            @Query("platform") platform: Int = PlatformConfig.assPlatformType
    ): BaseResp<JsonObject>

    /**
     * The same endpoint and default as getOfflineRegisterQrCode, returned as an Observable of
     * BaseEntity for RxJava callers.
     */
    @GET("registerOrder/getPayQrCode")
    fun getRegisterQrCode(
            @Query("id") id: String,
            @Query("platform") platform: Int = PlatformConfig.assPlatformType
    ): Observable<BaseEntity<JsonObject>>

    /**
     * A suspend call under the V1 prefix. id is an Int sent as decimal text, and the reason goes
     * as free text in the query.
     */
    @POST("V1/offlineOrder/refundApply")
    suspend fun refundOrder(
            @Query("id") id: Int,
            @Query("refund_reason ") refund_reason: String
    ): BaseResp<Any>

    /**
     * A suspend V1 update whose order data travels wholly in the caller-built body.
     */
    @POST("V1/offlineOrder/updated")
    suspend fun updateOrder(
            @Body requestBody: RequestBody
    ): BaseResp<Any>

    /**
     * Takes the offline order id as an Int plus a cancel reason, both in the query.
     * getOfflineOrderList, just below, fills in current_page 1 and per_page 20 and omits name and
     * classes_day when they are null.
     */
    @POST("offlineOrder/cancel")
    suspend fun cancelOrder(
            @Query("offline_order_id") offline_order_id: Int,
            @Query("cancel_reason") cancel_reason: String
    ): BaseResp<Any>

    /**
     * 订单列表
     */
    @POST("offlineOrder/list")
    suspend fun getOfflineOrderList(
            @Query("current_page") current_page: Int = 1,
            @Query("doctor_id") doctor_id: String,
            @Query("status") status: String,
            @Query("name") name: String?,
            @Query("classes_day") classes_day: String?,
            @Query("category") category: String,
            @Query("per_page") per_page: Int = 20
    ): BaseResp<OfflineOrderListResponse>

    /**
     * 回复
     */
    @POST("replyRegisterOrder/reply_order_list")
    fun counselSearch(
            @Query("nickname") nickname: String,
            @Query("current_page") current_page: Int,
            @Query("inquiry_status") inquiry_status: String = "0"
    ): Observable<BaseEntity<CounselReplyBeans>>

    /**
     * A parameterless GET whose team-membership answer arrives as a raw JsonObject.
     */
    @GET("consultationTeam/is_team")
    fun isMdtAss(
    ): Observable<BaseEntity<JsonObject>>


    /**
     * Sends only the order id; the payload is untyped.
     */
    @POST("registerOrder/sendPaymentSms")
    fun sendPaymentSms(
            @Query("id") id: String
    ): Observable<BaseEntity<Any>>

    /**
     * Sends register_id and a type string as query values to trigger a reminder; the payload is
     * Any.
     */
    @POST("replyRegisterOrder/patient_case_remind")
    fun inquiryRemind(
            @Query("register_id") register_id: String,
            @Query("type") type: String
    ): Observable<BaseEntity<Any>>

    /**
     * 搜索预约用户
     */
    @GET("offlineOrder/reservationDoctors")
    suspend fun reservationDoctors(
        @Query("name") name: String? = null
    ): BaseResp<List<AssDoctorBean>>

    /**
     * A suspend search by real name, with platform filled in from PlatformConfig.assPlatformType
     * when omitted.
     */
    @GET("offlineOrder/patientSearch")
    suspend fun patientSearch(
        @Query("realname") realname: String,
        @Query("platform") platform: Int = PlatformConfig.assPlatformType
    ): BaseResp<List<RegisterPatientsBean>>

    /**
     * An Observable-based name search on a different path from patientSearch. It sends no platform
     * and returns the same RegisterPatientsBean list type.
     */
    @POST("patient/assPatientSearchByName")
    fun getPatientSearchList(
        @Query("realname") realname: String
    ): Observable<BaseEntity<List<RegisterPatientsBean>>>

    /**
     * 为他人预约订单信息
     */
    @GET("offlineOrder/show")
    suspend fun orderDetails(
        @Query("offline_order_id") offline_order_id: Int
    ): BaseResp<RegisterOrderBean>

    /**
     * Takes the order id as a String for the same key that orderDetails sends as an Int. The
     * trailing comma after the parameter is allowed in Kotlin.
     */
    @GET("offlineOrder/share")
    suspend fun payShareUrl(
        @Query("offline_order_id") offline_order_id: String,
    ): BaseResp<OfflineShareOrderBean>

    // 用户扫码登陆另外的端
    @POST("app/assistants/loginUserToSwitch")
    suspend fun loginUserToSwitch(@Query("id") id: String): BaseResp<LoginResponse>

    /**
     * A suspend, parameterless POST returning the switchable accounts. userSwitchPlatforListSize
     * reaches the same endpoint through an Observable.
     */
    @POST("app/assistants/userSwitch")
    suspend fun userSwitchPlatforList(): BaseResp<List<AssCountAccountBean>>

    /**
     * The same userSwitch endpoint as the suspend version, wrapped for RxJava callers in
     * BaseEntity.
     */
    @POST("app/assistants/userSwitch")
    fun userSwitchPlatforListSize(): Observable<BaseEntity<List<AssCountAccountBean>>>

    /**
     * Queries one doctor's switch settings by doctor_id and returns a list of DoctorSwitchBean.
     */
    @GET("app/online_classes/get_doctor_class")
    fun getArrangeSwitch(@Query("doctor_id") doctor_id: String): Observable<BaseEntity<MutableList<DoctorSwitchBean>>>

    /**
     * The three service switches, is_video, is_phone and is_graphic, are sent as strings in the
     * query for the schedule entry id.
     */
    @POST("app/online_classes/classes_set")
    fun updateArrangeSwitch(
        @Query("id") id: String,
        @Query("is_video") is_video: String,
        @Query("is_phone") is_phone: String,
        @Query("is_graphic") is_graphic: String
    ): Observable<BaseEntity<Any>>

    //预约列表
    @GET("app/online_classes/classes_list")
    fun getArrangeSwitchList(): Observable<BaseEntity<ArrangeSwitchBean>>

    //预约列表查询
    @POST("app/online_classes/get_classes_list")
    fun getArrangeList(
        @Query("day") day: String,
        @Query("action") action: String,
        @Query("count") count: String,
        @Query("reload") reload: String
    ): Observable<BaseEntity<MutableList<ArrangeBean>>>

    /**
     * Posts the caller-built schedule body with no query parameters; the payload is Any.
     */
    @POST("app/online_classes/update_classes")
    fun commitArrange(
        @Body body: RequestBody
    ): Observable<BaseEntity<Any>>

    /**
     * 删除可用时间段
     */
    @POST("app/online_classes/delete_classes")
    fun delArrange(
        @Query("classes_time_id") classes_time_id: String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 编辑时间段
     */
    @POST("app/online_classes/get_classes_info")
    fun getArrangeInfo(
        @Query("classes_id") classes_id: String,
        @Query("doctor_id") doctor_id: String
    ): Observable<BaseEntity<ArrangeAddBean>>

    /**
     * 获取助理MDT列表
     */
    @GET("consultationClass/list")
    fun getMdtArrangeList(
        @Query("day") day: String,
        @Query("action") action: String,
        @Query("count") count: String,
        @Query("reload") reload: String
    ): Observable<BaseEntity<MutableList<MdtArrangeBean>>>

    /**
     * 获取MDT预约排班的信息
     */
    @GET("consultationClass/detail")
    fun getMdtArrangeInfo(
        @Query("id") id: String,
        @Query("date") date: String
    ): Observable<BaseEntity<MdtArrangeInfoBean>>

    /**
     * 提交MDT预约排班的信息
     */
    @POST("consultationClass/create")
    fun commitMdtArrange(
        @Body bean : MdtArrangeCommitBean
    ): Observable<BaseEntity<Any>>

    /**
     * MDT获取所有MDT会议提醒数量
     */
    @GET("consultationChatRoomLog/roomInfo")
    fun getMdtNotify(): Observable<BaseEntity<MdtRoomInfoBean>>

    /**
     * 删除某一个时间段
     */
    @GET("consultationClass/deleteCheck")
    fun delMdtArrange(
        @Query("consultation_class_times_id") consultation_class_times_id: String
    ): Observable<BaseEntity<JsonObject>>

    /**
     * 查询专家排班日期
     */
    @GET("app/online_classes/get_doctor_day")
    fun getDocArrangeDay(@Query("doctor_id") doctor_id: String): Observable<BaseEntity<MutableList<String>>>

    /**
     * 查询专家排班日期
     */
    @GET("app/online_classes/doctor_classes_detail")
    fun getDocClassTime(
        @Query("service_type") service_type: String,
        @Query("doctor_id") doctor_id: String,
        @Query("type") type: String
    ): Observable<BaseEntity<MutableList<DoctorClassTimeBean>>>



}
