/*
 * Builds the visit service once, on first use, from the address stored under VISIT_SERVER_ADDRESS;
 * CP_M_URL likewise reads VISIT_SERVER_WEB_URL only once.
 */
package com.dralerix.visit.net

import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.net.initAPI
import com.dralerix.xbaselib.utils.XSPObjUtil

object VisitApiFactory {

    val api: VisitApiService by lazy {
        initAPI(XSPObjUtil.getString(XBaseApplication.appContext , VISIT_SERVER_ADDRESS , "") , VisitApiService::class.java)
    }

    val CP_M_URL : String by lazy {
        XSPObjUtil.getString(XBaseApplication.appContext , VISIT_SERVER_WEB_URL , "")
    }
}
