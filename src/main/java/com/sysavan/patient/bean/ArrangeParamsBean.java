/*
 * Only wraps the static nested ArrangeCommitParams, which bundles one schedule submission:
 * classes_id, a day list, doctor id and name, classes_type, the ids to delete, and four slot
 * lists. The constructor stores all ten references as given, and no accessors are declared.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class ArrangeParamsBean {
    public static class ArrangeCommitParams {
        private String classes_id;//排班id ，有：更新 ，无：新增

        private List<String> day;
        private String doctor_id;//医生id
        private String doctor_name;//医生名字
        private int classes_type;//0 普通 1 手术
        private List<String> delete_id;//删除的号源id
        private List<ArrangeClassTimesBean> video;//视频号源数据
        private List<ArrangeClassTimesBean> phone;
        private List<ArrangeClassTimesBean> graphic;
        private List<ArrangeClassTimesBean> special;

        /**
         * Argument order matters: delete_id comes before the lists, which run video, phone,
         * graphic, special; swapping two lists still compiles because they share a type.
         */
        public ArrangeCommitParams(String classes_id, List<String> day, String doctor_id, String doctor_name, int classes_type, List<String> delete_id, List<ArrangeClassTimesBean> video, List<ArrangeClassTimesBean> phone, List<ArrangeClassTimesBean> graphic, List<ArrangeClassTimesBean> special) {
            this.classes_id = classes_id;
            this.day = day;
            this.doctor_id = doctor_id;
            this.doctor_name = doctor_name;
            this.classes_type = classes_type;
            this.delete_id = delete_id;
            this.video = video;
            this.phone = phone;
            this.graphic = graphic;
            this.special = special;
        }
    }


}
