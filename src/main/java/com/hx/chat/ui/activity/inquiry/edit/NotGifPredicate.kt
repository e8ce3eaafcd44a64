/*
 * Provides the CompressionPredicate that Luban uses to pick which paths to compress.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.annotation.SuppressLint
import android.text.TextUtils

import top.zibin.luban.CompressionPredicate

// Compresses every non-empty path except GIF images
internal object NotGifPredicate : CompressionPredicate {
    @SuppressLint("DefaultLocale")
    override fun apply(path: String?): Boolean {
        // A null or empty path returns false; the lowercase check also keeps "photo.GIF"
        // uncompressed.
        return if (TextUtils.isEmpty(path)) {
            false
        } else !path!!.toLowerCase().endsWith(".gif")
    }
}
