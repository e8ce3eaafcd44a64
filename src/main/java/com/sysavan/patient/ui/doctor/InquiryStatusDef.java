/*
 * Maps the numeric inquiry status codes 1 to 8 to Chinese display descriptions. The constants name
 * each code, the IntDef annotation collects them as the allowed set for lint checks, and
 * getInquiryStatusDes turns a code into text.
 */
package com.sysavan.patient.ui.doctor;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InquiryStatusDef {

    public static final int STATE_ONE = 1;//待问诊
    public static final int STATE_TWO = 2;//患者未回复
    public static final int STATE_THREE = 3;//沟通中
    public static final int STATE_FOUR = 4;//沟通中，拨打电话/视频未接听
    public static final int STATE_FIVE = 5;//患者未回复，拨打电话/视频未接听
    public static final int STATE_SIX = 6;//拨打电话/视频未接听
    public static final int STATE_SEVEN = 7;//已电话/视频沟通
    public static final int STATE_EIGHT = 8;//已结束问诊

    /**
     * With source retention the annotation exists only for compile-time checks and has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_ONE, STATE_TWO, STATE_THREE, STATE_FOUR, STATE_FIVE, STATE_SIX, STATE_SEVEN, STATE_EIGHT})
    public @interface InquiryStatus {
    }

    /**
     * An instance method, so callers create an object to use it. Any code outside 1 to 8 matches
     * no case and returns the empty string.
     */
    public String getInquiryStatusDes(int next_step) {
        String des = "";
        switch (next_step) {
            case STATE_ONE:
                des = "待问诊";
                break;
            case STATE_TWO:
                des = "患者未回复";
                break;
            case STATE_THREE:
                des = "沟通中";
                break;
            case STATE_FOUR:
                des = "沟通中，拨打电话/视频未接听";
                break;
            case STATE_FIVE:
                des = "患者未回复，拨打电话/视频未接听";
                break;
            case STATE_SIX:
                des = "拨打电话/视频未接听";
                break;
            case STATE_SEVEN:
                des = "已电话/视频沟通";
                break;
            case STATE_EIGHT:
                des = "已结束问诊";
                break;
        }
        return des;
    }
}
