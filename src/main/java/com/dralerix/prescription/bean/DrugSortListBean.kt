/*
 * Holds one page of sort names with paging counters; has_more_pages tells callers whether another
 * page follows.
 */
package com.dralerix.prescription.bean

data class DrugSortListBean(
    val current_page: Int, //当前页码
    val per_page: Int, //每页显示条数
    val last_page: Int, //最后一页页码
    val total_number: Int, //数据总条数
    val has_more_pages: Boolean, //是否还有下一页
    var data : List<DrugSortBean>
)
