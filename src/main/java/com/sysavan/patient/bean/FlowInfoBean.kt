package com.sysavan.patient.bean

/**
 * An item of the response that lists it; members are added as the screens read them.
 */
class FlowInfoBean {
    /** Account balance as the server formats it. */
    val total_amount: String? = null
}
