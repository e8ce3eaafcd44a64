/*
 * Wraps a list of RegisteredBean records under datas, which is null until set.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class OrderDetailsResponse {
    private List<RegisteredBean> datas;

    public List<RegisteredBean> getDatas() {
        return datas;
    }

    public void setDatas(List<RegisteredBean> datas) {
        this.datas = datas;
    }
}
