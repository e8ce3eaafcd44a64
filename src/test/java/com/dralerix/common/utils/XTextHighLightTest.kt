/*
 * Checks where the two search highlighters put their spans, by index.
 */
package com.dralerix.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XTextHighLightTest {

    /** Search highlighting marks each character of the text that occurs in the keyword, ignoring case. */
    @Test
    fun searchHighlightMarksEveryMatchingCharacter() {
        // 0xFFFA541C is a Long literal in Kotlin, so toInt() is needed to pass it as the Int
        // colour.
        val s = XTextHighLight.matcherSearchTitle(0xFFFA541C.toInt(), "人感染H7N9", "h9")
        val starts = s.getSpans(0, s.length, Any::class.java).map { s.getSpanStart(it) }.sorted()
        // In 人感染H7N9 the H at index 3 matches h regardless of case and the 9 at index 6 matches 9;
        // the 7 and N match nothing.
        assertEquals(listOf(3, 6), starts)
        val n = XTextHighLight.matcherDrugNum("共12克，", "12")
        // matcherDrugNum marks the whole number as one span: "12" runs from index 1 to 3, end
        // exclusive.
        val span = n.getSpans(0, n.length, Any::class.java).single()
        assertEquals(1, n.getSpanStart(span))
        assertEquals(3, n.getSpanEnd(span))
        // A null keyword leaves the whole five-character text without spans.
        assertEquals(0, XTextHighLight.matcherDrugNum("共12克，", null).getSpans(0, 5, Any::class.java).size)
    }
}
