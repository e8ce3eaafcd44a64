/*
 * data is created by default, so callers can read data.code without a null check. Note that code
 * defaults to empty, not to "0".
 */
package com.sysavan.patient.bean

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 */
class BeanSavedocarea {
    var data: Data = Data()

    /** code "0" means the call succeeded; message is shown to the user either way. */
    class Data {
        var code: String = ""
        var message: String = ""
    }
}
