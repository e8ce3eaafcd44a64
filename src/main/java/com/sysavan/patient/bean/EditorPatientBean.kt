package com.sysavan.patient.bean

/**
 * Patient data the prescription editor fetches for a patient: the dosage form (typeid) and the
 * dose limit of the last prescription ("total_perDay_perDose", e.g. "7_1_2").
 */
class EditorPatientBean {
    var typeid: String? = null
    var use_limit: String? = null
}
