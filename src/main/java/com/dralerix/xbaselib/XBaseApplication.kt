/*
 * Stores the running Application in appContext during onCreate so code without its own Context can
 * reach one. Reading appContext before onCreate has run throws, because the property is lateinit.
 */
package com.dralerix.xbaselib

import android.app.Application
import android.content.Context

/**
 * 模块 Application 基类：保存全局 Context，供 XUser、XSPObjUtil、吐司等读取
 */
open class XBaseApplication : Application() {

    companion object {
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
