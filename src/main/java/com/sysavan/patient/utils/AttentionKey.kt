/*
 * Holds a doctor ID and a changeable follow flag. Equality and hash use only the ID, so a stored
 * key stays findable in a hash map after its flag flips.
 */
package com.sysavan.patient.utils

/**
 * 关注集合的Key
 */
class AttentionKey {

    /**
     * 医生ID
     */
    val doctorId: String

    /**
     * 是否关注
     */
    var isFan: Boolean

    /**
     * 构造方法
     *
     * @param[doctorId] 医生ID
     * @param[isFan] 是否关注
     */
    constructor(doctorId: String, isFan: Boolean) {
        this.doctorId = doctorId
        this.isFan = isFan
    }

    /**
     * Two keys with the same doctor ID are equal whatever their isFan values are.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AttentionKey) {
            return false
        }
        if (other.doctorId != this.doctorId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return doctorId.hashCode()
    }
}
