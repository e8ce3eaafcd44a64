package com.dralerix.xbaselib.net

/**
 * Retrofit封装
 *
 * @param url 当前环境
 * @param cla 接口类
 */
fun <T> Any.initAPI(url: String, cla: Class<T>): T {
    // Each call builds a new Retrofit and OkHttpClient, so connection pools are not shared between
    // APIs.
    return BaseNetWork.initRetrofit(url).create(cla)
}
