/*
 * Mutable, Serializable holder of three nullable advice strings, all null until set; toString
 * prints each by name.
 */
package com.dralerix.common.bean

import java.io.Serializable

class DoctorAdviceBean :Serializable{
    var tabooAdvice: String? = null
    var timeAdvice: String? = null
    var moreInfo: String? = null


    override fun toString(): String {
        return "DoctorAdviceBean(tabooAdvice=$tabooAdvice, timeAdvice=$timeAdvice, moreInfo=$moreInfo)"
    }
}
