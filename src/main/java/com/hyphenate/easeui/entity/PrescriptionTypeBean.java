/*
 * Holds a prescription number and amount as two strings; the getters return them as stored, null
 * until set.
 */
package com.hyphenate.easeui.entity;

public class PrescriptionTypeBean {
    private String prescriptionSn;
    /**
     * Kept as a String, so no parsing or rounding happens here.
     */
    private String prescriptionMoney;

    public String getPrescriptionSn() {
        return prescriptionSn;
    }

    public void setPrescriptionSn(String prescriptionSn) {
        this.prescriptionSn = prescriptionSn;
    }

    public String getPrescriptionMoney() {
        return prescriptionMoney;
    }

    public void setPrescriptionMoney(String prescriptionMoney) {
        this.prescriptionMoney = prescriptionMoney;
    }
}
