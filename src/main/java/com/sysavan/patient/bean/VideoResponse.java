/*
 * Holds one page of videos together with the total count, the page count and a new-message flag.
 * ResponseList and ResponseTotalPage mark the list getter and the page-count getter.
 */
package com.sysavan.patient.bean;

import com.fh.baselib.mvp.anno.ResponseList;
import com.fh.baselib.mvp.anno.ResponseTotalPage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResponse {

    /**
     * total : 572
     * total_page : 1000
     * is_newmsg : true
     */

    private Long total;
    private int total_page;
    private boolean is_newmsg;

    /**
     * Gson fills this list from the JSON key video, or from video_info when the response uses that
     * name instead.
     */
    @SerializedName(value = "video", alternate = {"video_info"})
    private List<VideoBean> video;

    @ResponseList
    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    /**
     * Boxed Long, so this returns null when total was never set, unlike the primitive total_page,
     * which defaults to 0.
     */
    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    @ResponseTotalPage
    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public boolean isIs_newmsg() {
        return is_newmsg;
    }

    public void setIs_newmsg(boolean is_newmsg) {
        this.is_newmsg = is_newmsg;
    }

    @Override
    public String toString() {
        return "VideoResponse{" +
                "video=" + video +
                ", total=" + total +
                ", total_page=" + total_page +
                ", is_newmsg=" + is_newmsg +
                '}';
    }
}
