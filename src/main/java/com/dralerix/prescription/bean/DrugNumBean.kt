/*
 * Holds one page of prescription detail results with its paging counters; the data list can be
 * replaced.
 */
package com.dralerix.prescription.bean

data class DrugNumBean(
    val current_page: Int, //当前页码
    val per_page: Int, //每页显示条数
    val last_page: Int, //最后一页页码
    val total_number: Int, //数据总条数
    var data: List<PrescriptionDetailBean>
)
