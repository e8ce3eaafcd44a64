/*
 * Contract for objects that show one doctor's follow state and receive its changes through
 * stateChanged.
 */
package com.sysavan.patient.utils

interface AttentionWatcher {
    fun stateChanged(isFan: Boolean)
    fun register(register:Any?,doctorId:String?,isFan:Any?)
    fun unregister()
}
