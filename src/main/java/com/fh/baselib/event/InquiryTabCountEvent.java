/*
 * Carries four counts, all_data, ddata, fdata and wtotal, set once in the constructor and read
 * through getters.
 */
package com.fh.baselib.event;

public class InquiryTabCountEvent {

    private int all_data;
    private int ddata;
    private int fdata;
    private int wtotal;

    /**
     * All four arguments are ints passed by position, so swapping two of them still compiles and
     * silently mixes up the counts.
     */
    public InquiryTabCountEvent(int all_data, int ddata, int fdata, int wtotal) {
        this.all_data = all_data;
        this.ddata = ddata;
        this.fdata = fdata;
        this.wtotal = wtotal;
    }

    public int getAll_data() {
        return all_data;
    }

    public int getDdata() {
        return ddata;
    }

    public int getFdata() {
        return fdata;
    }

    public int getWtotal() {
        return wtotal;
    }
}
