/*
 * Holds small helpers in one Kotlin object: a click throttle, a weight suffix for item units, and
 * a recursive folder delete. The throttle's last accepted time is shared by every caller in the
 * process.
 */
package com.hyphenate.easeui.utils

import java.io.File

object CommonUtils {
    /** Clicks closer together than this count as one. */
    private const val MIN_CLICK_DELAY_TIME = 1000L
    /**
     * Starts at 0, so the first call always passes. Only accepted clicks move it: after one
     * accepted at 10,000 ms, a call at 10,600 ms is refused and a call at 11,000 ms passes.
     */
    private var lastClickTime = 0L

    /** True for a click that may act: the first one, or one at least a second after the last that did. */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            return true
        }
        return false
    }

    /** Grams need no suffix; any other unit shows the item's total in grams, e.g. "(25g)". */
    fun getCompanyUnit(company: String?, totalNum: String?): String {
        // The match is exact, so "G", "kg" or null still get the suffix.
        if ("g" == company || "克" == company) {
            return ""
        }
        return "(" + totalNum + "g)"
    }

    /** Deletes the folder and everything in it; false when it is not a folder or something could not be deleted. */
    fun deleteDirectory(dir: String): Boolean {
        val file = File(dir)
        // The && means a plain file or a missing path is never touched. When deleteRecursively
        // returns false, part of the tree may already be gone.
        return file.isDirectory && file.deleteRecursively()
    }
}
