/*
 * Payment bill with an integer id and expiry time, plus its order code and amount as strings.
 */
package com.sysavan.patient.bean

data class PaymentBillBean(
    val id: Int,
    val pay_expire_time: Int,
    val payment_order_code: String,
    val should_money: String
)
