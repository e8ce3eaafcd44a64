/*
 * Holds one shared OkHttp client with fixed timeouts and two application interceptors, built once
 * in the constructor of a lazily created singleton. Each outgoing request is passed through
 * addParam, then stamped with version, API version, channel and bearer-token headers before it
 * proceeds. Retrofit builders take okHttpClient from instance, so every service shares these
 * settings.
 */
package com.fh.baselib.net

import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.dy.CommonParam
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * OkHttp Helper
 */
class OkHttpHelper private constructor() {
    companion object {
        val instance: OkHttpHelper by lazy(
                LazyThreadSafetyMode.SYNCHRONIZED
        ) { OkHttpHelper() }
    }
    lateinit var okHttpClient: OkHttpClient

    private val connectTimeOut: Long

    private val timeUnit: TimeUnit

    private val readTimeOut: Long

    private val writeTimeOut: Long

    /**
     * Timeouts must be assigned before initHttpClient runs, because the builder reads them; the
     * unit is seconds, so 10 s to connect and 30 s to read and write.
     */
    init {
        timeUnit = TimeUnit.SECONDS
        connectTimeOut = 10L
        readTimeOut = 30L
        writeTimeOut = 30L
        initHttpClient()
    }

    private fun initHttpClient(): OkHttpClient {
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(connectTimeOut, timeUnit)
            .readTimeout(readTimeOut, timeUnit)
            .writeTimeout(writeTimeOut, timeUnit)
            .addInterceptor(OkHttpProfilerInterceptor())
            .addInterceptor(object : Interceptor {
                // Runs per request, so the version name, channel and token are read fresh each
                // time and a new login takes effect without rebuilding the client; header replaces
                // any same-named header already present.
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val original = chain.request()
                    val requestBuilder = addParam(original).newBuilder()
                    val request = requestBuilder
                        .header(
                            "versionName",
                            AppUtil.getVersionName(BaseApplication.appContext)
                        )
                        .header("api-version", "v1")
                        .header("channel", CommonParam.channel)
                        .header("Authorization", "Bearer " + User.getToken())
                        .method(original.method, original.body)
                        .build()
                    return chain.proceed(request)
                }
            })
            .build()

        return okHttpClient
    }

    /**
     * 重新构建请求（目前未添加任何参数）
     */
    private fun addParam(oldRequest: Request): Request {
        val authorizedUrlBuilder = oldRequest.url.newBuilder()


        return oldRequest.newBuilder()
                .method(oldRequest.method, oldRequest.body)
                .url(authorizedUrlBuilder.build())
                .build()
    }
}
