/*
 * Wraps consignee_list, a list of ConsigneeSiteBean. The getter returns the stored list itself, or
 * null if it was never set.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class ConsigneeSiteResponse {
    private List<ConsigneeSiteBean> consignee_list;

    public List<ConsigneeSiteBean> getConsignee_list() {
        return consignee_list;
    }

    public void setConsignee_list(List<ConsigneeSiteBean> consignee_list) {
        this.consignee_list = consignee_list;
    }
}
