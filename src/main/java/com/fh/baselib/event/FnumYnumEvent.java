/*
 * Carries fnum, ynum and a roomId together. All three are fixed in the constructor and can only be
 * read afterwards.
 */
package com.fh.baselib.event;

public class FnumYnumEvent {

    private int fnum;
    private int ynum;
    private String roomId;

    public FnumYnumEvent(int fnum, int ynum, String roomId) {
        this.fnum = fnum;
        this.ynum = ynum;
        this.roomId = roomId;
    }

    public int getFnum() {
        return fnum;
    }

    public int getYnum() {
        return ynum;
    }

    public String getRoomId() {
        return roomId;
    }
}
