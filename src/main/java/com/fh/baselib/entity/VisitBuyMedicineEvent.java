/*
 * Holds the fnum and ynum strings given to the constructor. The fields are public, so the getters
 * and direct field access read the same values.
 */
package com.fh.baselib.entity;

/**
 * Description: 首次就诊后购买药方的回调
 */
public class VisitBuyMedicineEvent {

    public String fnum;
    public String ynum;

    public VisitBuyMedicineEvent(String fnum, String ynum) {
        this.fnum = fnum;
        this.ynum = ynum;
    }

    public String getFnum() {
        return fnum;
    }

    public String getYnum() {
        return ynum;
    }
}
