package com.sysavan.patient.bean.register

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 */
class RegisterPatientsBean
