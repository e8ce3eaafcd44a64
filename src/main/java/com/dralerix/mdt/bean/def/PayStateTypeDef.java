/*
 * Holds payment-state codes as the strings "1" to "6" and maps each to a Chinese label through
 * getPayStateDesc. That method is an instance method and returns an empty string for any other
 * code; a null code throws NullPointerException from the string switch. PayStateType has no
 * members and is kept only in source, not in class files.
 */
package com.dralerix.mdt.bean.def;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayStateTypeDef {

    public static final String TO_BE_PAID = "1";
    public static final String PAID = "2";
    public static final String TIMEOUT = "3";
    public static final String PARTIAL_REFUND = "4";
    public static final String FULL_REFUND = "5";
    public static final String REFUNDING = "6";

    @Retention(RetentionPolicy.SOURCE)
    public @interface PayStateType {
    }

    public String getPayStateDesc(String type) {
        String desc = "";
        switch (type) {
            case TO_BE_PAID:
                desc = "待支付";
                break;
            case PAID:
                desc = "已支付";
                break;
            case TIMEOUT:
                desc = "支付超时";
                break;
            case PARTIAL_REFUND:
                desc = "部分退款";
                break;
            case FULL_REFUND:
                desc = "全部退款";
                break;
            case REFUNDING:
                desc = "退款中";
                break;
        }
        return desc;
    }

}
