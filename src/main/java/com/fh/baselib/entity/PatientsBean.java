/*
 * Describes one patient in a doctor's list with string ids, display fields and a selection flag,
 * all stored and returned without checks.
 */
package com.fh.baselib.entity;

import java.io.Serializable;

/**
 * 医生名下的患者
 */
public class PatientsBean implements Serializable {
    /**
     * id, pid and uid are three separate identifiers; the class never derives one from another.
     */
    private String id;
    private String pid;
    private String uid;
    private String hxgroupid;
    private String nickname;
    private String avatar;
    private String sex;
    /**
     * birthday is kept as a string, so any age shown from it has to be worked out by the caller.
     */
    private String birthday;
    /**
     * isSelected starts false for every new bean and changes only through setSelected; it is not
     * transient, so it goes along when the bean is serialized.
     */
    private boolean isSelected;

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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHxgroupid() {
        return hxgroupid;
    }

    public void setHxgroupid(String hxgroupid) {
        this.hxgroupid = hxgroupid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
