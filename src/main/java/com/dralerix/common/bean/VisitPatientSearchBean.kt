package com.dralerix.common.bean

/**
 * 就诊人搜索结果
 *
 * @property data
 * @property current_page
 * @property has_more_pages
 * @property last_page
 */
data class VisitPatientSearchBean(
        val current_page: Int,
        val total_number: Int,
        val last_page: Int,
        val has_more_pages: Boolean,
        val waitNum: Int,
        val data: List<VisitPatientBean>
)
