/*
 * Loads a URL from the launching intent into an X5 WebView and sets the toolbar title from the
 * page or from fixed overrides. onCreate reads the URL and an optional title from the intent
 * extras. initView then configures storage, caching and JavaScript, attaches the title and
 * navigation clients, and loads the URL. The web view is paused, resumed and destroyed along with
 * the activity.
 */
package com.sysavan.patient.base

import android.graphics.Bitmap
import android.os.Bundle

import com.sysavan.patient.R
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.CommonParam
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_x5_web_view.*

class X5WebViewActivity : BaseActivity() {

    var url:String = ""
    var x5Title :String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are read before super.onCreate. A missing extras bundle throws at the !!,
        // while a missing key leaves an empty string.
        url = intent.extras!!.getString("0") ?: ""
        x5Title = intent.extras!!.getString(CommonParam.WEBVIEAW_TITLE) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_x5_web_view
    }

    override fun initListener() {
    }

    override fun initView() {

        val webSettings  = webview.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)

        // 启用缓存
        webSettings.setAppCacheEnabled(true)

        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(false)
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)

        // 设置缓存路径

        val appCachePath = getDir("appcache", 0).path
        // The cache, database and geolocation paths all come from getDir with mode 0, so each sits
        // in its own private app directory.
        webSettings.setAppCachePath(appCachePath)
        webSettings.databasePath = getDir("databases", 0).path
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND




        webview.webChromeClient = object :WebChromeClient (){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                LogUtil.i("Title:$title---url:$url")
                // Each check below can overwrite the one before it, so the last match wins. For
                // example, if the URL contains "doctor_register.pdf" and a title was passed in,
                // the toolbar ends with the fixed agreement title.
                if (!title.isNullOrEmpty()){
                    setToolbarTitle(title)
                }
                // 传入的标题优先于网页标题
                if (!x5Title.isNullOrEmpty()){
                    x5Title?.let { setToolbarTitle(it) }
                }

                // This tests the activity's starting url field, not the page currently shown, so
                // the override still applies after navigating elsewhere.
                if (url.contains("doctor_register.pdf")){
                    setToolbarTitle("医生注册协议")
                }

                if (url.contains("pdf=layer.pdf")){
                    setToolbarTitle("法律声明与隐私协议")
                }
                super.onReceivedTitle(view, title)
            }

        }

        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true after loading the link into the same view keeps every navigation
                // inside this activity.
                view?.loadUrl(url)
                return true
            }

            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)

            }

            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)

            }
        }
        webview.loadUrl(url)
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        webview.destroy()


        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        webview.onResume()
    }

}
