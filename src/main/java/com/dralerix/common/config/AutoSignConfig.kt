package com.dralerix.common.config

object AutoSignConfig {

    /**
     * autoSignList is chosen once, at object init, so changing appTest later has no effect on
     * it.
     */
    private val masterList = arrayOf("86", "7", "389")
    private val alphaList = arrayOf("369") //alpha组id

    //是否是自动签到列表（测试包用alpha组）
    val autoSignList = if (XCommonConfig.appTest) alphaList else masterList


    /**---------下面的操作的是'全局变量'   请勿乱动---------**/

    var doctorAutoSign: Boolean = false//是否自动签到



}
