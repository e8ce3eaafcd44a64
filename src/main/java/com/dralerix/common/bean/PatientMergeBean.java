/*
 * Carries a patient id, a user id and a doctor-patient id together with an hxgroupid, a status
 * code and a message, all as plain fields with getters and setters and no derived logic.
 */
package com.dralerix.common.bean;

public class PatientMergeBean {

    private String patient_id;
    private String hxgroupid;
    /**
     * An int, so it reads 0 until set; this bean gives no meaning to particular values.
     */
    private int status;
    private String message;
    private String user_info_id;
    private String doctor_patient_id;

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUser_info_id() {
        return user_info_id;
    }

    public void setUser_info_id(String user_info_id) {
        this.user_info_id = user_info_id;
    }

    public String getDoctor_patient_id() {
        return doctor_patient_id;
    }

    public void setDoctor_patient_id(String doctor_patient_id) {
        this.doctor_patient_id = doctor_patient_id;
    }
}
