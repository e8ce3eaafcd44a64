/*
 * Holds one error entry inside PrescriptionErrMsgBean's list: a process name, tip content, sn,
 * text and a nested list of PrescriptionErrMsgDrugBean. Only the process name getter normalizes
 * its value.
 */
package com.dralerix.prescription.bean.prescriptionorder;

import android.text.TextUtils;

import java.util.List;

public class PrescriptionOrderErrorMessageBean {
    private String process_name;
    private String tipContent;
    private String sn;
    private String text;
    private List<PrescriptionErrMsgDrugBean> list;

    public String getProcess_name() {
        // TextUtils.isEmpty treats both null and an empty string as empty, so callers always get a
        // non-null string here. For example, a missing process name comes back as an empty string.
        return TextUtils.isEmpty(process_name) ? "" : process_name;
    }

    public void setProcess_name(String process_name) {
        this.process_name = process_name;
    }

    public String getTipContent() {
        // The other getters return their fields unchanged, so they can return null.
        return tipContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<PrescriptionErrMsgDrugBean> getList() {
        return list;
    }

    public void setList(List<PrescriptionErrMsgDrugBean> list) {
        this.list = list;
    }
}
