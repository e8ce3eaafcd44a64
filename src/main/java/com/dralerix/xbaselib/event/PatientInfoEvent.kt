package com.dralerix.xbaselib.event

/**
 * 请求患者信息，RxBus 发送 (患者id, 用户id, 医患关系id)
 */
class PatientInfoEvent(
    var pid: String?,
    var uid: String?,
    var doctorPatientId: String?
)
