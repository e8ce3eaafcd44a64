/*
 * Charge status codes 1 to 5, mapped to Chinese labels. The values are the same as in
 * ChargeStatusDef, but some labels differ.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TelChargeStatusDef {

    @IntDef({TelChargeStatusDef.UNPAID, TelChargeStatusDef.PAY_SUCCESS, TelChargeStatusDef.REFOUND, TelChargeStatusDef.OVERDUE_PAYMENT, TelChargeStatusDef.REFOUNDING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TelChargeStatus {
    }

    public static final int UNPAID = 1; //未支付
    public static final int PAY_SUCCESS = 2; //支付成功
    public static final int REFOUND = 3; //已退款
    public static final int OVERDUE_PAYMENT = 4; //未支付过期
    public static final int REFOUNDING = 5;//退款中

    /**
     * Code 2 gives 支付成功 and 4 gives 未支付过期, where ChargeStatusDef gives 已支付 and 超时未支付. Code 5 gives
     * a plain 退款中 with no time note, and unknown codes return "".
     */
    public String getTelChargeStatus(@TelChargeStatus int status) {
        String string = "";

        switch (status) {
            case UNPAID:
                string = "未支付";
                break;
            case PAY_SUCCESS:
                string = "支付成功";
                break;
            case REFOUND:
                string = "已退款";
                break;
            case OVERDUE_PAYMENT:
                string = "未支付过期";
                break;
            case REFOUNDING:
                string = "退款中";
                break;
            default:
                break;
        }

        return string;
    }
}
