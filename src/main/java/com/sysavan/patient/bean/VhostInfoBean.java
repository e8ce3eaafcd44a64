/*
 * Describes one bookable slot: its id, month, date and weekday labels, time frame, and the
 * remaining places and price text for first and follow-up visits. It is a plain holder with a
 * getter and setter per field and a toString that reports every field.
 */
package com.sysavan.patient.bean;

/**
 * 主要的问题是，money_ext、 re_money_ext、id 三个字段出现过两种情况，请使用if(!(json.optString('money_ext") instanceof String))判断再解析，取值哪条都有
 *
 * “vhostInfo”: [
 {
 "id": "1",
 "month": "01",
 "type": "0",
 "date_ext": "3日",
 "week_ext": "周一",
 "time_frame_ext": "上午",
 "remain_people": "20",   可预约人数
 "money_ext": "￥12.00" 或 money_ext:12，
 "re_remain_people": "23", 复诊可预约人数
 "re_money_ext": "￥10.00" 或 re_money_ext:0
 }
 ]
 }
 */
public class VhostInfoBean {
    private String id;
    private String month;
    /**
     * Declared int, so the quoted "0" in the sample above has to be turned into a number by
     * whatever fills this bean.
     */
    private int type;
    private String date_ext;
    private String week_ext;
    private String time_frame_ext;
    private int remain_people;  // JSONObject  String int
    /**
     * Kept as a String so it can hold the "￥12.00" text form; callers should not assume a currency
     * prefix is present, since the sample also shows a bare number.
     */
    private String money_ext;   // JSONObject  String
    private int re_remain_people;
    private String re_money_ext;// JSONObject  String

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate_ext() {
        return date_ext;
    }

    public void setDate_ext(String date_ext) {
        this.date_ext = date_ext;
    }

    public String getWeek_ext() {
        return week_ext;
    }

    public void setWeek_ext(String week_ext) {
        this.week_ext = week_ext;
    }

    public String getTime_frame_ext() {
        return time_frame_ext;
    }

    public void setTime_frame_ext(String time_frame_ext) {
        this.time_frame_ext = time_frame_ext;
    }

    /**
     * Returns a primitive, so an absent value reads as 0 rather than null.
     */
    public int getRemain_people() {
        return remain_people;
    }

    public void setRemain_people(int remain_people) {
        this.remain_people = remain_people;
    }

    public String getMoney_ext() {
        return money_ext;
    }

    public void setMoney_ext(String money_ext) {
        this.money_ext = money_ext;
    }

    public int getRe_remain_people() {
        return re_remain_people;
    }

    public void setRe_remain_people(int re_remain_people) {
        this.re_remain_people = re_remain_people;
    }

    public String getRe_money_ext() {
        return re_money_ext;
    }

    public void setRe_money_ext(String re_money_ext) {
        this.re_money_ext = re_money_ext;
    }

    /**
     * The int fields type, remain_people and re_remain_people are wrapped in quotes like the
     * strings, while money_ext and re_money_ext are not. The output layout therefore does not
     * mirror the Java types.
     */
    @Override
    public String toString() {
        return "VhostInfoBean{" +
                "id='" + id + '\'' +
                ", month='" + month + '\'' +
                ", type='" + type + '\'' +
                ", date_ext='" + date_ext + '\'' +
                ", week_ext='" + week_ext + '\'' +
                ", time_frame_ext='" + time_frame_ext + '\'' +
                ", remain_people='" + remain_people + '\'' +
                ", money_ext=" + money_ext +
                ", re_remain_people='" + re_remain_people + '\'' +
                ", re_money_ext=" + re_money_ext +
                '}';
    }
}
