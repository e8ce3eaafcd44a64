/*
 * Creates the RelatedApiService client through initAPI, using the address saved under
 * SERVER_ADDRESS through SPObjUtil.
 */
package com.dralerix.mdt.net

import com.fh.baselib.BaseApplication
import com.fh.baselib.utils.SPObjUtil
import com.dralerix.xbaselib.net.initAPI

object RelatedApiFactory {
    /**
     * Lazy, so the client is built once and keeps the address read at that moment.
     */
    val api: RelatedApiService by lazy {
        RelatedApiFactory.initAPI(SPObjUtil.getString(BaseApplication.getAppContext(), SERVER_ADDRESS,""), RelatedApiService::class.java)
    }
}
