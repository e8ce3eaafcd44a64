/*
 * Holds one editable medical record: order and record numbers, patient identity and contact
 * details, visit time, complaint, description and history text, a signature image reference and
 * linked ids. Almost every getter turns a null or "" field into "", so form fields can be filled
 * straight from the getters without null checks; getDoctor_name, getStatus and getEdit_status are
 * the exceptions and return the stored value, which may be null. Setters store whatever they
 * receive, so the fields themselves can still hold null and only reads are normalized.
 */
package com.fh.baselib.entity;

import android.text.TextUtils;

public class EditMedicalRecordBean {
    /**
     * Every field is a string, including age, sex and the ids, so nothing here parses numbers and
     * any numeric meaning is left to callers.
     */
    private String id;
    private String yaofang_order_id;
    private String department_name;
    private String order_sn;
    private String emr_sn;
    private String patient_name;
    private String patient_sex;
    private String patient_age;
    private String idcard;
    private String patient_mobile;
    private String see_doc_time;
    private String chief_complaint;
    private String description;
    private String medical_history;
    private String sike;
    private String dealwith;
    private String hand_write_sign_img;
    private String fuzhen_id;
    private String docid;
    private String yaoid;
    private String status;
    private String patient_id;
    private String doctor_name;
    private String edit_status;

    /**
     * TextUtils.isEmpty covers both null and "", so getId returns "" for either and the stored id
     * otherwise; the same pattern repeats in each getter down to getPatient_id.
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

    public String getYaofang_order_id() {
        if (TextUtils.isEmpty(yaofang_order_id)) {
            return "";
        }
        return yaofang_order_id;
    }

    public void setYaofang_order_id(String yaofang_order_id) {
        this.yaofang_order_id = yaofang_order_id;
    }

    public String getDepartment_name() {
        if (TextUtils.isEmpty(department_name)) {
            return "";
        }
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getOrder_sn() {
        if (TextUtils.isEmpty(order_sn)) {
            return "";
        }
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getEmr_sn() {
        if (TextUtils.isEmpty(emr_sn)) {
            return "";
        }
        return emr_sn;
    }

    public void setEmr_sn(String emr_sn) {
        this.emr_sn = emr_sn;
    }

    public String getPatient_name() {
        if (TextUtils.isEmpty(patient_name)) {
            return "";
        }
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getPatient_sex() {
        if (TextUtils.isEmpty(patient_sex)) {
            return "";
        }
        return patient_sex;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    /**
     * Age is returned as text, so an age of "0" comes back as "0" and is not treated as empty;
     * only null or "" becomes "".
     */
    public String getPatient_age() {
        if (TextUtils.isEmpty(patient_age)) {
            return "";
        }
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public String getIdcard() {
        if (TextUtils.isEmpty(idcard)) {
            return "";
        }
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Mobile number and idcard are passed through unchanged apart from null or "" becoming ""; no
     * masking or format check happens here.
     */
    public String getPatient_mobile() {
        if (TextUtils.isEmpty(patient_mobile)) {
            return "";
        }
        return patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        this.patient_mobile = patient_mobile;
    }

    public String getSee_doc_time() {
        if (TextUtils.isEmpty(see_doc_time)) {
            return "";
        }
        return see_doc_time;
    }

    public void setSee_doc_time(String see_doc_time) {
        this.see_doc_time = see_doc_time;
    }

    public String getChief_complaint() {
        if (TextUtils.isEmpty(chief_complaint)) {
            return "";
        }
        return chief_complaint;
    }

    public void setChief_complaint(String chief_complaint) {
        this.chief_complaint = chief_complaint;
    }

    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMedical_history() {
        if (TextUtils.isEmpty(medical_history)) {
            return "";
        }
        return medical_history;
    }

    public void setMedical_history(String medical_history) {
        this.medical_history = medical_history;
    }

    public String getSike() {
        if (TextUtils.isEmpty(sike)) {
            return "";
        }
        return sike;
    }

    public void setSike(String sike) {
        this.sike = sike;
    }

    public String getDealwith() {
        if (TextUtils.isEmpty(dealwith)) {
            return "";
        }
        return dealwith;
    }

    public void setDealwith(String dealwith) {
        this.dealwith = dealwith;
    }

    /**
     * Returns "" when no signature is stored, so a caller deciding whether to load an image can
     * test for emptiness rather than for null.
     */
    public String getHand_write_sign_img() {
        if (TextUtils.isEmpty(hand_write_sign_img)) {
            return "";
        }
        return hand_write_sign_img;
    }

    public void setHand_write_sign_img(String hand_write_sign_img) {
        this.hand_write_sign_img = hand_write_sign_img;
    }

    public String getFuzhen_id() {
        if (TextUtils.isEmpty(fuzhen_id)) {
            return "";
        }
        return fuzhen_id;
    }

    public void setFuzhen_id(String fuzhen_id) {
        this.fuzhen_id = fuzhen_id;
    }

    public String getDocid() {
        if (TextUtils.isEmpty(docid)) {
            return "";
        }
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getYaoid() {
        if (TextUtils.isEmpty(yaoid)) {
            return "";
        }
        return yaoid;
    }

    public void setYaoid(String yaoid) {
        this.yaoid = yaoid;
    }

    public String getPatient_id() {
        if (TextUtils.isEmpty(patient_id)) {
            return "";
        }
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    /**
     * Unlike the getters above, this one has no empty check, so a record without a doctor name
     * returns null.
     */
    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    /**
     * status and edit_status are likewise returned raw, so calling equals on a string literal
     * rather than on the returned value avoids a NullPointerException when they are absent.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEdit_status() {
        return edit_status;
    }

    public void setEdit_status(String edit_status) {
        this.edit_status = edit_status;
    }
}
