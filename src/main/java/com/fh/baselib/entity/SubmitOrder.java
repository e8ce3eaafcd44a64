/*
 * Holds the identifiers for a submitted order together with a ChatFriendsBean in patient_doctor,
 * storing and returning each value as given. Because the class is Serializable, a non-null
 * patient_doctor must itself be serializable, or writing the object fails.
 */
package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 提交订单
 */
public class SubmitOrder implements Serializable {

    private String orderid; //订单id
    private String yaoid;
    private String pid_new;
    private ChatFriendsBean patient_doctor;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getYaoid() {
        return yaoid;
    }

    public void setYaoid(String yaoid) {
        this.yaoid = yaoid;
    }

    public String getPid_new() {
        return pid_new;
    }

    public void setPid_new(String pid_new) {
        this.pid_new = pid_new;
    }

    public ChatFriendsBean getPatient_doctor() {
        return patient_doctor;
    }

    public void setPatient_doctor(ChatFriendsBean patient_doctor) {
        this.patient_doctor = patient_doctor;
    }
}
