/*
 * Backs the router's object passing with one Gson instance created with the service: object2Json
 * writes any object as a JSON string, and json2Object or parseObject read it back into a Class or
 * into a generic Type.
 */
package com.dralerix.common.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * ARouter's serialization service: carries the objects of `withObject(...)` as JSON and turns them back
 * into the `@Autowired` fields' types in the injectors.
 */
@Route(path = "/json/service")
class JsonServiceImpl : SerializationService {
    private val gson = Gson()

    override fun init(context: Context?) {
    }

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T = gson.fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    override fun <T> parseObject(input: String?, clazz: Type?): T = gson.fromJson(input, clazz)
}
