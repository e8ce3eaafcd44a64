/*
 * Checks the ratio stepper through its setter, its plus and minus buttons, and direct typing into
 * its text field. Each test builds the view on a freshly set-up activity, so the view has a real
 * context to inflate with.
 */
package com.dralerix.prescription.widget

import android.app.Activity
import android.widget.EditText
import com.dralerix.prescription.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The granule conversion ratio (新标准颗粒剂量转化): one decimal, steps of 0.1, at most 99.9, never
 * below 0.1 through the minus button.
 */
@RunWith(RobolectricTestRunner::class)
class GranuleConversionViewTest {

    private fun view(): GranuleConversionView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return GranuleConversionView(activity, Robolectric.buildAttributeSet().build())
    }

    @Test
    fun ratioIsShownWithOneDecimalAndStepsByATenth() {
        val v = view()
        // Set values are rounded to one decimal, so 1.25 becomes 1.3 before the buttons step it to
        // 1.4 and then down to 1.2.
        v.setInputNumber("1.25")
        assertEquals("1.3", v.getInputNumber())

        v.findViewById<android.view.View>(R.id.ivAdd).performClick()
        assertEquals("1.4", v.getInputNumber())
        v.findViewById<android.view.View>(R.id.ivMinus).performClick()
        v.findViewById<android.view.View>(R.id.ivMinus).performClick()
        assertEquals("1.2", v.getInputNumber())
    }

    @Test
    fun minusStopsAtOneTenth() {
        val v = view()
        v.setInputNumber("0.1")
        v.findViewById<android.view.View>(R.id.ivMinus).performClick()
        // At 0.1 the minus button leaves the value unchanged.
        assertEquals("0.1", v.getInputNumber())
    }

    @Test
    fun typedRatioKeepsTwoIntegerDigitsAndOneDecimal() {
        val v = view()
        val input = v.findViewById<EditText>(R.id.etNumber)
        input.setText("123")
        // Typed text is cut rather than rounded: a third integer digit is dropped, and 5.67 keeps
        // 5.6, unlike the setter, which turned 1.25 into 1.3.
        assertEquals("12", v.getInputNumber())
        input.setText("5.67")
        assertEquals("5.6", v.getInputNumber())
        input.setText("")
        assertTrue(v.isEmptyOrZero())
    }
}
