/*
 * Defines the int codes 1 for following and 2 for cancelling a follow. A source-only IntDef lets
 * lint flag other ints passed where these codes are expected.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AttentionStatusDef {
    @IntDef({AttentionStatusDef.ATTENTION, AttentionStatusDef.CANCEL_ATTENTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AttentonStatus {
    }

    public static final int ATTENTION = 1; //关注
    public static final int CANCEL_ATTENTION = 2; // 取消


    public void getAttentionStatus(@AttentionStatusDef.AttentonStatus int status) {


    }
}
