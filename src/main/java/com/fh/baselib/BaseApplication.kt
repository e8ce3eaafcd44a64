/*
 * onCreate runs superclass setup, sets the static context, primes the route tables and then calls
 * initViews. The companion fields are plain statics with no locking or persistence, so they start
 * empty again whenever the process restarts.
 */
package com.fh.baselib

import android.content.Context
import com.alibaba.android.arouter.routes.RouteTableCache
import com.dralerix.xbaselib.XBaseApplication

/**
 * Application base: keeps the application context for code without one, and the values that pages
 * set before starting the WebSocket service and that the service reads. initViews runs from
 * onCreate once appContext is set (here and in the modules' XBaseApplication); subclasses put their
 * start-up there.
 */
open class BaseApplication : XBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // appContext is lateinit, so any read before this assignment, such as from a content
        // provider, throws UninitializedPropertyAccessException.
        appContext = this
        RouteTableCache.prime(this) // ARouter.init finds the route tables in its cache, as on an installed app
        initViews()
    }

    open fun initViews() {
    }

    companion object {
        /**
         * The getter is named appContext on the JVM so it does not clash with getAppContext()
         * below.
         */
        @get:JvmName("appContext")
        lateinit var appContext: Context

        fun getAppContext(): Context = appContext

        /** Which socket the service opens: WebSocketConfig.WS_ROOM or WS_MDT. */
        var webSocketType: String = ""

        /** Sent by the service once its socket is open; empty sends nothing. */
        var webSocketInfo: String = ""

        /** Query appended to the socket URL. */
        var wsMdtParams: String = ""

        /** True while the app is in the background. */
        var runBack: Boolean = false

        fun isRunBack(): Boolean = runBack

        /** Tencent TRTC SDK app id, set by the app at start-up. */
        var tx_sdk_id: Int = 0
    }
}
