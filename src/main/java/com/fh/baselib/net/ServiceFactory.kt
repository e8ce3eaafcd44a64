/*
 * Creates Retrofit service proxies: overloads without a URL use the shared singleton Retrofit,
 * while those taking a URL build a new Retrofit on each call.
 */
package com.fh.baselib.net

class ServiceFactory {
    companion object {
        /**
         * 获取单个集中接口
         */
        public fun getService(url:String): ApiService {
            // Nothing is cached, so repeated calls repeat this build.
            val retrofit = RetrofitHelper.initRetrofit(url)
            return retrofit.create(ApiService::class.java)
        }
        public fun <T> getService(service: Class<T>): T {
            return RetrofitHelper.INSTANCE.retrofit.create(service)
        }
        public fun <T> getService(url:String,service: Class<T>): T {
            return RetrofitHelper.initRetrofit(url).create(service)
        }
        fun getService(): ApiService {
            return RetrofitHelper.INSTANCE.retrofit.create(ApiService::class.java)
        }
    }
}
