/*
 * Checks how message times are labelled by how far back their day is, and when two message times
 * count as close enough to share one stamp.
 */
package com.hyphenate.easeui.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EaseDateUtilsTest {

    /**
     * Today's clock moved back yearsAgo years and then daysAgo days, with hour and minute set to
     * 09:05; seconds and milliseconds keep their current values, so at(1) is yesterday at 09:05.
     */
    private fun at(daysAgo: Int, yearsAgo: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.YEAR, -yearsAgo)
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 9)
        set(Calendar.MINUTE, 5)
    }.timeInMillis

    /** Today shows the time, yesterday says so, earlier days the date, other years the year too. */
    @Test
    fun messageTimeDependsOnTheDay() {
        assertEquals("09:05", EaseDateUtils.getMessageTime(at(0)))
        assertEquals("昨天 09:05", EaseDateUtils.getMessageTime(at(1)))
        val lastYear = at(0, 1)
        // Pattern letters are fields and digits are copied as they stand, so this gives last
        // year's date followed by " 09:05".
        assertEquals(SimpleDateFormat("yyyy-MM-dd 09:05", Locale.getDefault()).format(lastYear), EaseDateUtils.getMessageTime(lastYear))
    }

    /** Messages under five minutes apart share one stamp, whichever comes first. */
    @Test
    fun closeEnoughIsUnderFiveMinutes() {
        val t = at(0)
        assertTrue(EaseDateUtils.isCloseEnough(t, t - 4 * 60 * 1000))
        assertTrue(EaseDateUtils.isCloseEnough(t - 4 * 60 * 1000, t))
        // A gap of exactly five minutes is no longer close enough.
        assertFalse(EaseDateUtils.isCloseEnough(t, t + 5 * 60 * 1000))
    }
}
