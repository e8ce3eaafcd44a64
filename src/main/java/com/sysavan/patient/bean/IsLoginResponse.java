/*
 * Models the server's error body as four fields, a log id, an error number, a server time and a
 * message, and toString prints all four.
 */
package com.sysavan.patient.bean;

/**
 * 当不带登录状态调用接口是,服务器返回的错误信息
 */
public class IsLoginResponse {


    /**
     * logid : 2406918028
     * errno : 401
     * servertime : 1515765954
     * errmsg : 您的用户身份已失效，请尝试重新登录
     */

    private long logid;
    /**
     * Fields that are never set keep Java defaults: 0 for the numbers and null for errmsg.
     */
    private int errno;
    private int servertime;
    private String errmsg;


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
        return "IsLoginResponse{" +
                "logid=" + logid +
                ", errno=" + errno +
                ", servertime=" + servertime +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
