/*
 * Uses Java serialization, so cached objects and everything they reference must be Serializable.
 */
package com.fh.baselib.net.cache.converter

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Java 序列化（缓存的对象须实现 Serializable）
 */
class SerializableDiskConverter : IDiskConverter {
    override fun toBytes(data: Any): ByteArray {
        val out = ByteArrayOutputStream()
        // The stream is closed before toByteArray, so its buffered bytes reach out first.
        ObjectOutputStream(out).use { it.writeObject(data) }
        return out.toByteArray()
    }

    override fun fromBytes(bytes: ByteArray): Any? =
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
}
