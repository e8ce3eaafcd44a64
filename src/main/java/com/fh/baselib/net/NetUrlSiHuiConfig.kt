/*
 * Fixes the SiHui endpoint set: envType is a constant, and every URL and key is chosen from it
 * once, when the object is first initialised, by matching against the EnvironmentType constants.
 * Changing the environment therefore means editing envType, and each when falls through to its
 * final else branch for any value it does not match.
 */
package com.fh.baselib.net

import com.dralerix.common.config.EnvironmentType

object NetUrlSiHuiConfig {
    val envType = 1

    val DO_MAIN = when (envType) {
        EnvironmentType.TYPE_DEV -> "http://api_assistants_dev.clinic-one.example"                                 //开发版主接口
        EnvironmentType.TYPE_ALPHA -> "https://api-assistants-alpha.clinic-one.example"                            //商用版主URL
        else -> "https://api-assistants.clinic-one.example"                            //商用版主URL
    }
    val DO_MAIN_H5 = when (envType) {
        EnvironmentType.TYPE_DEV -> "http://h5.dev.clinic-one.example"                                             //开发版h5
        EnvironmentType.TYPE_ALPHA -> "https://h5-alpha.clinic-one.example"                                        //商用版h5
        else -> "https://h5.clinic-one.example"                                        //商用版h5
    }
    val ARGEEMENT_INFIX_URL = "/sihui-xq"//协议文档URL专用ID

    /**
     * 通讯相关
     */
    val SOCKET_URL_REGISTER = when (envType) {
        // Development and alpha share one registration host; only the final branch uses a secure
        // wss connection.
        EnvironmentType.TYPE_DEV, EnvironmentType.TYPE_ALPHA -> "ws://calling.dev.clinic-one.example" //开发版注册服务URL
        else -> "wss://calling.doctor-two.example" //商用版主URL
    }
    val SOCKET_URL_MDT = when (envType) {
        EnvironmentType.TYPE_DEV -> "ws://swoole-dev.clinic-one.example"                              //开发版会诊URL
        EnvironmentType.TYPE_ALPHA -> "ws://swoole-alpha.clinic-one.example"                           //开发版会诊URL
        else -> "wss://swoole.clinic-one.example"                           //商用版会诊URL
    }
    /**
     * Matches SOCKET_URL_MDT branch by branch, so consultation and room traffic reach the same
     * host in each environment.
     */
    val SOCKET_URL_ROOM = when (envType) {
        EnvironmentType.TYPE_DEV -> "ws://swoole-dev.clinic-one.example"                              //开发版问诊室URL
        EnvironmentType.TYPE_ALPHA -> "ws://swoole-alpha.clinic-one.example"                           //开发版问诊室URL
        else -> "wss://swoole.clinic-one.example"                           //商用版问诊室URL
    }

    /** 环信key */
    val HUANXIN_KEY = when (envType) {
        // Development and alpha share this key, grouped like the registration URL rather than
        // split as in DO_MAIN.
        EnvironmentType.TYPE_DEV, EnvironmentType.TYPE_ALPHA -> "YOUR_HUANXIN_APP_KEY_ALPHA"      //开发版
        else -> "YOUR_HUANXIN_APP_KEY"           //正式版
    }
}
