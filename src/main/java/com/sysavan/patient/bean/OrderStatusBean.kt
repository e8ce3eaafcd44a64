/*
 * Pairs two AssDoctorBean lists, one for confirm status and one for pay status.
 */
package com.sysavan.patient.bean

import com.fh.baselib.entity.AssDoctorBean

data class OrderStatusBean(
    val confirm_status: List<AssDoctorBean>,
    val pay_status: List<AssDoctorBean>
)
