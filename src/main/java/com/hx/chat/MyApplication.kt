package com.hx.chat

import com.fh.baselib.BaseApplication

/**
 * The chat module's Application, between the base library's and the app's: start-up runs through
 * BaseApplication.onCreate into initViews, which the app overrides.
 */
open class MyApplication : BaseApplication()
