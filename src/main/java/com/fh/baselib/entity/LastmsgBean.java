/*
 * Holds the fields of a conversation's last message, read-only except content, and derives boolean
 * kind checks from the type and is_back strings. No check exists here for type 3.
 */
package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 会话的最后一条消息（json 存在 lastmsg 字段里）。
 * type：1 录音 2 视频 3 文字 4 照片；is_back 为 "1" 表示已撤回，撤回的消息不算录音/视频/照片。
 */
public class LastmsgBean implements Serializable {

    private String msg_id;
    private String from;
    private String content;
    private String type;
    private String body;
    private String qnlink;
    private String is_back;
    private long timestamp;

    public String getMsg_id() {
        return msg_id;
    }

    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBody() {
        return body;
    }

    public String getQnlink() {
        return qnlink;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Only the exact string "1" counts, so null, "0" or " 1" all give false; calling equals on the
     * literal keeps a null is_back from throwing.
     */
    public boolean getIs_backInfo() {
        return "1".equals(is_back);
    }

    /**
     * Example: type "1" with is_back "1" gives false, while type "1" with is_back null gives true.
     */
    public boolean isVoice() {
        return !getIs_backInfo() && "1".equals(type);
    }

    public boolean isVideo() {
        return !getIs_backInfo() && "2".equals(type);
    }

    public boolean isImg() {
        return !getIs_backInfo() && "4".equals(type);
    }
}
