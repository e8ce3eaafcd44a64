/*
 * Defines the storage keys read by RelatedApiFactory and an extension giving any object its shared
 * service.
 */
@file:JvmName("RelatedApiFactoryKt")

package com.daltetia.kdemo.net

import com.dralerix.prescription.net.RelatedApiService

const val SERVER_ADDRESS = "serverAddress"
const val SERVER_WEB_URL = "serverWebUrl"

/**
 * 相关请求 api扩展
 */
val Any.RAPI: RelatedApiService by lazy { RelatedApiFactory.api }
