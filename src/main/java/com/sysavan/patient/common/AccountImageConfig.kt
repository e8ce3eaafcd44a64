package com.sysavan.patient.common

import com.sysavan.patient.R

/**
 * The brand images drawn into the share pictures (QR posters). They are bitmaps, as the drawing code
 * reads them as such.
 */
object AccountImageConfig {
    /** Logo above the QR code. */
    val SHARE_TOP_LOGO = R.drawable.ic_share_logo

    /** Logo at the foot of the poster. */
    fun shareBottomLogo(): Int = R.drawable.ic_share_logo
}
