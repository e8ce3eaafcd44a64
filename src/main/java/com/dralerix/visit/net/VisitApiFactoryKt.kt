@file:JvmName("VisitApiFactoryKt")

package com.dralerix.visit.net

const val VISIT_SERVER_ADDRESS = "VisitServerAddress"
const val VISIT_SERVER_WEB_URL = "VisitServerWebUrl"

/**
 * A single top-level lazy backs this extension, so every receiver shares the same service
 * instance.
 */
val Any.RAPI: VisitApiService by lazy { VisitApiFactory.api }

/**
 * The form the ViewModels call: getRAPI() gives the same shared service as RAPI.
 */
@JvmName("callRAPI")
fun Any.getRAPI(): VisitApiService = RAPI
