/*
 * Holds two strings set once in the constructor, id then type, with no setters.
 */
package com.fh.baselib.event;

/**
 * 提醒患者填写问诊单：id 为挂号/问诊 id，type 为提醒类别
 */
public class RemindInquiryEvent {

    private String id;
    private String type;

    public RemindInquiryEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
