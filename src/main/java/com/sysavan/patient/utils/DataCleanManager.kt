/*
 * cleanExternalCache deletes only while external storage is mounted, and it leaves the cache
 * folder itself in place.
 */
package com.sysavan.patient.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Clears the app's cached files.
 */
object DataCleanManager {

    /** Deletes the contents of the external cache directory (/sdcard/Android/data/<package>/cache). */
    @JvmStatic
    fun cleanExternalCache(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach {
            // Children are deleted first, since File.delete removes a folder only when it is
            // empty; failed deletes are ignored.
            if (it.isDirectory) deleteContents(it)
            it.delete()
        }
    }
}
