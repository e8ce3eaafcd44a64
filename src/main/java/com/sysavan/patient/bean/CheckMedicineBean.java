/*
 * Holds a check result: a list of ExBean entries in ex and a nested list of strings in fear.
 * getFlatFear flattens the nested fear lists for callers that need one list. ExBean mixes private
 * fields with public ones that callers can read and set directly.
 */
package com.sysavan.patient.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckMedicineBean {
    private List<ExBean> ex;
    private List<List<String>> fear;

    public List<List<String>> getFear() {
        return fear;
    }

    /**
     * Builds a new list on every call, appending each inner list in order and keeping duplicates.
     * For example, [["a","b"],["c"]] gives ["a","b","c"]. A null fear yields an empty list, but a
     * null inner list makes addAll throw NullPointerException.
     */
    public List<String> getFlatFear() {
        List<String> stringList = new ArrayList<>();
        if (fear != null) {
            for (List<String> sublist : fear) {
                stringList.addAll(sublist);
            }
        }
        return stringList;
    }

    public void setFear(List<List<String>> fear) {
        this.fear = fear;
    }

    public List<ExBean> getEx() {
        return ex;
    }

    public void setEx(List<ExBean> ex) {
        this.ex = ex;
    }

    public static class ExBean {

        private String company;
        private String name;
        private String max_use;
        /**
         * Public, and also reachable through getNikename and setNikename.
         */
        public String nikename;

        /**
         * Public ints with no accessors that keep the default 0 until a caller assigns them. This
         * class never sets or reads them itself.
         */
        public int spanStart;
        public int spanEnd;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMax_use() {
            return max_use;
        }

        public void setMax_use(String max_use) {
            this.max_use = max_use;
        }

        public String getNikename() {
            return nikename;
        }

        public void setNikename(String nikename) {
            this.nikename = nikename;
        }

    }
}
