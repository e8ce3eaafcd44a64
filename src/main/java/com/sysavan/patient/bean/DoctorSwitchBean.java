/*
 * Holds two switch values, is_doctor and is_doctor_class, both kept as raw strings with plain
 * getters and setters and no parsing.
 */
package com.sysavan.patient.bean;

public class DoctorSwitchBean {
    private String is_doctor;

    private String is_doctor_class;

    public String getIs_doctor() {
        return is_doctor;
    }

    public void setIs_doctor(String is_doctor) {
        this.is_doctor = is_doctor;
    }

    public String getIs_doctor_class() {
        return is_doctor_class;
    }

    public void setIs_doctor_class(String is_doctor_class) {
        this.is_doctor_class = is_doctor_class;
    }

}
