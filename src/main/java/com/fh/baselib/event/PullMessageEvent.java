/*
 * Collects the arguments for a message pull: a timestamp, docid, dochxname, conversationId,
 * patient_id, three independent flags, and a list of message ids. Each field is set once in the
 * constructor and only read afterwards.
 */
package com.fh.baselib.event;

import java.util.List;

public class PullMessageEvent {

    private String timeStamp;
    private String docid;
    private String dochxname;
    private String conversationId;
    private boolean isFirstLoad;
    private boolean isRefresh;
    /**
     * isReload is a third flag, separate from isFirstLoad and isRefresh. Nothing here stops any
     * combination of the three from being set.
     */
    private boolean isReload;
    private String patient_id;
    private List<String> allMesasageId;

    public PullMessageEvent(long timeStamp, String docid, String dochxname, String conversationId, boolean isFirstLoad,
                            boolean isRefresh, boolean isReload, String patient_id, List<String> allMesasageId){
        // The long timestamp becomes decimal text, so 12345L is stored as "12345".
        this.timeStamp = String.valueOf(timeStamp);
        this.docid = docid;
        this.dochxname = dochxname;
        this.conversationId = conversationId;
        this.isFirstLoad = isFirstLoad;
        this.isRefresh = isRefresh;
        this.isReload = isReload;
        this.patient_id = patient_id;
        // The caller's list is kept by reference, so both sides see the same list object.
        this.allMesasageId = allMesasageId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getDocid() {
        return docid;
    }

    public String getDochxname() {
        return dochxname;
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

    public boolean isReload() {
        return isReload;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public List<String> getAllMesasageId() {
        return allMesasageId;
    }
}
