/*
 * Payment status codes 1 to 8 plus 10, named by number words, with a method turning each into a
 * Chinese label. Nine is not among the codes.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayStatusDef {

    /**
     * This annotation is also named ClinicType, like the one in ClinicTypeDef. Write
     * PayStatusDef.ClinicType so that the other one is not picked up by mistake.
     */
    @IntDef({PayStatusDef.ONE, PayStatusDef.TWO, PayStatusDef.THREE, PayStatusDef.FOUR, PayStatusDef.FIVE, PayStatusDef.SIX, PayStatusDef.SEVEN, PayStatusDef.EIGHT, PayStatusDef.TEN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClinicType {
    }

    public static final int ONE = 1; //待支付
    public static final int TWO = 2; //已支付
    public static final int THREE = 3; //退款中
    public static final int FOUR = 4; //部分退款
    public static final int FIVE = 5; //全部退款
    public static final int SIX = 6; //退款失败
    public static final int SEVEN = 7; //已取消
    public static final int EIGHT = 8; //待补价
    /**
     * Value 10 carries the same 已取消 meaning as SEVEN.
     */
    public static final int TEN = 10; //已取消


    /**
     * SEVEN and TEN share one branch, so both 7 and 10 give 已取消, and 8 gives 待补价. Nine or any
     * other value falls to default and gives "".
     */
    public String getClinicTypeDes(@ClinicType int type) {
        String string = "";
        switch (type) {
            case ONE:
                string = "待支付";
                break;
            case TWO:
                string = "已支付";
                break;
            case THREE:
                string = "退款中";
                break;
            case FOUR:
                string = "部分退款";
                break;
            case FIVE:
                string = "全部退款";
                break;
            case SIX:
                string = "退款失败";
                break;
            case SEVEN:
            case TEN:
                string = "已取消";
                break;
            case EIGHT:
                string = "待补价";
                break;
            default:

                break;
        }
        return string;
    }


}
