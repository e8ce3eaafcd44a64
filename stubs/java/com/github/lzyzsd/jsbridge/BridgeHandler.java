/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: native code the
 * page's JavaScript calls by name; it answers through the CallBackFunction.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
