/*
 * Picks the patient API base URL from the isTest switch on each read.
 */
package com.fh.baselib.net

class DyApiUtil {

    companion object {

        /** 测试模式切换开关  true为测试*/
        var isTest = true


        val url: String
            get() = if (isTest == true) "http://api.dev.lesson-three.example/app/patient/" else "http://api.lesson-three.example/app/patient/"

    }
}
