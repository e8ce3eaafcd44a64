/*
 * Groups a form of patient history fields (ConsData), a list of visit records (ClinicData),
 * patient identity fields (PatientInfo) and two id strings (Hxids). ClinicBean and every nested
 * class implement Serializable. Values are stored as strings that mostly default to "" and are set
 * through plain setters. The getters then shape them for display: they turn null or empty into ""
 * or "无", add "·" separators and cm, kg or 岁 units, and map the "1"/"2" flag codes to text.
 * ConsData.commitVerify checks the required form fields in a fixed order and names the first one
 * that is missing.
 */
package com.dralerix.mdt.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only clinicData has an initial value, so consData, patientInfo and hxids read as null until
 * their setters run.
 */
public class ClinicBean implements Serializable {

    private ConsData consData;
    /**
     * Starts as an empty list so callers can iterate it before any setter runs; setClinicData
     * stores the list it is given, including null, without copying it.
     */
    private List<ClinicData> clinicData =new ArrayList<>();
    private PatientInfo patientInfo;
    private Hxids hxids;

    public ConsData getConsData() {
        return consData;
    }

    public void setConsData(ConsData consData) {
        this.consData = consData;
    }

    public List<ClinicData> getClinicData() {
        return clinicData;
    }

    public void setClinicData(List<ClinicData> clinicData) {
        this.clinicData = clinicData;
    }

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfo patientInfo) {
        this.patientInfo = patientInfo;
    }

    public Hxids getHxids() {
        return hxids;
    }

    public void setHxids(Hxids hxids) {
        this.hxids = hxids;
    }


    /**
     * Two id strings that default to "" and are returned exactly as set, with no null guard in
     * either getter.
     */
    public static class Hxids implements Serializable {
        private String hxgroup_id="";
        private String msg_id="";

        public String getHxgroup_id() {
            return hxgroup_id;
        }

        public void setHxgroup_id(String hxgroup_id) {
            this.hxgroup_id = hxgroup_id;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }
    }

    /**
     * Identity fields in which sex is a code string where only "1" gets special treatment, and age
     * is an int that stays 0 until setAge runs.
     */
    public static class PatientInfo implements Serializable {
        private String realname = "";
        private String sex = "";
        private String idcard = "";
        private String telphone = "";
        private int age = 0;
        private String consultation_id = "";
        private String real_consultation_time="";

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            // TextUtils.isEmpty is true for null as well as "", so a null passed to setSex comes
            // back as "".
            if (TextUtils.isEmpty(sex)) {
                return "";
            }
            return sex;
        }
        /**
         * Only the exact string "1" maps to 男; every other value, including "", null and "2", maps
         * to 女, because the code is compared to "1" alone.
         */
        public String getSexInfos() {
            if (TextUtils.equals("1",sex)) {
                return "男";
            }
            return "女";
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getTelphone() {
            if(TextUtils.isEmpty(telphone)){
                return "";
            }
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public int getAge() {
            return age;
        }

        public String getConsultation_id() {
            return consultation_id;
        }

        public void setConsultation_id(String consultation_id) {
            this.consultation_id = consultation_id;
        }
        /**
         * Puts the middle dot before the int age and 岁 after it, so age 35 gives "·35岁" and an
         * unset age gives "·0岁".
         */
        public String getAgeInfo() {
            return "·" + getAge() + "岁";
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getReal_consultation_time() {
            return real_consultation_time;
        }

        public void setReal_consultation_time(String real_consultation_time) {
            this.real_consultation_time = real_consultation_time;
        }

        /**
         * Puts the dot before the label from getSexInfos, so sex "1" gives "·男" and any other code
         * gives "·女".
         */
        public String getSexInfo() {
            return "·" + getSexInfos();
        }

        /**
         * Concatenates the name, sex label and age label: realname "A", sex "1" and age 35 give
         * "A·男·35岁". getRealname has no null guard, so a null name is concatenated as the text
         * "null".
         */
        public String getPatientInfo(){
            return getRealname()+getSexInfo()+getAgeInfo();
        }
    }


    /**
     * A single visit entry: its text fields default to "" and its four lists start empty, and each
     * list setter stores whatever list it receives.
     */
    public static class ClinicData implements Serializable {

        private String id = "";
        private String consultation_hosts_id = "";
        private String see_doc_time = "";
        private String see_doc_hospital = "";
        private String disease_case = "";
        private String edit_status = "";
        private String status = "";
        private String delete = "";
        private List<String> examine_photo = new ArrayList<>();
        private List<String> history_images = new ArrayList<>();
        private List<String> history_prescription_order = new ArrayList<>();
        private List<RestFilesDTO> rest_files = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConsultation_hosts_id() {
            return consultation_hosts_id;
        }

        public void setConsultation_hosts_id(String consultation_hosts_id) {
            this.consultation_hosts_id = consultation_hosts_id;
        }

        public String getSee_doc_time() {
            // Null or empty becomes "", so display code always receives a non-null string;
            // getSee_doc_hospital and getDisease_case below apply the same rule.
            if (TextUtils.isEmpty(see_doc_time)) {
                return "";
            }
            return see_doc_time;
        }

        public void setSee_doc_time(String see_doc_time) {
            this.see_doc_time = see_doc_time;
        }

        public String getSee_doc_hospital() {
            if (TextUtils.isEmpty(see_doc_hospital)) {
                return "";
            }
            return see_doc_hospital;
        }

        public void setSee_doc_hospital(String see_doc_hospital) {
            this.see_doc_hospital = see_doc_hospital;
        }

        public String getDisease_case() {
            if (TextUtils.isEmpty(disease_case)) {
                return "";
            }
            return disease_case;
        }

        public void setDisease_case(String disease_case) {
            this.disease_case = disease_case;
        }

        public List<String> getExamine_photo() {
            return examine_photo;
        }

        public void setExamine_photo(List<String> examine_photo) {
            this.examine_photo = examine_photo;
        }

        public List<String> getHistory_images() {
            return history_images;
        }

        public void setHistory_images(List<String> history_images) {
            this.history_images = history_images;
        }

        public List<String> getHistory_prescription_order() {
            return history_prescription_order;
        }

        public void setHistory_prescription_order(List<String> history_prescription_order) {
            this.history_prescription_order = history_prescription_order;
        }

        public List<RestFilesDTO> getRest_files() {
            return rest_files;
        }

        public void setRest_files(List<RestFilesDTO> rest_files) {
            this.rest_files = rest_files;
        }

        /**
         * status, edit_status and delete have no guard and are returned as stored, so a null set
         * here comes back as null.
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

        public String getDelete() {
            return delete;
        }

        public void setDelete(String delete) {
            this.delete = delete;
        }

        /**
         * A file entry in which the name getter formats for display, while getUrl returns the raw
         * value.
         */
        public  static class RestFilesDTO implements Serializable {

            private String name = "";
            private String url = "";

            public String getName() {
                // An empty or null name yields "" with no dot, so callers can append the result
                // directly; "report.pdf" yields "·report.pdf".
                if (TextUtils.isEmpty(name)) {
                    return "";
                }
                return "·" + name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }


    /**
     * Consultation form data. Several detail getters return "无" instead of "" when the field is
     * empty, so commitVerify reads those fields directly.
     */
    public static class ConsData implements Serializable {


        /**
         * The is_* fields hold flag codes that the detail getters read with "1" yielding "无" and
         * "2" yielding the stored detail; any other flag, including "", makes most of those
         * getters return "".
         */
        private String patient_appeal = "";
        private String is_past = "";
        private String past_detail = "";
        private String is_personal = "";
        private String personal_detail = "";
        private String is_child = "";
        private String is_marriage = "";
        private String is_family = "";
        private String family_detail = "";
        private String present_history = "";
        private String id = "";
        private String patient_id = "";
        /**
         * height and weight are kept as strings, so the unit getters append text to them rather
         * than format numbers.
         */
        private String height = "";
        private String weight = "";
        private String address = "";
        private String is_special = "";
        private String special_detail = "";
        private String is_allergy = "";
        private String allergy_detail = "";
        private String patient_disease_detail = "";
        private String dis_intro = "";
        private String edit_status = "";
        private String created_at = "";
        private String updated_at = "";
        private String register_order_id = "";
        private String consultation_id = "";
        private String is_send = "";
        private List<String> tongue_face_photo = new ArrayList<>();
        private String mobile="";

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getConsultation_id() {
            return consultation_id;
        }

        public void setConsultation_id(String consultation_id) {
            this.consultation_id = consultation_id;
        }

        public String getRegister_order_id() {
            return register_order_id;
        }

        public void setRegister_order_id(String register_order_id) {
            this.register_order_id = register_order_id;
        }

        public String getPatient_appeal() {
            if (TextUtils.isEmpty(patient_appeal)) {
                return "";
            }
            return patient_appeal;
        }

        public void setPatient_appeal(String patient_appeal) {
            this.patient_appeal = patient_appeal;
        }

        public String getIs_past() {
            return is_past;
        }

        public void setIs_past(String is_past) {
            this.is_past = is_past;
        }

        /**
         * Never returns empty, because null or "" becomes "无"; the personal, family,
         * present-history, special and allergy detail getters use the same fallback.
         */
        public String getPast_detail() {
            if (TextUtils.isEmpty(past_detail)) {
                return "无";
            }
            return past_detail;
        }

        public void setPast_detail(String past_detail) {
            this.past_detail = past_detail;
        }

        /**
         * Maps the flag to display text. "1" gives "无", "2" gives the detail through
         * getPast_detail (so also "无" when the detail is empty), and any other flag, including "",
         * gives "".
         */
        public String getPastDetail() {
            if (TextUtils.equals("1", getIs_past())) {
                return "无";
            }
            if (TextUtils.equals("2", getIs_past())) {
                return getPast_detail();
            }
            return "";
        }

        public String getIs_personal() {
            return is_personal;
        }

        public void setIs_personal(String is_personal) {
            this.is_personal = is_personal;
        }

        public String getPersonal_detail() {
            if (TextUtils.isEmpty(personal_detail)) {
                return "无";
            }
            return personal_detail;
        }

        public void setPersonal_detail(String personal_detail) {
            this.personal_detail = personal_detail;
        }

        /**
         * Uses the same three-way mapping as getPastDetail, applied to is_personal and
         * personal_detail; getFamilyDetail below does the same for the family fields.
         */
        public String getPersonalDetail() {
            if (TextUtils.equals("1", getIs_personal())) {
                return "无";
            }
            if (TextUtils.equals("2", getIs_personal())) {
                return getPersonal_detail();
            }
            return "";
        }

        public String getIs_child() {
            return is_child;
        }

        public void setIs_child(String is_child) {
            this.is_child = is_child;
        }

        public String getIs_marriage() {
            return is_marriage;
        }

        public void setIs_marriage(String is_marriage) {
            this.is_marriage = is_marriage;
        }

        public String getIs_family() {
            return is_family;
        }

        public void setIs_family(String is_family) {
            this.is_family = is_family;
        }

        public String getFamily_detail() {
            if (TextUtils.isEmpty(family_detail)) {
                return "无";
            }
            return family_detail;
        }

        public void setFamily_detail(String family_detail) {
            this.family_detail = family_detail;
        }

        public String getFamilyDetail() {
            if (TextUtils.equals("1", getIs_family())) {
                return "无";
            }
            if (TextUtils.equals("2", getIs_family())) {
                return getFamily_detail();
            }
            return "";
        }

        public String getPresent_history() {
            if (TextUtils.isEmpty(present_history)) {
                return "无";
            }
            return present_history;
        }

        public void setPresent_history(String present_history) {
            this.present_history = present_history;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public String getHeight() {
            if (TextUtils.isEmpty(height)) {
                return "";
            }
            return height;
        }
        /**
         * Builds the unit text only when a height is present: "170" gives "170cm", and null or ""
         * gives "" rather than a bare "cm".
         */
        public String getHeightInfo() {
            if (TextUtils.isEmpty(getHeight())) {
                return "";
            }
            return height + "cm";
        }
        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            if (TextUtils.isEmpty(weight)) {
                return "";
            }
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
        /**
         * Works like getHeightInfo with kg: "60" gives "60kg", and an empty weight gives "".
         */
        public String getWeightInfo() {
            if (TextUtils.isEmpty(getWeight())) {
                return "";
            }
            return weight + "kg";
        }
        /**
         * A missing address becomes a "location not obtained" message rather than "" for display;
         * commitVerify checks the raw field.
         */
        public String getAddress() {
            if (TextUtils.isEmpty(address)) {
                return "未获取到位置信息";
            }
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_special() {
            return is_special;
        }

        public void setIs_special(String is_special) {
            this.is_special = is_special;
        }

        public String getSpecial_detail() {
            if (TextUtils.isEmpty(special_detail)) {
                return "无";
            }
            return special_detail;
        }

        public void setSpecial_detail(String special_detail) {
            this.special_detail = special_detail;
        }

        /**
         * Unlike the other detail mappings, any flag other than "2", including "" and "1", returns
         * "无" here, so this method never returns ""; with flag "2" the detail getter also falls
         * back to "无".
         */
        public String getSpecialDetailInfo() {
            if (TextUtils.equals("2", is_special)) {
                return getSpecial_detail();
            }

            return "无";
        }

        public String getIs_allergy() {
            // A null or empty flag reads as "", so callers comparing it against "1" or "2" get a
            // non-null string.
            if (TextUtils.isEmpty(is_allergy)) {
                return "";
            }
            return is_allergy;
        }

        public void setIs_allergy(String is_allergy) {
            this.is_allergy = is_allergy;
        }

        public String getAllergy_detail() {
            if (TextUtils.isEmpty(allergy_detail)) {
                return "无";
            }
            return allergy_detail;
        }
        /**
         * Counts the characters of the display text from getAllergy_detail, not the raw field, so
         * an empty detail counts the fallback "无" and gives "1/500", while "pollen" gives "6/500".
         */
        public String getAllergyDetailTextLength() {
            if (TextUtils.isEmpty(getAllergy_detail())) {
                return "0/500";
            }
            return getAllergy_detail().length()+"/500";
        }
        /**
         * Checks "2" before "1": "2" gives the detail or "无", "1" gives "无", and anything else
         * gives "".
         */
        public String getAllergyDetailInfo() {
            if (TextUtils.equals("2", getIs_allergy())) {
                return getAllergy_detail();
            }
            if (TextUtils.equals("1", getIs_allergy())) {
                return "无";
            }
            return "";
        }

        public void setAllergy_detail(String allergy_detail) {
            this.allergy_detail = allergy_detail;
        }

        public List<String> getTongue_face_photo() {
            return tongue_face_photo;
        }

        public void setTongue_face_photo(List<String> tongue_face_photo) {
            this.tongue_face_photo = tongue_face_photo;
        }

        public String getPatient_disease_detail() {
            if (TextUtils.isEmpty(patient_disease_detail)) {
                return "无";
            }
            // Replaces each two-character sequence of a backslash followed by n with a real line
            // break; String.replace takes literal text here, not a regex.
            return patient_disease_detail.replace("\\n", "\n");
        }

        public void setPatient_disease_detail(String patient_disease_detail) {
            this.patient_disease_detail = patient_disease_detail;
        }

        /**
         * Measures the text after the line-break replacement, so stored text of a, backslash, n, b
         * (four characters) becomes three characters and gives "3/500"; empty stored text counts
         * "无" and gives "1/500".
         */
        public String getPatientDiseaseDetailLength() {
            if (TextUtils.isEmpty(getPatient_disease_detail())) {
                return "0/500";
            }
            return getPatient_disease_detail().length() + "/500";
        }

        public String getDis_intro() {
            if (TextUtils.isEmpty(dis_intro)) {
                return "";
            }
            return dis_intro;
        }

        public void setDis_intro(String dis_intro) {
            this.dis_intro = dis_intro;
        }

        public String getEdit_status() {
            return edit_status;
        }

        public void setEdit_status(String edit_status) {
            this.edit_status = edit_status;
        }

        public String getCreated_at() {
            if (TextUtils.isEmpty(created_at)) {
                return "";
            }
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            if (TextUtils.isEmpty(updated_at)) {
                return "";
            }
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Returns the label of the first required field found missing, or "" when all checks pass.
         * The order of the checks decides which label is reported. Fields whose getters fall back
         * to non-empty text such as "无" or the location message are checked through the raw field.
         */
        public String commitVerify(){
            // getHeight already maps null to "", so this test gives the same result as a check on
            // the raw field.
            if(TextUtils.isEmpty(getHeight())){
                return "身高";
            }
            if(TextUtils.isEmpty(getWeight())){
                return "体重";
            }
            if(TextUtils.isEmpty(address)){
                return "居住城市";
            }
            if(TextUtils.isEmpty(patient_disease_detail)){
                return "病情描述";
            }
            if(TextUtils.isEmpty(present_history)){
                return "现病史";
            }
            // The detail is required only when the flag is "2"; a flag of "1", "" or any other
            // value passes without it. For example, is_past "2" with past_detail "" returns "既往病史"
            // once height, weight, address, disease detail and present history are all filled.
            if(TextUtils.equals("2", getIs_past())&&TextUtils.isEmpty(past_detail)){
                return "既往病史";
            }
            // The allergy detail follows the same rule and is required only under flag "2".
            if(TextUtils.equals("2", getIs_allergy())&&TextUtils.isEmpty(allergy_detail)){
                return "过敏史";
            }
            // The personal and family checks run after the allergy check, so when both the allergy
            // and personal details are missing the result is "过敏史".
            if(TextUtils.equals("2", getIs_personal())&&TextUtils.isEmpty(personal_detail)){
                return "个人史";
            }
            if(TextUtils.equals("2", getIs_family())&&TextUtils.isEmpty(family_detail)){
                return "家族史";
            }
            // Every check passed, and callers can tell this from the empty string.
            return "";
        }

    }
}
