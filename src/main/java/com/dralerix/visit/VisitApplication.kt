/*
 * Module Application that runs the base application's startup first, then logs a success message
 * when created.
 */
package com.dralerix.visit

import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.ext.logi

/**
 * 模块 Application，继承 XBaseApplication
 */
class VisitApplication : XBaseApplication() {
    override fun onCreate() {
        super.onCreate()
        "VisitApplication初始化成功".logi()
        initViews()
    }

    private fun initViews() {
    }
}
