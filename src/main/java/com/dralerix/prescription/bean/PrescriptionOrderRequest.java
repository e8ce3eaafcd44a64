/*
 * Carries the data for submitting a prescription order: a flag, the doctor id, an untyped msg
 * list, the PrescriptionRequest entries and a BaseInfoBean. The BaseInfoBean holds patient,
 * consultation, billing and diagnosis details. Both classes are plain holders whose getters return
 * exactly what the setters stored, and setSignValue is the one method that converts a value. Only
 * version has an initial value, so unset references stay null and unset ints stay 0.
 */
package com.dralerix.prescription.bean;

import com.dralerix.common.bean.AilmentRequestBean;
import com.dralerix.common.bean.ImageTimeBean;

import java.util.List;

public class PrescriptionOrderRequest {

    /**
     * Primitive int with no values defined in this class; it reads 0 until setFlag is called.
     */
    private int flag;
    private BaseInfoBean baseInfo;
    /**
     * Declared with a wildcard element type, so any list can be set, and items read back through
     * getMsg are typed only as Object.
     */
    private List<?> msg;
    private String doctor_id;

    /**
     * Null until setPrescriptions is called; the list reference is stored as given.
     */
    private List<PrescriptionRequest> prescriptions;

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<?> getMsg() {
        return msg;
    }

    public void setMsg(List<?> msg) {
        this.msg = msg;
    }

    public List<PrescriptionRequest> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(List<PrescriptionRequest> prescriptions) {
        this.prescriptions = prescriptions;
    }


    /**
     * Order-level details carried alongside the prescriptions. Every field is a plain reference or
     * int with no default, except version.
     */
    public static class BaseInfoBean {

        private String order_id;
        private String user_info_id;
        private String total_money;
        private String marketing_activity_id;
        private String consultation_id;
        /**
         * Holds 1 or 2 when set through setSignValue. However, setIs_sign accepts any int, and the
         * default is 0, a value setSignValue never produces.
         */
        private int is_sign;
        private String main_appeals;
        private String patient_age;
        private String patient_sex;
        private String patient_id;
        private String patient_name;
        private String register_order_id;
        private String register_order_code;
        private String activity_channel_id;
        private String activity_channel_user_id;
        private List<ImageTimeBean> check_data;
        /**
         * Kept as a String here, while the list bean's consulting_fee is a float, so moving a
         * value between the two needs a conversion.
         */
        private String consulting_fee;
        /**
         * Fixed at "1"; it is final and has no getter or setter, so it cannot be changed through
         * this class.
         */
        private final String version = "1";
        private String emr_id;
        private String new_medical_history;
        /**
         * These three diagnosis lists use AilmentRequestBean, a different type from the
         * AilmentBean lists in PrescriptionListBean.Data, so their entries are not directly
         * interchangeable.
         */
        private List<AilmentRequestBean> diagnosis_illness;
        private List<AilmentRequestBean> diagnosis_disease;
        private List<AilmentRequestBean> diagnosis_sickness;

        public String getMarketing_activity_id() {
            return marketing_activity_id;
        }

        public void setMarketing_activity_id(String marketing_activity_id) {
            this.marketing_activity_id = marketing_activity_id;
        }

        public String getActivity_channel_id() {
            return activity_channel_id;
        }

        public void setActivity_channel_id(String activity_channel_id) {
            this.activity_channel_id = activity_channel_id;
        }

        public String getActivity_channel_user_id() {
            return activity_channel_user_id;
        }

        public void setActivity_channel_user_id(String activity_channel_user_id) {
            this.activity_channel_user_id = activity_channel_user_id;
        }

        public String getConsultation_id() {
            return consultation_id;
        }

        public void setConsultation_id(String consultation_id) {
            this.consultation_id = consultation_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }


        /**
         * Returns the raw code, so callers see 0 when neither setIs_sign nor setSignValue has run.
         */
        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        /**
         * Converts a boolean into the stored code, true to 1 and false to 2, and overwrites any
         * value set through setIs_sign.
         */
        public  void setSignValue(boolean isSign){
            this.is_sign=isSign?1:2;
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

        public String getRegister_order_id() {
            return register_order_id;
        }

        public void setRegister_order_id(String register_order_id) {
            this.register_order_id = register_order_id;
        }

        public String getRegister_order_code() {
            return register_order_code;
        }

        public void setRegister_order_code(String register_order_code) {
            this.register_order_code = register_order_code;
        }

        public String getUser_info_id() {
            return user_info_id;
        }

        public void setUser_info_id(String user_info_id) {
            this.user_info_id = user_info_id;
        }

        public String getMain_appeals() {
            return main_appeals;
        }

        public void setMain_appeals(String main_appeals) {
            this.main_appeals = main_appeals;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        /**
         * Returns the stored list itself, which is null until setCheck_data is called.
         */
        public List<ImageTimeBean> getCheck_data() {
            return check_data;
        }

        public void setCheck_data(List<ImageTimeBean> check_data) {
            this.check_data = check_data;
        }

        public List<AilmentRequestBean> getDiagnosis_disease() {
            return diagnosis_disease;
        }

        public void setDiagnosis_disease(List<AilmentRequestBean> diagnosis_disease) {
            this.diagnosis_disease = diagnosis_disease;
        }

        public List<AilmentRequestBean> getDiagnosis_illness() {
            return diagnosis_illness;
        }

        public void setDiagnosis_illness(List<AilmentRequestBean> diagnosis_illness) {
            this.diagnosis_illness = diagnosis_illness;
        }

        public List<AilmentRequestBean> getDiagnosis_sickness() {
            return diagnosis_sickness;
        }

        public void setDiagnosis_sickness(List<AilmentRequestBean> diagnosis_sickness) {
            this.diagnosis_sickness = diagnosis_sickness;
        }

        public String getConsulting_fee() {
            return consulting_fee;
        }

        public void setConsulting_fee(String consulting_fee) {
            this.consulting_fee = consulting_fee;
        }

        public String getEmr_id() {
            return emr_id;
        }

        public void setEmr_id(String emr_id) {
            this.emr_id = emr_id;
        }

        public String getNew_medical_history() {
            return new_medical_history;
        }

        public void setNew_medical_history(String new_medical_history) {
            this.new_medical_history = new_medical_history;
        }
    }

}
