/*
 * Robolectric checks of two common widgets, each built inside a real set-up Activity: the home
 * count view's span layout, and the floating room notice's position, message and button.
 */
package com.dralerix.common.widget

import android.app.Activity
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.dralerix.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonWidgetsTest {

    /** The count shows the number followed by a smaller "单" unit. */
    @Test
    fun homeCountAppendsSmallUnit() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = HomeItemCountView(activity)
        view.tvNumValue = 42
        // Setting tvNumValue rewrites the text right away, so the spanned result can be read
        // without a layout pass.
        val text = view.tvNum.text as Spanned
        assertEquals("42单", text.toString())
        val size = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
        // The size span starts at index 2, right after the two digits of 42, so it covers only the
        // unit.
        assertEquals(2, text.getSpanStart(size))
    }

    /** The room notice sits bottomHeight dp above the screen bottom and its "into" button runs the click action. */
    @Test
    fun roomNoticeIsPlacedAboveBottomAndClickable() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicked = false
        val notice = FloatRoomNotify(activity).click { clicked = true }.setMessage("诊室有患者等候").show(activity, 60f)
        val metrics = activity.resources.displayMetrics
        // 60 dp is converted to pixels with +0.5 rounding and subtracted from the screen height;
        // at density 2 and height 1600 that gives 1600 − 120 = 1480.
        assertEquals(metrics.heightPixels - (60 * metrics.density + 0.5f).toInt(), notice.y.toInt())
        assertEquals("诊室有患者等候", notice.findViewById<TextView>(R.id.message).text.toString())
        notice.findViewById<TextView>(R.id.into).performClick()
        assertTrue(clicked)
    }
}
