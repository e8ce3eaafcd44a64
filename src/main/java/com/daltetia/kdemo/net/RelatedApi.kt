/*
 * Both functions return RAPI as resolved on the given object. Java calls them as static methods of
 * RelatedApi.
 */
@file:JvmName("RelatedApi")

package com.daltetia.kdemo.net

import com.dralerix.prescription.net.RelatedApiService

/**
 * 相关请求 api：在类里 `getRAPI()`，在扩展函数/协程里 `getRAPI(scope)`，都取 [RAPI]。
 */
fun Any.getRAPI(): RelatedApiService = RAPI

/**
 * Without this name, both functions would compile to getRAPI(Object) in one class and clash.
 */
@JvmName("getRAPIOf")
fun getRAPI(owner: Any): RelatedApiService = owner.RAPI
