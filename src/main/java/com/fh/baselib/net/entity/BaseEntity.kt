/*
 * Serializable response envelope: a nullable data payload plus status fields. Numeric fields start
 * at -1 (servertime at 0) and strings empty until filled.
 */
package com.fh.baselib.net.entity

import java.io.Serializable

/**
 *   注释：接口请求具名结构
 */
class BaseEntity<T> : Serializable {
    var data       :T?     = null //返回数据
    var servertime :Int    = 0
    var code       :Int    = -1
    var message    :String = ""
    var errno      :Int    = -1
    var logid      :Long   = -1
    var errmsg     :String = ""
    var doctor_type:String = ""
    var total      :Int    = -1
    /**
     * Leaves code, message and doctor_type out of the printed text.
     */
    override fun toString(): String {
        return "BaseEntity(errno=$errno, logid=$logid, errmsg='$errmsg', total='$total', servertime=$servertime, data=$data)"
    }
}
