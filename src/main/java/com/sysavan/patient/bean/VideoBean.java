/*
 * Models one doctor video entry with its doctor details, like count, and follow and like flags. It
 * implements IDoctorBean by answering getDoctorId and isAvatarClickable. Getters for name, avatar,
 * position and hospital carry DoctorBinder view ids. The isFan/setFan pair tagged with Attention
 * maps the integer is_fan to a boolean. A static Parcelable.Creator rebuilds instances through the
 * protected Parcel constructor.
 */
package com.sysavan.patient.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysavan.annomation.IDoctorBean;
import com.sysavan.annomation.annomation.DoctorBinder;
import com.sysavan.patient.R;
import com.sysavan.patient.utils.Attention;

import java.io.Serializable;

public class VideoBean implements Serializable, IDoctorBean {

    /**
     * vid : 64944
     * title : 专家视频，请出处心里曾经的模样22
     * status : 1
     * url : https://player.polyv.net/videos/b8b5192780cf335cab43fbad24ce6071_b.mp4
     * ctime : 2017-12-08 09:16:20
     * disease_id : 202
     * like_total : 7
     * is_fan : 1
     * is_like : 0
     */

    private String vid;
    private String title;
    private int status;
    private String url;
    private String ctime;
    private String doctor_id;
    private String doctor_name;
    private String doctor_avatar;
    private String doctor_position;
    private int disease_id;
    private String hospital_name;
    private String litpic;
    private int like_total;
    private int is_fan;
    private int is_like;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    /**
     * Each DoctorBinder annotation pairs its getter with a layout view id; no view is touched
     * inside this class.
     */
    @DoctorBinder(res = R.id.tv_doctor_name)
    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    @DoctorBinder(res = R.id.img_doctor_head)
    public String getDoctor_avatar() {
        return doctor_avatar;
    }

    public void setDoctor_avatar(String doctor_avatar) {
        this.doctor_avatar = doctor_avatar;
    }

    @DoctorBinder(res = R.id.tv_doctor_position)
    public String getDoctor_position() {
        return doctor_position;
    }

    public void setDoctor_position(String doctor_position) {
        this.doctor_position = doctor_position;
    }

    @DoctorBinder(res = R.id.tv_hospital_name)
    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getLitpic() {
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public int getIs_fan() {
        return is_fan;
    }

    public void setIs_fan(int is_fan) {
        this.is_fan = is_fan;
    }

    /**
     * True only when is_fan is exactly 1; a value of 0, 2 or any other integer reads as not
     * following.
     */
    @Attention
    public boolean isFan() {
        return getIs_fan() == 1;
    }

    /**
     * Writes 1 for true and 0 for false, so isFan after setFan(x) returns x. The Attention
     * annotation with Method.SET marks this as the setter half of the pair.
     */
    @Attention(isFan = Attention.Method.SET)
    public void setFan(boolean fan) {
        setIs_fan(fan ? 1 : 0);
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getDisease_id() {
        return disease_id;
    }

    public void setDisease_id(int disease_id) {
        this.disease_id = disease_id;
    }

    /**
     * Fixed to false for every video, whatever its fields hold.
     */
    @Override
    public boolean isAvatarClickable() {
        return false;
    }

    /**
     * Static accessor that returns the same CREATOR instance declared below.
     */
    public static Parcelable.Creator<VideoBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    /**
     * Leaves every field at its default, for code that fills the fields afterwards.
     */
    public VideoBean() {
    }

    /**
     * Reads nine strings and then three ints in a fixed order. Whatever wrote the parcel must use
     * exactly this order, or values shift into the wrong fields. status, ctime and disease_id are
     * not read, so they keep their defaults of 0, null and 0.
     */
    protected VideoBean(Parcel in) {
        this.vid = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.doctor_id = in.readString();
        this.doctor_name = in.readString();
        this.doctor_avatar = in.readString();
        this.doctor_position = in.readString();
        this.hospital_name = in.readString();
        this.litpic = in.readString();
        this.like_total = in.readInt();
        this.is_fan = in.readInt();
        this.is_like = in.readInt();
    }

    @Override
    public String toString() {
        return "VideoBean{" +
                "vid='" + vid + '\'' +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", url='" + url + '\'' +
                ", ctime='" + ctime + '\'' +
                ", doctor_id='" + doctor_id + '\'' +
                ", doctor_name='" + doctor_name + '\'' +
                ", doctor_avatar='" + doctor_avatar + '\'' +
                ", doctor_position='" + doctor_position + '\'' +
                ", disease_id=" + disease_id +
                ", hospital_name='" + hospital_name + '\'' +
                ", litpic='" + litpic + '\'' +
                ", like_total=" + like_total +
                ", is_fan=" + is_fan +
                ", is_like=" + is_like +
                '}';
    }

    /**
     * Satisfies IDoctorBean by returning doctor_id, so it is null when that field was never set.
     */
    @Override
    public String getDoctorId() {
        return getDoctor_id();
    }
}
