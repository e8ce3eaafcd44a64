/*
 * Defaults to an empty list and page 1, so a reply missing either field reads as a single empty
 * page.
 */
package com.sysavan.patient.bean

import com.fh.baselib.entity.RoomListBean

/**
 * One page of cloud clinic rooms (app/airclinic/index): the rooms and the last page number.
 */
class BeanConsultationRoom {
    var data: List<RoomListBean> = ArrayList()
    var last_page: Int = 1
}
