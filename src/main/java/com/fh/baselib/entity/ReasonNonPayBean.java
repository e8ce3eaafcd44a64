/*
 * Carries an order number and a reason text; both getters return the stored values unchanged, null
 * included, with no checks.
 */
package com.fh.baselib.entity;

//未进行的原因
public class ReasonNonPayBean {
    private String order_sn;
    private String reason;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
