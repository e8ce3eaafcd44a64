/*
 * A three-level tree of named nodes. AddressBean holds CityBean children, and each CityBean holds
 * AreaBean leaves. Every level has its own status flag, so a pick can be marked at province, city
 * and area separately. All three levels share the same name and status accessors.
 */
package com.dralerix.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of the region tree (assets region.json): its cities, each with its areas. status
 * marks the entry picked in the address selector (read as isStatus or status).
 */
public class AddressBean {
    private String name;
    private boolean status;
    /**
     * Starts as an empty list, so a province whose children were never set returns an empty list
     * rather than null. setChildren stores the given list object itself, null included.
     */
    private List<CityBean> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /**
     * Static, so a city can be built without a province instance. It has the same shape as its
     * parent, with AreaBean children.
     */
    public static class CityBean {
        private String name;
        private boolean status;
        private List<AreaBean> children = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public void setChildren(List<AreaBean> children) {
            this.children = children;
        }

        /**
         * The leaf level has no children list.
         */
        public static class AreaBean {
            private String name;
            private boolean status;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isStatus() {
                return status;
            }

            public boolean getStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
