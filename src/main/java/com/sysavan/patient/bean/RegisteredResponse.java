/*
 * Holds a response envelope with an error number and message, a server time, a log id, a total and
 * a list of RegisteredBean items. It has only plain accessors and does no checks or substitutions.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class RegisteredResponse {

    /**
     * Stays null until set. getDatas hands back the stored reference with no empty-list fallback.
     */
    private List<RegisteredBean> datas;
    private long logid;
    private int errno;
    private int servertime;
    private String errmsg;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared after its accessors; defaults to 0 when the response carries no total.
     */
    private int total;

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

    public List<RegisteredBean> getDatas() {
        return datas;
    }

    public void setDatas(List<RegisteredBean> datas) {
        this.datas = datas;
    }
}
