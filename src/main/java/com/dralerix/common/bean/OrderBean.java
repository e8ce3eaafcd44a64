/*
 * Holds one consultation order record as mostly String fields and turns their coded values into
 * display text. Most fields start as "", and many getters also return "" for a null or empty
 * value. Some getters fall back to a related field: patient_id to pid, user_info_id to uid, and
 * register_orders_id to id. Display helpers such as getPatientName, getOrderInfo, getInquiryStatus
 * and getAppointmentTime build labels from sex, age, remark, day and time through these getters.
 * The object keeps no state beyond its own fields, and its methods may be called in any order.
 */
package com.dralerix.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * All fields except timestamp and classroomId are Strings, so numeric codes are compared as text,
 * and "3" and " 3" do not match.
 */
public class OrderBean implements Serializable {
    /**
     * The "" initializers mean a bean from the no-argument constructor returns "" from its plain
     * getters. A setter or the eight-argument constructor can still store null, and getters
     * without an isEmpty check pass that null through.
     */
    private String status = "";
    private String prescription_status = "";
    private String type = "";
    private String id = "";
    private String doctor_id = "";
    private String doctor_name = "";
    private String hxaccount = "";
    /**
     * Unlike most fields, this one has no initializer, so it stays null until the constructor or
     * setHxgroupid sets it. getHxgroupid returns it unchanged, null included.
     */
    private String hxgroupid;
    private String doctor_avatar = "";
    private String remark = "";
    private String nickname = "";
    private String birthday = "";
    private String age = "";
    private String sex = "";
    private String patient_id = "";
    private String pid = "";
    private String user_info_id = "";
    private String avatar = "";
    private String fnum = "";
    private String ynum = "";
    private String consultation_plan_id = "";
    private String lastmsg = "";
    private String day = "";
    private String times_start_time = "";
    private String times_end_time = "";
    private String is_qtype = "";
    private String payment_at = "";
    private String new_time = "";
    private String inquiry_method = "";
    private String is_classes = "";
    private String wait_time = "";//排号
    private String inquiry_status = "";//问诊状态  0 未开始   1 未结束   2 已结束  3语音中 4呼入中  5呼入取消 6呼入拒绝 7呼入未接
    private String is_day = "";
    private String doctor_patient_id = "";// 记录id
    private String start_time = "";
    private String end_time = "";
    /**
     * Defaults to null. No method here reads it except getRoom_id, and it is set only through the
     * constructor or setRoom_id.
     */
    private String room_id;//不为空 就是呼入/呼出中
    /**
     * This field, not inquiry_status, is the one isDuringConsultation tests.
     */
    private String order_inquiry_status = "";//问诊状态 0.未开始 1 未结束 2 已结束 3 语音中 4 呼入中 5 呼入已取消 6 呼入已拒绝 7 未接听
    private String is_writ_inquiry = "";// 0:已开始 1:已结束 2:未超时 3:已超时

    /**
     * Returns the primitive value, which stays 0 until setTimestamp is called.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the stored text without an empty check, so after setLastMessageText(null) it returns
     * null.
     */
    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    private String docid = "";

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getEmr_status() {
        return emr_status;
    }

    /**
     * A switch on a String throws NullPointerException when the value is null. The "" default
     * avoids this until setEmr_status stores null. Codes 2 to 5 each have their own label. Every
     * other value, including "", "1" and "0", gets the default label for an unfilled record.
     */
    public String getEmr_statusText() {
        switch (getEmr_status()) {
            case "2":
                return "需完善病历";
            case "3":
                return "已填写病历";
            case "4":
                return "病历待医生确认";
            case "5":
                return "医生已确认病历";
            default:
                return "未填写病历";
        }
    }

    public void setEmr_status(String emr_status) {
        this.emr_status = emr_status;
    }

    /**
     * This field is declared after its accessors, but field initializers run at construction
     * whatever their place in the file, so getEmr_status sees "" and not null.
     */
    private String emr_status = "";

    private String emr_id = "";

    public String getEmr_id() {
        // TextUtils.isEmpty is already true for null and for "", so either case yields "". A
        // stored value is returned as is.
        if (TextUtils.isEmpty(emr_id) || emr_id == null) {
            return "";
        }
        return emr_id;
    }

    public void setEmr_id(String emr_id) {
        this.emr_id = emr_id;
    }

    /**
     * Plain getter and setter only. No method in this class interprets the 0/1 values.
     */
    private String is_revisit = ""; //0 尚未提交随访 1已提交随访
    private String follow_up_time = "";// 随访记录  红灯
    private String telphone = "";
    private String register_orders_id = ""; //取消预约参数
    private String sendstatus = "";//推送是否成功
    private String not_follow_up_reason_id = "";//原因id
    private String not_follow_up_reason = "";//原因
    private String source = "";
    /**
     * Read and written only through getCharge_status and setCharge_status. No display helper here
     * converts it to text.
     */
    private String charge_status = "";

    //0全科未预交费 ，1全科已预交费
    public String getCharge_status() {
        return charge_status;
    }

    public void setCharge_status(String charge_status) {
        this.charge_status = charge_status;
    }

    private String consultation_id = "";
    private String consultation_name = "";
    /**
     * getConsultationType reads this field. Only the exact text "1" selects the remote label.
     */
    private String consultation_type = "";//1 远程 2 不
    private String consultation_status = "";
    private String consultation_class_id = "";
    private String consultation_class_time_id = "";

    private String cons_host_id = "";
    private String cons_edit_status = "";
    private String cr_report_url = "";
    private String yf_button = "";
    private String opinion_button = "";

    private String real_consultation_time = "";
    private String uid = "";
    private String allocation_status = "";
    private String allocation_source_status = "";
    private String student_id = "";
    private String student_case_status = "";
    private String student_name = "";
    /**
     * Stored and returned as the same reference. The setter and getter do no copying and no null
     * check.
     */
    private MdtRoomInfoBean classroomId;//会议室

    /**
     * Copies eight arguments into their fields as given, so a null argument replaces the ""
     * default and getters without an empty check then return null. All other fields keep their
     * initializers.
     */
    public OrderBean(String id, String hxgroupid, String doctor_id, String patient_id, String nickname, String inquiry_status, String emr_id, String room_id) {
        this.hxgroupid = hxgroupid;
        this.id = id;
        this.doctor_id = doctor_id;
        this.nickname = nickname;
        this.patient_id = patient_id;
        this.inquiry_status = inquiry_status;
        this.emr_id = emr_id;
        this.room_id = room_id;
    }

    /**
     * Leaves every field at its initializer: "" for most, null for hxgroupid, room_id, ystatus,
     * created_at, stop_time and classroomId, and 0 for timestamp.
     */
    public OrderBean() {
    }

    /**
     * Returns "" for both null and empty, so callers can compare the result with equals without a
     * null check.
     */
    public String getStatus() {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrescription_status() {
        return prescription_status;
    }

    public void setPrescription_status(String prescription_status) {
        this.prescription_status = prescription_status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoctor_id() {
        if (TextUtils.isEmpty(doctor_id)) {
            return "";
        }
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getHxaccount() {
        return hxaccount;
    }

    public void setHxaccount(String hxaccount) {
        this.hxaccount = hxaccount;
    }

    public String getDoctor_avatar() {
        return doctor_avatar;
    }

    public void setDoctor_avatar(String doctor_avatar) {
        this.doctor_avatar = doctor_avatar;
    }

    /**
     * Treats the literal text "null" the same as a missing remark, as well as null and "".
     * getOrderInfo repeats this test on the raw field before it calls this method.
     */
    public String getRemark() {
        if (TextUtils.isEmpty(remark) || TextUtils.equals("null", remark)) {
            return "";
        }
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Builds the nickname, a space, the sex label and the age label. Example: nickname "Li", sex
     * "1", age "30" gives "Li 男 30岁". With age "" or "null" the age part is left out, but the sex
     * label keeps its trailing space, giving "Li 男 ". The nickname is not filtered, so a null
     * nickname prints as "null".
     */
    public String getPatientName() {
        if (TextUtils.isEmpty(age) || TextUtils.equals(age, "null")) {
            return getNickname() + " " + getSexInfo();
        }
        return getNickname() + " " + getSexInfo() + getAgeInfo();

    }

    /**
     * Only the exact text "1" gives the male label. Every other value, including "", null and "0",
     * gives the female label. getSexInfo uses the same rule but adds a trailing space.
     */
    public String getSexText() {
        if (TextUtils.equals("1", sex)) {
            return "男";
        }
        return "女";

    }

    /**
     * Joins the nickname and the raw birthday text with a middle dot, then appends the 岁 suffix.
     * Nothing is parsed, so nickname "Li" with birthday "30" gives "Li·30岁", and an empty birthday
     * gives "Li·岁".
     */
    public String getNickInfo() {
        return getNickname() + "·" + getBirthday() + "岁";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    /**
     * Falls back to getPid when patient_id is null or empty. getPid itself turns an empty pid into
     * "", so the result is never null. Example: patient_id "" and pid "77" gives "77".
     */
    public String getPatient_id() {
        if (TextUtils.isEmpty(patient_id)) {
            return getPid();
        }
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    /**
     * Falls back to getUid when user_info_id is empty. getUid turns an empty uid into "", so the
     * result is never null.
     */
    public String getUser_info_id() {
        if (TextUtils.isEmpty(user_info_id)) {
            return getUid();
        }
        return user_info_id;
    }

    public void setUser_info_id(String user_info_id) {
        this.user_info_id = user_info_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public String getYnum() {
        return ynum;
    }

    public void setYnum(String ynum) {
        this.ynum = ynum;
    }

    public String getConsultation_plan_id() {
        return consultation_plan_id;
    }

    public void setConsultation_plan_id(String consultation_plan_id) {
        this.consultation_plan_id = consultation_plan_id;
    }

    public String getLastmsg() {
        return lastmsg;
    }

    public void setLastmsg(String lastmsg) {
        this.lastmsg = lastmsg;
    }

    public String getDay() {
        if (TextUtils.isEmpty(day)) {
            return "";
        }
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Normalizes null to "". getTimes_start_timeInfo and appointmentTime rely on this, so they can
     * call length() and concatenate without null checks.
     */
    public String getTimes_start_time() {
        if (TextUtils.isEmpty(times_start_time)) {
            return "";
        }
        return times_start_time;
    }

    public void setTimes_start_time(String times_start_time) {
        this.times_start_time = times_start_time;
    }

    public String getEnd_time() {
        if (TextUtils.isEmpty(end_time)) {
            return "";
        }
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTimes_end_time() {
        if (TextUtils.isEmpty(times_end_time)) {
            return "";
        }
        return times_end_time;
    }

    public void setTimes_end_time(String times_end_time) {
        this.times_end_time = times_end_time;
    }

    public String getIs_qtype() {
        return is_qtype;
    }

    public void setIs_qtype(String is_qtype) {
        this.is_qtype = is_qtype;
    }

    public String getPayment_at() {
        return payment_at;
    }

    public void setPayment_at(String payment_at) {
        this.payment_at = payment_at;
    }

    public String getNew_time() {
        return new_time;
    }

    public void setNew_time(String new_time) {
        this.new_time = new_time;
    }

    // 1 图文 2 电话  3 视频 6 特需 8 快速义诊 9 快速视频 10 快速电话
    public String getInquiry_method() {
        if (TextUtils.isEmpty(inquiry_method)) {
            return "";
        }
        return inquiry_method;
    }

    public void setInquiry_method(String inquiry_method) {
        this.inquiry_method = inquiry_method;
    }

    public String getIs_classes() {
        return is_classes;
    }

    public void setIs_classes(String is_classes) {
        this.is_classes = is_classes;
    }

    /**
     * Returns "0" instead of "" when the value is null or empty, so the result is never empty. A
     * stored non-empty value is returned unchanged, even if it is not numeric.
     */
    public String getWait_time() {
        return TextUtils.isEmpty(wait_time) ? "0" : wait_time;
    }

    public void setWait_time(String wait_time) {
        this.wait_time = wait_time;
    }

    /**
     * Returns "" for null or empty. The stored code is otherwise returned unchanged and is not
     * converted to a label here.
     */
    public String getInquiry_status() {
        if (TextUtils.isEmpty(inquiry_status)) {
            return "";
        }
        return inquiry_status;
    }

    public void setInquiry_status(String inquiry_status) {
        this.inquiry_status = inquiry_status;
    }

    public String getIs_day() {
        return is_day;
    }

    public void setIs_day(String is_day) {
        this.is_day = is_day;
    }

    public String getDoctor_patient_id() {
        return doctor_patient_id;
    }

    public void setDoctor_patient_id(String doctor_patient_id) {
        this.doctor_patient_id = doctor_patient_id;
    }

    public String getAllocation_status() {
        return allocation_status;
    }

    public void setAllocation_status(String allocation_status) {
        this.allocation_status = allocation_status;
    }

    public String getAllocation_source_status() {
        return allocation_source_status;
    }

    public void setAllocation_source_status(String allocation_source_status) {
        this.allocation_source_status = allocation_source_status;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_case_status() {
        return student_case_status;
    }

    public void setStudent_case_status(String student_case_status) {
        this.student_case_status = student_case_status;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    //转接问诊状态
    private String ystatus;

    public String getYstatus() {
        return ystatus;
    }

    public void setYstatus(String ystatus) {
        this.ystatus = ystatus;
    }

    public String getIs_revisit() {
        return is_revisit;
    }

    public void setIs_revisit(String is_revisit) {
        this.is_revisit = is_revisit;
    }

    public String getFollow_up_time() {
        return follow_up_time;
    }

    public void setFollow_up_time(String follow_up_time) {
        this.follow_up_time = follow_up_time;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * Defaults to null. getDocnameInfo reads the field directly, so an unset value appears as the
     * text "null" in that label.
     */
    private String created_at;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Falls back to getId when register_orders_id is empty. getId also normalizes to "", so the
     * result is never null. Example: register_orders_id "" and id "15" gives "15".
     */
    public String getRegister_orders_id() {
        if (TextUtils.isEmpty(register_orders_id)) {
            return getId();
        }
        return register_orders_id;
    }

    public void setRegister_orders_id(String register_orders_id) {
        this.register_orders_id = register_orders_id;
    }

    public String getSendstatus() {
        return sendstatus;
    }

    public void setSendstatus(String sendstatus) {
        this.sendstatus = sendstatus;
    }

    public String getStart_time() {
        if (TextUtils.isEmpty(start_time)) {
            return "";
        }
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Defaults to null, and getStop_time returns it without normalizing.
     */
    private String stop_time;

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getOrder_inquiry_status() {
        return order_inquiry_status;
    }

    public void setOrder_inquiry_status(String order_inquiry_status) {
        this.order_inquiry_status = order_inquiry_status;
    }

    public String getIs_writ_inquiry() {
        return is_writ_inquiry;
    }

    public void setIs_writ_inquiry(String is_writ_inquiry) {
        this.is_writ_inquiry = is_writ_inquiry;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNot_follow_up_reason_id() {
        return not_follow_up_reason_id;
    }

    public void setNot_follow_up_reason_id(String not_follow_up_reason_id) {
        this.not_follow_up_reason_id = not_follow_up_reason_id;
    }

    public String getNot_follow_up_reason() {
        return not_follow_up_reason;
    }

    public void setNot_follow_up_reason(String not_follow_up_reason) {
        this.not_follow_up_reason = not_follow_up_reason;
    }

    public String getConsultation_id() {
        if (TextUtils.isEmpty(consultation_id)) {
            return "";
        }
        return consultation_id;
    }

    public void setConsultation_id(String consultation_id) {
        this.consultation_id = consultation_id;
    }

    public String getConsultation_name() {
        return consultation_name;
    }

    public void setConsultation_name(String consultation_name) {
        this.consultation_name = consultation_name;
    }

    public String getConsultation_type() {
        return consultation_type;
    }

    public void setConsultation_type(String consultation_type) {
        this.consultation_type = consultation_type;
    }

    public String getConsultation_status() {
        return consultation_status;
    }

    public void setConsultation_status(String consultation_status) {
        this.consultation_status = consultation_status;
    }

    public String getConsultation_class_id() {
        return consultation_class_id;
    }

    public void setConsultation_class_id(String consultation_class_id) {
        this.consultation_class_id = consultation_class_id;
    }

    public String getConsultation_class_time_id() {
        return consultation_class_time_id;
    }

    public void setConsultation_class_time_id(String consultation_class_time_id) {
        this.consultation_class_time_id = consultation_class_time_id;
    }

    public String getCons_host_id() {
        return cons_host_id;
    }

    public void setCons_host_id(String cons_host_id) {
        this.cons_host_id = cons_host_id;
    }

    public String getCons_edit_status() {
        return cons_edit_status;
    }

    public void setCons_edit_status(String cons_edit_status) {
        this.cons_edit_status = cons_edit_status;
    }

    public String getCr_report_url() {
        return cr_report_url;
    }

    public void setCr_report_url(String cr_report_url) {
        this.cr_report_url = cr_report_url;
    }

    public String getYf_button() {
        return yf_button;
    }

    public void setYf_button(String yf_button) {
        this.yf_button = yf_button;
    }

    public String getOpinion_button() {
        return opinion_button;
    }

    public void setOpinion_button(String opinion_button) {
        this.opinion_button = opinion_button;
    }

    public String getReal_consultation_time() {
        return real_consultation_time;
    }

    public void setReal_consultation_time(String real_consultation_time) {
        this.real_consultation_time = real_consultation_time;
    }

    public String getUid() {
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public MdtRoomInfoBean getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(MdtRoomInfoBean classroomId) {
        this.classroomId = classroomId;
    }

    /**
     * Same rule as getSexText, but the label ends with a space. Callers that then add their own "
     * " or " (" therefore produce two spaces between parts.
     */
    public String getSexInfo() {
        if (TextUtils.equals(getSex(), "1")) {
            return "男 ";
        }
        return "女 ";
    }

    /**
     * Picks one of four forms, depending on whether remark and age are each null, "", or the text
     * "null". Example: sex "2", age "", remark "VIP" gives "女 " + " (VIP)", which is "女  (VIP)".
     * With age "30" and remark "" the result is "女 30岁".
     */
    public String getOrderInfo() {
        if (TextUtils.isEmpty(remark) || TextUtils.equals(remark, "null")) {
            if (TextUtils.isEmpty(age) || TextUtils.equals(age, "null")) {
                return getSexInfo();
            }
            return getSexInfo() + getAgeInfo();
        }
        if (TextUtils.isEmpty(age) || TextUtils.equals(age, "null")) {
            return getSexInfo() + " (" + getRemark() + ")";
        }
        return getSexInfo() + getAgeInfo() + " (" + getRemark() + ")";
    }

    //1 远程 2 不
    public String getConsultationType() {
        if (TextUtils.equals("1", getConsultation_type())) {
            return "远程会诊";
        }
        return "线下会诊";
    }

    //问诊时间
    public String getAppointmentTime() {
        return getDay() + " " + getTimes_start_timeInfo() + "-" + getTimes_end_timeInfo();
    }

    /**
     * A value exactly 8 characters long, such as "08:30:00", is cut to its first five characters,
     * "08:30". Any other length is returned whole, so "8:30" stays "8:30".
     */
    private String getTimes_start_timeInfo() {
        if (TextUtils.isEmpty(getTimes_start_time())) {
            return "";
        }
        if (getTimes_start_time().length() == 8) {
            return getTimes_start_time().substring(0, 5);
        }
        return getTimes_start_time();
    }

    /**
     * Applies the same 8-character trimming as getTimes_start_timeInfo, to times_end_time.
     */
    private String getTimes_end_timeInfo() {
        if (TextUtils.isEmpty(getTimes_end_time())) {
            return "";
        }
        if (getTimes_end_time().length() == 8) {
            return getTimes_end_time().substring(0, 5);
        }
        return getTimes_end_time();
    }

    /**
     * Only null or "" is filtered here, so the text "null" would become "null岁". getPatientName
     * and getOrderInfo test for "null" before they call this.
     */
    public String getAgeInfo() {
        if (TextUtils.isEmpty(getAge())) {
            return "";
        }
        return getAge() + "岁";
    }

    //问诊方式名称
    public String getInquiryMethodInfo() {
        if (TextUtils.equals("1", getInquiry_method())) {
            return "图文问诊";
        }
        if (TextUtils.equals("2", getInquiry_method())) {
            return "电话问诊";
        }
        if (TextUtils.equals("3", getInquiry_method())) {
            return "视频问诊";
        }
        if (TextUtils.equals("6", getInquiry_method())) {
            return "特需问诊";
        }
        if (TextUtils.equals("8", getInquiry_method())) {
            return "快速义诊";
        }
        if (TextUtils.equals("10", getInquiry_method())) {
            return "快速电话";
        }
        if (TextUtils.equals("9", getInquiry_method())) {
            return "快速视频";
        }
        return "诊所视频";
    }

    //性别年龄
    public String getPatientInfo() {
        if (TextUtils.isEmpty(getRemark())) {
            return getSexInfo() + " " + getAgeInfo();
        }
        return getSexInfo() + " " + getAgeInfo();
    }

    // 1 图文 2 电话  3 视频 6 特需 8 快速义诊 !!!
    public String getInquiryStatus() {
        if (TextUtils.equals("1", getInquiry_method())) {
            return "图文问诊" + appointmentTime();
        }
        if (TextUtils.equals("2", getInquiry_method())) {
            return "电话问诊" + appointmentTime();
        }
        if (TextUtils.equals("3", getInquiry_method())) {
            return "视频问诊" + appointmentTime();
        }
        if (TextUtils.equals("6", getInquiry_method())) {
            return "特需问诊" + appointmentTime();
        }
        if (TextUtils.equals("8", getInquiry_method())) {
            return "快速义诊" + appointmentTime();
        }
        if (TextUtils.equals("10", getInquiry_method())) {
            return "快速电话" + appointmentTime();
        }
        if (TextUtils.equals("9", getInquiry_method())) {
            return "快速视频" + appointmentTime();
        }
        return "诊所视频" + appointmentTime();
    }

    /**
     * The joined text is empty only when day, start and end are all empty. If any one is set, all
     * three are printed. Example: only day D set gives ": D -". Times are not trimmed here, unlike
     * in getAppointmentTime.
     */
    public String appointmentTime() {
        String date = getDay() + getTimes_start_time() + getTimes_end_time();
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return ": " + getDay() + " " + getTimes_start_time() + "-" + getTimes_end_time();
    }

    /**
     * Follows the same all-empty rule as appointmentTime, but uses start_time and end_time and
     * adds no ": " prefix. Example: start "09:00", end "10:00", day "" gives " 09:00-10:00".
     */
    public String getTeamAppointmentTime() {
        String date = getDay() + getStart_time() + getEnd_time();
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return getDay() + " " + getStart_time() + "-" + getEnd_time();
    }

    //医生 + 时间 + 入组
    public String getDocnameInfo() {
        return doctor_name + "  " + created_at + "入组";
    }

    /**
     * Returns "" for null or empty. getPatient_id uses this as its fallback.
     */
    public String getPid() {
        if (TextUtils.isEmpty(pid)) {
            return "";
        }
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    private String is_claim = "";//是否可以收取 1收取 0不能

    public String getIs_claim() {
        return is_claim;
    }

    public void setIs_claim(String is_claim) {
        this.is_claim = is_claim;
    }

    private String ass_name = "";//助理姓名

    public String getAss_name() {
        return ass_name;
    }

    public void setAss_name(String ass_name) {
        this.ass_name = ass_name;
    }

    private String arrange_date = "";
    private String patient_name = "";

    public String getArrange_date() {
        // Normalizes null to "" through a ternary. A non-empty value is returned unchanged.
        return TextUtils.isEmpty(arrange_date) ? "" : arrange_date;
    }

    public void setArrange_date(String arrange_date) {
        this.arrange_date = arrange_date;
    }

    public String getPatient_name() {
        return TextUtils.isEmpty(patient_name) ? "" : patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    @Override
    public String toString() {
        return "OrderBean{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", patient_id='" + patient_id + '\'' +
                ", hxgroupid='" + hxgroupid + '\'' +
                ", age='" + age + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    //是否是会诊中订单
    public boolean isDuringConsultation() {
        // Calling equals on the "3" literal means a null order_inquiry_status simply gives false
        // instead of throwing. Any other value, including "", also gives false.
        if ("3".equals(order_inquiry_status)) {
            return true;
        }
        return false;
    }

    /**
     * Declared at the end of the class but initialized at construction like the other fields: 0
     * for timestamp and "" for lastMessageText.
     */
    private long timestamp;
    private String lastMessageText = "";
}
