/*
 * Plain holder of one nullable title.
 */
package com.sysavan.patient.bean

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 */
class MessageNotificationBean {
    var title: String? = null
}
