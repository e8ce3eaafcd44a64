/*
 * Pairs a status description with a call duration. Both are kept as strings and fixed at
 * construction.
 */
package com.fh.baselib.event;

public class VideoCallStatusEvent {

    private String statusDesc;
    private String callDuration;

    public VideoCallStatusEvent(String statusDesc, String callDuration){
        this.statusDesc = statusDesc;
        this.callDuration = callDuration;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getCallDuration() {
        return callDuration;
    }
}
