/*
 * The single id starts null, so a reader must handle a missing plan id.
 */
package com.sysavan.patient.bean

/**
 * Payload of a "treatment plan waiting" push message: the id of the plan to open.
 */
class WaitBean {
    var id: String? = null
}
