/*
 * Holds read-only service addresses and keys, all chosen once in the init block on first access,
 * so a later change to PlatformConfig.assPlatformType is not seen. Each value comes from one of
 * the per-platform config objects: some by the runtime platform type, some by the fixed selector
 * 1, and HELP_CENTER and the port with no selector at all.
 */
package com.fh.baselib.net

import com.dralerix.common.config.PlatformConfig

object DyApi {
    val DO_MAIN: String
    val DO_MAIN_H5: String

    val CP_URL: String
    val CP_FILE_URL: String
    val CP_SERVER_PORT: Int
    val CP_M_URL: String
    val HELP_CENTER: String
    val HUANXIN_KEY: String
    val ARGEEMENT_INFIX_URL: String//协议文档URL专用ID

    init {

        // Main domain follows the runtime platform type; unknown types fall back to the DraleRix
        // config.
        DO_MAIN = when (PlatformConfig.assPlatformType) {
            PlatformConfig.PLATFORM_SIHUI -> {
                NetUrlSiHuiConfig.DO_MAIN
            }
            PlatformConfig.PLATFORM_SIHUI_XIQU -> {
                NetUrlSiHuiXiQuConfig.DO_MAIN
            }
            else -> {
                NetUrlDraleRixConfig.DO_MAIN
            }
        }
        // H5 域名按固定平台类型 1 选取
        DO_MAIN_H5 = when (1) {
            PlatformConfig.PLATFORM_SIHUI -> {
                NetUrlSiHuiConfig.DO_MAIN_H5
            }
            PlatformConfig.PLATFORM_SIHUI_XIQU -> {
                NetUrlSiHuiXiQuConfig.DO_MAIN_H5
            }
            else -> {
                NetUrlDraleRixConfig.DO_MAIN_H5
            }
        }



        // Must follow the DO_MAIN assignment; if DO_MAIN were X, CP_URL becomes X/ and CP_FILE_URL
        // becomes X/file/.
        CP_URL = DO_MAIN + "/"//cp官方
        CP_FILE_URL = CP_URL + "file/"//cp官方
        CP_SERVER_PORT = 8888
        // Reads the same H5 fields as DO_MAIN_H5 but selects by the runtime platform type, so the
        // two differ whenever the platform type and the fixed selector pick different branches.
        CP_M_URL = when (PlatformConfig.assPlatformType) {
            PlatformConfig.PLATFORM_SIHUI -> {
                NetUrlSiHuiConfig.DO_MAIN_H5
            }
            PlatformConfig.PLATFORM_SIHUI_XIQU -> {
                NetUrlSiHuiXiQuConfig.DO_MAIN_H5
            }
            else -> {
                NetUrlDraleRixConfig.DO_MAIN_H5
            }
        }
        // Taken from DraleRix for every platform.
        HELP_CENTER = NetUrlDraleRixConfig.HELP_CENTER
        // 环信key按固定平台类型 1 选取
        HUANXIN_KEY = when (1) {
            PlatformConfig.PLATFORM_SIHUI -> {
                NetUrlSiHuiConfig.HUANXIN_KEY
            }
            PlatformConfig.PLATFORM_SIHUI_XIQU -> {
                NetUrlSiHuiXiQuConfig.HUANXIN_KEY
            }
            else -> {
                NetUrlDraleRixConfig.HUANXIN_KEY
            }
        }

        // Like DO_MAIN, falls back to NetUrlDraleRixConfig for any platform type other than the
        // two SiHui values.
        ARGEEMENT_INFIX_URL = when (PlatformConfig.assPlatformType) {
            PlatformConfig.PLATFORM_SIHUI -> {
                NetUrlSiHuiConfig.ARGEEMENT_INFIX_URL
            }
            PlatformConfig.PLATFORM_SIHUI_XIQU -> {
                NetUrlSiHuiXiQuConfig.ARGEEMENT_INFIX_URL
            }
            else -> {
                NetUrlDraleRixConfig.ARGEEMENT_INFIX_URL
            }
        }
    }


}
