package com.fh.baselib.entity;

import com.dralerix.common.bean.AssChatMessageBean;

import java.io.Serializable;

/**
 * 会话的最后一条消息（json 存在 lastmsg 字段里），字段同聊天记录消息，另带消息体 body
 */
public class LastmsgBean extends AssChatMessageBean implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
