/*
 * Plain holder; all three fields stay null when the server leaves them out.
 */
package com.sysavan.patient.bean

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 * One banner of the workbench: its title, picture and the page a tap opens.
 */
class AdvertisingBean {
    var title: String? = null
    var pic: String? = null
    var link: String? = null
}
