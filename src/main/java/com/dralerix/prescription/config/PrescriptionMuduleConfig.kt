/*
 * Writes the given server address and web URL through XSPObjUtil.putString under the fixed keys
 * serverAddress and serverWebUrl, using the context passed in.
 */
package com.dralerix.prescription.config

import android.content.Context
import com.dralerix.xbaselib.utils.XSPObjUtil

object PrescriptionMuduleConfig {
    fun setServerAddress(mContext: Context, address: String, webUrl: String) {
        XSPObjUtil.putString(mContext, "serverAddress", address);
        XSPObjUtil.putString(mContext, "serverWebUrl", webUrl);
    }

}
