/*
 * Plain holder for one follow-up time in seconds, passed between the follow-up screens and the
 * server with no conversion here.
 */
package com.hyphenate.easeui.entity;

/**
 * One follow-up date of a patient, as the server lists and stores them (followUp/list,
 * followUp/store): time in seconds, 0 while not chosen.
 */
public class FollowupBean {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
