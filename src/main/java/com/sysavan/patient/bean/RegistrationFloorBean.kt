package com.sysavan.patient.bean

/**
 * A registration place (floor) of the offline clinic.
 */
class RegistrationFloorBean(
    var place_id: String? = null,
    var place_name: String? = null
)
