/*
 * Picks the share target: a single chat contact or the moments feed.
 */
package com.dralerix.mdt.ui.dialog

enum class ShareType {
    /**
     * 分享给微信好友
     */
    WX_SESSION,

    /**
     * 分享到朋友圈
     */
    WX_MOMENT
}
