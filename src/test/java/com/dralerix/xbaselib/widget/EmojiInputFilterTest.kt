/*
 * Checks EmojiInputFilter on an EditText. Plain text, a single emoji, a joined emoji sequence and
 * more text are appended, and only the plain text may remain.
 */
package com.dralerix.xbaselib.widget

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiInputFilterTest {

    /** Name fields drop typed emoji (also in a ZWJ sequence) and keep ordinary text. */
    @Test
    fun typedEmojiIsDropped() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.filters = arrayOf(EmojiInputFilter())
        edit.append("张三")
        edit.append("\uD83D\uDE00")
        // The joiner between the two emoji must be dropped too, not left behind.
        edit.append("\uD83D\uDC68\u200D\uD83D\uDC69")
        edit.append(" Li")
        // The leading space of " Li" is ordinary text and stays.
        assertEquals("张三 Li", edit.text.toString())
    }
}
