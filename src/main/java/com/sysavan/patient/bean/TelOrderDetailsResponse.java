/*
 * Wraps a paged telephone-order detail response: the datas list together with a total count and
 * the envelope fields errno, errmsg, logid and servertime.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class TelOrderDetailsResponse {

    /**
     * total : 5
     * errno : 0
     * servertime : 1492680898
     * errmsg :
     */

    private int total;
    /**
     * Held as a long, while both accessors use int. getLogid narrows the value with a cast and
     * setLogid widens its argument back.
     */
    private long logid;
    private int errno;
    private int servertime;
    private String errmsg;
    private List<TelOrderDetailsBean> datas;

    /**
     * Returned as stored, so it is null when the response carried no datas; no empty-list default
     * is applied.
     */
    public List<TelOrderDetailsBean> getDatas() {
        return datas;
    }

    public void setDatas(List<TelOrderDetailsBean> datas) {
        this.datas = datas;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLogid() {
        return (int) logid;
    }

    public void setLogid(int logid) {
        this.logid = logid;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public int getServertime() {
        return servertime;
    }

    public void setServertime(int servertime) {
        this.servertime = servertime;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
