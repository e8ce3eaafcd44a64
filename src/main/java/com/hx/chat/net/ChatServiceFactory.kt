/*
 * Builds the Retrofit-backed ChatApiService. A service set through setService takes priority;
 * otherwise a service is built for DyApi.CP_URL, or for a given URL. It also holds an RxCache
 * builder set up with the app context and a serializable disk converter.
 */
package com.hx.chat.net

import com.fh.baselib.BaseApplication
import com.fh.baselib.net.DyApi
import com.fh.baselib.net.ServiceFactory
import com.fh.baselib.net.cache.RxCache
import com.fh.baselib.net.cache.converter.SerializableDiskConverter

object ChatServiceFactory {

  var apiService: ChatApiService? = null


  val defaultCacheBuidler: RxCache.Builder = RxCache.Builder()
        .init(BaseApplication.appContext)
        .diskConverter(SerializableDiskConverter())

  /**
   * When no instance has been set, the result is not stored in apiService, so each call asks
   * ServiceFactory again.
   */
  fun getService(): ChatApiService {
    if (apiService != null) {
      return apiService!!
    } else {
      return ServiceFactory.getService(DyApi.CP_URL, ChatApiService::class.java)
    }
  }

  fun setService(apiService: ChatApiService) {
    this.apiService = apiService
  }

  fun getService(url: String): ChatApiService {
    return ServiceFactory.getService(url, ChatApiService::class.java)
  }


}
