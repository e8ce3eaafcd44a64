/*
 * Reports whether the device has a connected active network.
 */
package com.fh.baselib.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态工具
 */
class NetWorkUtils {
    companion object {
        /**
         * 当前是否连着网络
         */
        fun isConnectedByState(context: Context?): Boolean {
            // A null context or a missing service gives false, as does having no active network.
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val info = manager.activeNetworkInfo
            return info != null && info.isConnected
        }
    }
}
