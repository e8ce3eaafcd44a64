/*
 * Plain holder of a patient's id, name, sex and age, with getters and setters.
 */
package com.sysavan.patient.bean;

/**
 * A patient of the doctor whose name matches what is typed in the prescription screen.
 */
public class MatchPatientsBean {
    private String id;
    private String patient_name;
    /**
     * An int that defaults to 0; under the getter's rule, anything other than 1 counts as female,
     * so an unset value reads as female.
     */
    private int patient_sex;
    /**
     * The age is kept as a string, as received; nothing here converts it to a number.
     */
    private String patient_age;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    /** 1 男，其余为女 */
    public int getPatient_sex() {
        return patient_sex;
    }

    public void setPatient_sex(int patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }
}
