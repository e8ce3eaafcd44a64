/*
 * Groups the Android permissions requested together for video rooms, storage access, phone state
 * and saving images.
 */
package com.dralerix.common.utils

import android.Manifest

object PermissionList {
    /**
     * Declared as var arrays, so reassigning or editing one changes what every later user of the
     * group requests.
     */
    var roomVideo = arrayOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.SYSTEM_ALERT_WINDOW
    )

    var writeAndRead = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )


    var phone = arrayOf<String>(
        Manifest.permission.READ_PHONE_STATE
    )

    var saveImage = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

}
