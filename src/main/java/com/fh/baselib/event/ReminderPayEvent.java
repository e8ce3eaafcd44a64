/*
 * Carries one consultation_plan_Id string, set in the constructor and then only read.
 */
package com.fh.baselib.event;

public class ReminderPayEvent {

    private String consultation_plan_Id;

    public ReminderPayEvent(String consultation_plan_Id){
        this.consultation_plan_Id = consultation_plan_Id;
    }

    public String getConsultation_plan_Id() {
        return consultation_plan_Id;
    }
}
