/*
 * Scans each insertion code point by code point, stepping over surrogate pairs as one. It rejects
 * the insertion when any code point falls in the listed ranges.
 */
package com.dralerix.xbaselib.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * 禁止输入 emoji 表情
 */
class EmojiInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            // One hit discards the whole insertion, not just that character; returning null keeps
            // the input as typed.
            if (isEmoji(cp)) return ""
            i += Character.charCount(cp)
        }
        return null
    }

    private fun isEmoji(cp: Int): Boolean =
        cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0xFE00..0xFE0F || cp == 0x200D
}
