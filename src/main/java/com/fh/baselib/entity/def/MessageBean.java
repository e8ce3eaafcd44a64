/*
 * Serializable holder for one record's ids, the fnum and ynum counters, status and reason strings,
 * and a day with optional start and end times. The start and end getters add a separator to their
 * values, so appointmentTime can join day, start and end into one display string without checking
 * which parts exist. All fields except emr_id are public and can be written directly as well as
 * through the setters.
 */
package com.fh.baselib.entity.def;

import android.text.TextUtils;

import java.io.Serializable;

public class MessageBean implements Serializable{
    public String ass_patient_hxgroup_id;
    public String pid;
    public String docid;
    public String uid;
    public String start_time;
    public String end_time;
    public String day;
    /**
     * Both counters are explicitly initialised to 0, the same as the int default, so a fresh bean
     * reports zero rather than an unset value.
     */
    public int fnum = 0;
    public int ynum = 0;
    public String ystatus;
    public String un_reason;
    public String un_reason_type;
    /**
     * emr_id is the only private field, so outside code can reach it only through its getter and
     * setter.
     */
    private String emr_id;

    public int getFnum() {
        return fnum;
    }

    public void setFnum(int fnum) {
        this.fnum = fnum;
    }

    public int getYnum() {
        return ynum;
    }

    public void setYnum(int ynum) {
        this.ynum = ynum;
    }

    public String getYstatus() {
        return ystatus;
    }

    public void setYstatus(String ystatus) {
        this.ystatus = ystatus;
    }

    public String getUn_reason() {
        return un_reason;
    }

    public void setUn_reason(String un_reason) {
        this.un_reason = un_reason;
    }

    public String getUn_reason_type() {
        return un_reason_type;
    }

    public void setUn_reason_type(String un_reason_type) {
        this.un_reason_type = un_reason_type;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Returns "" for a null or empty start_time; otherwise it prefixes a space, so "09:00" becomes
     * " 09:00" and can follow the day directly.
     */
    public String getStart_time() {
        if (TextUtils.isEmpty(start_time))
            return "";
        return " " + start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Same guard as the start getter, but with a "-" prefix, so "10:00" becomes "-10:00" and reads
     * as the end of a range.
     */
    public String getEnd_time() {
        if (TextUtils.isEmpty(end_time))
            return "";
        return "-" + end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * For day "Mon", start "09:00" and end "10:00", this gives "Mon 09:00-10:00". With no start it
     * gives "Mon-10:00", and with neither it gives "Mon". Day has no guard, so a null day appears
     * as the text null.
     */
    public String appointmentTime(){
        return getDay() + getStart_time() + getEnd_time();
    }

    public String getAss_patient_hxgroup_id() {
        return ass_patient_hxgroup_id;
    }

    public void setAss_patient_hxgroup_id(String ass_patient_hxgroup_id) {
        this.ass_patient_hxgroup_id = ass_patient_hxgroup_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmr_id() {
        return emr_id;
    }

    public void setEmr_id(String emr_id) {
        this.emr_id = emr_id;
    }
}
