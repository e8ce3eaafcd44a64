/*
 * Carries a single pid string for a video start event, null until set.
 */
package com.fh.baselib.event;

import java.io.Serializable;

/**
 * 视频开始事件
 */
public class VideoStartEvent implements Serializable {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
