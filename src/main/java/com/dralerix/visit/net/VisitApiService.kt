/*
 * Declares the Retrofit endpoints for the visit queue: a day's order list, paged and turned
 * patient lists, doctor turnover, revisit patient details, per-date counts and re-sorting. Every
 * call is a suspend function that returns a BaseResp. All arguments are sent as query parameters,
 * including those of the two POST calls.
 */
package com.dralerix.visit.net

import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.visit.bean.DoctorStreamBean
import com.dralerix.visit.bean.VisitPageBean
import com.dralerix.visit.bean.VisitSortBean
import com.dralerix.xbaselib.net.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VisitApiService {

    @GET("orderSort/arrangeDateOrderList")
    suspend fun homeOrderList(@Query("doctor_id") doctor_id: String , @Query("arrange_date") arrange_date: String , @Query("inquiry_method") inquiry_method: Int , @Query("inquiry_status") inquiry_status: Int , @Query("patient_name") patient_name: String): BaseResp<List<VisitPatientBean>>

    /**
     * Retrofit leaves a null patient_name out of the URL; per_page defaults to 15 rows.
     */
    @GET("orderSort/sortPageList")
    suspend fun searchPatient(@Query("doctor_id") doctor_id: String , @Query("patient_name") patient_name: String? , @Query("current_page") current_page: Int , @Query("per_page") per_page: Int = 15): BaseResp<VisitPageBean?>

    /**
     * limit defaults to 50, and a null patient_name is left out of the query.
     */
    @GET("orderSort/sortTurnPage")
    suspend fun sortOrderList(@Query("doctor_id") doctor_id: String , @Query("inquiry_method") inquiry_method: Int , @Query("turnPage") turnPage: String , @Query("start_time") start_time: String , @Query("sort_id") sort_id: String , @Query("patient_name") patient_name: String? , @Query("is_contain") is_contain: Int , @Query("limit") limit: Int = 50): BaseResp<List<VisitSortBean>>

    @GET("orderSort/doctorTurnover")
    suspend fun doctorStream(@Query("doctor_id") doctor_id: String): BaseResp<DoctorStreamBean>

    @POST("revisit/patient_info")
    suspend fun getRevisitPatient(@Query("patient_id") patient_id: String , @Query("doctor_id") doctor_id: String , @Query("user_info_id") user_info_id: String): BaseResp<OrderBean>

    @GET("orderSort/censusList")
    suspend fun dateNumPeople(@Query("doctor_id") doctor_id: String): BaseResp<HashMap<String, String>>

    /**
     * Retrofit repeats sort_id_arr[] once for each list element, so the list a, b, c sends three
     * sort_id_arr[] pairs in list order.
     */
    @POST("orderSort/sortReset")
    suspend fun sortReset(@Query("doctor_id") doctor_id: String , @Query("sort_id") sort_id: String , @Query("arrange_date") arrange_date: String , @Query("sort_id_arr[]") sort_id_arr: List<String>): BaseResp<List<VisitSortBean>>
}
