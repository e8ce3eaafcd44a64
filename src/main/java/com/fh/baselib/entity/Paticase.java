/*
 * Groups one patient case as a Serializable bean: identifiers linking it to patient, user, group
 * and follow-up, the patient's profile, free-text history fields, two lists of image strings and a
 * list of question and answer pairs. Numeric-looking values such as age, height and weight are
 * kept as strings, so a caller that needs numbers must parse them and handle null or blank text.
 * Getters hand back the stored references, so a change made to a returned list shows up in the
 * bean.
 */
package com.fh.baselib.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 患者病例（问诊单、舌照、病历图片）
 */
public class Paticase implements Serializable {
    /**
     * None of the identifier fields is parsed or checked here; an absent one is simply null.
     */
    private String pid;
    private String uid;
    private String hxgroupid;
    private String fuzhen_id;
    private String case_id;
    private String username;
    private String sex;
    /**
     * Age, height and weight are stored as text, so no unit or range is enforced: "170" and
     * "170cm" are both kept as given.
     */
    private String age;
    private String height;
    private String weight;
    /**
     * is_special is a string with no helper here, unlike is_back in LastmsgBean, so callers
     * compare its text themselves.
     */
    private String is_special;
    private String address;
    private String allergydetial;
    private String casedetial;
    /**
     * description and descriptions are two separate fields; setting one never fills the other.
     */
    private String description;
    private String descriptions;
    private String medical_history;
    /**
     * otherimg and tongue are separate lists of strings, so a caller must pick the right one;
     * either is null if never set, not empty.
     */
    private List<String> otherimg;
    private List<String> tongue;
    /**
     * Each entry holds only display text, one question name with its chosen option name.
     */
    private List<QuestionAnswerBean> question_answer;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public String getFuzhen_id() {
        return fuzhen_id;
    }

    public void setFuzhen_id(String fuzhen_id) {
        this.fuzhen_id = fuzhen_id;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAllergydetial() {
        return allergydetial;
    }

    public void setAllergydetial(String allergydetial) {
        this.allergydetial = allergydetial;
    }

    public String getCasedetial() {
        return casedetial;
    }

    public void setCasedetial(String casedetial) {
        this.casedetial = casedetial;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getMedical_history() {
        return medical_history;
    }

    public void setMedical_history(String medical_history) {
        this.medical_history = medical_history;
    }

    public List<String> getOtherimg() {
        return otherimg;
    }

    public void setOtherimg(List<String> otherimg) {
        this.otherimg = otherimg;
    }

    public List<String> getTongue() {
        return tongue;
    }

    public void setTongue(List<String> tongue) {
        this.tongue = tongue;
    }

    public List<QuestionAnswerBean> getQuestion_answer() {
        return question_answer;
    }

    public void setQuestion_answer(List<QuestionAnswerBean> question_answer) {
        this.question_answer = question_answer;
    }

    /**
     * 问诊单的一问一答
     */
    public static class QuestionAnswerBean implements Serializable {
        /**
         * Unlike RegisterQuestionInfoBean, this pair carries no question or option id, only the
         * two names.
         */
        private String question_name;
        private String option_name;

        public String getQuestion_name() {
            return question_name;
        }

        public void setQuestion_name(String question_name) {
            this.question_name = question_name;
        }

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }
    }
}
