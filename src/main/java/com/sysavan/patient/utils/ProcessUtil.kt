/*
 * getCurrentProcessName matches this process's pid against the running app processes and returns
 * that entry's name. It returns null when the service or the list is missing or when no entry
 * matches.
 */
package com.sysavan.patient.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Which process the code runs in, so the application can init the SDKs in the main process only.
 */
object ProcessUtil {

    @JvmStatic
    fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
