/*
 * Carries the data for an edited inquiry: the patient case, the registration questions, and the
 * order, doctor, patient and message ids. It is filled in through the constructor and read or
 * changed through plain getters and setters. The snake_case field names match the keys a
 * field-based JSON library such as Gson would produce, so renaming a field renames that key.
 */
package com.hx.chat.ui.activity.inquiry.edit;

import com.fh.baselib.entity.PatientCaseInfoBean;
import com.hyphenate.easeui.entity.RegisterQuestionBean;

public class EditInquiryRequestBody {

    /**
     * Holds the case record and the answered questions as nested objects, so they serialize as
     * nested structures rather than flat fields.
     */
    private PatientCaseInfoBean patient_case;
    private RegisterQuestionBean register_question;
    private String register_order_id;
    private String doctor_id;
    private String patient_id;
    private String msg_id;

    /**
     * All six values are stored as given, with no null checks or copies, so later changes to the
     * passed case or question objects show up in this body.
     */
    public EditInquiryRequestBody(PatientCaseInfoBean patient_case, RegisterQuestionBean register_question, String register_order_id, String doctor_id, String patient_id, String msg_id) {
        this.patient_case = patient_case;
        this.register_question = register_question;
        this.register_order_id = register_order_id;
        this.doctor_id = doctor_id;
        this.patient_id = patient_id;
        this.msg_id = msg_id;
    }

    public PatientCaseInfoBean getPatient_case() {
        return patient_case;
    }

    public void setPatient_case(PatientCaseInfoBean patient_case) {
        this.patient_case = patient_case;
    }

    public RegisterQuestionBean getRegister_question() {
        return register_question;
    }

    public void setRegister_question(RegisterQuestionBean register_question) {
        this.register_question = register_question;
    }

    public String getRegister_order_id() {
        return register_order_id;
    }

    public void setRegister_order_id(String register_order_id) {
        this.register_order_id = register_order_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
