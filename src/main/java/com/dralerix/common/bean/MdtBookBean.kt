/*
 * Pairs booking data with a type string marking success or failure.
 */
package com.dralerix.common.bean

data class MdtBookBean(
    val data: BookData,
    val type: String // 1 成功 0 失败
)
