/*
 * A plain holder of one slot's two ids, its display text and its count, all strings that stay null
 * until set.
 */
package com.dralerix.common.bean;

/**
 * One bookable time slot of a doctor's schedule: classTimeInfo is the text shown for it, number
 * the places left (or already added for add-on types).
 */
public class DoctorClassTimeBean {
    private String id;
    /**
     * A second id beside id; nothing here relates the two.
     */
    private String class_id;
    private String classTimeInfo;
    /**
     * The count is kept as a string, so any arithmetic on it needs parsing first and must allow
     * for null.
     */
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClassTimeInfo() {
        return classTimeInfo;
    }

    public void setClassTimeInfo(String classTimeInfo) {
        this.classTimeInfo = classTimeInfo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
