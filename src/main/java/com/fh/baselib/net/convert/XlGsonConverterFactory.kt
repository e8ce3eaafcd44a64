/*
 * A Retrofit converter factory built on Gson: request values are written as JSON, and responses
 * are read with the adapter for the declared type. Both methods return a converter for every type,
 * so Retrofit never consults factories added after this one.
 */
package com.fh.baselib.net.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson 转换：请求体转 json，返回体按声明的类型解析
 */
class XlGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(): XlGsonConverterFactory = XlGsonConverterFactory(Gson())
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // The adapter is looked up once, when Retrofit builds the converter for a method, not on
        // each call.
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any?> { body ->
            body.use { adapter.fromJson(it.charStream()) }
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The declared type is ignored; toJson uses the value's runtime class.
        return Converter<Any, RequestBody> { value ->
            gson.toJson(value).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
