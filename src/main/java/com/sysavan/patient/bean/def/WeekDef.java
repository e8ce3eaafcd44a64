/*
 * Day-of-week codes from Monday 1 to Sunday 7 and a method turning each into a 周 label.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WeekDef {


    /**
     * Sunday is 7 here, not 1 as in java.util.Calendar, so a value taken from Calendar.DAY_OF_WEEK
     * must be converted before use.
     */
    @IntDef({MON, TUE, WED, THU, FRI, SAT, SUN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Week {
    }

    public static final int MON = 1; //周一
    public static final int TUE = 2; //周二
    public static final int WED = 3; //周三
    public static final int THU = 4; //周四
    public static final int FRI = 5; //周五
    public static final int SAT = 6; //周六
    public static final int SUN = 7; //周日

    /**
     * Each code maps to one label, e.g. 1 gives 周一 and 7 gives 周日. Any value outside 1–7 returns
     * "".
     */
    public String getWeekDes(@Week int week) {

        String string = "";

        switch (week) {
            case MON:
                string = "周一";
                break;
            case TUE:
                string = "周二";
                break;
            case WED:
                string = "周三";
                break;
            case THU:
                string = "周四";
                break;
            case FRI:
                string = "周五";
                break;
            case SAT:
                string = "周六";
                break;
            case SUN:
                string = "周日";
                break;
            default:
                break;
        }


        return string;
    }


}
