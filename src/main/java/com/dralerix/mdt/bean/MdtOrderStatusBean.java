/*
 * Carries two lists of PullDownListBean, confirm_status and charge_status; each list is null until
 * its setter runs and is returned exactly as stored.
 */
package com.dralerix.mdt.bean;

import java.util.List;

public class MdtOrderStatusBean {

    private List<PullDownListBean> confirm_status;
    private List<PullDownListBean> charge_status;

    public List<PullDownListBean> getCharge_status() {
        return charge_status;
    }

    public void setCharge_status(List<PullDownListBean> charge_status) {
        this.charge_status = charge_status;
    }

    public List<PullDownListBean> getConfirm_status() {
        return confirm_status;
    }

    public void setConfirm_status(List<PullDownListBean> confirm_status) {
        this.confirm_status = confirm_status;
    }
}
