/*
 * Carries one consultation record: identifiers, patient details, history flags with their
 * free-text details, images and a question list. Most String getters turn null or empty into "",
 * so callers can compare or show them without null checks. The list getters, getQuestion_answer
 * and getIs_personal_history return the field as stored. Derived getters such as getSexInfo or
 * getAllergyInfo read a flag through its own getter and return either the matching detail text or
 * a fixed label. getWeight, getHeight and getAgeInfo append units.
 */
package com.hyphenate.easeui.entity;

import android.text.TextUtils;

import java.util.List;

public class InquiryDetailsBean {
    private String case_id;

    private String uid;
    // 就诊人
    private String patient_id;
    // 用户名称
    private String username;
    // 性别 1:男 2:女
    private String sex;
    // 年龄
    private int age;
    // 医生id
    private String doctor_id;
    // 问诊id
    private String inquiry_id;
    // 问诊预约id
    private String register_order_inquiry_id;
    // 是否已发起了问诊填写  0未发起 1已发起  2放弃 -1未成交
    private String is_send_inquiry;

    private String register_order_id;
    private String is_register_order_inquiry;
    // 是否已填写预问诊
    private String is_complete_question;
    // 是否上传 是否有有个人问诊表
    private String is_patient_case;
    // 现病史
    private String present_history;
    private String patient_case_id;
    // 是否有既往史
    private String is_personal_history;
    // 既往史内容
    private String personal_history;
    // 婚姻史 1已婚 2未婚
    private String marriage_history;
    // 育龄史 1已育 2未育
    private String child_history;
    private String telphone;
    // 是否过敏 1是 0否
    private String is_allergy;
    /**
     * Detail text that getAllergyInfo returns only when is_allergy is "1".
     */
    private String allergydetial;
    // 是否是特殊人群 0否 1是 2孕
    private String is_special;
    /**
     * Detail text that getSpecialDetialInfo returns only when is_special is "1".
     */
    private String specialdetial;
    /**
     * Held apart from specialdetial; getSpecialDetialInfo reads only the string field, never this
     * list.
     */
    private List<String> specialdetial_list;
    // 是否有家族史 is_family 1是 2无 0否
    private String is_family;
    /**
     * Detail text that getFamilyDetialInfo returns only when is_family is "1".
     */
    private String familydetial;
    // 曾住院治疗信息 is_case 1是 0否
    private String is_case;
    /**
     * Detail text that getCaseInfo returns only when is_case is "1".
     */
    private String casedetial;
    private String hxgroupid;
    private String remark;
    // 问诊状态 inquiry_status 1待接诊 2会诊中 3已拒绝 4已结束 5已上报 6超时未接诊 7已到诊 8队列拉取 9接诊中 10换诊患者取消 11换诊医生强制拉起
    private String inquiry_status;
    // 舌苔图片
    private List<String> tongue_img;
    // 其他资料
    private List<String> other_img;
    private List<String> upload_otherimg;
    // 面部图片
    private List<String> faceimg;

    private String description;
    private String ctime;
    /**
     * Stored without a unit; getWeight adds "kg" only when the value is non-empty.
     */
    private String weight;
    /**
     * Stored without a unit; getHeight adds "cm" only when the value is non-empty.
     */
    private String height;
    private String address;
    //问题列表数据
    private QuestionDateBean question_answer;
    public String getCase_id() {
        // TextUtils.isEmpty is true for both null and "", so either becomes ""; most String
        // getters below follow the same pattern.
        if(TextUtils.isEmpty(case_id))
        {
            return "";
        }
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getIs_patient_case() {
        if(TextUtils.isEmpty(is_patient_case))
        {
            return "";
        }
        return is_patient_case;
    }

    public void setIs_patient_case(String is_patient_case) {
        this.is_patient_case = is_patient_case;
    }

    public String getPatient_case_id() {
        if(TextUtils.isEmpty(patient_case_id))
        {
            return "";
        }
        return patient_case_id;
    }

    public void setPatient_case_id(String patient_case_id) {
        this.patient_case_id = patient_case_id;
    }

    public String getRegister_order_id() {
        if(TextUtils.isEmpty(register_order_id))
        {
            return "";
        }
        return register_order_id;
    }

    public void setRegister_order_id(String register_order_id) {
        this.register_order_id = register_order_id;
    }

    public String getUsername() {
        if(TextUtils.isEmpty(username))
        {
            return "";
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelphone() {
        if(TextUtils.isEmpty(telphone))
        {
            return "";
        }
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAllergydetial() {
        if(TextUtils.isEmpty(allergydetial))
        {
            return "";
        }
        return allergydetial;
    }

    public void setAllergydetial(String allergydetial) {
        this.allergydetial = allergydetial;
    }

    public String getCasedetial() {
        if(TextUtils.isEmpty(casedetial))
        {
            return "";
        }
        return casedetial;
    }

    public void setCasedetial(String casedetial) {
        this.casedetial = casedetial;
    }

    public String getFamilydetial() {
        if(TextUtils.isEmpty(familydetial))
        {
            return "";
        }
        return familydetial;
    }

    public void setFamilydetial(String familydetial) {
        this.familydetial = familydetial;
    }

    public String getIs_special() {
        if(TextUtils.isEmpty(is_special))
        {
            return "";
        }
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getIs_allergy() {
        if(TextUtils.isEmpty(is_allergy))
        {
            return "";
        }
        return is_allergy;
    }

    public void setIs_allergy(String is_allergy) {
        this.is_allergy = is_allergy;
    }

    public String getIs_case() {
        if(TextUtils.isEmpty(is_case))
        {
            return "";
        }
        return is_case;
    }

    public void setIs_case(String is_case) {
        this.is_case = is_case;
    }

    public String getIs_family() {
        if(TextUtils.isEmpty(is_family))
        {
            return "";
        }
        return is_family;
    }

    public void setIs_family(String is_family) {
        this.is_family = is_family;
    }

    public String getSpecialdetial() {
        if(TextUtils.isEmpty(specialdetial))
        {
            return "";
        }
        return specialdetial;
    }

    public void setSpecialdetial(String specialdetial) {
        this.specialdetial = specialdetial;
    }

    public String getWeight() {
        if(TextUtils.isEmpty(weight))
        {
            return "";
        }
        // For weight "65" this gives "65kg"; an empty weight gives "" rather than a bare "kg".
        return weight+"kg";
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        if(TextUtils.isEmpty(height))
        {
            return "";
        }
        // For height "170" this gives "170cm"; an empty height gives "".
        return height+"cm";
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAddress() {
        if(TextUtils.isEmpty(address))
        {
            return "";
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHxgroupid() {
        if(TextUtils.isEmpty(hxgroupid))
        {
            return "";
        }
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public String getRemark() {
        if(TextUtils.isEmpty(remark))
        {
            return "";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInquiry_status() {
        if(TextUtils.isEmpty(inquiry_status))
        {
            return "";
        }
        return inquiry_status;
    }

    public void setInquiry_status(String inquiry_status) {
        this.inquiry_status = inquiry_status;
    }

    /**
     * The list getters return the field itself: null when never set, and changes to the returned
     * list show in this bean.
     */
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

    public String getDescription() {
        if(TextUtils.isEmpty(description))
        {
            return "";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCtime() {
        if(TextUtils.isEmpty(ctime))
        {
            return "";
        }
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
        if(TextUtils.isEmpty(patient_id))
        {
            return "";
        }
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getUid() {
        if(TextUtils.isEmpty(uid))
        {
            return "";
        }
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSex() {
        if(TextUtils.isEmpty(sex))
        {
            return "";
        }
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

    public String getAgeInfo() {
        // Joins the int directly, so age 30 gives "30岁" and an unset age gives "0岁".
        return age+"岁";
    }

    public String getDoctor_id() {
        if(TextUtils.isEmpty(doctor_id))
        {
            return "";
        }
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getInquiry_id() {
        if(TextUtils.isEmpty(inquiry_id))
        {
            return "";
        }
        return inquiry_id;
    }

    public void setInquiry_id(String inquiry_id) {
        this.inquiry_id = inquiry_id;
    }

    public String getRegister_order_inquiry_id() {
        if(TextUtils.isEmpty(register_order_inquiry_id))
        {
            return "";
        }
        return register_order_inquiry_id;
    }

    public void setRegister_order_inquiry_id(String register_order_inquiry_id) {
        this.register_order_inquiry_id = register_order_inquiry_id;
    }

    public String getIs_send_inquiry() {
        if(TextUtils.isEmpty(is_send_inquiry))
        {
            return "";
        }
        return is_send_inquiry;
    }

    public void setIs_send_inquiry(String is_send_inquiry) {
        this.is_send_inquiry = is_send_inquiry;
    }

    public QuestionDateBean getQuestion_answer() {
        return question_answer;
    }

    public void setQuestion_answer(QuestionDateBean question_answer) {
        this.question_answer = question_answer;
    }

    public String getIs_complete_question() {
        if(TextUtils.isEmpty(is_complete_question))
        {
            return "";
        }
        return is_complete_question;
    }

    public void setIs_complete_question(String is_complete_question) {
        this.is_complete_question = is_complete_question;
    }

    public String getIs_register_order_inquiry() {
        if(TextUtils.isEmpty(is_register_order_inquiry))
        {
            return "";
        }
        return is_register_order_inquiry;
    }

    public void setIs_register_order_inquiry(String is_register_order_inquiry) {
        this.is_register_order_inquiry = is_register_order_inquiry;
    }

    public String getPresent_history() {
        if(TextUtils.isEmpty(present_history))
        {
            return "";
        }
        return present_history;
    }

    public void setPresent_history(String present_history) {
        this.present_history = present_history;
    }

    public String getIs_personal_history() {
        // Unlike most getters here this can return null; getPersonalHistory still works because
        // TextUtils.equals accepts null.
        return is_personal_history;
    }

    public void setIs_personal_history(String is_personal_history) {
        this.is_personal_history = is_personal_history;
    }

    public String getPersonal_history() {
        if(TextUtils.isEmpty(personal_history))
        {
            return "";
        }
        return personal_history;
    }

    public String getPersonalHistory()
    {
        // Only the exact string "1" shows the stored text; null, "", "0" or any other value gives
        // "无". If the flag is "1" but no text was stored, the result is "".
        if(TextUtils.equals("1",getIs_personal_history()))
        {
            return getPersonal_history();
        }else
        {
            return "无";
        }
    }
    public void setPersonal_history(String personal_history) {
        this.personal_history = personal_history;
    }

    public String getMarriage_history() {
        if(TextUtils.isEmpty(marriage_history))
        {
            return "";
        }
        return marriage_history;
    }

    public void setMarriage_history(String marriage_history) {
        this.marriage_history = marriage_history;
    }

    public String getMarriageHistory()
    {
        // Any value other than "1", including "2", null or empty, gives "未婚", so a missing answer
        // shows the same label as "2".
        if(TextUtils.equals("1",getMarriage_history()))
        {
            return "已婚";
        }else
        {
            return "未婚";
        }
    }
    public String getChild_history() {
        if(TextUtils.isEmpty(child_history))
        {
            return "";
        }
        return child_history;
    }

    public void setChild_history(String child_history) {
        this.child_history = child_history;
    }

    public String getChildHistory()
    {
        // Same rule as getMarriageHistory: only "1" gives "已育", and every other value, an unset
        // one included, gives "未育".
        if(TextUtils.equals("1",getChild_history()))
        {
            return "已育";
        }else
        {
            return "未育";
        }
    }
    public String getSexInfo()
    {
        // Only "1" gives "男"; "2", an empty value or any unknown code all give "女".
        if(TextUtils.equals("1",getSex()))
        {
            return "男";
        }else
        {
            return "女";
        }
    }
    public String getFamilyDetialInfo()
    {
        // Three outcomes: "1" returns the family detail text (possibly ""), "2" returns "无", and
        // everything else, "0" and an unset flag included, returns "否".
        if(TextUtils.equals("1",getIs_family()))
        {
            return getFamilydetial();
        }else if(TextUtils.equals("2",getIs_family()))
        {
            return "无";
        }else
        {
            return "否";
        }
    }
    public String getSpecialDetialInfo()
    {
        // Here "0" maps to "无" and "1" to the detail text; any other value, an unset flag
        // included, falls through to "否".
        if(TextUtils.equals("1",getIs_special()))
        {
            return getSpecialdetial();
        }else if(TextUtils.equals("0",getIs_special()))
        {
            return "无";
        }else
        {
            return "否";
        }
    }
    public String getAllergyInfo()
    {
        // Two outcomes: "1" gives the allergy detail, which may be "", and anything else gives
        // "无".
        if(TextUtils.equals("1",getIs_allergy()))
        {
            return getAllergydetial();
        }else
        {
            return "无";
        }
    }
    public String getCaseInfo()
    {
        // Same two-way rule as getAllergyInfo, using is_case and casedetial.
        if(TextUtils.equals("1",getIs_case()))
        {
            return getCasedetial();
        }else
        {
            return "无";
        }
    }
}
