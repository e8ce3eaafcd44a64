/*
 * Pairs a personName with a groupid for a video call. Both are fixed when the event is created.
 */
package com.fh.baselib.event;

public class VideoCallEvent {

    private String personName;
    private String groupid;

    public VideoCallEvent(String personName, String groupid) {
        this.personName = personName;
        this.groupid = groupid;
    }

    public String getPersonName() {
        return personName;
    }

    public String getGroupid() {
        return groupid;
    }

}
