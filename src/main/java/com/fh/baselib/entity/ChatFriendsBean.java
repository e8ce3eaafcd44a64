/*
 * Describes one chat contact that links a patient, a doctor and a chat group, with appointment,
 * profile and status fields. Most getters return fields unchanged, but some turn null or "" into
 * "" and two add separators, so appointmentTime and getPatientsInfo can build display text by
 * plain concatenation. Implementing Serializable lets an instance be written with Java
 * serialization, for example into an Intent extra or a Bundle.
 */
package com.fh.baselib.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ChatFriendsBean implements Serializable {
    private String id;
    private String uid; //用户ID
    private String hxaccount; //环信账号
    private String pid; //患者ID
    private String docid;//医生ID
    private String hxgroupid;//群组ID
    private String type;

    private String docname;//医生姓名
    private String nickname;//患者昵称
    private String avatar;    //	患者头像
    private String initialLetter;    //	首字母
    private String doc_avatar;    //	医生头像
    private String doclead;    //	是否是主医生

    /**
     * These three parts are joined by appointmentTime; only start_time and end_time are reshaped
     * by their getters.
     */
    private String day; //预约时间  日期
    private String start_time; //预约时间  开始时间
    private String end_time; //预约时间  结束时间
    private String ctime; //入组时间

    private String telphone; //电话
    private String source;
    private String sendstatus;
    private String is_revisit;
    private String is_quick_drug;
    private String is_qtype;

    private String sex;//性别
    private String birthday;//生日
    private String remark; //备注
    private String fnum;
    private String ynum;

    private String ystatus;
    private String emrStatus; //病历状态
    /**
     * Java serialization writes every non-transient field, including this one, so a non-null
     * LastmsgBean must itself be serializable for writing the whole object to succeed.
     */
    private LastmsgBean lastmsg;
    private String from;
    private String follow_up_time;

    private String status;
    private String lstatus;

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public LastmsgBean getLastmsg() {
        return lastmsg;
    }

    public void setLastmsg(LastmsgBean lastmsg) {
        this.lastmsg = lastmsg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Null or "" becomes "", which lets getPatientsInfo concatenate the name without the text
     * "null" appearing.
     */
    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public String getYnum() {
        return ynum;
    }

    public void setYnum(String ynum) {
        this.ynum = ynum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYstatus() {
        return ystatus;
    }

    public void setYstatus(String ystatus) {
        this.ystatus = ystatus;
    }

    public String getLstatus() {
        return lstatus;
    }

    public void setLstatus(String lstatus) {
        this.lstatus = lstatus;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    /**
     * Null or "" becomes "" here, but getDocnameInfo reads the field directly and does not get
     * this treatment.
     */
    public String getDocname() {
        if (TextUtils.isEmpty(docname)) {
            return "";
        }
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHxaccount() {
        return hxaccount;
    }

    public void setHxaccount(String hxaccount) {
        this.hxaccount = hxaccount;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getDoc_avatar() {
        return doc_avatar;
    }

    public void setDoc_avatar(String doc_avatar) {
        this.doc_avatar = doc_avatar;
    }

    public String getEmrStatus() {
        return emrStatus;
    }

    public void setEmrStatus(String emrStatus) {
        this.emrStatus = emrStatus;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Adds a leading space so the time reads as a gap after the day; start_time "9:00" gives "
     * 9:00", and an empty value gives "" so no stray space is left.
     */
    public String getStart_time() {
        if (TextUtils.isEmpty(start_time)) {
            return "";
        }
        return " " + start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Adds a leading dash to form a range after the start time; "9:30" becomes "-9:30", and an
     * empty end time gives "" so no dangling dash appears.
     */
    public String getEnd_time() {
        if (TextUtils.isEmpty(end_time)) {
            return "";
        }
        return "-" + end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTelphone() {
        if (TextUtils.isEmpty(telphone)) {
            return "";
        }
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSendstatus() {
        return sendstatus;
    }

    public void setSendstatus(String sendstatus) {
        this.sendstatus = sendstatus;
    }

    public String getIs_revisit() {
        return is_revisit;
    }

    public void setIs_revisit(String is_revisit) {
        this.is_revisit = is_revisit;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Joins day, start and end through their getters: day "D", start "9:00" and end "9:30" give "D
     * 9:00-9:30"; with no end time the result is "D 9:00", with neither time just "D". The day is
     * used as stored.
     */
    public String appointmentTime() {
        return getDay() + getStart_time() + getEnd_time();
    }

    /**
     * Uses the raw docname and ctime fields, so the empty-to-"" handling of getDocname does not
     * apply; docname "N" and ctime "T" give "N  T入组", with two spaces between.
     */
    public String getDocnameInfo() {
        return docname + "  " + ctime + "入组";
    }

    public String getDoclead() {
        return doclead;
    }

    public void setDoclead(String doclead) {
        this.doclead = doclead;
    }

    /**
     * Null or "" gives "", so callers get text to show or compare without a null check.
     */
    public String getFollow_up_time() {
        if (TextUtils.isEmpty(follow_up_time)) {
            return "";
        }
        return follow_up_time;
    }

    public void setFollow_up_time(String follow_up_time) {
        this.follow_up_time = follow_up_time;
    }

    public String getIs_qtype() {
        return is_qtype;
    }

    public void setIs_qtype(String is_qtype) {
        this.is_qtype = is_qtype;
    }

    /**
     * Shows the nickname alone when the remark is null or "", otherwise the remark in parentheses
     * after it: nickname "A" and remark "B" give "A(B)"; a missing nickname gives "(B)" because
     * getNickname returns "".
     */
    public String getPatientsInfo() {
        if (TextUtils.isEmpty(getRemark())) {
            return getNickname();
        } else {
            return getNickname() + "(" + getRemark() + ")";
        }
    }

    public String getIs_quick_drug() {
        return "0";
    }

    public void setIs_quick_drug(String is_quick_drug) {
        this.is_quick_drug = is_quick_drug;
    }
}
