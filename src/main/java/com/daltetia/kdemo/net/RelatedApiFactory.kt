/*
 * Holds one lazily built RelatedApiService for the app, whose base address is read from XSPObjUtil
 * under SERVER_ADDRESS on first use, plus a lazily read web page address.
 */
package com.daltetia.kdemo.net

import com.dralerix.prescription.net.RelatedApiService
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.net.initAPI
import com.dralerix.xbaselib.utils.XSPObjUtil

/**
 * 相关请求的工厂
 */
object RelatedApiFactory {

    /**
     * The stored address is read only once, at first access, so later changes to it do not reach
     * this service.
     */
    val api: RelatedApiService by lazy { initAPI(XSPObjUtil.getString(XBaseApplication.appContext, SERVER_ADDRESS, ""), RelatedApiService::class.java) }

    /**
     * 后台服务中心网页地址
     */
    val CP_M_URL: String by lazy { XSPObjUtil.getString(XBaseApplication.appContext,SERVER_WEB_URL,"")  }

}
