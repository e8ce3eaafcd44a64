/*
 * Groups Android permission names so callers can request them together: one set for video rooms
 * covering camera, audio, storage, network state and overlay, and one for saving images.
 */
package com.sysavan.patient.utils

/**
 *  权限类
 */
object PermissionList {

    var roomVideo = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.ACCESS_NETWORK_STATE,
        android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.SYSTEM_ALERT_WINDOW
    )

    var saveImage = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
