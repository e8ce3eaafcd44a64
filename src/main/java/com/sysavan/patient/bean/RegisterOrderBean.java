/*
 * Holds one registration order as plain fields with getters and setters, and adds display helpers
 * built on those fields. Several getters swap a placeholder in for a null or empty field, and
 * getAmount and getDescription also write that placeholder back into the field. The helpers map
 * the string status code to a label and an icon, order_status to a background, type and pay_method
 * to labels, and also format the clinic time range and a masked ID number. The class implements
 * Serializable, and the nested Data type groups three counts, a total, a user string and a list of
 * these orders.
 */
package com.sysavan.patient.bean;

import android.text.TextUtils;

import com.sysavan.patient.R;
import com.sysavan.patient.utils.CommonUtil;
import com.dralerix.mdt.bean.def.SexDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegisterOrderBean implements Serializable {

    private int id;
    private String doctor_name;
    private String user_info_id;
    private int source_type;
    private String patient_name;
    /**
     * The raw sex code; getPatientSexDesc derives its text from this code through SexDef rather
     * than reading patient_sex_text.
     */
    private String patient_sex;
    private String patient_sex_text;
    /**
     * Source of the masked ID text. It is kept apart from idcard, which nothing else in this class
     * reads.
     */
    private String patient_idcard;
    /**
     * Starts as "", so getIdcard returns "" rather than null until a setter stores something else.
     */
    private String idcard = "";
    private String patient_mobile;
    private String patient_age;
    private String home_hospital_id;
    private String home_hospital_name;
    private String consulting_room_id;
    private String consulting_room_name;
    private String room_type;
    private String room_type_text;
    private String classes_category;
    private String is_show;
    private String classes_category_text;
    private String classes_day;
    private String classes_start_time;
    private String classes_end_time;
    private String appointment_time;
    private String refund_time;
    private String order_money;
    private String pay_time;
    private String amount;
    /**
     * Initialised to "" like idcard, so getOrder_sn is non-null on a fresh instance.
     */
    private String order_sn = "";
    private String order_id;
    private String ser_num;
    private String first_ts;
    private int pay_method;
    private String pay_method_text;
    private String category;
    private String category_text;
    private String visit_status_text;
    private String pay_status_text;
    private String order_source_text;
    /**
     * Code read by statusText and statusIcon, always through getStatus so that a null becomes "".
     */
    private String status;
    private String offline_classes_times_id;
    private String time_type;
    private String sex;
    private String telphone;
    /**
     * start_time and end_time are stored in seconds, while their getters return milliseconds.
     */
    private long start_time;
    private long end_time;
    private String created_at;
    private String description;
    private String share_url;
    private String refunder_id;
    private String refunder_name;
    private String creator_id;
    private String creator_name;
    private String hospital_name;
    private String doctor_id;
    private int type;
    private int visit_status;
    private int age;
    /**
     * Charge method codes, kept beside the server's charge_method_text; the two are not derived
     * from each other here.
     */
    private List<Integer> charge_method;
    private String charge_method_text;
    private long pay_expire_time;
    private long charge_time;
    private long refund_at;
    private long fail_time;
    private long last_time;
    private String pass_show;
    private String pass_num;
    private int pass_status;
    private int is_his_order;

    /**
     * A separate code from status; statusBg is the only helper here that reads it.
     */
    private String order_status;
    private String pay_status;
    private String order_source;
    private String medical_num;
    private String order_status_text;
    private String patient_id;

    /**
     * A value of 0 counts as unset, and getIs_kf reports it as 1.
     */
    private int is_kf;

    public long getPay_expire_time() {
        return pay_expire_time;
    }

    public void setPay_expire_time(long pay_expire_time) {
        this.pay_expire_time = pay_expire_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * A stored 0, including the default of a field never set, is reported as 1, so callers never
     * see 0 and cannot tell it apart from a real 1.
     */
    public int getIs_kf() {
        if (is_kf == 0) {
            return 1;
        }
        return is_kf;
    }

    public void setIs_kf(int is_kf) {
        this.is_kf = is_kf;
    }

    /**
     * Null or empty text becomes the placeholder "- -", so a display row is never blank.
     */
    public String getCharge_method_text() {
        if (TextUtils.isEmpty(charge_method_text)) {
            return "- -";
        }
        return charge_method_text;
    }

    public void setCharge_method_text(String charge_method_text) {
        this.charge_method_text = charge_method_text;
    }

    public List<Integer> getCharge_method() {
        return charge_method;
    }

    public void setCharge_method(List<Integer> charge_method) {
        this.charge_method = charge_method;
    }

    public String getPay_method_text() {
        return pay_method_text;
    }

    public void setPay_method_text(String pay_method_text) {
        this.pay_method_text = pay_method_text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getVisit_status_text() {
        return visit_status_text;
    }

    public void setVisit_status_text(String visit_status_text) {
        this.visit_status_text = visit_status_text;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_status_text() {
        return pay_status_text;
    }

    public void setPay_status_text(String pay_status_text) {
        this.pay_status_text = pay_status_text;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getOrder_source_text() {
        return order_source_text;
    }

    public void setOrder_source_text(String order_source_text) {
        this.order_source_text = order_source_text;
    }

    public String getCategory_text() {
        return category_text;
    }

    public void setCategory_text(String category_text) {
        this.category_text = category_text;
    }

    public String getMedical_num() {
        return medical_num;
    }

    public void setMedical_num(String medical_num) {
        this.medical_num = medical_num;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getUser_info_id() {
        return user_info_id;
    }

    public void setUser_info_id(String user_info_id) {
        this.user_info_id = user_info_id;
    }

    public String getPatient_sex() {
        return patient_sex;
    }

    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatient_sex_text() {
        return patient_sex_text;
    }

    public void setPatient_sex_text(String patient_sex_text) {
        this.patient_sex_text = patient_sex_text;
    }


    public String getPatient_idcard() {
        // Null or empty becomes "", which lets getPatientIdCardDesc call length() and substring()
        // on the result without a null check.
        return TextUtils.isEmpty(patient_idcard) ? "" : patient_idcard;
    }

    /**
     * Anything shorter than 4 gives "****". Lengths 4 to 12 keep 3 characters and append 11 stars,
     * so "ABCDEFGH" gives "ABC***********". For longer input, a 15-character "ABCDEFGHIJKLMNO"
     * gives "ABC***********MNO". An 18-character number keeps indices 12 to 17, and anything past
     * index 17 is dropped.
     */
    public String getPatientIdCardDesc() {
        if (getPatient_idcard().length() < 4) {
            return "****";
        } else {
            // Masks the middle part, keeping the first 3 and the trailing characters from index 12
            String str = getPatient_idcard().length() > 12 ? getPatient_idcard().substring(0, 3) + "***********" + getPatient_idcard().substring(12, Math.min(18, getPatient_idcard().length())) : getPatient_idcard().substring(0, 3) + "***********";
            return str;
        }
    }

    public void setPatient_idcard(String patient_idcard) {
        this.patient_idcard = patient_idcard;
    }

    public String getPatient_mobile() {
        return patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        this.patient_mobile = patient_mobile;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public String getHome_hospital_id() {
        return home_hospital_id;
    }

    public void setHome_hospital_id(String home_hospital_id) {
        this.home_hospital_id = home_hospital_id;
    }

    public String getHome_hospital_name() {
        return home_hospital_name;
    }

    public void setHome_hospital_name(String home_hospital_name) {
        this.home_hospital_name = home_hospital_name;
    }

    public String getConsulting_room_id() {
        return consulting_room_id;
    }

    public void setConsulting_room_id(String consulting_room_id) {
        this.consulting_room_id = consulting_room_id;
    }

    public String getConsulting_room_name() {
        return consulting_room_name;
    }

    public void setConsulting_room_name(String consulting_room_name) {
        this.consulting_room_name = consulting_room_name;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoom_type_text() {
        return room_type_text;
    }

    public void setRoom_type_text(String room_type_text) {
        this.room_type_text = room_type_text;
    }

    public String getClasses_category() {
        return classes_category;
    }

    public void setClasses_category(String classes_category) {
        this.classes_category = classes_category;
    }

    public String getClasses_category_text() {
        return classes_category_text;
    }

    public void setClasses_category_text(String classes_category_text) {
        this.classes_category_text = classes_category_text;
    }

    public String getClasses_day() {
        return classes_day;
    }

    public void setClasses_day(String classes_day) {
        this.classes_day = classes_day;
    }

    public String getClasses_start_time() {
        return classes_start_time;
    }

    public int getIs_his_order() {
        return is_his_order;
    }

    public void setIs_his_order(int is_his_order) {
        this.is_his_order = is_his_order;
    }

    /**
     * Returns "" unless both times are non-empty. For example, "08:30:00" and "11:30:00" give
     * "08:30-11:30", because seconds are cut.
     */
    public String clinicTime() {
        String value = "";
        if (!TextUtils.isEmpty(classes_start_time)
                && !TextUtils.isEmpty(classes_end_time)) {
            // The 5-character prefix is taken only when both strings have at least 6 characters.
            // Otherwise both are joined whole, so "8:30" and "11:30" give "8:30-11:30".
            if (classes_start_time.length() >= 6
                    && classes_end_time.length() >= 6) {
                value = classes_start_time.substring(0, 5) + "-"
                        + classes_end_time.substring(0, 5);
            } else {
                value = classes_start_time + "-" + classes_end_time;
            }
        }
        return value;
    }

    public void setClasses_start_time(String classes_start_time) {
        this.classes_start_time = classes_start_time;
    }

    public String getClasses_end_time() {
        return classes_end_time;
    }

    public void setClasses_end_time(String classes_end_time) {
        this.classes_end_time = classes_end_time;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getPay_time() {
        // A null or empty pay time shows as "- -", the same placeholder used for
        // charge_method_text and first_ts.
        return TextUtils.isEmpty(pay_time) ? "- -" : pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getRefunder_id() {
        return refunder_id;
    }

    public void setRefunder_id(String refunder_id) {
        this.refunder_id = refunder_id;
    }

    public String getRefunder_name() {
        return refunder_name;
    }

    public void setRefunder_name(String refunder_name) {
        this.refunder_name = refunder_name;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    /**
     * Maps the status code to a Chinese label. "-1" and "16" share the same label, as do "13" and
     * "17". Any other code, including a null status, yields "".
     */
    public String statusText() {
        String statusTxt = "";
        // getStatus turns null into "", so a missing status falls into the default branch instead
        // of the String switch throwing.
        switch (this.getStatus()) {
            case "-1":
                statusTxt = "已失效";
                break;
            case "11":
                statusTxt = "待就诊";
                break;
            case "12":
                statusTxt = "待支付";
                break;
            case "13":
                statusTxt = "已取消";
                break;
            case "14":
                statusTxt = "已就诊";
                break;
            case "15":
                statusTxt = "待报到";
                break;
            case "16":
                statusTxt = "已失效";
                break;
            case "17":
                statusTxt = "已取消";
                break;
            default:
                break;
        }
        return statusTxt;
    }

    public int statusIcon() {
        // This default icon is kept for unknown codes and for 13, 16 and 17. Codes 11, 12, 14 and
        // 15 switch to the other icon.
        int drawable = R.drawable.order_info_paid_seccess;
        switch (this.getStatus()) {
            case "11":
                drawable = R.drawable.order_info_ddxq_icon_dhf;
                break;
            case "12":
                drawable = R.drawable.order_info_ddxq_icon_dhf;
                break;
            case "13":
                drawable = R.drawable.order_info_paid_seccess;
                break;
            case "14":
                drawable = R.drawable.order_info_ddxq_icon_dhf;
                break;
            case "15":
                drawable = R.drawable.order_info_ddxq_icon_dhf;
                break;
            case "16":
                drawable = R.drawable.order_info_paid_seccess;
                break;
            case "17":
                drawable = R.drawable.order_info_paid_seccess;
                break;
            default:
                break;
        }
        return drawable;
    }

    /**
     * Reads the field directly and treats a null order_status as "", so the String switch does
     * not throw. Codes other than 1 to 5 keep the green default.
     */
    public int statusBg() {
        // Reads order_status, not status, so the background and the label or icon can come from
        // different codes.
        int drawable = R.drawable.order_status_wdbj_bg_green;
        String result = this.order_status == null ? "" : this.order_status;
        switch (result) {
            case "1":
                drawable = R.drawable.order_status_wdbj_bg_red;
                break;
            case "2":
                drawable = R.drawable.order_status_wdbj_bg_blue;
                break;
            case "3":
                drawable = R.drawable.order_status_wdbj_bg_blue;
                break;
            case "4":
                drawable = R.drawable.order_status_wdbj_bg_green;
                break;
            case "5":
                drawable = R.drawable.order_status_wdbj_bg_green;
                break;
        }
        return drawable;
    }

    /**
     * Only type 1 gets the outpatient label. Every other value, including an unset 0, gets the
     * video label.
     */
    public String typeValue() {
        String type = "";
        switch (this.getType()) {
            case 1:
                type = "门诊";
                break;
            default:
                type = "视频";
                break;
        }
        return type;
    }

    public String priceAmountValue() {
        // Passes the raw amount field rather than getAmount, so the null-to-"0" substitution in
        // getAmount does not apply here.
        return CommonUtil.INSTANCE.keepTwoDecimals(amount);
    }

    /**
     * Only pay_method 2 gets the outpatient payment label. Any other value, including an unset 0,
     * gets the online payment label.
     */
    public String payTypeValue() {
        String payType = "";
        switch (this.getPay_method()) {
            case 2:
                payType = "门诊支付";
                break;
            default:
                payType = "在线支付";
                break;
        }
        return payType;
    }

    public String getTime_type() {
        // Null becomes "0", but an empty string is returned as is. getPass_show and getPass_num
        // follow the same rule.
        if (time_type == null) {
            return "0";
        } else {
            return time_type;
        }
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public String getPass_show() {
        if (pass_show == null) {
            return "0";
        } else {
            return pass_show;
        }
    }

    public void setPass_show(String pass_show) {
        this.pass_show = pass_show;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public int getPass_status() {
        return pass_status;
    }

    public void setPass_status(int pass_status) {
        this.pass_status = pass_status;
    }

    public String getPass_num() {
        if (pass_num == null) {
            return "0";
        } else {
            return pass_num;
        }
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Only the exact string "1" gives the first-visit character. Null, "" and every other value
     * give the follow-up one.
     */
    public String getCategoryDesc() {
        if ("1".equals(category)) {
            return "初";
        } else {
            return "复";
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getAmount() {
        // Writes "0" into the field itself, so after this call the object holds "0" instead of
        // null, including when it is later serialized.
        if (amount == null) {
            amount = "0";
        }
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getCharge_time() {
        return charge_time;
    }

    public void setCharge_time(long charge_time) {
        this.charge_time = charge_time;
    }

    public long getFail_time() {
        return fail_time;
    }

    public void setFail_time(long fail_time) {
        this.fail_time = fail_time;
    }

    public long getRefund_at() {
        return refund_at;
    }

    public void setRefund_at(long refund_at) {
        this.refund_at = refund_at;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getSer_num() {
        // Null becomes "" here, whereas getOrder_id has no such substitution.
        if (ser_num == null) {
            return "";
        }
        return ser_num;
    }

    public void setSer_num(String ser_num) {
        this.ser_num = ser_num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getVisit_status() {
        return visit_status;
    }

    public void setVisit_status(int visit_status) {
        this.visit_status = visit_status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShare_url() {
        return share_url;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    /**
     * Never returns null. An unset status becomes "", which the switches in statusText and
     * statusIcon rely on.
     */
    public String getStatus() {
        if (status == null) {
            return "";
        }
        return status;
    }

    public String getOffline_classes_times_id() {
        return offline_classes_times_id;
    }

    public void setOffline_classes_times_id(String offline_classes_times_id) {
        this.offline_classes_times_id = offline_classes_times_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so every Data instance is bound to an enclosing RegisterOrderBean.
     * It carries three counters, a total, a user string and a list of orders.
     */
    public class Data {

        private int count_11;
        private int count_12;
        private int count_15;
        private String user;
        private int total;

        public int getCount_11() {
            return count_11;
        }

        public void setCount_11(int count_11) {
            this.count_11 = count_11;
        }

        public int getCount_15() {
            return count_15;
        }

        public void setCount_15(int count_15) {
            this.count_15 = count_15;
        }

        public int getCount_12() {
            return count_12;
        }

        public void setCount_12(int count_12) {
            this.count_12 = count_12;
        }

        public ArrayList<RegisterOrderBean> getList() {
            return list;
        }

        public void setList(ArrayList<RegisterOrderBean> list) {
            this.list = list;
        }

        /**
         * Declared after its accessors. It stays null until setList is called, and getList returns
         * the stored reference.
         */
        private ArrayList<RegisterOrderBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPatientSexDesc() {
        // Passes the raw patient_sex, which may be null, to SexDef; what that returns for null is
        // decided there.
        return SexDef.Companion.getSexValue(getPatient_sex());
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public long getStart_time() {
        // Converts the stored seconds to milliseconds, so a stored 1000 reads as 1000000. Passing
        // this result back to setStart_time would scale it twice.
        return start_time * 1000l;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        // Seconds to milliseconds, the same as getStart_time, so the same rule against feeding the
        // result back to the setter applies.
        return end_time * 1000l;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        // A null, empty or whitespace-only description is replaced in the field with the label
        // "未填写". Later reads therefore keep that label.
        if (description == null || (description != null && "".equals(description.trim()))) {
            description = "未填写";
        }
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getFirst_ts() {
        // Empty shows as "- -" for display, while getFirst_tsInfo below returns "" for the same
        // input.
        if (TextUtils.isEmpty(first_ts)) {
            return "- -";
        }
        return first_ts;
    }

    public String getFirst_tsInfo() {
        // Same source as getFirst_ts, but an empty value comes back as "" instead of the "- -"
        // placeholder.
        if (TextUtils.isEmpty(first_ts)) {
            return "";
        }
        return first_ts;
    }

    public void setFirst_ts(String first_ts) {
        this.first_ts = first_ts;
    }

}
