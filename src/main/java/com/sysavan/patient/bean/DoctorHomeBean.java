/*
 * Carries the fields of a doctor's home page: identity and hospital text, an introduction, three
 * integer counters and a follow flag. LiveBean stores its flag as an int, but this class keeps
 * is_fan as a boolean and puts @Attention directly on its plain accessors.
 */
package com.sysavan.patient.bean;

import com.sysavan.patient.utils.Attention;

public class DoctorHomeBean {

    private String doctorid;
    private String avatar;
    private String zname;
    private String position;
    private String hospital_name;
    private String level;
    private String goodable;
    private String introduce;
    /**
     * opustotal, givetotal and fantotal are plain int counts with no range checks, and each stays
     * 0 until it is set.
     */
    private int opustotal;
    private int givetotal;
    private int fantotal;
    private String label;
    private boolean is_fan;

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGoodable() {
        return goodable;
    }

    public void setGoodable(String goodable) {
        this.goodable = goodable;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getOpustotal() {
        return opustotal;
    }

    public void setOpustotal(int opustotal) {
        this.opustotal = opustotal;
    }

    public int getGivetotal() {
        return givetotal;
    }

    public void setGivetotal(int givetotal) {
        this.givetotal = givetotal;
    }

    public int getFantotal() {
        return fantotal;
    }

    public void setFantotal(int fantotal) {
        this.fantotal = fantotal;
    }

    @Attention
    public boolean isIs_fan() {
        return is_fan;
    }

    /**
     * The setter side of the pair stores the value as given, with no conversion.
     */
    @Attention(isFan = Attention.Method.SET)
    public void setIs_fan(boolean is_fan) {
        this.is_fan = is_fan;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
