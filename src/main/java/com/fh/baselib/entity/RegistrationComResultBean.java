/*
 * Holds the details shown after a registration completes: the patient name and phone, doctor and
 * hospital details, a share URL, a QR code value, and the booked day and time range. Every string
 * field starts as "", so its getter returns "" until it is set, but setters accept null and the
 * getter then returns null. orderDate joins the day and time fields into one display string. No
 * serialVersionUID is declared, so changing the fields changes the default serial version used by
 * Java serialization.
 */
package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 挂号完成结果数据
 */
public class RegistrationComResultBean implements Serializable{

    private String real_name = "";          //姓名
    /**
     * A primitive int, so an order id that was never set reads as 0 rather than null.
     */
    private int order_id;                   //订单id
    private String share_url = "";
    private String start_time = "";         //开始时间
    private String end_time = "";           //结束时间
    private String docname = "";            //医生姓名
    private String day = "";                //日期
    private String phone = "";              //患者手机号
    private String docimg = "";             //医生头像
    private String qrcode = "";             //二维码
    private String hospital_name = "";      //医院名称
    private String position = "";           //医生职位

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    //订单时间
    public String orderDate(){
        // Builds "day start-end" through the getters; for example, day "Mon", start "09:00" and
        // end "09:30" give "Mon 09:00-09:30". If a field was set to null, string concatenation
        // puts the text "null" in its place.
        return getDay() + " " + getStart_time() + "-" + getEnd_time();
    }

    public String getDocimg() {
        return docimg;
    }

    public void setDocimg(String docimg) {
        this.docimg = docimg;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
