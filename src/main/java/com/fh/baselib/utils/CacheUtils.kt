/*
 * Returns the path of the external cache directory when storage is mounted and that directory
 * exists, else the internal one; a null context falls back to BaseApplication.appContext.
 */
package com.fh.baselib.utils

import android.content.Context
import android.os.Environment
import com.fh.baselib.BaseApplication

/**
 * 缓存目录：有外部存储时用外部缓存目录，否则用内部缓存目录
 */
class CacheUtils {
    fun getCacheDir(context: Context?): String {
        val context = context ?: BaseApplication.appContext
        val external = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) context.externalCacheDir else null
        return (external ?: context.cacheDir).path
    }
}
