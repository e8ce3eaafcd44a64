/*
 * A plain holder of a patient's ids, name, age, sex, phone, ID card number and two order counts.
 * All are strings that stay null until set. The only derived value, getPatientSexValue, passes the
 * stored sex to SexDef's lookup.
 */
package com.dralerix.common.bean;

import com.dralerix.common.bean.def.SexDef;

/**
 * One patient of the doctor as offered when a name is typed on the prescription page. age comes
 * with a trailing "岁".
 */
public class PatientBean {
    /**
     * Three separate ids. Nothing here derives one from another or checks that they agree.
     */
    private String id;
    private String patient_id;
    private String doctor_patient_id;
    private String nickname;
    /**
     * Kept as text, so a numeric use must strip the suffix first; "35岁" gives 35.
     */
    private String age;
    private String sex;
    private String telphone;
    private String idcard;
    /**
     * Both order counts are strings too, and they are null until set.
     */
    private String register_orders_num;
    private String pre_orders_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getDoctor_patient_id() {
        return doctor_patient_id;
    }

    public void setDoctor_patient_id(String doctor_patient_id) {
        this.doctor_patient_id = doctor_patient_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRegister_orders_num() {
        return register_orders_num;
    }

    public void setRegister_orders_num(String register_orders_num) {
        this.register_orders_num = register_orders_num;
    }

    public String getPre_orders_num() {
        return pre_orders_num;
    }

    public void setPre_orders_num(String pre_orders_num) {
        this.pre_orders_num = pre_orders_num;
    }

    public String getPatientSexValue() {
        // A null sex is replaced with "" before the lookup, so getSexValue always receives a
        // string. What it returns for "" is up to SexDef.
        return SexDef.Companion.getSexValue(sex == null ? "" : sex);
    }
}
