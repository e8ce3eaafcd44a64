/*
 * Same environment switch as the other config object, but every address is a fixed literal with no
 * system-property override, and the agreement path infix is /partner-xq. Values are computed once,
 * on first access of the object.
 */
package com.fh.baselib.net

import com.dralerix.common.config.EnvironmentType

/**
 * 网络环境配置文件
 *
 */
public object NetUrlSiHuiXiQuConfig {
    /**
     * Declared first on purpose: properties initialise top to bottom, so moving this below a
     * reader would make that reader compare 0.
     */
    val envType: Int = 1
    val DO_MAIN = if (envType == EnvironmentType.TYPE_DEV) {
        "http://api-dev.example"
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        "https://api-alpha.example"
    } else {
        "https://api.example"
    }
    val DO_MAIN_H5 = if (envType == EnvironmentType.TYPE_DEV) {
        "http://h5-dev.example"
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        "https://h5-alpha.example"
    } else {
        "https://h5.example"
    }
    val ARGEEMENT_INFIX_URL = "/partner-xq"
    /**
     * Dev and alpha share one register socket; only production uses wss.
     */
    val SOCKET_URL_REGISTER = if (envType == EnvironmentType.TYPE_DEV || envType == EnvironmentType.TYPE_ALPHA) {
        "ws://calling-dev.example"
    } else {
        "wss://calling.example"
    }
    val SOCKET_URL_MDT = if (envType == EnvironmentType.TYPE_DEV) {
        "ws://socket-dev.example"
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        "ws://socket-alpha.example"
    } else {
        "ws://socket.example"
    }
    val SOCKET_URL_ROOM = if (envType == EnvironmentType.TYPE_DEV) {
        "ws://socket-dev.example"
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        "ws://socket-alpha.example"
    } else {
        "ws://socket.example"
    }

    val HUANXIN_KEY: String =
        if (envType == EnvironmentType.TYPE_DEV || envType == EnvironmentType.TYPE_ALPHA) "YOUR_HUANXIN_APP_KEY_ALPHA" else "YOUR_HUANXIN_APP_KEY"
}
