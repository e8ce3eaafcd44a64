/*
 * Summarizes a prescription order: creation time, total money, scheme, several ids, edit, end and
 * share flags, and a list of PrescriptionErrMsgBean errors. Some getters replace missing values
 * with defaults: createTime and the total money become "0" and is_end becomes "1". getIsEndValue
 * and isShareHxValue turn the stored string and int flags into booleans.
 */
package com.dralerix.prescription.bean.prescriptionorder;

import android.text.TextUtils;

import java.util.List;

/**
 * 抽象出来的处方单
 */

public class PrescriptionOrderResponse {
    private String createTime;
    private String order_total_money;
    private String scheme;
    /**
     * The explicit 0 matches the default value of an int field, so an order with no refund record
     * reads as 0.
     */
    private int refund_record_id = 0;

    private List<PrescriptionErrMsgBean> errMsg;

    private int prescription_orders_id;

    /**
     * is_end and is_edit are kept as strings. Only is_end gets a default and a boolean view.
     */
    private String is_end;
    private String is_edit;
    private int is_share_hx;

    private int order_id;

    public String getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(String is_edit) {
        this.is_edit = is_edit;
    }

    public int getRefund_record_id() {
        return refund_record_id;
    }

    public void setRefund_record_id(int refund_record_id) {
        this.refund_record_id = refund_record_id;
    }

    public String getCreateTime() {
        // A null or empty creation time is returned as "0", so callers that parse it always get a
        // number string.
        return TextUtils.isEmpty(createTime) ? "0" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrder_total_money() {
        // A missing total is reported as "0" instead of null, so it can be shown or parsed without
        // a null check.
        return TextUtils.isEmpty(order_total_money) ? "0" : order_total_money;
    }

    public void setOrder_total_money(String order_total_money) {
        this.order_total_money = order_total_money;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getPrescription_orders_id() {
        return prescription_orders_id;
    }

    public void setPrescription_orders_id(int prescription_orders_id) {
        this.prescription_orders_id = prescription_orders_id;
    }

    public String getIs_end() {
        // A null or empty is_end counts as "1", so an order that lacks the flag is treated as
        // ended.
        return TextUtils.isEmpty(is_end) ? "1" : is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public boolean getIsEndValue() {
        // Reads through getIs_end, so the default applies. For example, null gives "1" and returns
        // true, "0" gives false, and any other string such as "2" also gives false.
        return "1".equals(getIs_end()) ? true : false;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }


    public int getIs_share_hx() {
        return is_share_hx;
    }

    public boolean isShareHxValue() {
        // Only the value 1 gives true, so 0, 2 or any negative value all give false.
        return 1 == is_share_hx ? true : false;
    }

    public void setIs_share_hx(int is_share_hx) {
        this.is_share_hx = is_share_hx;
    }

    public List<PrescriptionErrMsgBean> getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(List<PrescriptionErrMsgBean> errMsg) {
        this.errMsg = errMsg;
    }
}
