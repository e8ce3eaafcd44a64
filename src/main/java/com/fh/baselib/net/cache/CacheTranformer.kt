/*
 * Maps each cached result carrying a BaseEntity through CacheResultFunc, so a stream of
 * CacheResult<BaseEntity<T>> is turned into a stream of BaseEntity<T> for callers using compose().
 */
package com.fh.baselib.net.cache

import com.fh.baselib.net.cache.model.CacheResult
import com.fh.baselib.net.entity.BaseEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 *   注释：缓存转换
 */
class CacheTranformer<T> : ObservableTransformer<CacheResult<BaseEntity<T>>, BaseEntity<T>> {
    override fun apply(upstream: Observable<CacheResult<BaseEntity<T>>>): ObservableSource<BaseEntity<T>> {
        return upstream.map(CacheResultFunc<BaseEntity<T>>())
    }

}
