/*
 * Wraps a list of RegistrationFloorBean with two string flags. Both flag getters report a null
 * flag as "0", while an empty string is returned unchanged. The list has no null substitution.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class RegistrationFloorResponseBean {

    private String doctor_class_type;
    private String call_status;
    private List<RegistrationFloorBean> data;


    public String getDoctor_class_type() {
        if(doctor_class_type==null){
            return "0";
        }
        return doctor_class_type;
    }

    public void setDoctor_class_type(String doctor_class_type) {
        this.doctor_class_type = doctor_class_type;
    }

    public String getCall_status() {
        if(call_status==null){
            return "0";
        }
        return call_status;
    }

    public void setCall_status(String call_status) {
        this.call_status = call_status;
    }

    public List<RegistrationFloorBean> getData() {
        return data;
    }

    public void setData(List<RegistrationFloorBean> data) {
        this.data = data;
    }


}
