/*
 * Codes for three parts of a day, morning 1, afternoon 2 and evening 3, with a method returning
 * each one's Chinese label.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DayDef {

    @IntDef({DayDef.MORNING, DayDef.AFTERNOON, DayDef.NIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Day {
    }

    public static final int MORNING = 1;  //上午
    public static final int AFTERNOON = 2;  //下午
    public static final int NIGHT = 3; //晚上

    /**
     * The switch has no default branch, so any other int leaves desc at "" and that is returned.
     */
    public String getDayDesc(@Day int day) {
        String desc = "";

        switch (day) {
            case MORNING:
                desc = "上午";
                break;
            case AFTERNOON:
                desc = "下午";
                break;
            case NIGHT:
                desc = "晚上";
                break;
        }

        return desc;
    }
}
