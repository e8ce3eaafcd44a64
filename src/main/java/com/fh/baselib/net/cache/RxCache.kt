/*
 * Caches request results on disk, one file per key under the app cache directory, and splices them
 * into an RxJava stream. Builder gathers the context, converter, key and mode, build() opens the
 * store, and transformer() wraps an upstream Observable so that each item becomes a CacheResult.
 * In the distinct mode the stored copy is emitted first, then each network item that differs from
 * it, and each network item emitted is written back to disk.
 */
package com.fh.baselib.net.cache

import android.content.Context
import com.fh.baselib.net.cache.converter.IDiskConverter
import com.fh.baselib.net.cache.model.CacheMode
import com.fh.baselib.net.cache.model.CacheResult
import com.fh.baselib.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/**
 * 接口结果的磁盘缓存：以 cachekey 为名存在应用缓存目录下
 */
class RxCache private constructor(private val dir: File, private val converter: IDiskConverter) {

    class Builder {
        private var context: Context? = null
        private var converter: IDiskConverter? = null
        private var cacheKey: String = ""
        private var cacheMode: CacheMode = CacheMode.NO_CACHE

        fun init(context: Context): Builder = apply { this.context = context.applicationContext ?: context }

        fun diskConverter(converter: IDiskConverter): Builder = apply { this.converter = converter }

        fun cachekey(key: String): Builder = apply { cacheKey = key }

        fun cacheMode(mode: CacheMode): Builder = apply { cacheMode = mode }

        /**
         * init and diskConverter must both be called first; a missing context or converter throws
         * NullPointerException here.
         */
        fun build(): RxCache = RxCache(File(context!!.cacheDir, "rxcache"), converter!!)

        /**
         * 按当前 key 与策略包装请求
         */
        fun <T> transformer(): ObservableTransformer<T, CacheResult<T>> = build().transformer(cacheKey, cacheMode)
    }

    fun <T> transformer(key: String, mode: CacheMode): ObservableTransformer<T, CacheResult<T>> =
        ObservableTransformer { upstream ->
            when (mode) {
                CacheMode.NO_CACHE -> upstream.map { CacheResult(false, it) }
                // Deferred, so the file is read again at each subscription rather than when the
                // transformer is built.
                CacheMode.CACHEANDREMOTEDISTINCT -> Observable.defer {
                    val cached = load(key)
                    // A stored copy that fails to decode is skipped through onErrorResumeNext
                    // below, and the stream goes on with the network items.
                    val fromCache: Observable<CacheResult<T>> =
                        if (cached == null) Observable.empty()
                        else Observable.fromCallable { CacheResult(true, converter.fromBytes(cached) as T) }
                    // Network items whose serialized bytes equal the stored bytes are dropped;
                    // when nothing is stored, or an item can't be serialized, every item passes.
                    val remote = upstream
                        .filter { !(cached != null && cached.contentEquals(bytes(it))) }
                        .map {
                            save(key, it)
                            CacheResult(false, it)
                        }
                    Observable.concat(fromCache.onErrorResumeNext(Observable.empty()), remote)
                }
            }
        }

    /**
     * The file name is the MD5 of the key read as a positive number in hex, so leading zero digits
     * are dropped and a name may be shorter than 32 characters.
     */
    private fun file(key: String): File =
        File(dir, BigInteger(1, MessageDigest.getInstance("MD5").digest(key.toByteArray())).toString(16))

    private fun bytes(data: Any?): ByteArray? = try {
        data?.let { converter.toBytes(it) }
    } catch (e: Exception) {
        null
    }

    private fun load(key: String): ByteArray? = file(key).takeIf { it.exists() }?.readBytes()

    private fun save(key: String, data: Any?) {
        // Data that can't be serialized is not saved, and a failed write is only logged, so a save
        // failure does not reach the subscriber.
        val b = bytes(data) ?: return
        try {
            dir.mkdirs()
            file(key).writeBytes(b)
        } catch (e: Exception) {
            LogUtil.e("缓存写入失败:$e")
        }
    }
}
