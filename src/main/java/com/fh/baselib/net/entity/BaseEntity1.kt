/*
 * Smaller response envelope holding a code, a message and a nullable data payload.
 */
package com.fh.baselib.net.entity

/**
 *   注释：接口数据结构
 */
class BaseEntity1<T> {

    var code: Int = -1
    /**
     * toString reads msg, so calling it before msg is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msg: String
    var data: T? = null



    override fun toString(): String {
        return "HttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }

}
