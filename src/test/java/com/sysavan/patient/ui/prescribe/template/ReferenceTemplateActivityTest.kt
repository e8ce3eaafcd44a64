/*
 * Opens the reference-template page by its route and checks the count label under the list as rows
 * are ticked and unticked. The local tap helper clicks a row's checkbox while it is marked as
 * pressed and then calls AppStart.idle before the label is read. Each assertion depends on the
 * taps before it, so the order of taps matters.
 */
package com.sysavan.patient.ui.prescribe.template

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.RouteUrl
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reference-template page, opened by its route: ticking templates counts them under the list. */
@RunWith(RobolectricTestRunner::class)
class ReferenceTemplateActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun tickingTemplatesUpdatesTheCount() {
        JumpUtil.jumpActivity(RouteUrl.rferenceTemplate)
        // The route starts the page, and AppStart.next() returns that activity. The !! fails the
        // test if no activity was started.
        val activity = AppStart.next()!!
        assertEquals(ReferenceTemplateActivity::class.java, activity.javaClass)
        val rows = activity.findViewById<RecyclerView>(R.id.rv_template)
        val count = activity.findViewById<TextView>(R.id.tv_template_num)
        // A tap: the adapter only passes on changes made while the box is pressed.
        fun tap(row: Int) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // rows 0 and 1 must already be bound. Otherwise the !! fails.
            val box = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CheckBox>(R.id.checkbox)
            box.isPressed = true
            box.performClick()
            // Pressed is cleared again after the click, so later changes to the box, such as
            // rebinding, are not passed on as taps.
            box.isPressed = false
            AppStart.idle()
        }
        tap(0)
        tap(1)
        // Worked count: rows 0 and 1 ticked give 2; unticking row 0 gives 1; unticking row 1 gives
        // 0.
        assertEquals("已选2个药方", count.text.toString())
        tap(0)
        assertEquals("已选1个药方", count.text.toString())
        tap(1)
        assertEquals("已选0个药方", count.text.toString())
    }
}
