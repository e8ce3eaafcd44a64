/*
 * Checks the date helpers against SimpleDateFormat in the default time zone, so both sides agree:
 * seconds-precision times are formatted and read back, and dates are parsed with or without their
 * hours and minutes.
 */
package com.dralerix.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class XDateFormatUtilsTest {

    /** Saved edit times ("yyyy-MM-dd HH:mm:ss") read back to the same instant; bad or missing text reads as 0. */
    @Test
    fun secondsTimestampsRoundTripAndBadTextIsZero() {
        val t = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse("2023-05-06 07:08:09")!!.time
        assertEquals("2023-05-06 07:08:09", XDateFormatUtils.longHMS(t))
        // longHMS keeps only whole seconds, so t plus 999 ms prints the same second and parses
        // back to exactly t.
        assertEquals(t, XDateFormatUtils.strHMSLong(XDateFormatUtils.longHMS(t + 999)))
        assertEquals(0L, XDateFormatUtils.strHMSLong(null))
        assertEquals(0L, XDateFormatUtils.str2Long("not a date", false))
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2023-05-06")!!.time
        assertEquals(day, XDateFormatUtils.str2Long("2023-05-06", false))
        // With the flag true the time of day counts: 07:08 adds 7 × 60 + 8 = 428 minutes,
        // 25,680,000 ms, to the day's midnight.
        assertEquals(day + (7 * 60 + 8) * 60_000L, XDateFormatUtils.str2Long("2023-05-06 07:08", true))
    }
}
