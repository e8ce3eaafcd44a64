/*
 * Builds a Retrofit instance for a given base URL, each call backed by a fresh OkHttpClient with a
 * 10-second connect timeout and 30-second read and write timeouts. Every request first passes
 * through an interceptor that copies it via addParam, sets a version header and a Bearer
 * Authorization header taken from XUser.token, and passes it on. It then reaches
 * OkHttpProfilerInterceptor. Responses are parsed by XGsonConverterFactory.
 */
package com.dralerix.xbaselib.net

import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.dralerix.xbaselib.bean.manager.XUser
import com.dralerix.xbaselib.ext.isLibTypeDoctor
import com.dralerix.xbaselib.net.convert.XGsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit

object BaseNetWork {

    private const val readTimeOut = 30L
    private const val writeTimeOut = 30L
    private const val connectTimeOut = 10L
    private val timeUnit = TimeUnit.SECONDS

    /**
     * @param url -> 服务器地址
     * @return Retrofit
     */
    fun initRetrofit(url: String): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(initHttpClient())
            .addConverterFactory(
                XGsonConverterFactory.create()
            )
            .build()
        return retrofit
    }

    /**
     * Interceptors run in the order they are added, so the profiler sees each request after its
     * headers have been set.
     */
    private fun initHttpClient(): OkHttpClient {
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeOut, timeUnit)
            .readTimeout(readTimeOut, timeUnit)
            .writeTimeout(writeTimeOut, timeUnit)
            .addInterceptor(
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()
                        with(addParam(original)) {
                            val builder: Request.Builder = newBuilder()
                            //添加请求头
                            val isDoctor = builder.isLibTypeDoctor()
                            // isLibTypeDoctor picks the header pair: "version: V1" when true,
                            // otherwise "api-version: v1"; header() replaces any existing value
                            // with the same name.
                            builder
                                .header(
                                    if (isDoctor) "version" else "api-version",
                                    if (isDoctor) "V1" else "v1"
                                )
                                .header("Authorization", "Bearer ${XUser.token}")
                                .method(method, body)
                            val request = builder.build()
                            this@BaseNetWork.isLibTypeDoctor()
                            return chain.proceed(request)
                        }
                    }
                }
            )

        //用okhttpprofiler
        client.addInterceptor(OkHttpProfilerInterceptor())

        return client.build()
    }

    /**
     * Copies the request with the same method and body and a URL rebuilt unchanged from its
     * HttpUrl.Builder, so the URL stays the original one.
     */
    internal fun addParam(oldRequest: Request): Request {
        val oldHttpUrl = oldRequest.url
        val builder: HttpUrl.Builder = oldHttpUrl.newBuilder()

        //下面可添加某些参数到url

        return oldRequest.newBuilder()
            .method(oldRequest.method, oldRequest.body)
            .url(builder.build())
            .build()
    }

}
