package com.fh.baselib.entity;

import java.util.List;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 患者病历：本次（new）与历次（old）
 */
public class HistorycaseNew implements Serializable {
    @SerializedName("new")
    private NewBean newX;
    private List<NewBean> old;

    public NewBean getNewX() {
        return newX;
    }

    public void setNewX(NewBean newX) {
        this.newX = newX;
    }

    public List<NewBean> getOld() {
        return old;
    }

    public void setOld(List<NewBean> old) {
        this.old = old;
    }

    /**
     * 问诊单的一问一答
     */
    public static class QuestionAnswerBean implements Serializable {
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

    /**
     * 处方药品（字段同 Treatment 的处方内容）
     */
    public static class ContentBean extends Treatment.YaoInfoBean.ContentBean {
    }

    /**
     * 一次治疗方案
     */
    public static class YaoBean implements Serializable {
        private String id;
        private String typeid;
        private String typename;
        private String sike;
        private String chief_complaint;
        private String content;
        private int is_multiple;
        private String time;

        public String getTime() {
            return time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getSike() {
            return sike;
        }

        public void setSike(String sike) {
            this.sike = sike;
        }

        public String getChief_complaint() {
            return chief_complaint;
        }

        public void setChief_complaint(String chief_complaint) {
            this.chief_complaint = chief_complaint;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_multiple() {
            return is_multiple;
        }

        public void setIs_multiple(int is_multiple) {
            this.is_multiple = is_multiple;
        }
    }

    /**
     * 一次就诊的病历
     */
    public static class NewBean implements Serializable {
        private String pid;
        private String uid;
        private String hxgroupid;
        private String emr_id;
        private String fuzhen_id;
        private String case_id;
        private String patient_id;
        private String patient_name;
        private String patient_sex;
        private String patient_age;
        private String height;
        private String weight;
        private String is_special;
        private String address;
        private String allergydetial;
        private String casedetial;
        private String descriptions;
        private String medical_history;
        private String sike;
        private String dealwith;
        private String frequency;
        private String time;
        private String remark;
        private String edit_status;
        private int is_quick;
        private YaoBean yao;
        private List<String> hospital_body;
        private List<String> tongue;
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

        public String getEmr_id() {
            return emr_id;
        }

        public void setEmr_id(String emr_id) {
            this.emr_id = emr_id;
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

        public String getPatient_sex() {
            return patient_sex;
        }

        public void setPatient_sex(String patient_sex) {
            this.patient_sex = patient_sex;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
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

        public String getSike() {
            return sike;
        }

        public void setSike(String sike) {
            this.sike = sike;
        }

        public String getDealwith() {
            return dealwith;
        }

        public void setDealwith(String dealwith) {
            this.dealwith = dealwith;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEdit_status() {
            return edit_status;
        }

        public void setEdit_status(String edit_status) {
            this.edit_status = edit_status;
        }

        public int getIs_quick() {
            return is_quick;
        }

        public void setIs_quick(int is_quick) {
            this.is_quick = is_quick;
        }

        public YaoBean getYao() {
            return yao;
        }

        public void setYao(YaoBean yao) {
            this.yao = yao;
        }

        public List<String> getHospital_body() {
            return hospital_body;
        }

        public void setHospital_body(List<String> hospital_body) {
            this.hospital_body = hospital_body;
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
    }
}
