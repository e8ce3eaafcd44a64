/*
 * Opens the visit date dialog the way its caller does, with today enabled and a date listener
 * attached. It checks how many months the list holds and that OK with no day chosen reports
 * nothing.
 */
package com.dralerix.common.widget

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VisitDateDialogFragmentTest {

    /** Opened as the visit sort screen opens it: a year back to a year ahead (25 months); OK with no day picked reports nothing. */
    @Test
    fun opensWithMonthsAndNeedsAPickedDay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The enabled-day key is today's date in yyyy-MM-dd form, taken in the default locale and
        // time zone.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        var picked: String? = null
        val dialog = VisitDateDialogFragment.Builder(activity, Date())
            .setEnableDay(hashMapOf(today to "3"))
            .setEnableFlag(true)
            .setDateOnClickListener(object : VisitDateDialogFragment.DateOnClickListener {
                override fun getDate(date: String?) {
                    picked = date
                }
            })
            .builder()
        dialog.show(activity.supportFragmentManager, "date")
        // show() commits the fragment asynchronously; idling the main looper runs that commit, so
        // dialog.view exists below.
        ShadowLooper.idleMainLooper()

        val root = dialog.view!!
        // 25 months are twelve before the current month, the current one and twelve after.
        assertEquals(25, root.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        root.findViewById<TextView>(R.id.tv_ok).performClick()
        // Today was only enabled, never selected, so the listener did not fire and picked stays
        // null.
        assertNull(picked)
    }
}
