/*
 * Holds the top_tab list of disease categories from a response; the list is returned and replaced
 * as is and may be null.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class TopTabResponse {
    private List<DiseaseCategoryBean> top_tab;

    public List<DiseaseCategoryBean> getTop_tab() {
        return top_tab;
    }

    public void setTop_tab(List<DiseaseCategoryBean> top_tab) {
        this.top_tab = top_tab;
    }
}
