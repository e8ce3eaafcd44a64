/*
 * Stores the visit module's server address and web URL as strings under fixed keys through
 * XSPObjUtil, using the caller's context for each write.
 */
package com.dralerix.visit.config

import android.annotation.SuppressLint
import android.content.Context
import com.dralerix.xbaselib.utils.XSPObjUtil

@SuppressLint("StaticFieldLeak")
object VisitMuduleConfig {
    /**
     * @param address 服务器地址
     * @param webUrl Web地址
     */
    fun setServerAddress(mContext:Context,address:String,webUrl: String) {
        XSPObjUtil.putString(mContext,"VisitServerAddress",address)
        XSPObjUtil.putString(mContext,"VisitServerWebUrl",webUrl)
    }
}
