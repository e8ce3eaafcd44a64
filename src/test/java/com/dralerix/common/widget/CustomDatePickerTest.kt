/*
 * Drives CustomDatePicker through its real dialog. Each test opens the picker, finds the confirm
 * button by its text in the dialog's view tree, clicks it, and checks the millisecond time handed
 * to the callback. Expected times use the same pattern as the range strings given to the picker.
 */
package com.dralerix.common.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CustomDatePickerTest {

    private val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none does.
     */
    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }


    /** A start time outside the range opens on the nearest bound; without precise time the day's midnight is reported. */
    @Test
    fun openingTimeIsClampedIntoRange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked = -1L
        val picker = CustomDatePicker(activity, CustomDatePicker.Callback { picked = it }, "2020-01-01 08:30", "2020-03-15 18:00")
        picker.setCanShowPreciseTime(true)
        // 0 is the epoch, before the range start, so the picker opens on the start; with precise
        // time shown it reports 08:30 itself.
        picker.show(0)
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        assertEquals(fmt.parse("2020-01-01 08:30")!!.time, picked)

        picker.setCanShowPreciseTime(false)
        // A time after the range end opens on the end day; with precise time off it reports that
        // day's midnight, not 18:00.
        picker.show(fmt.parse("2021-06-01 10:00")!!.time)
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        assertEquals(fmt.parse("2020-03-15 00:00")!!.time, picked)
    }

    /** Turning the month wheel from 31 March to April confirms 30 April, not a day of May. */
    @Test
    fun monthWheelKeepsTheDayInsideTheNewMonth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked = -1L
        val picker = CustomDatePicker(activity, CustomDatePicker.Callback { picked = it }, "2020-01-01 00:00", "2020-12-31 23:59")
        picker.setCanShowPreciseTime(false)
        picker.show(fmt.parse("2020-03-31 00:00")!!.time)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Collects the NumberPicker wheels depth-first; index 1 is taken as the month wheel.
        fun wheels(v: View): List<NumberPicker> = if (v is NumberPicker) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { wheels(v.getChildAt(it)) } else emptyList()
        val month = wheels(root)[1]
        // Assigning value does not notify the change listener, so the picker's private listener is
        // read by reflection and called by hand with old month 3 and new month 4.
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
            .get(month) as NumberPicker.OnValueChangeListener
        month.value = 4
        listener.onValueChange(month, 3, 4)
        findText(root, "确定")!!.performClick()
        // April has no 31st, so the day has to come down to 30; rolling the date forward instead
        // would land in May.
        assertEquals(fmt.parse("2020-04-30 00:00")!!.time, picked)
    }
}
