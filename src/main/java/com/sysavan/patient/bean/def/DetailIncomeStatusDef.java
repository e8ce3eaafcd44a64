/*
 * Codes for income, refund and withdrawal entries, with a method that gives the sign to put before
 * an amount.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DetailIncomeStatusDef {
    @IntDef({DetailIncomeStatusDef.INCOME, DetailIncomeStatusDef.REFUND, DetailIncomeStatusDef.WITHDRAW_DEPOSIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetailIncomeStatus {
    }

    public static final int INCOME = 1; //收入
    public static final int REFUND = 2;   //退款
    public static final int WITHDRAW_DEPOSIT = 3; //提现

    /**
     * Income returns "+". Refund and withdrawal share one branch and both return "-", e.g. 3 gives
     * "-". Any other code returns "", which leaves the amount unsigned.
     */
    public String getDetailIncomeStatusDesc(@DetailIncomeStatus int status) {
        String string = "";

        switch (status) {

            case INCOME:
                string = "+";
                break;
            case REFUND:
            case WITHDRAW_DEPOSIT:
                string = "-";
                break;
            default:
                break;
        }

        return string;
    }
}
