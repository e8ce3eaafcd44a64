/*
 * Three consultation order states, 1 waiting, 2 cancelled and 3 done, mapped to Chinese labels.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TelOrderStatusDef {
    @IntDef({TelOrderStatusDef.TO_BE_CONSULTED, TelOrderStatusDef.CANCELLED, TelOrderStatusDef.COMPLETED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TelOrderStatus {
    }

    public static final int TO_BE_CONSULTED = 1; //待咨询
    public static final int CANCELLED = 2; //已取消
    public static final int COMPLETED = 3;  //已咨询


    /**
     * Unlike OrderStatusDef, there is no 0 code for all orders. For example, 3 gives 已咨询, and any
     * value other than 1–3 returns "".
     */
    public String getTelOrderStatus(@TelOrderStatus int status) {
        String string = "";
        switch (status) {
            case TO_BE_CONSULTED:
                string = "待咨询";
                break;
            case CANCELLED:
                string = "已取消";
                break;
            case COMPLETED:
                string = "已咨询";
                break;
            default:
                break;
        }
        return string;
    }


}
