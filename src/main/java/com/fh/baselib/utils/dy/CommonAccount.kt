/*
 * Holds the OPPO and Xiaomi app key, secret and ID strings as read-only properties of one
 * singleton.
 */
package com.fh.baselib.utils.dy

object CommonAccount {
    val oppo_appKey = "YOUR_OPPO_APP_KEY"
    val oppo_appSecret = "YOUR_OPPO_APP_SECRET"
    val XIAOMI_APPID: String = "YOUR_XIAOMI_APP_ID"
    val XIAOMI_APPKEY: String = "YOUR_XIAOMI_APP_KEY"


}
