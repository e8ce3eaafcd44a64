/*
 * Holds a patient's case record as string fields plus two lists of image strings, read and written
 * through plain getters and setters with no checks. Setters store whatever they are given,
 * including null. Every string getter turns null or empty into "", and both list getters create
 * and keep an empty list when the field is null, so no getter ever returns null. toString reads
 * the fields directly, so it shows the raw values, null included.
 */
package com.fh.baselib.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊人了解病历实体类
 */
public class PatientCaseInfoBean {
    private String id;
    private String doctor_id;
    private String patient_id;
    private String sex;
    private String age;
    private String username;
    private String height;
    private String weight;
    private String address;
    private String mobile;
    private String is_special;
    private String specialdetial;
    private String is_allergy;
    private String allergydetial;
    private String is_case;
    private String casedetial;
    private String description;
    /**
     * Stays null until it is set or first read through getTongue; otherimg follows the same rule.
     */
    private List<String> tongue;
    /**
     * Kept separately from the tongue list; nothing in this class keeps the two in step.
     */
    private String upload_tongue;
    private List<String> otherimg;
    private String upload_otherimg;
    private String register_order_id;

    public String getId() {
        // TextUtils.isEmpty is true for both null and "", so a null id and an empty id both read
        // back as ""; a value of only spaces is not empty and is returned unchanged.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctor_id() {
        return TextUtils.isEmpty(doctor_id) ? "" : doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getPatient_id() {
        return TextUtils.isEmpty(patient_id) ? "" : patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getSex() {
        return TextUtils.isEmpty(sex) ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return TextUtils.isEmpty(age) ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUsername() {
        return TextUtils.isEmpty(username) ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeight() {
        return TextUtils.isEmpty(height) ? "" : height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return TextUtils.isEmpty(weight) ? "" : weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Flags such as this one are kept as strings and never parsed; an unset flag reads back as "",
     * so the getter alone cannot tell a null value from an empty one.
     */
    public String getIs_special() {
        return TextUtils.isEmpty(is_special) ? "" : is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    /**
     * Does not consult is_special; the detail text is returned whatever the flag holds, and the
     * allergy and case detail getters behave the same way.
     */
    public String getSpecialdetial() {
        return TextUtils.isEmpty(specialdetial) ? "" : specialdetial;
    }

    public void setSpecialdetial(String specialdetial) {
        this.specialdetial = specialdetial;
    }

    public String getIs_allergy() {
        return TextUtils.isEmpty(is_allergy) ? "" : is_allergy;
    }

    public void setIs_allergy(String is_allergy) {
        this.is_allergy = is_allergy;
    }

    public String getAllergydetial() {
        return TextUtils.isEmpty(allergydetial) ? "" : allergydetial;
    }

    public void setAllergydetial(String allergydetial) {
        this.allergydetial = allergydetial;
    }

    public String getIs_case() {
        return TextUtils.isEmpty(is_case) ? "" : is_case;
    }

    public void setIs_case(String is_case) {
        this.is_case = is_case;
    }

    public String getCasedetial() {
        return TextUtils.isEmpty(casedetial) ? "" : casedetial;
    }

    public void setCasedetial(String casedetial) {
        this.casedetial = casedetial;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTongue() {
        // Lazy default: when the field is null, the new empty ArrayList is first assigned to
        // tongue and then returned, so later calls return that same list and items added to it
        // stay in the bean; after setTongue(null) the next call makes a fresh empty list.
        return tongue == null ? tongue = new ArrayList<>() : tongue;
    }

    public void setTongue(List<String> tongue) {
        // Stores the caller's list reference rather than a copy, so later changes the caller makes
        // to that list show through getTongue.
        this.tongue = tongue;
    }

    public String getUpload_tongue() {
        return TextUtils.isEmpty(upload_tongue) ? "" : upload_tongue;
    }

    public void setUpload_tongue(String upload_tongue) {
        this.upload_tongue = upload_tongue;
    }

    public List<String> getOtherimg() {
        // Same lazy default as getTongue: a null otherimg is replaced by a stored empty list, so
        // the list returned can be filled in place.
        return otherimg == null ? otherimg = new ArrayList<>() : otherimg;
    }

    public void setOtherimg(List<String> otherimg) {
        this.otherimg = otherimg;
    }

    public String getUpload_otherimg() {
        return TextUtils.isEmpty(upload_otherimg) ? "" : upload_otherimg;
    }

    public void setUpload_otherimg(String upload_otherimg) {
        this.upload_otherimg = upload_otherimg;
    }

    public String getRegister_order_id() {
        return TextUtils.isEmpty(register_order_id) ? "" : register_order_id;
    }

    public void setRegister_order_id(String register_order_id) {
        this.register_order_id = register_order_id;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields, not the getters, so an unset string prints as null rather
        // than "". The lists print through their own toString and are wrapped in quotes like the
        // strings; a list never read or set prints as null.
        return "PatientCaseInfoBean{" +
                "id='" + id + '\'' +
                ", doctor_id='" + doctor_id + '\'' +
                ", patient_id='" + patient_id + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", username='" + username + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_special='" + is_special + '\'' +
                ", specialdetial='" + specialdetial + '\'' +
                ", is_allergy='" + is_allergy + '\'' +
                ", allergydetial='" + allergydetial + '\'' +
                ", is_case='" + is_case + '\'' +
                ", casedetial='" + casedetial + '\'' +
                ", description='" + description + '\'' +
                ", tongue='" + tongue + '\'' +
                ", upload_tongue='" + upload_tongue + '\'' +
                ", otherimg='" + otherimg + '\'' +
                ", upload_otherimg='" + upload_otherimg + '\'' +
                ", register_order_id='" + register_order_id + '\'' +
                '}';
    }
}
