/*
 * Immutable holder: the constructor sets all three values and there are no setters. The two
 * positions locate the picked cell in the pop-up's calendar, while date carries the day itself.
 */
package com.sysavan.patient.bean;

/**
 * A day picked in the arrange date pop-up: its month group and day cell in the calendar, and the
 * date it stands for ("yyyy-MM-dd").
 */
public class SelectDateInfo {
    private int groupPosition;
    private int childPosition;
    private String date;

    public SelectDateInfo(int groupPosition, int childPosition, String date) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.date = date;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public String getDate() {
        return date;
    }
}
