/*
 * Collects the values sent when booking a registration: name, mobile, id card number, order type,
 * time slot id, age and sex, with no validation in any setter.
 */
package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 预约挂号提交信息
 */
public class RegistrationCommitBean implements Serializable {
    private String username;
    private String mobile;
    private String idcard;
    /**
     * order_type and class_time_id are kept as strings and never checked here, so an empty or
     * unknown value passes through.
     */
    private String order_type;
    private String class_time_id;
    /**
     * age is text while sex is an int, so the two are filled differently; sex reads 0 when never
     * set.
     */
    private String age;
    private int sex;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getClass_time_id() {
        return class_time_id;
    }

    public void setClass_time_id(String class_time_id) {
        this.class_time_id = class_time_id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
