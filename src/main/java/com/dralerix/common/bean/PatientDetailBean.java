/*
 * Holds a patient's identity fields as a Serializable bean, with getters that fill in defaults for
 * a missing age or sex and a helper that turns the sex code into a display label.
 */
package com.dralerix.common.bean;

import java.io.Serializable;

public class PatientDetailBean implements Serializable {

    private String patient_id;
    private String patient_name;
    private String patient_age;
    private String patient_sex;
    private String patient_idcard;
    private String user_info_id;

    public String getUser_info_id() {
        return user_info_id;
    }

    public void setUser_info_id(String user_info_id) {
        this.user_info_id = user_info_id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getPatient_age() {
        // Only null is replaced by ""; an empty string passes through unchanged.
        if (patient_age == null) {
            return "";
        }
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public String getPatient_sex() {
        // A null sex reads as "1", so unset data is shown as 男.
        if (patient_sex == null) {
            return "1";
        }
        return patient_sex;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatientSexValue() {

        // "2" maps to 女 and every other value, including the "1" default, maps to 男.
        return "2".equals(getPatient_sex())?"女":"男";
    }


    public String getPatient_idcard() {
        return patient_idcard;
    }

    public void setPatient_idcard(String patient_idcard) {
        this.patient_idcard = patient_idcard;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null age or sex appears as null here rather than as the
        // getter defaults.
        return "PatientDetailBean{" +
                "patient_id='" + patient_id + '\'' +
                ", patient_name='" + patient_name + '\'' +
                ", patient_age='" + patient_age + '\'' +
                ", patient_sex='" + patient_sex + '\'' +
                ", patient_idcard='" + patient_idcard + '\'' +
                ", user_info_id='" + user_info_id + '\'' +
                '}';
    }
}
