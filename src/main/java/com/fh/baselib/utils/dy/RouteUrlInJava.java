/*
 * Holds route path constants, each a slash-led path of two or more segments. Pages are identified
 * by these fixed strings, so changing a value changes which path is requested.
 */
package com.fh.baselib.utils.dy;

public class RouteUrlInJava {

    public static final String dkplayer = "/video/dkplayer";

    public static final String videoPlayer = "/video/player";

    public static final String editInquiry = "/edit/inquiry";

    public static final String inquiryDetail = "/inquiry/info";

    /**
     * Route for the refund application details page.
     */
    public static final String refundDetails = "/refund/details";  //申请退款详情页

    public static final String orderChange = "/refund/orderChange";//订单状态变更

    public static final String followup = "/followup/followup";

    /**
     * 医生开方弹框
     */
    public static final String takeMedicine = "/prescribe/template/takemedicine";

    public static final String reasonNonPay = "/reason/reasonNonPay";

}
