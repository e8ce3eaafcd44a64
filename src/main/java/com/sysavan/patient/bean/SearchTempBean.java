/*
 * Wraps a list of DataBean. data itself stays null until it is set, while each entry's name
 * defaults to empty.
 */
package com.sysavan.patient.bean;

import java.util.List;

/**
 * Response body of the template name search: the matching template names.
 */
public class SearchTempBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One matching template name. */
    public static class DataBean {
        /**
         * Defaults to empty, so an entry without a name is never null.
         */
        private String name = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
