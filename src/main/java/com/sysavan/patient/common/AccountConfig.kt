/*
 * Holds the identifiers and flags that SDK set-up code reads, in one object so every caller shares
 * one set of values; all are fixed at build time and nothing here changes them at run time.
 */
package com.sysavan.patient.common

import cn.org.bjca.sdk.core.values.EnvType

/**
 * The app's accounts with outside services (WeChat, Umeng, Bugly, TRTC, CA signing). The keys are
 * placeholders, like the tree's other "YOUR_…" values; a build for release fills them in.
 */
object AccountConfig {
    /** Debug logging of the SDKs and of LogUtil. */
    val IS_LOG = true

    val WX_APP_ID = "YOUR_WX_APP_ID"
    val WX_MINI_ID = "YOUR_WX_MINI_ID"
    /** WXMiniProgramObject.miniprogramType: 0 release, 1 test, 2 preview. */
    val WX_MINI_PROGRAMTYPE = 0

    /** TRTC SDKAppID (a placeholder number: TRTC refuses a room under 0). */
    val TX_VIDEO_SDKID = 1400000001
    val BUGLY_ID = "YOUR_BUGLY_ID"
    val UMENG_KEY = "YOUR_UMENG_KEY"
    val UMENG_Secret = "YOUR_UMENG_SECRET"

    /** Client id of the BJCA signing service and the environment it talks to. */
    val CLIENTID = "YOUR_CA_CLIENT_ID"
    /**
     * Typed as the BJCA SDK's EnvType, so switching environment means changing this constant;
     * CLIENTID above is the id paired with it.
     */
    val CA_ENV_TYPE = EnvType.INTEGRATE

    /** Name of the WeChat official account patients are asked to follow. */
    fun gzhName(): String = "YOUR_GZH_NAME"
}
