/*
 * Holds the WebSocket channel names and URLs; each URL comes from the SiHui config when the
 * platform type equals PLATFORM_SIHUI, otherwise from the DraleRix config.
 */
package com.fh.baselib.constant

import com.fh.baselib.net.NetUrlSiHuiConfig
import com.fh.baselib.net.NetUrlDraleRixConfig
import com.dralerix.common.config.PlatformConfig

object WebSocketConfig {
    val WS_REGISTER = "register"
    val WS_ROOM = "wbVideo"
    val WS_MDT = "wbMdt"
    /**
     * The platform is checked once, on first access to this object, so a later platform type
     * change leaves these URLs unchanged.
     */
    val WS_URL_REGISTER = if (PlatformConfig.assPlatformType == PlatformConfig.PLATFORM_SIHUI) NetUrlSiHuiConfig.SOCKET_URL_REGISTER else NetUrlDraleRixConfig.SOCKET_URL_REGISTER
    val WS_URL_PERFIX = if (PlatformConfig.assPlatformType == PlatformConfig.PLATFORM_SIHUI) NetUrlSiHuiConfig.SOCKET_URL_ROOM else NetUrlDraleRixConfig.SOCKET_URL_ROOM
    val WS_URL_MDT = if (PlatformConfig.assPlatformType == PlatformConfig.PLATFORM_SIHUI) NetUrlSiHuiConfig.SOCKET_URL_MDT else NetUrlDraleRixConfig.SOCKET_URL_MDT

}
