/*
 * A WebSocket client for a given URI that speaks RFC 6455 and only logs its open, message, close
 * and error callbacks, so a subclass overrides the callbacks it needs.
 */
package com.fh.baselib.websocket;

import com.fh.baselib.utils.LogUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * WebSocket 客户端；WebSocketService 覆写 onMessage / onOpen
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        // Draft_6455 selects the standard RFC 6455 handshake and framing.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtil.Companion.i("JWebSocketClient onOpen()");
    }

    @Override
    public void onMessage(String message) {
        LogUtil.Companion.i("JWebSocketClient onMessage()" + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.Companion.i("JWebSocketClient onClose()" + reason);
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.Companion.e("JWebSocketClient onError()" + ex);
    }
}
