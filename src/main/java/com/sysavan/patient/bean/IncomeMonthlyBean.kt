package com.sysavan.patient.bean

/**
 * An item of the response that lists it; members are added as the screens read them.
 */
class IncomeMonthlyBean {
    /** Month, "yyyy-MM". */
    var date: String = ""
    /** Total income of the month. */
    var amount: String = ""
    /** Of it, from prescriptions. */
    var yao_amount: String = ""
    /** Of it, from consultations. */
    var zi_amount: String = ""
}
