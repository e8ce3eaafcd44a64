/*
 * Order status codes 0 to 4, where 0 stands for all orders, with a method returning the label for
 * each.
 */
package com.sysavan.patient.bean.def;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderStatusDef {

    @IntDef({OrderStatusDef.ALL, OrderStatusDef.PENDING_TREATMENT, OrderStatusDef.CANCELLED, OrderStatusDef.VISITED, OrderStatusDef.WAITING_PAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatus {
    }

    public static final int ALL = 0; //全部
    public static final int PENDING_TREATMENT = 1; //待就诊
    public static final int CANCELLED = 2; //已取消
    public static final int VISITED = 3;  //已就诊
    public static final int WAITING_PAY = 4; //待支付

    /**
     * ALL has its own case but still returns "", the same result as an unknown code. For example,
     * 4 gives 待支付 and 2 gives 已取消.
     */
    public String getOrderStatus(@OrderStatus int status) {
        String string = "";

        switch (status) {
            case ALL:
                string = "";
                break;
            case PENDING_TREATMENT:
                string = "待就诊";
                break;
            case CANCELLED:
                string = "已取消";
                break;
            case VISITED:
                string = "已就诊";
                break;
            case WAITING_PAY:
                string = "待支付";
                break;
            default:
                break;
        }
        return string;
    }


}
