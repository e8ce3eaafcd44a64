/*
 * Plain holder; id defaults to empty so it is never null, while question may be null.
 */
package com.sysavan.patient.bean

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 * One help-centre question: its id opens the answer page.
 */
class HelpCenterBean {
    var id: String = ""
    var question: String? = null
}
