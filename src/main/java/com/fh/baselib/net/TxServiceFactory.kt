/*
 * Hands out the TxApiService, either one installed through setService or a new one built against
 * DyApi.CP_URL on each call; the service property performs the same lookup.
 */
package com.fh.baselib.net

import com.fh.baselib.BaseApplication
import com.fh.baselib.net.cache.RxCache
import com.fh.baselib.net.cache.converter.SerializableDiskConverter

/**
 * 服务对象
 */
object TxServiceFactory {


    /**
     * Initialised together with the object, so any first use of TxServiceFactory reads
     * BaseApplication.appContext.
     */
    val defaultCacheBuidler= RxCache.Builder()
            .init(BaseApplication.appContext)
            .diskConverter(SerializableDiskConverter())

    var apiService:TxApiService?= null


    fun getService():TxApiService{
        if(apiService!=null){
            return apiService!!
        }else {
            return ServiceFactory.getService(DyApi.CP_URL, TxApiService::class.java)
        }
    }

    /** 调用方也按属性 service 取 */
    val service: TxApiService @JvmName("serviceValue") get() = getService()

    /**
     * 设置接口服务
     */
    fun setService(apiService:TxApiService){
        this.apiService = apiService
    }

    fun getService(url:String):TxApiService{
        return ServiceFactory.getService(url, TxApiService::class.java)
    }


}
