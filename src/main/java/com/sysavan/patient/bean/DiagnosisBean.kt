/*
 * Plain holder of a single nullable name.
 */
package com.sysavan.patient.bean

/**
 * A diagnosis (disease label) that can be picked for a patient.
 */
class DiagnosisBean {
    var name: String? = null
}
