/*
 * Carries the msg_id of a single message, fixed at construction.
 */
package com.fh.baselib.event;

public class RecallMessageEvent {

    private String msg_id;

    public RecallMessageEvent(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

}
