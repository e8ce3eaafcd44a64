/*
 * Carries three string ids, orderid, pid and confrid, for a screen recording event; each is null
 * until its setter runs and none is checked.
 */
package com.fh.baselib.event;

import java.io.Serializable;

/**
 * 视频录屏事件
 */
public class VideoRecordingScreenEvent implements Serializable {
    private String orderid;
    private String pid;
    private String confrid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getConfrid() {
        return confrid;
    }

    public void setConfrid(String confrid) {
        this.confrid = confrid;
    }
}
