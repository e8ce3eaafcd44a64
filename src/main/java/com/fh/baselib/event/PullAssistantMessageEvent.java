/*
 * Collects the arguments for pulling messages in a conversation: a timestamp, conversationId,
 * doctor_id, patient_id, first-load and refresh flags, and a list of message ids. Everything is
 * fixed at construction and only read afterwards.
 */
package com.fh.baselib.event;

import java.util.List;

public class PullAssistantMessageEvent {

    private String timeStamp;
    private String conversationId;
    private boolean isFirstLoad;
    private boolean isRefresh;
    private String doctor_id;
    private String patient_id;
    /**
     * This list holds message ids as strings, and it is the exact list object the caller passed
     * in.
     */
    private List<String> allMesasageId;

    public PullAssistantMessageEvent(long timeStamp, String conversationId, boolean isFirstLoad,
                                     boolean isRefresh, String doctor_id, String patient_id, List<String> allMesasageId){
        // The long timestamp is kept as its decimal text, so 12345L is stored as "12345" and
        // getTimeStamp returns a string.
        this.timeStamp = String.valueOf(timeStamp);
        this.conversationId = conversationId;
        this.isFirstLoad = isFirstLoad;
        this.isRefresh = isRefresh;
        this.doctor_id = doctor_id;
        this.patient_id = patient_id;
        // The list is stored by reference, not copied, so later changes by the caller show up
        // here.
        this.allMesasageId =allMesasageId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public List<String> getAllMesasageId() {
        return allMesasageId;
    }
}
