/*
 * Builds SpannableStrings with ForegroundColorSpans: one colours a single substring in a fixed
 * colour, the other marks single characters matched against a search keyword in a colour the
 * caller passes.
 */
package com.dralerix.common.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Colours parts of a text for display.
 */
object XTextHighLight {

    /**
     * Parsed once, when the object is first used.
     */
    private val DRUG_NUM_COLOR = Color.parseColor("#FA541C")

    /**
     * Colours the first occurrence of num in text, e.g. the "12" of "共12克，". A null or empty num,
     * or one that does not occur, leaves the text plain.
     */
    fun matcherDrugNum(text: String, num: String?): SpannableString {
        val s = SpannableString(text)
        if (num.isNullOrEmpty()) return s
        val start = text.indexOf(num)
        if (start >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text later inserted at either
            // edge of the span.
            s.setSpan(ForegroundColorSpan(DRUG_NUM_COLOR), start, start + num.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return s
    }

    /**
     * Colours every character of text that occurs in keyword, ignoring case, so "h7" marks both
     * the "H" and the "7" of "人感染H7N9禽流感".
     */
    fun matcherSearchTitle(color: Int, text: String, keyword: String): SpannableString {
        val s = SpannableString(text)
        // The keyword is lower-cased once and each character of text is compared lower-cased,
        // which makes the match case-insensitive; an empty keyword marks nothing.
        val key = keyword.lowercase()
        text.forEachIndexed { i, c ->
            if (key.contains(c.lowercaseChar())) {
                s.setSpan(ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return s
    }
}
