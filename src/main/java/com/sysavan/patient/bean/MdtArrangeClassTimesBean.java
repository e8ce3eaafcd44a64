/*
 * Describes one bookable time slot with its counts held as strings, and works out from them
 * whether the slot is full. getNumberFlag parses sell_out_number and number on every call; the
 * third_ pair is stored but not read by it.
 */
package com.sysavan.patient.bean;

import com.alibaba.android.arouter.utils.TextUtils;

/**
 * 门诊排班
 * id : 241 排班时段编号
 * start_time : 08:00 开始时间
 * end_time : 10:00 结束时间
 * sell_out_number : 5 已被预约
 * number : 2 可预约
 * tag : 门诊
 */

public class MdtArrangeClassTimesBean {
    private String id = "";
    private String start_time = "";
    private String end_time = "";
    private String number = "";
    /**
     * Defaults to "0", so a freshly built slot parses cleanly and getNumberFlag returns false.
     */
    private String sell_out_number = "0";

    private String third_number = "";
    private String third_sell_out_number = "0";

    private String tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSell_out_number() {
        return sell_out_number;
    }

    public void setSell_out_number(String sell_out_number) {
        this.sell_out_number = sell_out_number;
    }

    public String getThird_number() {
        return third_number;
    }

    public void setThird_number(String third_number) {
        this.third_number = third_number;
    }

    public String getThird_sell_out_number() {
        return third_sell_out_number;
    }

    public void setThird_sell_out_number(String third_sell_out_number) {
        this.third_sell_out_number = third_sell_out_number;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * True only when sell_out_number parses above zero and number is empty or smaller. Example:
     * sold 5 with number 2 gives 5 > 2, so true; sold 5 with number 5 gives false; sold 0 gives
     * false whatever number holds.
     */
    public Boolean getNumberFlag() {

        try {
            if (Integer.parseInt(sell_out_number) > 0) {
                if (TextUtils.isEmpty(number)){
                    return true;
                }else if (Integer.parseInt(sell_out_number) > Integer.parseInt(number)){
                    return true;
                }
            }
        } catch (NumberFormatException e) {
            // Non-numeric or null text in either count throws NumberFormatException. It is printed
            // and the method returns false. An empty number is checked before parsing, so it never
            // reaches this path.
            e.printStackTrace();
        }
        return false;

    }



}
