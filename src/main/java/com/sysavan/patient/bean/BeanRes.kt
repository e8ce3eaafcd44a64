/*
 * Plain holder; code defaults to 0, so a reply without a code reads the same as success.
 */
package com.sysavan.patient.bean

/**
 * Reply of an order change (order/cancel, order/update): code 0 when done, and the order as it now
 * stands when the server sends it back.
 */
class BeanRes {
    var code: Int = 0
    var data: RegisterOrderBean? = null
}
