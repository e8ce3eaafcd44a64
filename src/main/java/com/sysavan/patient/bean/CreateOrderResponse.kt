/*
 * Result of order creation: ids, a PaymentBillBean, a payment QR code and a share link.
 */
package com.sysavan.patient.bean

data class CreateOrderResponse(
    val order_id: Int,
    val order_sn: String,
    val payment_bill: PaymentBillBean,
    val qrcode: String, // 支付二维码
    val share_url: String // 订单分享链接
)
