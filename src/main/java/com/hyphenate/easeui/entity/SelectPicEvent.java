/*
 * Pairs two strings, selectType and selectFrom, set in the constructor; with no setters, a changed
 * value needs a new instance.
 */
package com.hyphenate.easeui.entity;

public class SelectPicEvent {
    private String selectType;
    private String selectFrom;

    public SelectPicEvent(String selectType,String selectFrom)
    {
        this.selectType = selectType;
        this.selectFrom = selectFrom;
    }
    public String getSelectType() {
        return selectType;
    }

    public String getSelectFrom() {
        return selectFrom;
    }
}
