package com.dralerix.prescription.bean

/**
 * 复诊
 */
data class RevieweMedicalBean(
    val current_page: Int,
    val data: List<RevieweMedicalData>,
    val has_more_pages: Boolean,
    val last_page: Int,
    val per_page: Int,
    val total_number: Int
)
