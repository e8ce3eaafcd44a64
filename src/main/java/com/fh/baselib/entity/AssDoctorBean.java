/*
 * Holds one doctor record, with contact, hospital, QR code, service flag and count fields, in a
 * plain bean whose fields a JSON mapper such as Gson can fill directly. Only getId reshapes its
 * value; every other getter returns the stored field as is, so absent strings stay null and absent
 * counts stay 0. The isSelected flag changes only through setSelected and is never filled from the
 * record's other data here, so a list can mark rows without touching the other fields.
 */
package com.fh.baselib.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AssDoctorBean {
    private String id;
    private String mobile;
    /**
     * Gson reads and writes this field under the JSON key "name", so a payload with "name":"X"
     * lands here and getZname returns "X"; renaming the Java field does not change the key.
     */
    @SerializedName(value = "name")
    private String zname;
    private String avatar;
    private String hospital_name;
    private String position_name;
    private String qrcode;
    private String qrcode_expired;
    private String snowflake_id;
    /**
     * Service flags are strings rather than booleans, so callers compare text values, and a
     * missing key leaves them null rather than false.
     */
    private String is_video;
    private String is_phone;
    private String is_graphic;
    private String class_is_video;
    private String class_is_phone;
    private String class_is_graphic;
    /**
     * Counters are primitives, so a key missing from the payload leaves 0 and a null can never be
     * read back.
     */
    private int all_data;
    private int ddata;
    private int wdata;
    private int fdata;
    private int doctor_patient_total;
    private String is_special;
    private String class_is_special;


    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null; a stored
     * id of null or "" both come back as "".
     */
    public String getId() {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Sets only the name; every other string stays null, every count 0 and isSelected false until
     * the setters run.
     */
    public AssDoctorBean(String zname) {
        this.zname = zname;
    }

    /**
     * Declared after the constructors but still an ordinary instance field, so each new object
     * starts with it false.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Java supplies no default constructor once the one-argument one exists, so this explicit one
     * keeps new AssDoctorBean() available with every field at its default.
     */
    public AssDoctorBean() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQrcode_expired() {
        return qrcode_expired;
    }

    public void setQrcode_expired(String qrcode_expired) {
        this.qrcode_expired = qrcode_expired;
    }

    public String getSnowflake_id() {
        return snowflake_id;
    }

    public void setSnowflake_id(String snowflake_id) {
        this.snowflake_id = snowflake_id;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    public String getIs_graphic() {
        return is_graphic;
    }

    public void setIs_graphic(String is_graphic) {
        this.is_graphic = is_graphic;
    }

    public String getClass_is_video() {
        return class_is_video;
    }

    public void setClass_is_video(String class_is_video) {
        this.class_is_video = class_is_video;
    }

    public String getClass_is_phone() {
        return class_is_phone;
    }

    public void setClass_is_phone(String class_is_phone) {
        this.class_is_phone = class_is_phone;
    }

    public String getClass_is_graphic() {
        return class_is_graphic;
    }

    public void setClass_is_graphic(String class_is_graphic) {
        this.class_is_graphic = class_is_graphic;
    }

    public int getAll_data() {
        return all_data;
    }

    public void setAll_data(int all_data) {
        this.all_data = all_data;
    }

    public int getDdata() {
        return ddata;
    }

    public void setDdata(int ddata) {
        this.ddata = ddata;
    }

    public int getWdata() {
        return wdata;
    }

    public void setWdata(int wdata) {
        this.wdata = wdata;
    }

    public int getFdata() {
        return fdata;
    }

    public void setFdata(int fdata) {
        this.fdata = fdata;
    }

    public int getDoctor_patient_total() {
        return doctor_patient_total;
    }

    public void setDoctor_patient_total(int doctor_patient_total) {
        this.doctor_patient_total = doctor_patient_total;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getClass_is_special() {
        return class_is_special;
    }

    public void setClass_is_special(String class_is_special) {
        this.class_is_special = class_is_special;
    }
}
