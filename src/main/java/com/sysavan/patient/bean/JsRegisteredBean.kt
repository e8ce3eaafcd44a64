/*
 * Plain holder; param defaults to empty when the JSON leaves it out.
 */
package com.sysavan.patient.bean

/**
 * What a web page passes to the "registrationNavite" bridge handler (JSON): the parameter the
 * login screen is opened with.
 */
class JsRegisteredBean {
    var param: String = ""
}
