package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 排班时段
 */
public class ClinicalTimeBean implements Serializable {
    private String id;
    private String class_id;
    private String class_time_id;
    private String type;
    private String date;
    private String start_time;
    private String end_time;
    private String remark;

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

    public String getClass_time_id() {
        return class_time_id;
    }

    public void setClass_time_id(String class_time_id) {
        this.class_time_id = class_time_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * The slot's start with seconds (start_time is HH:mm), for DateUtils.dateToStamp after the date.
     */
    public String getStarTimeInfo() {
        return start_time + ":00";
    }

    public String getEndTimeInfo() {
        return end_time + ":00";
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
