/*
 * Holds one doctor entry from a search result and exposes it as an IDoctorBean. Four getters carry
 * @DoctorBinder with view ids for the name, avatar, position and level views, and LiveBean marks
 * its getters with the same four ids. The value bound to the level view is the hospital name, not
 * a title.
 */
package com.sysavan.patient.bean;

import com.sysavan.annomation.IDoctorBean;
import com.sysavan.annomation.annomation.DoctorBinder;
import com.sysavan.patient.R;

import java.io.Serializable;

public class DoctorDiseBean extends SearchBean implements IDoctorBean , Serializable{

    /**
     * id : 用户ID
     * hospid : 医院ID
     * hospname : 所属医院
     * zname : 用户名称
     * position : 职称
     * avatar : 头像
     * ismake : 是否制作过图文信息，0未制作，1已制作
     * is_visit : 是否开通问诊 0 未开通 1开通
     */

    private String id;
    /**
     * 用作医生搜索结果与搜索文章结果的  医生搜索结果附加标签，如传递过来的字段是类似如妇科主治医师这样的文字，
     * 则该字段内容是科室+职称
     */
    private String label = "";
    private int    hospid;
    private String hospname;
    private String zname;
    private String position;
    private String avatar;
    private String goodable;
    /**
     * 是否制作过图文信息，0未制作，1已制作
     */
    private int    ismake;
    /**
     * 是否开通问诊 0 未开通 1开通
     */
    private int    is_visit;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * IDoctorBean's doctor id is the id field. There is no getId, so id is read back only through
     * this method.
     */
    @Override
    public String getDoctorId() {
        return id;
    }

    /**
     * Always returns false, while LiveBean returns true, so search-result entries report an avatar
     * that is not clickable.
     */
    @Override
    public boolean isAvatarClickable() {
        return false;
    }

    public void setId(String id) {
        this.id = id;
    }


    @DoctorBinder(res = R.id.tvItemDoctorName)
    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    @DoctorBinder(res = R.id.ivItemDoctorAvatar)
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @DoctorBinder(res = R.id.tvItemDoctorPosition)
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getGoodable() {
        return goodable;
    }

    public void setGoodable(String goodable) {
        this.goodable = goodable;
    }

    public int getHospid() {
        return hospid;
    }

    public void setHospid(int hospid) {
        this.hospid = hospid;
    }

    @DoctorBinder(res = R.id.tvItemDoctorLevel)
    public String getHospname() {
        return hospname;
    }

    public void setHospname(String hospname) {
        this.hospname = hospname;
    }

    /**
     * Returns the raw 0/1 int as stored. There is no boolean wrapper for it, unlike LiveBean's
     * isFan.
     */
    public int getIs_visit() {
        return is_visit;
    }

    public void setIs_visit(int is_visit) {
        this.is_visit = is_visit;
    }

    public int getIsmake() {
        return ismake;
    }

    public void setIsmake(int ismake) {
        this.ismake = ismake;
    }


    /**
     * Prints only id, name, avatar, position, hospid and hospname; label, goodable, ismake and
     * is_visit are left out.
     */
    @Override
    public String toString() {
        return "DoctorDiseBean{" +
                "id='" + id + '\'' +
                ", zname='" + zname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", position='" + position + '\'' +
                ", hospid=" + hospid +
                ", hospname='" + hospname + '\'' +
                '}';
    }
}
