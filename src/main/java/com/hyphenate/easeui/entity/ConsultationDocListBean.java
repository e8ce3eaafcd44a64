/*
 * Holds consultation order counts and a list of MdtTeamBean entries. The counts are kept as
 * strings, and every getter returns its field as stored, so an unset value comes back null.
 */
package com.hyphenate.easeui.entity;

import com.dralerix.common.bean.MdtTeamBean;

import java.util.List;

public class ConsultationDocListBean {

    //mdt所有订单总数量
    private String total;
    //全部今日数量
    private String all_total;
    private String ok_total;
    // 待接诊
    private String wait_total;
    // 进行中数量
    private String inquiry_total;

    /**
     * getList hands back this same list, so changes through it alter this bean; it is null until
     * setList is called.
     */
    private List<MdtTeamBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAll_total() {
        return all_total;
    }

    public void setAll_total(String all_total) {
        this.all_total = all_total;
    }

    public String getOk_total() {
        return ok_total;
    }

    public void setOk_total(String ok_total) {
        this.ok_total = ok_total;
    }

    public String getWait_total() {
        return wait_total;
    }

    public void setWait_total(String wait_total) {
        this.wait_total = wait_total;
    }

    public String getInquiry_total() {
        return inquiry_total;
    }

    public void setInquiry_total(String inquiry_total) {
        this.inquiry_total = inquiry_total;
    }

    public List<MdtTeamBean> getList() {
        return list;
    }

    public void setList(List<MdtTeamBean> list) {
        this.list = list;
    }
}
