/*
 * Holds either a success value or the failing BaseEntity, plus two flags.
 */
package com.sysavan.patient.net

import com.fh.baselib.net.entity.BaseEntity

class Response<T> {
    var autoToast = true
    var boo: Boolean = false

    var fail: BaseEntity<T>? = null
    var success: T? = null
}
