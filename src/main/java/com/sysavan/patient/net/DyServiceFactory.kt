/*
 * Supplies the app's DyApiService. An instance passed to setService takes priority; otherwise each
 * call asks ServiceFactory for one bound to DyApi.CP_URL. getService(url) builds one for any other
 * base URL. A disk cache builder, set up with the application context, is also exposed.
 */
package com.sysavan.patient.net

import com.fh.baselib.BaseApplication
import com.fh.baselib.net.DyApi
import com.fh.baselib.net.ServiceFactory
import com.fh.baselib.net.cache.RxCache
import com.fh.baselib.net.cache.converter.SerializableDiskConverter

object DyServiceFactory {

    val defaultCacheBuidler = RxCache.Builder()
        .init(BaseApplication.getAppContext())
        .diskConverter(SerializableDiskConverter())

    var apiService: DyApiService? = null

    fun getService(): DyApiService {
        // Nothing is cached in this object on the fallback path, so each call goes back to
        // ServiceFactory.
        return apiService ?: ServiceFactory.getService(DyApi.CP_URL, DyApiService::class.java)
    }

    /** getService() read as a property, the form most presenters use. */
    val service: DyApiService
        @JvmName("service") get() = getService()

    fun setService(apiService: DyApiService) {
        this.apiService = apiService
    }

    /**
     * Always ignores any instance installed through setService.
     */
    fun getService(url: String): DyApiService{
        return ServiceFactory.getService(url, DyApiService::class.java)
    }
}
