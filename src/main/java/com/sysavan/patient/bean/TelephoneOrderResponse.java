/*
 * Carries one page of telephone orders plus the common response envelope of total, errno, errmsg,
 * logid and servertime. A toString that prints every field is included for logging.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class TelephoneOrderResponse {

    private List<TelephoneOrderBean> datas;
    private int total;
    /**
     * Stored as a long, but getLogid and setLogid work in int, with a cast on the way out.
     */
    private long logid;
    private int errno;
    private int servertime;
    private String errmsg;

    /**
     * May be null if datas was never filled; the list is handed out without copying or a default.
     */
    public List<TelephoneOrderBean> getDatas() {
        return datas;
    }

    public void setDatas(List<TelephoneOrderBean> datas) {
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

    @Override
    public String toString() {
        // Prints logid from the long field rather than through the int getter, and wraps errmsg in
        // single quotes so an empty message is still visible.
        return "TelephoneOrderResponse{" +
                "datas=" + datas +
                ", total=" + total +
                ", logid=" + logid +
                ", errno=" + errno +
                ", servertime=" + servertime +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
