package com.sysavan.patient.bean

/**
 * Every field is a required String, so age and order money are passed as text; only patient_id is
 * nullable and may be omitted when no existing patient is chosen.
 */
data class CreateOrderRequest(
    val patient_name: String,           // 就诊人姓名
    val patient_idcard: String,         // 证件号码
    val patient_idcard_type: String,    // 证件类型
    val patient_mobile: String,         // 就诊人手机号
    val patient_age: String,            // 就诊人年龄
    val patient_sex: String,            // 就诊人性别
    val doctor_id: String,              // 医生ID
    val patient_id: String?,            // 就诊人ID（可选）
    val room_type: String,              // 诊疗室类型
    val classes_category: String,       // 班次类型
    val offline_classes_times_id: String,// 排班ID
    val pay_method: String,             // 支付方式
    val classes_day: String,            // 就诊日期
    val order_money: String             // 订单金额
)
