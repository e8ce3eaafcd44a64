/*
 * Models one schedule time slot: start and end times plus several pools of numbers (number,
 * inside, re_inside, third_party and total_number), each paired with a sell-out count, all kept as
 * strings. getNumber_type turns the stored type code into a label. getTotalCount parses and sums
 * four of the pools, treating blanks as 0. getNumberFlag reports whether any pool has a positive
 * sell-out count that its pool is blank for or smaller than. By default ids and pool sizes are "",
 * sell-out counts are "0" and is_doctor_classes is "1".
 */
package com.sysavan.patient.bean;

import com.alibaba.android.arouter.utils.TextUtils;

public class ArrangeClassTimesBean {
    /**
     * start_time : 08:00
     * end_time : 09:00
     * total_number : 200
     * number : 100
     * inside_number : 10
     */
    private String tag;//时间的操作标志 add delete update
    private String id = "";//号源id 新增 为 ''
    private String classes_time_id = "";
    private String number_type = ""; //号源种类 0 视频 1 电话 2 图文 6 特需

    private String start_time = "";
    private String end_time = "";
    private String is_doctor_classes = "1";//为 1  不能修改时间段
    /**
     * total_number is not part of getTotalCount's sum; it is only compared against
     * sell_total_number in getNumberFlag.
     */
    private String total_number = "";
    /**
     * Sell-out counts default to "0" so getNumberFlag can parse them; if a blank is set later,
     * parsing throws NumberFormatException, which is caught, and the method returns false.
     */
    private String sell_total_number ="0" ;
    private String number ="";
    private String sell_out_number  = "0";
    private String inside_number = "";
    private String inside_sell_out_number ="0";
    private String re_inside_number = "";
    private String re_inside_sell_out_number ="0";
    private String third_party_number = "";
    private String third_party_sell_out_number = "0";

    /**
     * Keeps every default, including a number_type of "", for which getNumber_type returns "".
     */
    public ArrangeClassTimesBean() {
    }

    public ArrangeClassTimesBean(String number_type) {
        this.number_type = number_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a label, not the stored code: "1" gives 电话, and any unlisted code such as "3" gives
     * "". number_type must be non-null, because switching on a null String throws
     * NullPointerException.
     */
    public String getNumber_type() {
        switch (number_type) {
            case "0":
                return "视频";
            case "1":
                return "电话";
            case "2":
                return "图文";
            case "6":
                return "特需";
            default:
                return "";
        }
    }

    public void setNumber_type(String number_type) {
        this.number_type = number_type;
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


    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getSell_total_number() {
        return sell_total_number;
    }

    public void setSell_total_number(String sell_total_number) {
        this.sell_total_number = sell_total_number;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getInside_number() {
        return inside_number;
    }

    public void setInside_number(String inside_number) {
        this.inside_number = inside_number;
    }

    public String getInside_sell_out_number() {
        return inside_sell_out_number;
    }

    public void setInside_sell_out_number(String inside_sell_out_number) {
        this.inside_sell_out_number = inside_sell_out_number;
    }

    public String getRe_inside_number() {
        return re_inside_number;
    }

    public void setRe_inside_number(String re_inside_number) {
        this.re_inside_number = re_inside_number;
    }

    public String getRe_inside_sell_out_number() {
        return re_inside_sell_out_number;
    }

    public void setRe_inside_sell_out_number(String re_inside_sell_out_number) {
        this.re_inside_sell_out_number = re_inside_sell_out_number;
    }

    public String getThird_party_number() {
        return third_party_number;
    }

    public void setThird_party_number(String third_party_number) {
        this.third_party_number = third_party_number;
    }

    public String getThird_party_sell_out_number() {
        return third_party_sell_out_number;
    }

    public void setThird_party_sell_out_number(String third_party_sell_out_number) {
        this.third_party_sell_out_number = third_party_sell_out_number;
    }

    public String getIs_doctor_classes() {
        return is_doctor_classes;
    }

    public void setIs_doctor_classes(String is_doctor_classes) {
        this.is_doctor_classes = is_doctor_classes;
    }

    public String getClasses_time_id() {
        return classes_time_id;
    }

    public void setClasses_time_id(String classes_time_id) {
        this.classes_time_id = classes_time_id;
    }

    public int getTotalCount() {//号源总数
        // These locals shadow the fields; here total_number holds the parsed number field, not the
        // total_number field.
        int total_number = 0;
        int inside_number = 0;
        int re_inside_number = 0;
        int third_party_number = 0;
        // Parsing stops at the first bad string, so with number "100", inside_number "x" and
        // third_party_number "5" the pools parsed so far keep their values and later ones stay 0,
        // giving 100.
        try {
            if (!TextUtils.isEmpty(number))
                total_number = Integer.parseInt(number);
            if (!TextUtils.isEmpty(this.inside_number))
                inside_number = Integer.parseInt(this.inside_number);
            if (!TextUtils.isEmpty(this.re_inside_number))
                re_inside_number = Integer.parseInt(this.re_inside_number);
            if (!TextUtils.isEmpty(this.third_party_number))
                third_party_number = Integer.parseInt(this.third_party_number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // With number "100", inside "10", re_inside "" and third_party "5", the blank counts as 0
        // and the result is 115.
        return total_number + inside_number + re_inside_number + third_party_number;
    }

    public Boolean getNumberFlag() {//号源修改标志
        // The checks run in a fixed order and the first hit returns true, but a parse failure in
        // any pair jumps to the catch and ends with false, even if a later pair would have
        // flagged.
        try {
            if (Integer.parseInt(sell_total_number) > 0) {
                // A positive sell-out count against a blank pool counts as a conflict; with a
                // non-blank pool, sell_total_number "3" against total_number "2" flags, while "3"
                // against "3" moves on.
                if (TextUtils.isEmpty(total_number)) {
                    return true;
                } else if (Integer.parseInt(sell_total_number) > Integer.parseInt(total_number))
                    return true;
            }
            if (Integer.parseInt(sell_out_number) > 0) {
                if (TextUtils.isEmpty(number)) {
                    return true;
                } else if (Integer.parseInt(sell_out_number) > Integer.parseInt(number))
                    return true;
            }
            if (Integer.parseInt(inside_sell_out_number) > 0) {
                if (TextUtils.isEmpty(inside_number)) {
                    return true;
                } else if (Integer.parseInt(inside_sell_out_number) > Integer.parseInt(inside_number))
                    return true;
            }
            if (Integer.parseInt(re_inside_sell_out_number) > 0) {
                if (TextUtils.isEmpty(re_inside_number)) {
                    return true;
                } else if (Integer.parseInt(re_inside_sell_out_number) > Integer.parseInt(re_inside_number))
                    return true;
            }

            if (Integer.parseInt(third_party_sell_out_number) > 0) {
                if (TextUtils.isEmpty(third_party_number)) {
                    return true;
                } else if (Integer.parseInt(third_party_sell_out_number) > Integer.parseInt(third_party_number))
                    return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
