package com.sysavan.patient.utils

import com.sysavan.patient.net.DyApiService
import com.sysavan.patient.net.DyServiceFactory

/**
 * The app's requests, in the short form presenters and ViewModels call: API(this).xxx() or API().xxx().
 * Every endpoint is DyApiService's, taken from DyServiceFactory when the API is made (so a service set
 * through DyServiceFactory.setService is used); the caller passed in is not needed for the request.
 */
class API(caller: Any? = null) : DyApiService by DyServiceFactory.getService()
