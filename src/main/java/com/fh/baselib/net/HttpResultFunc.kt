/*
 * Unwraps a BaseEntity to its data field, cast unchecked to T, so an RxJava map step can pass the
 * payload downstream.
 */
package com.fh.baselib.net

import com.fh.baselib.net.entity.BaseEntity
import io.reactivex.functions.Function

class HttpResultFunc<T> : Function<BaseEntity<T>, T> {

    /**
     * 预处理请求结果.
     *
     *
     * 将返回结果转换为T
     */
    override fun apply(tBaseEntity: BaseEntity<T>): T {
        if (tBaseEntity.errno == HttpCode.SUCCESS) {
            return tBaseEntity.data as T
        }
        return tBaseEntity.data as T
    }
}
