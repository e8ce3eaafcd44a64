/*
 * Holds the reply to a registration request: an order id and order number, a share URL, an SMS
 * text and a completion flag. Every field is a String that starts as null, and the getters return
 * the stored values unchanged, so callers must handle null. is_finish is kept as text and is never
 * parsed here.
 */
package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 挂号完成结果数据
 */
public class RegistrationResultBean implements Serializable{

    private String id;          //订单id
    private String wx_share_url;              //微信分享二维码url
    private String sms_text;
    private String order_sn;             //订单号；
    private String is_finish;                //订单是否成功

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWx_share_url() {
        return wx_share_url;
    }

    public void setWx_share_url(String wx_share_url) {
        this.wx_share_url = wx_share_url;
    }

    public String getSms_text() {
        return sms_text;
    }

    public void setSms_text(String sms_text) {
        this.sms_text = sms_text;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }
}
