package com.dralerix.common.config

/**
 * app：中间层-平台类型（数据返回为了区分返回数据）
 */
object PlatformConfig {

    /**
     * 平台类型取值：1、2、3
     */
    val PLATFORM_DRALERIX = 1
    val PLATFORM_SIHUI = 2
    val PLATFORM_SIHUI_XIQU = 3

    /**
     * platformType is a val, so PALTFORM_VALUE is fixed once at init.
     */
    val platformType = PLATFORM_DRALERIX //默认平台

    /**
     * Matches literal 2 and 3; any other value, including 1, maps to "dralerix".
     */
    val PALTFORM_VALUE =
        when (platformType) {
            2 -> {
                "sihui"
            }
            3 -> {
                "sihuixiqu"
            }
            else ->{
                "dralerix"
            }
        }

    var assPlatformType = platformType //PLATFORM_SIHUI_XIQU专属（默认同platformType）
    var applicationId = "" //包名

    var isTest = true
}
