/*
 * Holds a message with an event name and a nested DataBean whose fields are named after the JSON
 * keys; only event, data and is_status can be read back.
 */
package com.fh.baselib.websocket;

/**
 * MDT 视频的 WebSocket 消息：{"event": ..., "data": {...}}
 */
public class WebSocketMdtBean {
    private String event;
    private DataBean data;

    public WebSocketMdtBean(String event, DataBean data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String type;
        /**
         * Neither constructor sets is_status, so objects built in code report 0.
         */
        private int is_status;

        public DataBean() {
        }

        public DataBean(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getIs_status() {
            return is_status;
        }
    }
}
