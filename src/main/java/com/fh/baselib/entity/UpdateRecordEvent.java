/*
 * Carries the three strings pid, docid and uid given to the constructor. The fields are public and
 * not final, so holders can also change them directly.
 */
package com.fh.baselib.entity;

public class UpdateRecordEvent {

    public String pid;
    public String docid;
    public String uid;

    public UpdateRecordEvent(String pid, String docid, String uid) {
        this.pid = pid;
        this.docid = docid;
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public String getDocid() {
        return docid;
    }

    public String getUid() {
        return uid;
    }
}
