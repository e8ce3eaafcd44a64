/*
 * Maps an integer environment code to a test flag and to a display label.
 */
package com.dralerix.common.config

/**
 * Description: 环境类型
 */
 object EnvironmentType {
    /***
     *  0：发布环境
     *  1：测试环境
     *  2: 开发环境
     */
    val TYPE_RELEASE: Int = 0

    val TYPE_ALPHA: Int = 1

    val TYPE_DEV: Int = 2


        /**
         * 是否为测试环境
         */
       fun isTest(type:Int): Boolean {
            // Alpha, dev and any unknown code all count as test.
            return type != TYPE_RELEASE
        }

        /**
         * 获取环境描述
         */
       fun getEnvDesc(type:Int): String {
            // Any code other than 0 or 1 falls through to the dev label.
            return if (TYPE_RELEASE == type) {
                "Release生产环境"
            } else if (TYPE_ALPHA == type) {
                "Alpha环境"
            } else {
                "Dev环境"
            }
        }

}
