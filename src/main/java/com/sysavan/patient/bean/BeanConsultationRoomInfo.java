/*
 * Holds one patient row of a consultation room and turns its raw fields into display text and a
 * status marker. getUserDes, getTimeDes and getStateDes build strings from sex, age, phone, the
 * begin and end times and check_status. getStateColor maps the same check_status to a drawable
 * resource, so the two switches must be edited together to stay in step. id and last_online_time
 * both start at "0", and getStateDes reads that "0" as offline with no known last-online time.
 */
package com.sysavan.patient.bean;

import com.sysavan.patient.R;
import com.fh.baselib.utils.DateFormatUtils;

public class BeanConsultationRoomInfo {
    /**
     * Starts as "0" rather than null, so getId returns "0" until setId is called.
     */
    private String id = "0";
    private String pid;
    private String name;
    private String sex;
    private String age;
    private Long begin_time;
    private Long end_time;
    private int clinic_seq;
    private String telphone;
    private int check_status;
    private String order_id;
    private String un_reason;
    private String hxgroupid;
    /**
     * Read only by getStateDes. "0" means no known time, "-1" means the user was just online, and
     * any other value goes to DateFormatUtils.longMDStr.
     */
    private String last_online_time = "0";
    /**
     * Starts true and changes only through setInviteEnable, since the field is private.
     */
    private boolean inviteEnable=true;

    public boolean getInviteEnable() {
        return inviteEnable;
    }

    public void setInviteEnable(boolean inviteEnable) {
        this.inviteEnable = inviteEnable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public int getClinic_seq() {
        return clinic_seq;
    }

    public void setClinic_seq(int clinic_seq) {
        this.clinic_seq = clinic_seq;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUn_reason() {
        return un_reason;
    }

    public void setUn_reason(String un_reason) {
        this.un_reason = un_reason;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public String getLast_online_time() {
        return last_online_time;
    }

    public void setLast_online_time(String last_online_time) {
        this.last_online_time = last_online_time;
    }


    public String getUserDes() {
        // Only sex "1" shows as 男. Every other value, null included, shows as 女. For example, sex
        // "2" and age "45" give "女 · 45岁 · " followed by the phone. A null age or phone prints as
        // "null".
        return String.format("%s · %s岁 · %s", "1".equals(sex) ? "男" : "女", age, telphone);
    }

    public String getTimeDes() {
        // Formats both ends with DateFormatUtils.long1000HM and joins them with a full-width
        // tilde.
        return String.format("%s～%s", DateFormatUtils.long1000HM(begin_time), DateFormatUtils.long1000HM(end_time));
    }

    public String getStateDes() {
        // Only status 2 (offline) depends on a second field, last_online_time. Codes not listed,
        // such as the default 0, fall through to the empty string after the switch.
        switch (check_status) {
            case 1:
                return "用户在线";
            case 2:
                // The checks run in order. For example, last_online_time "-1" skips the "0" case
                // and returns "用户离线·刚刚在线". A time value reaches the formatted branch.
                if ("0".equals(last_online_time)) {
                    return "用户离线";
                } else if ("-1".equals(last_online_time)) {
                    return "用户离线·刚刚在线";
                } else {
                    return "用户离线·上次在线 " + DateFormatUtils.longMDStr(last_online_time);
                }
            case 3:
                return "正在问诊中";
            case 4:
                return "用户异常退出";
            case 10:
                return "未就诊";
            case 11:
                return "已就诊-已开方";
            case 12:
                return "已就诊-未开方";
        }
        // Reached for any code without a case, so the label is blank rather than null.
        return "";
    }

    public int getStateColor() {
        // 1 and 3 share green, 2 is orange and 4 is red. Every other code falls to gray, including
        // 10, 11 and 12, which getStateDes does give text for.
        switch (check_status) {
            case 1:
            case 3:
                return R.drawable.bg_circle_green;
            case 2:
                return R.drawable.bg_circle_orange;
            case 4:
                return R.drawable.bg_circle_red;
        }
        return R.drawable.bg_circle_gray;
    }
}
