/*
 * Hosts a WebView for a page whose URL comes from the launch intent, and subclasses can extend it.
 * onCreate reads the extras before super.onCreate, so the fields are already set for anything that
 * call triggers. initView configures WebView settings and installs the link-routing client and the
 * title-setting chrome client. It then loads the URL and registers two JS-bridge handlers. The
 * shared doctorHomeUrl field is written by both clients, and onDestroy tears the WebView down
 * before the base class finishes.
 */
package com.sysavan.patient.base

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.sysavan.patient.R
import com.sysavan.patient.bean.JsPhoneBean
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.NetWorkUtils
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import kotlinx.android.synthetic.main.activity_base_web_view.*

/**
 * @Description: WebView页面基类
 */
open class BaseWebViewActivity : BaseActivity() {
    var webSettings: WebSettings? = null
    var url = ""
    var doctorHomeUrl = ""
    // When true, the toolbar title becomes 帮助中心, overriding a 服务条款 or 关于我们 title but not 开方指南,
    // which is checked later.
    var helpCenter = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing "0" extra or missing extras leave url as an empty string.
        url = intent?.extras?.getString("0") ?: ""
        helpCenter = intent?.extras?.getBoolean("helpCenter") ?: false
        super.onCreate(savedInstanceState)

        // With no connection the activity shows a toast and finishes right after the base onCreate
        // has run.
        if (!NetWorkUtils.isConnectedByState(this)) {
            toast("网络异常请检查网络")
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_base_web_view
    }

    override fun initView() {
        webSettings = webView?.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // The suffix is appended to the WebView's default user agent, so pages can tell they run
        // inside this app.
        webSettings?.userAgentString =
            webSettings?.userAgentString + "; app/lottchina  Android"
        LogUtil.i("userAgent: " + webSettings?.userAgentString)
        //是否可以打开窗口
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        //是否启用JS
        webSettings?.javaScriptEnabled = true
        //是否打开缓存
        webSettings?.setAppCacheEnabled(true)
        //网页缓存操作
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        //开启存储DOM
        webSettings?.domStorageEnabled = true
        //注入JS接口
        webView?.addJavascriptInterface(JsOperation(), "lottchina")
        webView?.isDrawingCacheEnabled = true
        webView?.buildDrawingCache()
        webView?.buildLayer()
        webView.webViewClient = object : BridgeWebViewClient(webView) {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtil.i("webViewClient url: $url")
                // Keeps the most recent doctor-page link. A null url makes the !! throw here.
                if (url?.contains("guahao/outpatient/getinfobydocid?docid=")!!) {
                    doctorHomeUrl = url
                }
                //桥接消息（yy://）交给 BridgeWebViewClient，页面不跳转；其余链接由这里加载
                if (url.startsWith("yy://")) {
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    // Loading the link here and returning true keeps navigation inside this
                    // WebView.
                    view?.loadUrl(url)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // url here is the activity field holding the launch URL, not the page now shown,
                // so every check below tests the starting address.
                LogUtil.i("web Title:$title---url:$url")
                setToolbarTitle(title!!)
                if (url.contains("passport/?callsource=1")) {
                    setToolbarTitle("服务条款")
                }
                if (url.contains("about/?callsource=1")) {
                    setToolbarTitle("关于我们")
                }
                if (url.contains("guahao/outpatient/getinfobydocid?appmark=2&fromApp=2&docid=")) {
                    doctorHomeUrl = url
                }
                // Checks run in order and each match overwrites the title. For example, with
                // helpCenter true and a launch URL containing "kfzn", the final title is 开方指南.
                if (helpCenter) {
                    setToolbarTitle("帮助中心")
                }
                if (url.contains("kfzn")) {
                    setToolbarTitle("开方指南")
                }

                super.onReceivedTitle(view, title)
            }
        }
        webView.loadUrl(url)

        // Registered through the jsbridge library: page scripts call the handler by name, and
        // callBackFunction sends the string back to the calling script.
        webView.registerHandler("registrationNavite") { s, callBackFunction ->
            toast("JS调用原生传递给Android的值:$s")
            callBackFunction.onCallBack("我是js调用Android返回数据111")
        }

        webView.registerHandler("phoneNavite") { s, _ ->
            LogUtil.i("H5页面拨打电话按钮出来的参数：" + s)
            // The JSON sent by the page is parsed into JsPhoneBean, and its phone field fills the
            // call dialog. No reply is sent back to the page.
            val bean = GsonUtil.GsonToBean(s, JsPhoneBean::class.java)
            val fragment = CallPhoneDialogFragment.instance(bean.phone)
            fragment.show(supportFragmentManager, "callphone")
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class's onDestroy runs.
        destoryWebView()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume wipes the WebView's back history, so earlier pages can no longer be reached
        // by going back.
        webView?.clearHistory();
    }

    // Loading stops and the cache and history are cleared before destroy. The view is then
    // detached from its parent, and the cast throws if it has no parent.
    fun destoryWebView() {
        webView.stopLoading();
        webView.removeAllViews();
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
        (webView.parent as ViewGroup).removeView(webView);
    }

    // Exposed to page scripts as the global object "lottchina". Only methods marked
    // @JavascriptInterface can be called from the page.
    inner class JsOperation {
        @JavascriptInterface
        fun showStationMap() {
        }
    }
}
