/*
 * Declares the Retrofit endpoints for chat history, clinic diagnosis, room and member management,
 * MDT status and remaining session time, each returning a cold Observable of a BaseEntity wrapper.
 * No request is sent until subscription, so callers usually add NetworkScheduler.compose to move
 * the work off the main thread and bring the result back onto it.
 */
package com.fh.baselib.net

import com.fh.baselib.net.entity.BaseEntity
import com.google.gson.JsonObject
import com.dralerix.common.bean.AssChatMessageBean
import com.dralerix.common.bean.MdtMemberBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every POST here sends its arguments as query parameters rather than a body; Retrofit leaves out
 * a null query value, so a null timestamp sends no timestamp parameter at all. getRemainCount's
 * path starts with a slash, so Retrofit resolves it from the host root and drops any path segment
 * carried by the base URL, unlike the relative paths of the other endpoints.
 */
interface TxApiService{
    /**
     * 历史讨论记录
     */
    @POST("counselMessage/list")
    fun chatAssistantHistory(@Query("group_id") hxgroupid:String,
                             @Query("timestamp") timestamp:String?): Observable<BaseEntity<AssChatMessageBean>>

    /**
     * 开始诊断
     */
    @POST("app/airclinic/diaSing")
    fun diagnosing(@Query("clinic_id") clinic_id: String): Observable<BaseEntity<Any>>

    /**
     * 通知踢除房间
     */
    @POST("app/airclinic/dismissRoom")
    fun stopRoom(@Query("room_id") room_id: Int, @Query("clinic_id") clinic_id: String): Observable<BaseEntity<Any>>

    /**
     * 获取分配的在线医生
     */
    @GET("consultationTeam/memberList")
    fun getMdtUser(@Query("consultation_schedule_id") consultation_schedule_id:String): Observable<BaseEntity<MdtMemberBean>>

    /**
     * 更新mdt状态
     */
    @POST("consultationChatRoomLog/create")
    fun updateState(@Query("room_id") room_id:Int,
                    @Query("type") type:Int,
                    @Query("schedule_id") schedule_id:String): Observable<BaseEntity<Any>>


    /**
     * 移除用户
     */
    @POST("app/airclinic/removeClinicUser")
    fun removeUser(@Query("room_id") room_id:Int,
                    @Query("user_id") user_id:String,
                   @Query("error") error:Int,
                   @Query("clinic_user_id") clinic_user_id:String,
                   @Query("clinic_id") clinic_id:String,
                   @Query("pid") pid:String,
                   @Query("code") code:String,
                   @Query("doctor_id") doctor_id:String
                   ): Observable<BaseEntity<Any>>


    /**
     * 邀请医生
     */
    @POST("app/airclinic/invitePush")
    fun inviteDoctor(@Query("clinic_id") clinic_id:String): Observable<BaseEntity<Any>>


    /**
     * 移除房间内用户
     */
    @POST("app/video/one/removeUser")
    fun pzRemoveUser(@Query("room_id") room_id:String,
                     @Query("user_id") user_id:String): Observable<BaseEntity<Any>>

    /**
     * 会话剩余时间
     */
    @POST("/app/airclinic/remainCount")
    fun getRemainCount(@Query("clinic_id") clinic_id: String): Observable<BaseEntity<JsonObject>>

    /**
     * 解散房间
     */
    @POST("app/airclinic/dissolve")
    fun dismissRoom(
        @Query("clinic_id") clinic_id: String,
        @Query("tx_room_id") tx_room_id: Int
    ): Observable<BaseEntity<Any>>

}
