/*
 * Holds registration and inquiry identifiers with a list of RegisterQuestionInfoBean questions.
 * Three of the id getters turn null or empty into "", while getRegister_order_inquiry_id returns
 * its field as stored and can be null.
 */
package com.hyphenate.easeui.entity;

import android.text.TextUtils;

import com.fh.baselib.entity.RegisterQuestionInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RegisterQuestionBean {

    private String register_order_id;
    private String inquiry_id;
    private String patient_id;
    private String register_order_inquiry_id;

    private List<RegisterQuestionInfoBean> question;

    public String getRegister_order_id() {
        if(TextUtils.isEmpty(register_order_id))
        {
            return "";
        }
        return register_order_id;
    }

    public void setRegister_order_id(String register_order_id) {
        this.register_order_id = register_order_id;
    }

    public String getInquiry_id() {
        if(TextUtils.isEmpty(inquiry_id))
        {
            return "";
        }
        return inquiry_id;
    }

    public void setInquiry_id(String inquiry_id) {
        this.inquiry_id = inquiry_id;
    }

    public String getPatient_id() {
        if(TextUtils.isEmpty(patient_id))
        {
            return "";
        }
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getRegister_order_inquiry_id() {
        return register_order_inquiry_id;
    }

    public void setRegister_order_inquiry_id(String register_order_inquiry_id) {
        this.register_order_inquiry_id = register_order_inquiry_id;
    }

    public List<RegisterQuestionInfoBean> getQuestion() {
        // The first call on an unset list stores a new empty ArrayList, so this never returns null
        // and items added to the result stay in this bean. After setQuestion(null) the next call
        // creates a fresh list again.
        if(question==null)
        {
            question = new ArrayList<>();
        }
        return question;
    }

    public void setQuestion(List<RegisterQuestionInfoBean> question) {
        this.question = question;
    }
}
