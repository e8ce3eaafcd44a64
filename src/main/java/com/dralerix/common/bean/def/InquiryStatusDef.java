/*
 * Maps the eight numeric inquiry status codes, 1 through 8, to the Chinese labels shown in the
 * app. The constants feed a source-retained IntDef, so lint can flag ints outside the set, but
 * nothing is checked at run time. getInquiryStatusDes does the lookup and needs an instance.
 */
package com.dralerix.common.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InquiryStatusDef {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;


    /**
     * 问诊状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_ONE, STATE_TWO, STATE_THREE, STATE_FOUR, STATE_FIVE, STATE_SIX, STATE_SEVEN, STATE_EIGHT})
    public @interface InquiryStatus {
    }

    /**
     * 取问诊状态描述
     */
    public String getInquiryStatusDes(@InquiryStatus int state) {
        // Starts empty and the switch has no default, so any code outside 1 to 8, such as 0 or 9,
        // returns "" rather than failing.
        String des = "";
        switch (state) {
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
