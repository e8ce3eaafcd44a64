/*
 * Carries a single relationNum string with a plain getter and setter and no other logic.
 */
package com.fh.baselib.entity;

public class DobindBean {
    private String relationNum;

    public String getRelationNum() {
        return relationNum;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }
}
