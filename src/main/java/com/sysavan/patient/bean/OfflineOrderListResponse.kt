package com.sysavan.patient.bean

import java.util.ArrayList

// 线下挂号订单列表响应
data class OfflineOrderListResponse(
    val current_page: Int,
    val has_more_pages: Boolean,
    val last_page: Int,
    val per_page: Int,
    val total_number: Int,
    val data: ArrayList<RegisterOrderBean>
)
