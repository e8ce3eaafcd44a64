/*
 * Pairs a String total with an Int order status; both required.
 */
package com.sysavan.patient.bean

data class OfflineOrderNumBean(
    val total: String,//总数
    val order_status: Int,//订单状态
)
