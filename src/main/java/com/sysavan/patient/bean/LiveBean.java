/*
 * Represents one live-stream item and exposes its doctor through IDoctorBean. Its @DoctorBinder
 * getters use the same four view ids as DoctorDiseBean, so either bean supplies name, avatar,
 * position and hospital values for those views. The follow state is held as an int and surfaced as
 * a boolean through the @Attention-marked isFan/setIsFan pair.
 */
package com.sysavan.patient.bean;

import com.sysavan.annomation.IDoctorBean;
import com.sysavan.annomation.annomation.DoctorBinder;
import com.sysavan.patient.R;
import com.sysavan.patient.utils.Attention;

import java.io.Serializable;

/**
 * 直播
 */
public class LiveBean implements IDoctorBean, Serializable {

    /**
     * id is the live item's own id. The doctor's id is docid, and that is what getDoctorId
     * returns.
     */
    private String id;
    private String docid;
    private String docname;
    private String title;
    private String hospname;
    private String avatar;
    private String litpic;
    private String live_pic;
    private String video_url;
    private String position;

    /**
     * is_fan : 1
     */

    private int is_fan;

    @DoctorBinder(res = R.id.tvItemDoctorPosition)
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLive_pic() {
        return live_pic;
    }

    public void setLive_pic(String live_pic) {
        this.live_pic = live_pic;
    }

    public String getLitpic() {
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    @DoctorBinder(res = R.id.tvItemDoctorName)
    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    @DoctorBinder(res = R.id.ivItemDoctorAvatar)
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @DoctorBinder(res = R.id.tvItemDoctorLevel)
    public String getHospname() {
        return hospname;
    }

    public void setHospname(String hospname) {
        this.hospname = hospname;
    }

    public int getIs_fan() {
        return is_fan;
    }

    public void setIs_fan(int is_fan) {
        this.is_fan = is_fan;
    }

    /**
     * Only the value 1 reads as following. 0 or any other number, such as 2, gives false.
     */
    @Attention
    public boolean isFan() {
        return getIs_fan() == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so calling setIsFan and then isFan returns the same
     * boolean.
     */
    @Attention(isFan = Attention.Method.SET)
    public void setIsFan(boolean isFan) {
        setIs_fan(isFan ? 1 : 0);
    }


    @Override
    public String getDoctorId() {
        return docid;

    }

    /**
     * Returns true, unlike DoctorDiseBean, so live items report a clickable avatar.
     */
    @Override
    public boolean isAvatarClickable() {
        return true;
    }
}
