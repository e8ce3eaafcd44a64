/*
 * Holds room, group, consultation and schedule IDs as strings, with helpers to read the room
 * number and check completeness.
 */
package com.dralerix.common.bean

import java.io.Serializable

data class MdtRoomInfoBean(
    var room_id: String = "",
    var group_id: String = "",
    var ct_id: String = "",// 会诊ID
    var schedule_id: String = "",
) : Serializable {

    // 转换 String 为 int
    fun roomId(): Int {
        // Empty yields 0, while non-numeric text throws NumberFormatException.
        return if (room_id.isNotEmpty()) room_id.toInt() else 0
    }

    // String 是否为空，所有参数都有才符合 使用场景
    fun nullFlag(): Boolean {
        return room_id.isEmpty() || group_id.isEmpty() || ct_id.isEmpty() || schedule_id.isEmpty()
    }
}
