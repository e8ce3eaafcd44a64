/*
 * Holds just type, name and code for sending, without AilmentBean's editing flags. Unlike
 * AilmentBean, its fields start as null rather than empty.
 */
package com.dralerix.common.bean;

/**
 * One diagnosis entry as sent when a prescription is submitted: type "1" illness, "2" syndrome,
 * "3" disease.
 */
public class AilmentRequestBean {
    private String type;
    private String name;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
