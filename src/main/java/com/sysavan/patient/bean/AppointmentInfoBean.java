/*
 * Holds one appointment record with plain private fields and matching getters and setters, with no
 * validation. It stores an int vid, the strings zname, position, outhospital and outtime, the
 * amounts money and re_money as doubles, an int is_re_visit, two remaining-people counts kept as
 * strings, and one nested VisitArrBean.
 */
package com.sysavan.patient.bean;

public class AppointmentInfoBean {
    private int vid;
    private String zname;
    private String position;
    private String outhospital;
    private String outtime;
    private double money;
    /**
     * An int; nothing here limits its range, so any stored value is returned unchanged.
     */
    private int is_re_visit;
    private double re_money;
    /**
     * Stored as a String rather than a number, so callers must parse it themselves before doing
     * arithmetic.
     */
    private String remain_people;//发起人剩余就诊人数
    private String re_remain_people;//复诊就诊人数
    private VisitArrBean visit_arr;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getOuthospital() {
        return outhospital;
    }

    public void setOuthospital(String outhospital) {
        this.outhospital = outhospital;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getIs_re_visit() {
        return is_re_visit;
    }

    public void setIs_re_visit(int is_re_visit) {
        this.is_re_visit = is_re_visit;
    }

    public double getRe_money() {
        return re_money;
    }

    /**
     * Takes an int while the field and getRe_money use double, so a value set here is widened and
     * has no fractional part, e.g. 30 reads back as 30.0.
     */
    public void setRe_money(int re_money) {
        this.re_money = re_money;
    }

    public String getRemain_people() {
        return remain_people;
    }

    public void setRemain_people(String remain_people) {
        this.remain_people = remain_people;
    }

    public String getRe_remain_people() {
        return re_remain_people;
    }

    public void setRe_remain_people(String re_remain_people) {
        this.re_remain_people = re_remain_people;
    }

    public VisitArrBean getVisit_arr() {
        return visit_arr;
    }

    public void setVisit_arr(VisitArrBean visit_arr) {
        this.visit_arr = visit_arr;
    }

    /**
     * Static nested, so it can be built without an outer instance; it holds only an id and
     * realname, both strings, and both are null until set.
     */
    public static class VisitArrBean {

        private String id;
        private String realname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
