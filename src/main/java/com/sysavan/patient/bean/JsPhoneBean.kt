/*
 * Plain holder; phone defaults to empty when the JSON leaves it out.
 */
package com.sysavan.patient.bean

/**
 * What a web page passes to the "phoneNavite" bridge handler (JSON): the number to call.
 */
class JsPhoneBean {
    var phone: String = ""
}
