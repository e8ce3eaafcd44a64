/*
 * Visit grade codes, 1 expert, 2 special needs and 3 ordinary, with a method returning each one's
 * Chinese label.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VisitTypeDef {

    @IntDef({VisitTypeDef.EXPERT, VisitTypeDef.SPECIAL_NEEDS, VisitTypeDef.ORDINARY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VisitType {
    }

    public static final int EXPERT = 1; //专家
    public static final int SPECIAL_NEEDS = 2; //特需
    public static final int ORDINARY = 3; //普通

    /**
     * Named getDayDesc like DayDef's method, but it takes a VisitType code. With no default
     * branch, any other int returns "".
     */
    public String getDayDesc(@VisitType int day) {
        String desc = "";

        switch (day) {
            case EXPERT:
                desc = "专家";
                break;
            case SPECIAL_NEEDS:
                desc = "特需";
                break;
            case ORDINARY:
                desc = "普通";
                break;
        }

        return desc;
    }

}
