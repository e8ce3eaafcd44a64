/*
 * Serializable set of dose ratio strings with a status flag.
 */
package com.dralerix.common.bean

import java.io.Serializable

class ParticleDoseBean(var ordinaryRatio: String,var toxicRatio: String,var diarrheaRatio: String,var statusRatio: String) :
    Serializable{
    /**
     * True only for the exact string "1".
     */
    val statusRatioBool: Boolean
        get() = statusRatio == "1"
}
