package com.dralerix.xbaselib.event

/**
 * 患者信息(环信群组)获取结果，RxBus 发送
 */
class GetPatientInfoSuccessEvent(
    var isSuccess: Boolean = false,
    var hxgroupid: String = "",
    var msg: String = ""
)
