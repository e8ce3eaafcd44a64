/*
 * Carries four counts in one event that is set only through the constructor, with no setters. The
 * arguments go total, dtotal, wtotal, atotal in that order, so swapping two silently mislabels
 * counts.
 */
package com.fh.baselib.event;

/**
 * 问诊各栏目的会话数：全部 / 待问诊 / 问诊中 / 其他
 */
public class ConversationEvent {

    private int total;
    private int dtotal;
    private int wtotal;
    private int atotal;

    public ConversationEvent(int total, int dtotal, int wtotal, int atotal) {
        this.total = total;
        this.dtotal = dtotal;
        this.wtotal = wtotal;
        this.atotal = atotal;
    }

    public int getTotal() {
        return total;
    }

    public int getDtotal() {
        return dtotal;
    }

    public int getWtotal() {
        return wtotal;
    }

    public int getAtotal() {
        return atotal;
    }
}
