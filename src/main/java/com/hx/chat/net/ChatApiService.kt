package com.hx.chat.net

import com.fh.baselib.entity.CauseBean
import com.fh.baselib.entity.EditMedicalRecordBean
import com.fh.baselib.entity.Historycase
import com.fh.baselib.entity.HistorycaseNew
import com.fh.baselib.entity.InquiryList
import com.fh.baselib.entity.MedicalRecords
import com.fh.baselib.entity.Paticase
import com.fh.baselib.entity.PatientsBean
import com.fh.baselib.entity.ReasonNonPayBean
import com.fh.baselib.entity.RecallBean
import com.fh.baselib.entity.Treatment
import com.fh.baselib.entity.def.MessageBean
import com.fh.baselib.net.entity.BaseEntity
import com.google.gson.JsonObject
import com.hyphenate.easeui.entity.FollowupBean
import com.hyphenate.easeui.entity.InquiryDetailsBean
import com.dralerix.common.bean.OrderBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface ChatApiService {

  /**
   * 群文件上传
   */
  @POST("replyRegisterOrder/files")
  fun uploadPictures(@Body multipartBody: MultipartBody): Observable<BaseEntity<List<String>>>


  /**
   * 小助手发送欢迎信息
   *
   * @param ass_id            媒体助手ID
   * @param docid             医生ID
   * @param hx_group_id       群组ID
   */
  @POST("app/assistants/hxhyy")
  fun sendWelcome(
    @Query("ass_id") ass_id: String,
    @Query("docid") docid: String,
    @Query("hx_group_id") hx_group_id: String
  ): Observable<BaseEntity<Any>>


  /**
   * 小助手 发送问诊 寄语
   * @param ass_token 媒体助手Token
   * @param uid       用户ID
   * @param inquiry_id      问诊件ID
   * @param pid       患者ID
   * @param hxgroupid       房间ID
   * @param docid       医生ID
   */
  @POST("home/sendquestion")
  fun sendQuestion(
    @Query("ass_token") ass_token: String,
    @Query("uid") uid: String,
    @Query("inquiry_id") inquiry_id: Int,
    @Query("pid") pid: String,
    @Query("hxgroupid") hxgroupid: String,
    @Query("docid") docid: String
  ): Observable<BaseEntity<Any>>


  /**
   * 展示问诊件详情
   * @param register_order_id 问诊件ID
   */
  @GET("replyRegisterOrder/patient_case_show")
  fun getInquiryDetail(
    @Query("register_order_id") register_order_id: String
  ): Observable<BaseEntity<InquiryDetailsBean>>


  /**
   * 保存+提交问诊问卷
   * @param requestBody 问卷请求参数
   */
  @POST("replyRegisterOrder/question_option_update")
  fun saveInquiryDetail(
    @Body requestBody: RequestBody
  ): Observable<BaseEntity<Any>>


  /**
   * 七牛token
   */
  @GET("replyRegisterOrder/upload_token")
  fun getQiNiuToken(): Observable<BaseEntity<JsonObject>>


  /**
   * 告知服务端已经看过患者病例
   * @param type 1 单子
   */
  @GET("replyRegisterOrder/patient_case_view")
  fun getUserBrowse(@Query("type") type: Int, @Query("id") id: String): Observable<BaseEntity<MedicalRecords>>

  /**
   * 确认接单
   */
  @POST("V1/registerOrder/confirm_claim")
  fun confirmClaim(@Query("order_id") order_id: String, @Query("status") status: Int): Observable<BaseEntity<JsonObject>>


  /**
   * 重新会话集合
   */
  @POST("home/inquirylist")
  fun inquirylist(
    @Query("ass_token") ass_token: String,
    @Query("docid") docid: String
  ): Observable<BaseEntity<InquiryList>>

  /**
   * 获取病历
   * @param app_token 助手token
   * @param fuzhen_order_id 复诊单Id
   */
  @GET("emr/info")
  fun getEditMedicalRecord(
    @Query("ass_token") app_token: String,
    @Query("fuzhen_order_id") fuzhen_order_id: String
  ): Observable<BaseEntity<EditMedicalRecordBean>>

  /**
   * 保存病历
   */
  @POST("emr/save")
  @FormUrlEncoded
  fun saveMedicalRecord(
    @Query("ass_token") app_token: String,
    @Query("id") id: String,              //编辑病历必传
    @Query("yaofang_order_id") yaofang_order_id: String,//药方类型Id 必穿
    @Query("department_name") department_name: String,//科室名称 用药单必传
    @Query("order_sn") order_sn: String,//订单号 非必传
    @Query("patient_name") patient_name: String,//患者姓名 用药单必传
    @Query("patient_sex") patient_sex: String,//性别  用药必传
    @Query("patient_age") patient_age: String,//年龄  用药必传
    @Query("patient_idcard") patient_idcard: String,//身份证号  非必传
    @Query("patient_mobile") patient_mobile: String,//手机号  非必传
    @Query("see_doc_time") see_doc_time: String,//就诊时间  非必传
    @Field("chief_complaint") chief_complaint: String,//主诉
    @Field("description") description: String,//现病史
    @Field("medical_history") medical_history: String, //过往史 非必传
    @Field("sike") sike: String,//诊断
    @Field("dealwith") dealwith: String,//处理意见
    @Query("hand_write_sign_img") hand_write_sign_img: String, //手写签名非必传
    @Query("fuzhen_id") fuzhen_id: String,
    @Query("doctor_id") doctor_id: String,//医生Id
    @Query("yaoid") yaoid: String,//药方Id
    @Query("patient_id") patient_id: String,//患者ID
    @Query("doctor_name") doctor_name: String,//医生姓名
    @Query("edit_status") edit_status: String,//病历状态 0暂存 1 提交
    @Query("order_type") order_type: String//订单类型 医生问诊，没传为1；ai问诊 ，传入为2
  ): Observable<BaseEntity<Any>>

  /**
   * 加入一对一视频
   * @param patient_id 患者ID
   * @param doctor_id 医生Id
   */
  @POST("app/video/one/join")
  fun joinVideo(
    @Query("patient_id") patient_id: String,
    @Query("doctor_id") doctor_id: String
  ): Observable<BaseEntity<JsonObject>>

  /**
   * 催一下接口
   * @param id 订单Id
   */
  @POST("revisit/recall")
  fun revisitRecall(
    @Query("ass_token") ass_token: String,
    @Query("id") id: String
  ): Observable<BaseEntity<RecallBean>>

  /**
   * 获取复诊患者
   * @param ass_token 助手token
   * @param nikename 搜索条件
   */
  @POST("revisit/patients")
  fun getPatients(
    @Query("ass_token") ass_token: String,
    @Query("nickname") nikename: String,
    @Query("pageIndex") pageIndex: Int
  ): Observable<BaseEntity<List<PatientsBean>>>

  /**
   * 获取病历复制的数据接口
   * @param ass_token 助手token
   */
  @POST("revisit/paticase")
  fun getPaticase(
    @Query("ass_token") ass_token: String,
    @Query("id") id: String,
    @Query("inquiryId") inquiryId: String,
    @Query("docid") docid: String,
    @Query("emr_id") emr_id: String
  ): Observable<BaseEntity<Paticase>>

  /**
   * 获取复诊患者信息
   * @param patient_id            患者id
   * @param doctor_id             医生id
   * @param user_info_id          小助手id
   * @param group_id              群组id
   */
  @POST("revisit/patient_info")
  fun getRevisitPatient(
    @Query("patient_id") patient_id: String,
    @Query("doctor_id") doctor_id: String,
    @Query("user_info_id") user_info_id: String,
    @Query("group_id") group_id: String
  ): Observable<BaseEntity<OrderBean>>

  /**
   * 获取历史消息记录 从消息列表 点击进入
   */
  @POST("case/yaolist")
  fun getHistoryList(
    @Query("ass_token") ass_token: String,
    @Query("fuzhen_id") fuzhen_id: String
  ): Observable<BaseEntity<List<HistorycaseNew.YaoBean>>>

  /**
   * 获取药方详情
   * @param ass_token 助手token
   */
  @POST("case/yaoinfo")
  fun getTreatment(
    @Query("ass_token") ass_token: String,
    @Query("id") id: String
  ): Observable<BaseEntity<Treatment>>

  /**
   * 获取复诊病历
   * @param pid 患者id
   */
  @POST("revisit/historycase")
  fun getRevisitHistorycase(
    @Query("ass_token") ass_token: String,
    @Query("pid") pid: String,
    @Query("pageIndex") pageIndex: Int
  ): Observable<BaseEntity<Historycase>>

  /**
   * 获取复诊历史消息
   * @param pid           用户id
   */
  @POST("case/history")
  fun getRevisitHistory(
    @Query("ass_token") ass_token: String,
    @Query("pid") pid: String,
    @Query("docid") docid: String,
    @Query("fuzhen_id") fuzhen_id: String
  ): Observable<BaseEntity<HistorycaseNew>>

  /**
   * 通知服务端复诊结束
   * @param doctor_id                            医生id
   * @param patient_id                           患者id
   */
  @POST("revisit/consult_over")
  fun revisitOver(
    @Query("doctor_id") doctor_id: String,
    @Query("patient_id") patient_id: String
  ): Observable<BaseEntity<Any>>

  /**
   * 订单复制
   * @param ass_token 助手Id
   * @param docid 医生Id
   * @param pid 用户Id
   */
  @POST("order/upcase")
  fun orderUpcase(
    @Query("ass_token") ass_token: String,
    @Query("pid") pid: String,
    @Query("docid") docid: String,
    @Query("type") type: Int? = null,
    @Query("id") id: String? = null
  ):
      Observable<BaseEntity<Any>>

  /**
   * 问诊件的取消原因
   */
  @GET("app/assistants/get_reason_list")
  fun reasonList(): Observable<BaseEntity<ArrayList<CauseBean>>>

  /**
   * 复诊的取消原因
   * @param type 空是调用列表
   */
  @GET("app/assistants/getsubpay")
  fun reasonFuzList(@Query("type") type: Int): Observable<BaseEntity<ArrayList<CauseBean>>>

  /**
   * 问诊件作废 客服离线留言
   * @param order_id        订单ID
   * @param type            类型
   * @param reason          原因内容
   */
  @POST("app/assistants/update_reason")
  fun saveReason(
    @Query("order_id") order_id: String,
    @Query("type") type: String,
    @Query("reason") reason: String
  ): Observable<BaseEntity<Any>>

  /**
   *  问诊件作废 客服离线留言
   * @param type                类型
   * @param reason              原因内容
   * @param register_order_id   问诊件ID
   */
  @POST("app/assistants/addsubpay")
  fun saveFuzReason(
    @Query("type") type: Int,
    @Query("reason") reason: String,
    @Query("register_order_id") register_order_id: String
  ): Observable<BaseEntity<Any>>

  /**
   * 问诊件作废 获取原
   * @param app_token           助手token
   * @param register_order_id   问诊件ID
   */
  @GET("app/assistants/unpaid_reason")
  fun getReasonNonPayList(
    @Query("app_token") app_token: String,
    @Query("register_order_id") register_order_id: String
  ): Observable<BaseEntity<ArrayList<ReasonNonPayBean>>>

  /**
   * 问诊件提醒
   * @param register_id     问诊件ID
   * @param type            类型
   */
  @POST("replyRegisterOrder/patient_case_remind")
  fun inquiryRemind(
    @Query("register_id") register_id: String, @Query("type") type: String
  ): Observable<BaseEntity<Any>>

  /**
   * h5c检测是否有小助手分享权限
   * @param reg_id 问诊件
   */
  @POST("app/video/one/checkOrderShare")
  fun checkOrderShare(@Query("reg_id") reg_id: String, @Query("room_id") room_id: String): Observable<BaseEntity<JsonObject>>

  /**
   * 类型接口
   * @param doctor_id 医生ID
   */
  @GET("home/doctortype")
  fun getDoctortype(@Query("app_token") app_token: String, @Query("doctor_id") doctor_id: String): Observable<BaseEntity<Any>>

  /**
   * 屏蔽信息弹出框
   */
  @GET("replyRegisterOrder/reply_order_info")
  fun getCounselMessage(@Query("id") id: String): Observable<BaseEntity<MessageBean>>

  /**
   * 跟进(复诊)
   * @param doctor_id 医生ID
   */
  @GET("followUp/list")
  fun getFollowUpSet(@Query("doctor_id") doctor_id: String, @Query("patient_id") patient_id: String): Observable<BaseEntity<List<FollowupBean>>>

  /**
   * 保存跟进消息
   */
  @POST("followUp/store")
  fun saveFollowUpSet(@Body requestBody: RequestBody): Observable<BaseEntity<Any>>


  /**
   * 查询是否可发起后续课程预约
   */
  @GET("app/online_classes/allow/create/follow_up/order")
  fun getSubsequentFlag(
      @Query("patient_id") patient_id: String, @Query("doctor_id") doctor_id: String
  ): Observable<BaseEntity<JsonObject>>

  /**
   * 获取视频地址
   * @param id 问诊件
   * @param tx_type 渠道值
   *  @param msg_id 唯一值
   */
  @POST("app/airclinic/getVideo")
  fun getVideoUrl(@Query("tx_type") tx_type: String, @Query("id") id: String,@Query("msg_id") msg_id: String): Observable<BaseEntity<JsonObject>>


  /**
   * 获取视频地址
   * @param id 问诊件
   * @param doctor_id 医生Id
   * @param pid 患者Id
   * @param tx_type 渠道值
   */
  @POST("app/airclinic/getVideo")
  fun getVideoUrlByTencentVideo(@Query("tx_type") tx_type: String, @Query("id") id: String,
                                @Query("doctor_id") doctor_id: String, @Query("pid") pid: String,
                                @Query("msg_id") msg_id: String): Observable<BaseEntity<JsonObject>>
}
