/*
 * Sends the string as given, with the UTF-8 charset; it is not parsed or checked as JSON.
 */
package com.dralerix.xbaselib.net

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object XUtils {
    /**
     * json 字符串转为 application/json 请求体
     */
    fun createJson(json: String): RequestBody {
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
