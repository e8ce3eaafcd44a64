/*
 * Holds one page of a prescription-order list: paging figures, three status counts and a list of
 * Data rows, one per order. Each Data row keeps its values mostly as strings that start as "". It
 * adds display helpers that turn status codes into Chinese labels, doctor_type into View
 * visibility constants, and several fields into summary lines. The helpers work from the current
 * field values on every call, so a setter call shows up at once and nothing needs refreshing.
 */
package com.dralerix.prescription.bean;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.dralerix.common.bean.AilmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging values are stored as given, with no cross-checks between current_page, last_page,
 * total_number and has_more_pages.
 */
public class PrescriptionListBean {

    private int per_page;
    private int current_page;
    private int total_number;
    private int last_page;
    private boolean has_more_pages;
    private int check_count;
    private int rejected_count;
    private int editing_count;
    /**
     * Has no default value, so getData returns null until setData is called with a list.
     */
    private List<Data> data;

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public boolean isHas_more_pages() {
        return has_more_pages;
    }

    public void setHas_more_pages(boolean has_more_pages) {
        this.has_more_pages = has_more_pages;
    }

    public int getCheck_count() {
        return check_count;
    }

    public void setCheck_count(int check_count) {
        this.check_count = check_count;
    }

    public int getRejected_count() {
        return rejected_count;
    }

    public void setRejected_count(int rejected_count) {
        this.rejected_count = rejected_count;
    }

    public int getEditing_count() {
        return editing_count;
    }

    public void setEditing_count(int editing_count) {
        this.editing_count = editing_count;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One order row. Most String fields start as "", so a new instance returns "" rather than null
     * from plain getters. Setters pass null through unchanged, and only the getters that wrap
     * TextUtils.isEmpty or a null check turn it back into "".
     */
    public static class Data {
        private String prescription_order_id = "";
        //订单编号
        private String order_sn = "";
        //转诊码
        private String ref_code = "";
        //处方数量
        private String num = "";
        private String user_info_id = "";
        //就诊人id
        private String patient_id = "";
        //就诊人姓名
        private String patient_name = "";
        //就诊人手机号
        private String patient_mobile = "";
        //就诊人性别 1为男
        private String patient_sex = "";
        //就诊人年龄
        private String patient_age = "";
        //医生id
        private String doctor_id = "";
        //医生姓名
        private String doctor_name = "";
        /**
         * Primitive, so it is 0 when never set. With 0, isWesternDoctor returns GONE,
         * isNotWesternDoctor returns VISIBLE and isNotTCMDoctor returns VISIBLE.
         */
        private int doctor_type;
        //邮寄人姓名
        private String receiver_name = "";
        //邮寄人手机号
        private String receiver_phone = "";
        //邮寄人地址
        private String address = "";
        //是否为快速开方
        private String is_fast_prescribe = "";
        //主诉
        private String main_appeals = "";
        //诊断
        private String diagnosis = "";
        //选择的快递(数组)
        private List<String> express;
        //选择的药店(数组)
        private List<String> drugstore = new ArrayList<>();
        //状态
        private String status = "";
        /**
         * Returned exactly as stored; no label is derived for status the way one is for
         * pay_status.
         */
        private String status_text = "";
        //1待支付 2已支付 3退款中 4部分退款 5全部退款 8待补价
        private String pay_status = "";
        /**
         * Stored by its setter, but getPay_status_text never reads it and builds its label from
         * pay_status instead.
         */
        private String pay_status_text = "";
        //是否第三方
        private String is_third = "";
        //总费用
        private String total_money = "";
        //成药费
        private String drug_money = "";
        //煎制费
        private String cook_money = "";
        //邮寄费
        private String freight_money = "";
        /**
         * A float that defaults to 0; getPrescriptionInfo mentions the fee only when it is above
         * 0.
         */
        private float consulting_fee;

        private String unpaid_reason = "";
        private String refund_at = "";
        private String expired_at = "";
        private String confirm_at = "";
        private String created_at = "";
        private String updated_at = "";
        private String last_operation_name = "";
        private String last_operation_time = "";
        private String payment_at = "";
        private String cancel_at = "";
        /**
         * Maps null to "" so callers can display or concatenate the value without their own null
         * check.
         */
        public String getCancel_at() {
            return cancel_at == null ? "" :cancel_at;
        }

        public void setCancel_at(String cancel_at) {
            this.cancel_at = cancel_at;
        }

        //线上处方编码
        private String prescription_num = "";
        //处方录入人 2代表医助 3 学生录入
        private String who_make = "";
        //'成药费+诊金 ',
        private String consulting_fee_drug_money = "";
        //是否已分享
        private String created_shared="";

        //疾病ICD-10
        private List<AilmentBean> diagnosis_illness=new ArrayList<>();
        //中医(证)
        private List<AilmentBean> diagnosis_disease=new ArrayList<>();
        //西医(病)
        private List<AilmentBean> diagnosis_sickness=new ArrayList<>();

        public String getPrescription_order_id() {
            return prescription_order_id;
        }

        public void setPrescription_order_id(String prescription_order_id) {
            this.prescription_order_id = prescription_order_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUser_info_id() {
            return user_info_id;
        }

        public void setUser_info_id(String user_info_id) {
            this.user_info_id = user_info_id;
        }

        public void setPatient_id(String patient_id) {
            this.patient_id = patient_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public void setExpress(List<String> express) {
            this.express = express;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDrugstore(List<String> drugstore) {
            this.drugstore = drugstore;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public void setDrug_money(String drug_money) {
            this.drug_money = drug_money;
        }

        public void setCook_money(String cook_money) {
            this.cook_money = cook_money;
        }

        public void setFreight_money(String freight_money) {
            this.freight_money = freight_money;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getRef_code() {
            return ref_code;
        }

        public void setRef_code(String ref_code) {
            this.ref_code = ref_code;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_mobile() {
            return patient_mobile;
        }

        public void setPatient_mobile(String patient_mobile) {
            this.patient_mobile = patient_mobile;
        }

        public String getPatient_sex() {
            return patient_sex;
        }

        public void setPatient_sex(String patient_sex) {
            this.patient_sex = patient_sex;
        }

        /**
         * Only the exact string "1" yields 男; null, "", "2" or any other value yields 女.
         */
        public String getPatientSexInfo() {
            if (TextUtils.equals(getPatient_sex(), "1")) {
                return "男";
            } else {
                return "女";
            }
        }
        /**
         * Joins the sex label and the age text with one space, so sex "1" and age "35" give "男
         * 35岁". With an empty age the result is "男 ", with a trailing space.
         */
        public String getPatientInfo(){
            return getPatientSexInfo()+" "+getPatient_age();
        }
        /**
         * Appends the 岁 unit, so "35" becomes "35岁", and this getter never returns the raw stored
         * value. Null or "" returns "" so no bare unit is shown.
         */
        public String getPatient_age() {
            if (TextUtils.isEmpty(patient_age)){
                return "";
            }
            return patient_age + "岁";
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public int getDoctor_type() {
            return doctor_type;
        }

        public void setDoctor_type(int doctor_type) {
            this.doctor_type = doctor_type;
        }

        /**
         * Returns View.VISIBLE only when doctor_type is 3 and View.GONE otherwise, so the result
         * can go straight to setVisibility.
         */
        public int isWesternDoctor(){
            if (getDoctor_type()==3){
                return View.VISIBLE;
            }
            return View.GONE;
        }

        /**
         * Exact inverse of isWesternDoctor: GONE for doctor_type 3 and VISIBLE for any other
         * value, including the default 0.
         */
        public int isNotWesternDoctor(){
            if (getDoctor_type()==3){
                return View.GONE;
            }

            return View.VISIBLE;
        }

        /**
         * Returns GONE only for doctor_type 2 and VISIBLE otherwise. It is independent of the
         * type-3 checks, so a type-3 row gets VISIBLE here as well as VISIBLE from
         * isWesternDoctor.
         */
        public int isNotTCMDoctor(){
            if (getDoctor_type()==2){
                return View.GONE;
            }

            return View.VISIBLE;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public void setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Turns null into ""; empty and non-empty values pass through unchanged.
         */
        public String getIs_fast_prescribe() {
            if (TextUtils.isEmpty(is_fast_prescribe)) {
                return "";
            }

            return is_fast_prescribe;
        }

        public void setIs_fast_prescribe(String is_fast_prescribe) {
            this.is_fast_prescribe = is_fast_prescribe;
        }

        public String getMain_appeals() {
            return main_appeals;
        }

        public void setMain_appeals(String main_appeals) {
            this.main_appeals = main_appeals;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getPay_status_text() {
            // Derives the label from pay_status on every call, using the codes listed above that
            // field. Null, "" and any unlisted code such as "6" fall through to 已取消.
            switch (pay_status == null ? "" : pay_status) {
                case "1":
                    return "待支付";
                case "2":
                    return "已支付";
                case "3":
                    return "退款中";
                case "4":
                    return "部分退款";
                case "5":
                    return "全部退款";
                case "8":
                    return "待补价";
                default:
                    return "已取消";

            }


        }
        /**
         * Maps who_make "2" to 医助- and "3" to 学生-, each ending in a hyphen. Null, "" or any other
         * value returns "", so nothing is added when the result is concatenated.
         */
        public String getWhoMakeText(){
            switch (getWho_make() == null ? "" : getWho_make()) {
                case "2":
                    return "医助-";
                case "3":
                    return "学生-";
                default:
                    return "";
            }

        }
        public void setPay_status_text(String pay_status_text) {
            this.pay_status_text = pay_status_text;
        }

        public String getIs_third() {
            return is_third;
        }

        public void setIs_third(String is_third) {
            this.is_third = is_third;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public float getConsulting_fee() {
            return consulting_fee;
        }

        public void setConsulting_fee(float consulting_fee) {
            this.consulting_fee = consulting_fee;
        }

        public String getUnpaid_reason() {
            return unpaid_reason;
        }

        public void setUnpaid_reason(String unpaid_reason) {
            this.unpaid_reason = unpaid_reason;
        }

        public String getRefund_at() {
            return refund_at;
        }

        public void setRefund_at(String refund_at) {
            this.refund_at = refund_at;
        }

        public String getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(String expired_at) {
            this.expired_at = expired_at;
        }

        public String getConfirm_at() {
            return confirm_at;
        }

        public void setConfirm_at(String confirm_at) {
            this.confirm_at = confirm_at;
        }

        public String getLast_operation_name() {
            if (TextUtils.isEmpty(last_operation_name)) {
                return "";
            }

            return last_operation_name;
        }

        public void setLast_operation_name(String last_operation_name) {
            this.last_operation_name = last_operation_name;
        }

        public String getLast_operation_time() {
            if (TextUtils.isEmpty(last_operation_time)) {
                return "";
            }
            return last_operation_time;
        }

        public void setLast_operation_time(String last_operation_time) {
            this.last_operation_time = last_operation_time;
        }

        /**
         * Null becomes "" here, which is what getTime returns when both timestamps are missing.
         */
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
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Prefers updated_at and falls back to getCreated_at when updated_at is null or empty; if
         * both are empty the result is "".
         */
        public String getTime() {
            if (TextUtils.isEmpty(getUpdated_at())) {
                return getCreated_at();
            } else {
                return getUpdated_at();
            }

        }
        /**
         * Picks the timestamp from pay_status: "1" shows created_at, "2" to "5" and "8" show
         * payment_at, and null or any other code shows cancel_at. This matches the 已取消 fallback of
         * getPay_status_text.
         */
        public String getTimeDesc(){
            switch (pay_status == null ? "" : pay_status) {
                case "1":
                    return "开方时间："+created_at;
                case "2":
                case "3":
                case "4":
                case "5":
                case "8":
                    return "支付时间："+payment_at;
                default:
                    return "取消时间："+cancel_at;

            }


        }

        public String getPayment_at() {
            return payment_at;
        }

        public void setPayment_at(String payment_at) {
            this.payment_at = payment_at;
        }

        public String getPrescription_num() {
            if (TextUtils.isEmpty(prescription_num)) {
                return "";
            }
            return prescription_num;
        }

        public void setPrescription_num(String prescription_num) {
            this.prescription_num = prescription_num;
        }

        public String getWho_make() {
            return who_make;
        }

        public void setWho_make(String who_make) {
            this.who_make = who_make;
        }

        public String getConsulting_fee_drug_money() {
            return consulting_fee_drug_money;
        }

        public void setConsulting_fee_drug_money(String consulting_fee_drug_money) {
            this.consulting_fee_drug_money = consulting_fee_drug_money;
        }

        public String getNum() {
            return num;
        }

        public String getPatient_id() {
            return patient_id;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        /**
         * Unlike drugstore, express has no initial list, so this returns null until setExpress is
         * called.
         */
        public List<String> getExpress() {
            return express;
        }


        public List<String> getDrugstore() {
            return drugstore;
        }

        public String getStatus() {
            // Turns null into ""; other values are returned as stored.
            if (TextUtils.isEmpty(status)) {
                return "";
            }
            return status;
        }

        public String getPay_status() {
            return pay_status;
        }

        /**
         * Appends 元 to the stored text, so setDrug_money("30") followed by getDrug_money() gives
         * "30元". An empty value gives just "元".
         */
        public String getDrug_money() {
            return drug_money + "元";
        }

        public String getCook_money() {
            return cook_money;
        }

        public String getFreight_money() {
            return freight_money;
        }

        /**
         * Wraps getDrug_money in an HTML font tag and parses it with Html.fromHtml. It then builds
         * the summary from getNum, that text and, only when consulting_fee is above 0, the fee.
         * For example, num "2", drug_money "30" and consulting_fee 10f give "2张处方 共30元（含诊金10.0元)",
         * because the float prints with one decimal; with a fee of 0 the text ends after "30元".
         */
        public String getPrescriptionInfo() {
            Spanned spanned = Html.fromHtml("<font color='#FF7F21'>" + getDrug_money() + "</font>");
            if (getConsulting_fee()>0) {
                return getNum() + "张处方 共" + spanned + "（含诊金" + getConsulting_fee() + "元)";
            }
            return getNum() + "张处方 共" + spanned;

        }

        /**
         * Returns the stored list itself, so changes made through this reference are what
         * getICD10Info later reads.
         */
        public List<AilmentBean> getDiagnosis_illness() {
            return diagnosis_illness;
        }

        public void setDiagnosis_illness(List<AilmentBean> diagnosis_illness) {
            this.diagnosis_illness = diagnosis_illness;
        }

        public List<AilmentBean> getDiagnosis_disease() {
            return diagnosis_disease;
        }

        public void setDiagnosis_disease(List<AilmentBean> diagnosis_disease) {
            this.diagnosis_disease = diagnosis_disease;
        }

        public List<AilmentBean> getDiagnosis_sickness() {
            return diagnosis_sickness;
        }

        public void setDiagnosis_sickness(List<AilmentBean> diagnosis_sickness) {
            this.diagnosis_sickness = diagnosis_sickness;
        }

        public String getCreated_shared() {
            return created_shared;
        }

        public void setCreated_shared(String created_shared) {
            this.created_shared = created_shared;
        }

        /**
         * Collects the names of sickness entries whose type is "3", each followed by one space, so
         * two matches A and B give "A B ". Entries of any other type are skipped, and a null or
         * empty list gives "".
         */
        public String getDiseaseInfo(){
            StringBuffer stringBuffer=new StringBuffer();
            if (getDiagnosis_sickness()!=null&&!getDiagnosis_sickness().isEmpty()){
                for (AilmentBean mode:getDiagnosis_sickness()){
                    if (TextUtils.equals("3",mode.getType())){
                        stringBuffer.append(mode.getName());
                        stringBuffer.append(" ");
                    }
                }
            }
            return stringBuffer.toString();
        }

        /**
         * Same scheme as getDiseaseInfo, applied to diagnosis_disease and keeping only entries of
         * type "2".
         */
        public String getSyndromeInfo(){
            StringBuffer stringBuffer=new StringBuffer();
            if (getDiagnosis_disease()!=null&&!getDiagnosis_disease().isEmpty()){
                for (AilmentBean mode:getDiagnosis_disease()){
                    if (TextUtils.equals("2",mode.getType())){
                        stringBuffer.append(mode.getName());
                        stringBuffer.append(" ");
                    }
                }
            }
            return stringBuffer.toString();
        }
        /**
         * Same scheme as getDiseaseInfo, applied to diagnosis_illness and keeping only entries of
         * type "1".
         */
        public String getICD10Info(){
            StringBuffer stringBuffer=new StringBuffer();
            if (getDiagnosis_illness()!=null&&!getDiagnosis_illness().isEmpty()){
                for (AilmentBean mode:getDiagnosis_illness()){
                    if (TextUtils.equals("1",mode.getType())){
                        stringBuffer.append(mode.getName());
                        stringBuffer.append(" ");
                    }
                }
            }
            return stringBuffer.toString();
        }
    }
}
