/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the WebViewClient
 * a BridgeWebView needs. It puts the bridge's JavaScript into each loaded page and hands the
 * bridge's yy:// URLs to the BridgeWebView instead of loading them.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.SCHEME)) {
            webView.handleBridgeUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
