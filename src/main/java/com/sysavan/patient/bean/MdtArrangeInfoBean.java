/*
 * Groups the time slots of one schedule day: the day text, a category id ct_id, a name and a list
 * of MdtArrangeClassTimesBean entries.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class MdtArrangeInfoBean {
    //ct_id:273 排班分类编号     时间
    //day	15	01-15
    private String day;
    private String ct_id;
    private String name;

    /**
     * times has no initialiser, so it is null until set.
     */
    private List<MdtArrangeClassTimesBean> times;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCt_id() {
        return ct_id;
    }

    public void setCt_id(String ct_id) {
        this.ct_id = ct_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MdtArrangeClassTimesBean> getTimes() {
        return times;
    }

    public void setTimes(List<MdtArrangeClassTimesBean> times) {
        this.times = times;
    }
}
