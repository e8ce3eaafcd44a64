/*
 * Keeps a lazily built singleton Retrofit aimed at BaseApi.BASE_RUL and offers a builder for other
 * base URLs; all of them use the shared OkHttp client, the custom Gson converter and the RxJava2
 * call adapter.
 */
package com.fh.baselib.net

import com.fh.baselib.net.convert.XlGsonConverterFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitHelper private constructor(){

    lateinit var retrofit: Retrofit

    init {
        initRetrofit()
    }
    private fun initRetrofit(){
        retrofit = initRetrofit(BaseApi.BASE_RUL)
    }

    companion object {
        val INSTANCE: RetrofitHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitHelper() }
        /**
         * Builds a fresh Retrofit on every call, so callers who want reuse must keep the result.
         */
        fun initRetrofit(url:String): Retrofit {
            val retrofit = Retrofit.Builder()
                    .baseUrl(url)
                    .client(OkHttpHelper.instance.okHttpClient)
                    .addConverterFactory(XlGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

            return retrofit
        }
    }

}
