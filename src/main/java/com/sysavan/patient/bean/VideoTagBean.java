/*
 * Plain holder for a video's attention and favorite flags, the doctor and resource ids, and a
 * postion value. Each field has one getter and one setter, and the class has no derived logic.
 */
package com.sysavan.patient.bean;

public class VideoTagBean {

    private int attentionFlag;
    private String doctorId;
    private int favoriteFlag;
    private String resourceid;
    /**
     * A primitive int, so it reads 0 until set; nothing in this class ties it to any list.
     */
    private int postion;


    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(int favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }
}
