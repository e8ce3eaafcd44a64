/*
 * Holds a schedule's four channels (graphic, phone, special and video), each as a String flag such
 * as is_graphic plus a list of ArrangeClassTimesBean slots. The sample block shows flags as 0 and
 * lists as empty arrays. Nothing here ties a flag to its list, so a flag and a non-empty list can
 * disagree, and the accessors return the stored references.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class ArrangeAddBean {

    /**
     * is_graphic : 0
     * graphic : []
     * is_phone : 0
     * phone : []
     * video :[]
     * is_video : 0
     */

    private String is_graphic;
    private String  is_phone;
    /**
     * is_special and special are missing from the sample block above but follow the same
     * flag-plus-list pattern.
     */
    private String is_special;
    private String is_video;
    /**
     * Each list stays null until set, unlike the empty arrays shown in the sample.
     */
    private List<ArrangeClassTimesBean> graphic;
    private List<ArrangeClassTimesBean> special;
    private List<ArrangeClassTimesBean> phone;
    private List<ArrangeClassTimesBean> video;

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }


    public String getIs_graphic() {
        return is_graphic;
    }

    public void setIs_graphic(String is_graphic) {
        this.is_graphic = is_graphic;
    }

    public List<ArrangeClassTimesBean> getVideo() {
        return video;
    }

    public void setVideo(List<ArrangeClassTimesBean> video) {
        this.video = video;
    }

    public List<ArrangeClassTimesBean> getPhone() {
        return phone;
    }

    public void setPhone(List<ArrangeClassTimesBean> phone) {
        this.phone = phone;
    }

    public List<ArrangeClassTimesBean> getGraphic() {
        return graphic;
    }

    public void setGraphic(List<ArrangeClassTimesBean> graphic) {
        this.graphic = graphic;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public List<ArrangeClassTimesBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<ArrangeClassTimesBean> special) {
        this.special = special;
    }
}
