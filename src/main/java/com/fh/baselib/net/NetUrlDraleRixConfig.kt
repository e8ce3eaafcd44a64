/*
 * Picks the base addresses for the REST API, H5 pages, help center and three websocket channels,
 * plus the chat app key, by comparing envType against the EnvironmentType constants. Every value
 * is computed once, when the object is first touched, so changing environment means changing
 * envType and rebuilding. In alpha the API host can be redirected with the app.server system
 * property; app.ws redirects the register socket in dev and alpha, and the MDT and room sockets in
 * alpha.
 */
package com.fh.baselib.net

import com.dralerix.common.config.EnvironmentType

/**
 * 网络环境配置文件
 *
 */
public object NetUrlDraleRixConfig {
    /**
     * Must stay declared above the other properties: object properties initialise top to bottom,
     * and a later declaration would leave the comparisons reading 0.
     */
    val envType: Int = 1
    val DO_MAIN = if (envType == EnvironmentType.TYPE_DEV) {
        "http://api-dev.example"
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        System.getProperty("app.server", "https://api-alpha.example")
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
    val ARGEEMENT_INFIX_URL = ""
    val HELP_CENTER = if (envType == EnvironmentType.TYPE_DEV) {
        "http://h5-dev.example"                                     //帮助中心
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        "https://h5-alpha.example"
    } else {
        "https://h5.example"
    }
    val SOCKET_URL_REGISTER = if (envType == EnvironmentType.TYPE_DEV || envType == EnvironmentType.TYPE_ALPHA) {
        System.getProperty("app.ws", "ws://calling-dev.example")
    } else {
        "wss://calling.example"
    }
    val SOCKET_URL_MDT = if (envType == EnvironmentType.TYPE_DEV) {
        "ws://socket-dev.example"
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        System.getProperty("app.ws", "ws://socket-alpha.example")
    } else {
        "ws://socket.example"
    }
    val SOCKET_URL_ROOM = if (envType == EnvironmentType.TYPE_DEV) {
        "ws://socket-dev.example"
    } else if (envType == EnvironmentType.TYPE_ALPHA) {
        System.getProperty("app.ws", "ws://socket-alpha.example")
    } else {
        "ws://socket.example"
    }

    val HUANXIN_KEY: String =
        if (envType == EnvironmentType.TYPE_DEV || envType == EnvironmentType.TYPE_ALPHA) "YOUR_HUANXIN_APP_KEY_ALPHA" else "YOUR_HUANXIN_APP_KEY"
}
