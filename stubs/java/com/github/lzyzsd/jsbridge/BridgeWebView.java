/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a WebView that
 * lets the page's JavaScript and native code call each other's named handlers and answer through
 * callbacks. The page gets window.WebViewJavascriptBridge (init, registerHandler, callHandler,
 * send) and a WebViewJavascriptBridgeReady event; messages from the page come through yy:// URLs
 * (yy://__QUEUE_MESSAGE__/ asks native to fetch the queue, yy://return/_fetchQueue/<json> brings
 * it), messages to the page go through WebViewJavascriptBridge._handleMessageFromNative(json).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    private static final String QUEUE_HAS_MESSAGE = SCHEME + "__QUEUE_MESSAGE__/";
    private static final String RETURN_FETCH_QUEUE = SCHEME + "return/_fetchQueue/";
    private static final String TAG = "BridgeWebView";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var queue=[],handlers={},callbacks={},uid=0,defaultHandler=null;"
            + "function signal(url){var f=document.createElement('iframe');f.style.display='none';f.src=url;"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode&&f.parentNode.removeChild(f);},0);}"
            + "function send(msg,cb){if(cb){var id='cb_'+(++uid)+'_'+Date.now();callbacks[id]=cb;msg.callbackId=id;}"
            + "queue.push(msg);signal('" + QUEUE_HAS_MESSAGE + "');}"
            + "var bridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){send({handlerName:name,data:data},cb);},"
            + "send:function(data,cb){send({data:data},cb);},"
            + "_fetchQueue:function(){var s=JSON.stringify(queue);queue=[];signal('" + RETURN_FETCH_QUEUE + "'+encodeURIComponent(s));},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h){h(m.data,reply);}}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=bridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Lets the page call handler by name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler by name; its answer comes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(message);
    }

    /** Called by BridgeWebViewClient when a page has loaded: gives it the bridge and sends what waited for it. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<JSONObject> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) {
            for (JSONObject message : waiting) {
                dispatchToPage(message);
            }
        }
    }

    /** Called by BridgeWebViewClient with each yy:// URL the page opens. */
    void handleBridgeUrl(String url) {
        if (url.startsWith(RETURN_FETCH_QUEUE)) {
            try {
                String json = URLDecoder.decode(url.substring(RETURN_FETCH_QUEUE.length()), "UTF-8");
                JSONArray messages = new JSONArray(json);
                for (int i = 0; i < messages.length(); i++) {
                    handleMessageFromPage(messages.getJSONObject(i));
                }
            } catch (Exception e) {
                Log.w(TAG, "bad message queue from the page", e);
            }
        } else if (url.startsWith(QUEUE_HAS_MESSAGE)) {
            evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", null);
        }
    }

    private void handleMessageFromPage(JSONObject message) {
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(asString(message.opt("responseData")));
            }
            return;
        }
        String callbackId = message.optString("callbackId", null);
        CallBackFunction reply = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            post(() -> queueMessage(response));
        };
        // A message with no handlerName looks up the empty name, so unless a handler is registered
        // under "" it is only logged. JsBridge's BridgeWebView instead passes such a message to a
        // default handler set with setDefaultHandler, and its built-in default replies even when
        // none was set.
        BridgeHandler handler = handlers.get(message.optString("handlerName", ""));
        if (handler != null) {
            handler.handler(asString(message.opt("data")), reply);
        } else {
            Log.w(TAG, "no handler for " + message.optString("handlerName", "(none)"));
        }
    }

    private static String asString(Object value) {
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchToPage(message);
        }
    }

    private void dispatchToPage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");", null);
    }
}
