/*
 * Holds the matches under data, which has no default, so getData returns null until setData runs.
 */
package com.dralerix.common.bean;

import java.util.List;

/**
 * Patients whose name matches the typed text.
 */
public class PatientListBean {
    private List<PatientBean> data;

    public List<PatientBean> getData() {
        return data;
    }

    public void setData(List<PatientBean> data) {
        this.data = data;
    }
}
