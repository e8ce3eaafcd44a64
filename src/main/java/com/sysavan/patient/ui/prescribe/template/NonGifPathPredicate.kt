package com.sysavan.patient.ui.prescribe.template

import android.text.TextUtils

import java.util.Locale

import top.zibin.luban.CompressionPredicate

// Lets Luban compress only non-empty paths that are not GIF files.
internal object NonGifPathPredicate : CompressionPredicate {
    /**
     * A null or empty path returns false, so it is never compressed.
     */
    override fun apply(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) return false
        // The check is case-insensitive, so ".GIF" is skipped too.
        return !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
    }
}
