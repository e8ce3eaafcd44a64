/*
 * An RxJava map step that drops the cache flag and keeps only the data.
 */
package com.fh.baselib.net.cache

import com.fh.baselib.net.cache.model.CacheResult
import io.reactivex.functions.Function

/**
 * 去掉缓存来源，只留数据
 */
class CacheResultFunc<T> : Function<CacheResult<T>, T> {
    override fun apply(result: CacheResult<T>): T = result.data
}
