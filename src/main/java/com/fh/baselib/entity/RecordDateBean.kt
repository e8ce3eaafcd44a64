/*
 * Holds one dated entry with times, fee and total, sold and surplus counts.
 */
package com.fh.baselib.entity

/**
 * classes_type_text is typed Any, so check its runtime type before use.
 */
data class RecordDateBean(
    val category: Int,
    val category_text: String,
    val classes_id: String,
    val classes_type: Int,
    val classes_type_text: Any,
    val day: String,
    val end_time: String,
    val id: String,
    val key: Int,
    val number_fee: String,
    val room_type: String,
    val room_type_tex: String,
    val sell_number: Int,
    val start_time: String,
    val surplus_number: Int,
    val total_number: Int,
    val week_day: String
)
