/*
 * Swaps the context before BridgeWebView's constructor runs: on API 21 and 22 the view gets a
 * context built from a default Configuration, on every other level the caller's context unchanged.
 */
package com.fh.baselib.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * Bridge WebView for pages in the app. On Android 5.0/5.1 the WebView is created with a context
 * whose configuration is a fresh copy, which avoids the system WebView crash there.
 */
class LollipopFixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BridgeWebView(fixedContext(context), attrs) {

    companion object {
        /**
         * Lives in the companion because it runs as a super-constructor argument, before the
         * instance exists.
         */
        private fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in 21..22) {
                context.createConfigurationContext(Configuration())
            } else context
    }
}
