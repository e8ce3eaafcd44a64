/*
 * Plain holder. assistants is created by default, so its fields can be read without first checking
 * it for null. hxname, hxpasswd and mobile default to empty, and platform defaults to 1.
 */
package com.sysavan.patient.bean

/**
 * Reply of app/assistants/login: the session token and the assistant account that logged in.
 */
class LoginResponse {
    var token: String = ""
    var assistants: Assistants = Assistants()

    class Assistants {
        var id: String? = null
        var name: String? = null
        var avatar: String? = null
        var hxname: String = ""
        var hxpasswd: String = ""
        var mobile: String = ""
        var reg_hospital_id: Int = 0
        var platform: Int = 1
        var is_permission: String = ""
    }
}
