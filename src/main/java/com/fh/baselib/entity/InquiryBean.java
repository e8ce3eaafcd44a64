/*
 * Holds one inquiry form as a plain Serializable bean: an id and name, a default id and name pair,
 * a description, a page url, the is_new mark and two boolean flags. Every getter returns the field
 * exactly as stored, with no check or conversion, so each string stays null until its setter runs.
 */
package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 问诊单
 */
public class InquiryBean implements Serializable {
    private int id;
    private String name;
    /**
     * Int fields hold 0 until set, so a bean that never received default_id or id reports 0 rather
     * than a missing value, and an unset is_new reads as 0, not 1.
     */
    private int default_id;
    private String default_name;
    private String describe;
    /**
     * isChecked and isSelected are kept apart: setChecked never touches isSelected and setSelected
     * never touches isChecked.
     */
    private boolean isChecked;
    private boolean isSelected;
    /** 1 marks an inquiry form not yet opened */
    private int is_new;
    /** the form's page, shown in the details screen */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDefault_id() {
        return default_id;
    }

    public void setDefault_id(int default_id) {
        this.default_id = default_id;
    }

    public String getDefault_name() {
        return default_name;
    }

    public void setDefault_name(String default_name) {
        this.default_name = default_name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
