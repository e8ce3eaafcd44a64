/*
 * Wraps the found entries under data. The list starts empty, so a response whose data was never
 * set returns an empty list.
 */
package com.dralerix.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Diagnosis search result.
 */
public class AilmentResponse {
    private List<AilmentBean> data = new ArrayList<>();

    public List<AilmentBean> getData() {
        return data;
    }

    public void setData(List<AilmentBean> data) {
        this.data = data;
    }
}
