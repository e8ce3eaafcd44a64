/*
 * Four review status codes, from 1 not reviewed through 4 rejected, mapped to Chinese labels by
 * getExamineDesc.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExamineDef {
    @IntDef({ExamineDef.UNREVIEWED, ExamineDef.INREVIEW, ExamineDef.APPROVE, ExamineDef.UNAPPROVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Examine {
    }

    public static final int UNREVIEWED = 1; //未审核
    public static final int INREVIEW = 2; //审核中
    public static final int APPROVE = 3; //审核通过
    public static final int UNAPPROVE = 4; //审核未通过

    /**
     * Labels match the constant comments one to one, e.g. 3 gives 审核通过 and 4 gives 审核未通过. Any
     * value outside 1–4 returns "".
     */
    public String getExamineDesc(@Examine int examine) {
        String string = "";

        switch (examine) {
            case UNREVIEWED:
                string = "未审核";
                break;
            case INREVIEW:
                string = "审核中";
                break;
            case APPROVE:
                string = "审核通过";
                break;
            case UNAPPROVE:
                string = "审核未通过";
                break;
            default:
                break;
        }

        return string;
    }

}
