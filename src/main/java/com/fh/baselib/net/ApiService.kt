/*
 * Declares Retrofit GET endpoints that return RxJava Observables.
 */
package com.fh.baselib.net

import com.fh.baselib.net.entity.BaseEntity
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {



    @GET("login/islogin")
    fun islogin(@Query("ass_token") ass_token: String): Observable<BaseEntity<List<String>>>



    /**
     * Returns the raw ResponseBody, so no BaseEntity parsing applies.
     */
    @GET("login1")
    fun login2(): Observable<ResponseBody>
}
