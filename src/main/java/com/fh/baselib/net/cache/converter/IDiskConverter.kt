/*
 * Converts cached objects to bytes and back for RxCache's files.
 */
package com.fh.baselib.net.cache.converter

/**
 * 缓存对象与字节之间的转换
 */
interface IDiskConverter {
    fun toBytes(data: Any): ByteArray
    fun fromBytes(bytes: ByteArray): Any?
}
