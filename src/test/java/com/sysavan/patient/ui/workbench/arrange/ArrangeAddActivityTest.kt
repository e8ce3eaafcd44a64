/*
 * Drives ArrangeAddActivity, the shift editor, under Robolectric against the in-process backend
 * that AppStart.backend starts once for the class. Each test logs in, writes rows straight into
 * the backend's store, opens the editor as its callers would, and then checks visible views, the
 * latest toast and the stored rows. seedShift adds a day row and one phone-type time under it.
 * views and withText walk the view trees of every window, so a button in a dialog or sheet can be
 * found by its label.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.workbench.Workbench
import com.fh.baselib.widget.DoctorTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** a doctor's online consultation schedule, the shift editor's rule: a shift can't get fewer numbers than are booked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")   // every type's shifts in view
class ArrangeAddActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * A getter, so every use reads AppStart.server.store at that moment instead of keeping a store
     * captured earlier.
     */
    private val db get() = AppStart.server.store

    /** A phone shift of 王芳医生 today, 09:00–10:00 with 5 numbers, none booked. */
    private fun seedShift(): JsonObject {
        // The day goes in first because the time row below refers to it through the id the store
        // gives it.
        val day = db.add("classes", JsonObject().apply {
            addProperty("doctor_id", "2002"); addProperty("doctor_name", "王芳医生"); addProperty("day", LocalDate.now().toString())
        })
        return db.add("class_times", JsonObject().apply {
            addProperty("classes_id", day["id"].asString); addProperty("number_type", "1"); addProperty("is_doctor_classes", "1")
            addProperty("start_time", "09:00"); addProperty("end_time", "10:00")
            addProperty("number", "5"); addProperty("total_number", "5")
            // Blank channel quotas and zero sold counts leave the shift with nothing booked. A
            // test that needs bookings raises the sold counts after seeding.
            for (k in listOf("inside_number", "re_inside_number", "third_party_number")) addProperty(k, "")
            for (k in listOf("sell_total_number", "sell_out_number", "inside_sell_out_number", "re_inside_sell_out_number",
                    "third_party_sell_out_number")) addProperty(k, "0")
        })
    }

    /**
     * Pre-order list of root and all its descendants. A view that is not a ViewGroup yields only
     * itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Windows are searched newest first, so a dialog or popup above the activity wins. Only shown
     * views match, so a hidden view with the same text is skipped.
     */
    private fun withText(a: Activity, text: String): TextView? =
        AppStart.roots(a).reversed().flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    /** Fewer numbers than already booked on a shift: the editor refuses to save. */
    @Test
    fun fewerNumbersThanBookedAreRefused() {
        AppStart.logIn()
        // The doctor's class_is_phone flag is set before the editor starts loading.
        db.find("doctors", "id", "2002")!!.addProperty("class_is_phone", "1")
        // With 3 of the 5 numbers sold, any total below 3 must be refused, and the test enters 2.
        val time = seedShift().apply { addProperty("sell_total_number", "3"); addProperty("sell_out_number", "3") }
        // As the grid's cell opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ArrangeAddActivity::class.java)
            .putExtra("updateFlag", true).putExtra("classesId", time["classes_id"].asString).putExtra("docName", "王芳医生")
            .putExtra("docId", "2002").putExtra("week", "今").putExtra("day", LocalDate.now().toString()).putExtra("fromType", 1)
        // setup() runs create, start and resume, so the editor's load has begun before the wait
        // below.
        val edit = Robolectric.buildActivity(ArrangeAddActivity::class.java, intent).setup().get()
        val phone = edit.findViewById<RecyclerView>(R.id.rv_phone)
        // The row exists only once the backend's answer is bound. Waiting for its 09:00 start
        // keeps the test from reading an empty list.
        AppStart.waitFor { phone.getChildAt(0)?.findViewById<TextView>(R.id.tv_startTime)?.text?.toString() == "09:00" }
        val count = phone.getChildAt(0).findViewById<EditText>(R.id.etExternalCount)
        // The field is focused before its text changes, the same as when a user types.
        count.requestFocus()
        count.setText("2")
        withText(edit, "保存")!!.performClick()
        AppStart.idle()
        // The refusal shows this toast, keeps the editor open and leaves the stored total at 5.
        assertEquals("号源数需大于已挂号源数", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        assertEquals("5", time["number"].asString)
    }

    /** Batch schedule (批量排班): the doctor picked in the sheet is taken, and the date picker marks that doctor's arranged day. */
    @Test
    fun aPickedDoctorsArrangedDayIsMarked() {
        AppStart.logIn()
        db.add("classes", JsonObject().apply {    // on the 1st, in the picker's first row
            addProperty("doctor_id", "2002"); addProperty("doctor_name", "王芳医生"); addProperty("day", LocalDate.now().withDayOfMonth(1).toString())
        })
        Workbench.open()                                   // the workbench loads the assistant's doctors the sheet lists
        // fromType 2 opens the editor with no doctor or day preset: the batch mode.
        val add = AppStart.start(Intent(RuntimeEnvironment.getApplication(), ArrangeAddActivity::class.java).putExtra("fromType", 2))
        AppStart.click(add, "tv_selectDoctor")
        (withText(add, "王芳")!!.parent as View).performClick()
        // Two tabs appear only after the picked doctor's shift types have loaded.
        AppStart.waitFor { add.findViewById<DoctorTabLayout>(R.id.dt_typeTab).tabCount == 2 }   // phone and graphic
        AppStart.idle()
        assertEquals("王芳", add.findViewById<TextView>(R.id.tv_selectDoctor).text.toString())
        AppStart.click(add, "tv_selectTime")
        AppStart.show(add, "date-picker")
        // The date picker is a PopupWindow, so it is reached through the application's shadow
        // rather than through the activity's views.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        // A visible tv_flag on any day cell means the seeded day on the 1st was marked.
        assertTrue(views(picker).any { it.id == R.id.tv_flag && it.visibility == View.VISIBLE })
    }
}
