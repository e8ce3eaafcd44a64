/*
 * Plain holder; type defaults to "0" and status to 0, and the other fields are null until set.
 */
package com.sysavan.patient.bean

/**
 * One line of the income details list.
 */
class IncomeDetailsBean {
    var type: String = "0"
    var username: String? = null
    var flow_sn: String? = null
    var ctime: String? = null
    var status: Int = 0
    var comm_amount: String? = null
}
