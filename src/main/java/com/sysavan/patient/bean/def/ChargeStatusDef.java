/*
 * Defines five charge status codes, 1 to 5, and turns a code into a Chinese status label.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChargeStatusDef {
    /**
     * SOURCE retention keeps this annotation for lint at compile time only; at run time any int
     * can still reach getChargeStatus.
     */
    @IntDef({UNPAID, PAYMENT_SUCCESSFUL, REFUNDED, PAYMENT_EXPIRED, REFUNDING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChargeStatus {
    }

    public static final int UNPAID = 1; //未支付
    public static final int PAYMENT_SUCCESSFUL = 2; //支付成功
    public static final int REFUNDED = 3; //已退款
    public static final int PAYMENT_EXPIRED = 4; //支付过期
    public static final int REFUNDING = 5;//退款中

    /**
     * Unknown codes fall to default and return "". Code 2 gives 已支付, not the 支付成功 wording of its
     * constant comment. Code 5 gives a longer label that adds the 1–3 working day refund time: 退款中
     * 1-3个工作日到账.
     */
    public String getChargeStatus(@ChargeStatus int status) {
        String string = "";

        switch (status) {
            case UNPAID:
                string = "未支付";
                break;
            case PAYMENT_SUCCESSFUL:
                string = "已支付";
                break;
            case REFUNDED:
                string = "已退款";
                break;
            case PAYMENT_EXPIRED:
                string = "超时未支付";
                break;
            case REFUNDING:
                string = "退款中 1-3个工作日到账";
                break;
            default:
                break;

        }

        return string;
    }
}
