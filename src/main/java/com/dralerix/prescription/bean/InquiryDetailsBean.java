/*
 * Holds one inquiry's patient and case details and turns raw field codes into display text. Before
 * any setter runs, every String field is "" and every list is empty; question_answer starts null.
 * Many raw getters turn null or empty into "", and weight and height add a unit. The Info and
 * History methods test flag fields against codes such as "1" and "2". They return the matching
 * detail or label, or fall back to "无" or "" when the flag is absent or unmatched.
 */
package com.dralerix.prescription.bean;

import android.text.TextUtils;

import com.dralerix.common.bean.QuestionDateBean;

import java.util.ArrayList;
import java.util.List;

public class InquiryDetailsBean {

    /**
     * The "" defaults hold only until a setter runs: setters store whatever they get, including
     * null, and only the getters that call TextUtils.isEmpty turn that back into "".
     */
    private String id="";
    private String case_id="";
    private String patient_case_id="";
    private String register_order_id="";
    private String patient_id="";
    private String uid="";
    private String sex="";
    /**
     * A primitive defaulting to 0, so getAgeInfo shows "0岁" when no age was ever set.
     */
    private int age;
    private String username="";
    private String telphone="";
    private String allergydetial="";
    private String casedetial="";
    private String familydetial="";
    private String is_special="";
    private String is_allergy="";
    private String is_case="";
    private String is_family="";
    private String specialdetial="";
    private String weight="";
    private String height="";
    private String address="";
    private String hxgroupid="";
    private String remark="";
    private String description="";//描述
    private String present_history="";//现病史

    /**
     * The list getters and setters hand over the live list reference, not a copy, and the setters
     * accept null, replacing the empty default.
     */
    private List<String> tongue_img=new ArrayList<>();//舌苔
    private List<String> other_img=new ArrayList<>();//检验报告
    private List<String> upload_otherimg=new ArrayList<>();//患者主动上传的检验报告
    private List<String> faceimg=new ArrayList<>();//面色

    private String ctime="";
    private List<String> specialdetial_list=new ArrayList<>();
    /**
     * 是否问诊中
     */
    private String is_send_inquiry="";
    /**
     * 问诊状态
     */
    private String inquiry_status="";
    /**
     * 问卷的问诊信息
     */
    private QuestionDateBean question_answer;
    /**
     * 是否提交问卷
     */
    private String is_complete_question="";
    /**
     * 是否有该医院的预约信息
     */
    private String is_register_order_inquiry ="";
    /**
     * 1 有
     */
    private String is_personal_history ="";
    private String personal_history ="";//个人史
    private String marriage_history ="";//婚姻史
    private String child_history ="";//生育史

    private String created_at="";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null.
     */
    public String getPatient_case_id() {
        if(TextUtils.isEmpty(patient_case_id)){
            return "";
        }
        return patient_case_id;
    }

    public void setPatient_case_id(String patient_case_id) {
        this.patient_case_id = patient_case_id;
    }

    public String getRegister_order_id() {
        return register_order_id;
    }

    public void setRegister_order_id(String register_order_id) {
        this.register_order_id = register_order_id;
    }

    public String getUsername() {
        if(TextUtils.isEmpty(username)){
            return "";
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAllergydetial() {
        if(TextUtils.isEmpty(allergydetial)){
            return "";
        }
        return allergydetial;
    }

    public void setAllergydetial(String allergydetial) {
        this.allergydetial = allergydetial;
    }

    public String getCasedetial() {
        if(TextUtils.isEmpty(casedetial)){
            return "";
        }
        return casedetial;
    }

    public void setCasedetial(String casedetial) {
        this.casedetial = casedetial;
    }

    public String getFamilydetial() {
        if(TextUtils.isEmpty(familydetial)){
            return "";
        }
        return familydetial;
    }

    public void setFamilydetial(String familydetial) {
        this.familydetial = familydetial;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getIs_allergy() {
        return is_allergy;
    }

    public void setIs_allergy(String is_allergy) {
        this.is_allergy = is_allergy;
    }

    public String getIs_case() {
        return is_case;
    }

    public void setIs_case(String is_case) {
        this.is_case = is_case;
    }

    public String getIs_family() {
        return is_family;
    }

    public void setIs_family(String is_family) {
        this.is_family = is_family;
    }

    public String getSpecialdetial() {
        if(TextUtils.isEmpty(specialdetial)){
            return "";
        }
        return specialdetial;
    }

    public void setSpecialdetial(String specialdetial) {
        this.specialdetial = specialdetial;
    }

    /**
     * The unit is added only to non-empty values: "70" becomes "70kg", while null or "" returns ""
     * so no bare "kg" appears.
     */
    public String getWeight() {
        if(TextUtils.isEmpty(weight)){
            return "";
        }
        return weight+"kg";
    }



    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Same rule as weight: "175" becomes "175cm", and empty input stays "".
     */
    public String getHeight() {
        if(TextUtils.isEmpty(height)){
            return "";
        }
        return height+"cm";
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAddress() {
        if(TextUtils.isEmpty(address)){
            return "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getTongue_img() {
        return tongue_img;
    }

    public void setTongue_img(List<String> tongue_img) {
        this.tongue_img = tongue_img;
    }

    public List<String> getOther_img() {
        return other_img;
    }

    public void setOther_img(List<String> other_img) {
        this.other_img = other_img;
    }

    public List<String> getUpload_otherimg() {
        return upload_otherimg;
    }

    public void setUpload_otherimg(List<String> upload_otherimg) {
        this.upload_otherimg = upload_otherimg;
    }

    public List<String> getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(List<String> faceimg) {
        this.faceimg = faceimg;
    }

    /**
     * Unlike most getters here, an empty description falls back to "无" rather than "".
     */
    public String getDescription() {
        if(TextUtils.isEmpty(description)){
            return "无";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Like description, an empty present history reads as "无".
     */
    public String getPresent_history() {
        if(TextUtils.isEmpty(present_history)){
            return "无";
        }
        return present_history;
    }

    public void setPresent_history(String present_history) {
        this.present_history = present_history;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public List<String> getSpecialdetial_list() {
        return specialdetial_list;
    }

    public void setSpecialdetial_list(List<String> specialdetial_list) {
        this.specialdetial_list = specialdetial_list;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
    /**
     * No check is made, so 30 gives "30岁" and a negative age is shown as it is.
     */
    public String getAgeInfo() {
        return age+"岁";
    }
    public String getIs_send_inquiry() {
        return is_send_inquiry;
    }

    public void setIs_send_inquiry(String is_send_inquiry) {
        this.is_send_inquiry = is_send_inquiry;
    }

    public String getInquiry_status() {
        return inquiry_status;
    }

    public void setInquiry_status(String inquiry_status) {
        this.inquiry_status = inquiry_status;
    }

    /**
     * No default is assigned, so this can return null.
     */
    public QuestionDateBean getQuestion_answer() {
        return question_answer;
    }

    public void setQuestion_answer(QuestionDateBean question_answer) {
        this.question_answer = question_answer;
    }

    public String getIs_complete_question() {
        if(TextUtils.isEmpty(is_complete_question)){
            return "";
        }
        return is_complete_question;
    }

    public void setIs_complete_question(String is_complete_question) {
        this.is_complete_question = is_complete_question;
    }

    public String getIs_register_order_inquiry() {
        if(TextUtils.isEmpty(is_register_order_inquiry)){
            return "";
        }
        return is_register_order_inquiry;
    }

    public void setIs_register_order_inquiry(String is_register_order_inquiry) {
        this.is_register_order_inquiry = is_register_order_inquiry;
    }

    public String getIs_personal_history() {
        if(TextUtils.isEmpty(is_personal_history)){
            return "";
        }
        return is_personal_history;
    }

    public void setIs_personal_history(String is_personal_history) {
        this.is_personal_history = is_personal_history;
    }

    public String getPersonal_history() {
        if(TextUtils.isEmpty(personal_history)){
            return "";
        }
        return personal_history;
    }

    public void setPersonal_history(String personal_history) {
        this.personal_history = personal_history;
    }

    /**
     * Shows the personal history text only when the flag is exactly "1". Any other flag, including
     * "" or null, gives "无". A flag of "1" with empty text gives "".
     */
    public String getPersonalHistory() {
        if(TextUtils.equals("1",getIs_personal_history())){
            return getPersonal_history();
        }
        return "无";
    }
    public String getMarriage_history() {
        if(TextUtils.isEmpty(marriage_history)){
            return "";
        }
        return marriage_history;
    }

    public void setMarriage_history(String marriage_history) {
        this.marriage_history = marriage_history;
    }

    /**
     * "1" maps to "已婚/" and "2" to "未婚/", with the slash kept in the result, so appending
     * getChildHistory gives for example "已婚/已育". Empty or any other code yields "".
     */
    public String getMarriageHistory() {
        if(TextUtils.isEmpty(getMarriage_history())){
            return "";
        }
        if(TextUtils.equals("1",getMarriage_history())){
            return "已婚/";
        }
        if(TextUtils.equals("2",getMarriage_history())){
            return "未婚/";
        }
        return "";
    }

    public String getChild_history() {
        if(TextUtils.isEmpty(child_history)){
            return "";
        }
        return child_history;
    }

    public void setChild_history(String child_history) {
        this.child_history = child_history;
    }

    /**
     * "1" maps to "已育" and "2" to "未育"; empty or any other code yields "".
     */
    public String getChildHistory() {
        if(TextUtils.isEmpty(getChild_history())){
            return "";
        }
        if(TextUtils.equals("1",getChild_history())){
            return "已育";
        }
        if(TextUtils.equals("2",getChild_history())){
            return "未育";
        }
        return "";
    }



    /**
     * Only "1" maps to "男"; every other value, including the default "" and null, yields "女".
     */
    public String getSexInfo() {
        if(TextUtils.equals("1",getSex())){
            return "男";
        }
        return "女";
    }



    /**
     * Has three outcomes. "1" returns the special detail, which may be "". "0" returns "无". Any
     * other value, including the default "", returns "否".
     */
    public String getSpecialDetialInfo() {
        if(TextUtils.equals("1",getIs_special())){
            return getSpecialdetial();
        }
        if(TextUtils.equals("0",getIs_special())){
            return "无";
        }
        return "否";
    }

    /**
     * A flag of "1" returns the family detail, possibly ""; any other value returns "无".
     */
    public String getFamilyDetialInfo() {
        if(TextUtils.equals("1",getIs_family())){
            return getFamilydetial();
        }
        return "无";
    }
    /**
     * Same rule as the family info: a flag of "1" returns the allergy detail, and anything else
     * returns "无".
     */
    public String getAllergyInfo() {
        if(TextUtils.equals("1",getIs_allergy())){
            return getAllergydetial();
        }
        return "无";
    }

    /**
     * A flag of "1" returns the case detail; any other value, empty included, returns "无".
     */
    public String getCaseInfo() {
        if(TextUtils.equals("1",getIs_case())){
            return getCasedetial();
        }
        return "无";
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
