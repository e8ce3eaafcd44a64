/*
 * Maps the integer prescription status codes 1 through 8 to fixed Chinese display labels. The
 * nested annotation only marks int parameters that are meant to hold one of these codes. With
 * SOURCE retention it is dropped at compile time, so it does not check values at run time.
 */
package com.dralerix.prescription.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrescriptionStatusDef {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PrescriptionStatus {
    }

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;

    /**
     * The label starts empty and only the eight constants match a case, so a code such as 0 or 9
     * returns an empty string. This is an instance method even though it reads no state, so
     * callers need an object to call it.
     */
    public String getPrescriptionStatusDes(@PrescriptionStatus int status) {
        String mDes = "";
        switch (status) {
            case STATE_ONE:
                mDes = "待确认";
                break;
            case STATE_TWO:
                mDes = "待支付";
                break;
            case STATE_THREE:
                mDes = "已支付待审方";
                break;
            case STATE_FOUR:
                mDes = "已支付待发药";
                break;
            case STATE_FIVE:
                mDes = "已发药";
                break;
            case STATE_SIX:
                mDes = "已发药待签收";
                break;
            case STATE_SEVEN:
                mDes = "已收货";
                break;
            case STATE_EIGHT:
                mDes = "已关闭";
                break;
        }
        return mDes;
    }
}
