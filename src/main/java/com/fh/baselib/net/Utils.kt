/*
 * Wraps a JSON string, sent unchanged, as a request body typed application/json with UTF-8
 * charset.
 */
package com.fh.baselib.net

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object Utils {
    /**
     * json 字符串作请求体
     */
    @JvmStatic
    fun createJson(json: String): RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
