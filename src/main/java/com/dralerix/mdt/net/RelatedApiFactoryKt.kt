/*
 * Gives any object three ways to reach the single RelatedApiFactory.api client; the JvmName
 * annotations keep the Java getters from clashing.
 */
@file:JvmName("RelatedApiFactoryKt")

package com.dralerix.mdt.net

const val SERVER_ADDRESS = "serverAddress"

val Any.RAPI: RelatedApiService by lazy {
    RelatedApiFactory.api
}

@JvmName("getRAPIOf")
fun Any.getRAPI(): RelatedApiService = RAPI

val Any.rAPI: RelatedApiService @JvmName("getRAPIOfReceiver") get() = RAPI
