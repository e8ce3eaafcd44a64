/*
 * Pairs a remark string with a pid. Both are set once and then only read.
 */
package com.fh.baselib.event;

public class RemarkEvent {

    private String remark;
    private String pid;

    public RemarkEvent(String remark, String pid){
        this.remark = remark;
        this.pid = pid;
    }

    public String getRemark() {
        return remark;
    }

    public String getPid() {
        return pid;
    }
}
