/*
 * Hosts a web page in a fragment and bridges it to native code. instance stores the page address
 * in the arguments, and onCreate reads it back. initView configures the WebView, installs a client
 * that rewrites ordinary link loads and passes bridge messages on, loads the page, and registers
 * bridge handlers that open the login route or a call dialog. A key listener steps back through
 * page history, or posts bus code 6003 when there is none, and an RxBus subscription for code 3002
 * loads a reservation page after login. onDestroy tears the WebView down and detaches it from its
 * parent.
 */
package com.sysavan.patient.base

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.patient.R
import com.sysavan.patient.bean.JsPhoneBean
import com.sysavan.patient.bean.JsRegisteredBean
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.widget.LollipopFixedWebView
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction

import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import gorden.rxbus2.ThreadMode

/**
 * 描述：BaseWebViewFragment
 */
open class BaseWebViewFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_base_web_view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requires the argument under key "0", which instance sets; if the fragment is created
        // without it, the !! throws before super.onCreate runs.
        url = arguments?.getString("0")!!
        LogUtil.i("WebView地址：" + url)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }

    var webSettings: WebSettings? = null
    /**
     * Address loaded by initView; agree3001 replaces it before loading a new page.
     */
    var url = ""
    /**
     * Holds the last followed link whose address contains the doctor-info path, as recorded by
     * shouldOverrideUrlLoading.
     */
    var doctorHomeUrl = ""

    override fun initView() {
        // Settings are read once here; every later access to the WebView looks it up again through
        // findViewById on the root view.
        webSettings = getRootView()?.findViewById<LollipopFixedWebView>(R.id.webView)?.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, lets a secure page load insecure resources.
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        val ua = webSettings?.userAgentString
        // Appends an app marker to the default user agent so served pages can tell they run inside
        // this app.
        webSettings?.userAgentString = ua + "; app/lottchina  Android"
        LogUtil.i("userAgent: " + webSettings?.userAgentString)
        // 允許網頁可以彈出window.open的視窗
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        // 允許網頁可以使用JS
        webSettings?.javaScriptEnabled = true
        // 局部缓存
        webSettings?.setAppCacheEnabled(true)
        // 设置缓存模式
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        // 让webview支持dom storage即localstorage
        webSettings?.domStorageEnabled = true
        // Without a root view nothing below is wired, so no page is loaded.
        val rootView = getRootView() ?: return
        // Exposes JsOperation to page scripts under the given global name.
        rootView.findViewById<LollipopFixedWebView>(R.id.webView)?.addJavascriptInterface(JsOperation(), "lottchina")
        rootView.findViewById<LollipopFixedWebView>(R.id.webView)?.isDrawingCacheEnabled = true
        rootView.findViewById<LollipopFixedWebView>(R.id.webView)?.buildDrawingCache()
        rootView.findViewById<LollipopFixedWebView>(R.id.webView)?.buildLayer()
        rootView.findViewById<LollipopFixedWebView>(R.id.webView)?.webViewClient = object : BridgeWebViewClient(rootView.findViewById<LollipopFixedWebView>(R.id.webView)) {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtil.i("webViewClient url: " + url)
                // The !! makes url non-null for the rest of the method; a link holding the
                // doctor-info path is remembered in doctorHomeUrl.
                if (url?.contains("guahao/outpatient/getinfobydocid?docid=")!!) doctorHomeUrl = url
                // 桥接消息（yy://）交给 BridgeWebViewClient，页面不跳转；其余链接带上 appmark=2 由这里加载
                if (url.startsWith("yy://")) {
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    // Example: a.html becomes a.html?appmark=2, and a.html?x=1 becomes
                    // a.html?x=1&appmark=2; returning true below stops the WebView from loading
                    // the unmodified link itself.
                    view?.loadUrl(url + (if (url.contains("?")) "&" else "?") + "appmark=2")
                }
                return true
            }
        }
        rootView.findViewById<LollipopFixedWebView>(R.id.webView)?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        // Loads the address taken from the arguments.
        rootView.findViewById<LollipopFixedWebView>(R.id.webView)?.loadUrl(url)
        // Page script calls this by name with JSON parsed as JsRegisteredBean; the handler answers
        // the page first, then opens the login route with int 1 under key "0" and the bean's param
        // under key "1".
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).registerHandler("registrationNavite", object : BridgeHandler {
            override fun handler(s: String, callBackFunction: CallBackFunction) {
                LogUtil.i("JS调用原生传递给Android的值:" + s)
                val doctor = GsonUtil.GsonToBean(s, JsRegisteredBean::class.java)
                LogUtil.i("解析后的参数为:" + doctor.param)
                callBackFunction.onCallBack("我是js调用Android返回数据111")
                ARouter.getInstance().build("/login/login").withInt("0", 1).withString("1", doctor.param).navigation()
            }
        })

        // Parses the page's JSON as JsPhoneBean and shows CallPhoneDialogFragment for its phone
        // number in the child fragment manager, tagged callphone; no reply is sent back to the
        // page.
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).registerHandler("phoneNavite", object : BridgeHandler {
            override fun handler(data: String, callBackFunction: CallBackFunction) {
                LogUtil.i("H5页面拨打电话按钮出来的参数：" + data)
                val phone = GsonUtil.GsonToBean(data, JsPhoneBean::class.java)
                val fragment = CallPhoneDialogFragment.instance(phone.phone)
                fragment.show(childFragmentManager, "callphone")
            }
        })

        val button = rootView.findViewById<Button>(R.id.btn1)

        // The click goes through SingleClickUtil; it calls the page's functionInJs111 handler and
        // toasts whatever the page returns.
        SingleClickUtil.proxyOnClickListener(button, object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View) {
                rootView.findViewById<LollipopFixedWebView>(R.id.webView).callHandler("functionInJs111", "我是原生调用Js方法", object : CallBackFunction {
                    override fun onCallBack(data: String?) {
                        toast("返回的值" + data)
                    }
                })
            }
        })
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                LogUtil.i("webView返回键")
                // Only ACTION_DOWN acts, so a back press is handled once rather than on both down
                // and up.
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && rootView.findViewById<LollipopFixedWebView>(R.id.webView).canGoBack()) {
                            LogUtil.i("canGoBack")
                            rootView.findViewById<LollipopFixedWebView>(R.id.webView).goBack()
                        } else {
                            LogUtil.i("No canGoBack")
                            // Reached when there is no page history left, and also for any other
                            // key pressed down; bus code 6003 is left for a subscriber elsewhere.
                            RxBus.get().send(6003)
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so it still reaches other handlers.
                return false
            }
        })
    }

    override fun initListener() {

    }


    inner class JsOperation(){
        @JavascriptInterface
        fun showStationMap() {
        }
    }


    override fun onDestroy() {
        destoryWebView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // History is cleared on every resume, so after returning to this fragment the back key
        // cannot step past the page now shown.
        getRootView()?.findViewById<LollipopFixedWebView>(R.id.webView)?.clearHistory()
    }

    /**
     * Stops loading, clears cache and history, destroys the WebView, then removes it from its
     * parent; returns early without a root view.
     */
    fun destoryWebView() {
        val rootView = getRootView() ?: return
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).stopLoading()
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).removeAllViews()
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).clearCache(true)
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).clearHistory()
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).destroy()
        val view = rootView.findViewById<LollipopFixedWebView>(R.id.webView)
        val parent = view.parent
        (parent as ViewGroup).removeView(view)
    }

    /**
     * 登录成测后跳转
     */
    @Subscribe(code = 3002, threadMode = ThreadMode.MAIN)
    fun agree3001(dId: String) {
        // Runs on the main thread for RxBus code 3002 with an id string; builds the reservation
        // address from the id and the current token, saves it in url and loads it.
        val rootView = getRootView() ?: return
        LogUtil.i("登录成功后的跳转:" + dId)
        url = "http://m.dev.clinic-portal.example/guahao/reservation/getinfobyid?id=" + "${dId}" + "&app_token=${CommonUtil.getToken()}"
        rootView.findViewById<LollipopFixedWebView>(R.id.webView).loadUrl(url)
    }

    companion object {

        /**
         * Stores urlPath under key "0", which onCreate reads back.
         */
        fun instance(urlPath: String): BaseWebViewFragment {
            val baseWebViewFragment = BaseWebViewFragment()
            val bundleweb = Bundle()
            bundleweb.putString("0", urlPath)
            baseWebViewFragment.arguments = bundleweb
            return baseWebViewFragment
        }
    }

    /**
     * Removes every cookie first, so only the saltkey cookie for url is set afterwards;
     * CookieSyncManager is created before sync is called on it.
     */
    fun synCookies(url: String, cookie: String) {
        CookieSyncManager.createInstance(getMContext())
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeAllCookie()
        cookieManager.setCookie(url, "saltkey=" + cookie)
        CookieSyncManager.getInstance().sync()
    }

    /**
     * Splits the token on semicolons and sets each name=value piece as a cookie on the host of
     * cookiesPath. Example: a=1;b=2; yields a=1 and b=2, with the trailing empty piece dropped. A
     * piece without "=" gives indexOf -1, and substring then throws.
     */
    fun setCookies(cookiesPath: String) {
        val cookie = CommonUtil.getToken()
        if (cookie.isNotEmpty()) {
            val cookieArray = cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in cookieArray.indices) {
                val position = cookieArray[i].indexOf("=")
                val cookieName = cookieArray[i].substring(0, position)
                val cookieValue = cookieArray[i].substring(position + 1)
                val value = "$cookieName=$cookieValue"
                Log.e("cookie", value)
                CookieManager.getInstance().setCookie(getDomain(cookiesPath), value)
            }
        }
    }

    private fun getDomain(url: String): String {
        var url = url
        url = url.replace("http://", "").replace("https://", "")
        if (url.contains("/")) {
            val i = url.indexOf('/')
            url = url.substring(0, i)

        }

        return url
    }
}
