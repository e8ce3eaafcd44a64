/*
 * Pairs a hxgroupid string with an int doclead. Both are set once in the constructor and only read
 * afterwards.
 */
package com.fh.baselib.event;

public class GetPatientEvent {

    private String hxgroupid;
    private int doclead;

    public GetPatientEvent(String hxgroupid, int doclead){
        this.hxgroupid = hxgroupid;
        this.doclead = doclead;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public int getDoclead() {
        return doclead;
    }
}
