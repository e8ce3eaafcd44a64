/*
 * Immutable wrapper for one received text message, fixed at construction and read through
 * getMessage.
 */
package com.fh.baselib.websocket;

/**
 * 收到的 WebSocket 消息（经 RxBus 发出）
 */
public class WebSocketEvent {
    private final String message;

    public WebSocketEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
