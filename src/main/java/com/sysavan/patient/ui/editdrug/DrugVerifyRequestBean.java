/*
 * Holds a list of DrugVerifyBean items in a single field named key.
 */
package com.sysavan.patient.ui.editdrug;

import java.util.List;

public class DrugVerifyRequestBean {
    private List<DrugVerifyBean> key;

    public DrugVerifyRequestBean(List<DrugVerifyBean> key) {
        this.key = key;
    }
}
