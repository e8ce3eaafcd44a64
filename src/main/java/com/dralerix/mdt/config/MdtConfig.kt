/*
 * Initialises ARouter, turning on its debug mode and logging first in test builds, and stores the
 * server address that the API client reads.
 */
package com.dralerix.mdt.config

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.utils.SPObjUtil
import com.fh.baselib.utils.dy.CommonParam

object MdtConfig {

    var wxAppId:String = ""

    fun initArouter(application: Application) {
        if (CommonParam.IS_TEST) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(application);
    }

    /**
     * Uses the same key as SERVER_ADDRESS; call this before RelatedApiFactory.api is first read.
     */
    fun setServerAddress(mContext: Context,address:String){
        SPObjUtil.putString(mContext, "serverAddress", address)
    }

}
