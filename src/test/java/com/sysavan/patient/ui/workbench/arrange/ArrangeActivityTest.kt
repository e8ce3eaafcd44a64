/*
 * Checks a doctor's online schedule grid against the shared backend, in a tall window so that the
 * whole grid is laid out. seedShift stores one shift for doctor 2002 today. The test opens the
 * grid through JumpUtil and turns on that doctor's phone schedule in the switch screen. It then
 * edits the shift from its grid cell, saves 8 outside numbers, and hands the editor's result back
 * to the grid so that the grid reloads. Windows are found through AppStart.next and
 * AppStart.roots, and text is matched exactly.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.utils.dy.JumpUtil
import com.fh.baselib.utils.dy.RouteUrl
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** a doctor's online consultation schedule: switch a type's schedule on, then change a shift's numbers from the grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")   // the whole grid in view
class ArrangeActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * A getter, so it always reads the store of the server AppStart currently holds.
     */
    private val db get() = AppStart.server.store

    /** A phone shift of 王芳 today, 09:00–10:00 with 5 numbers, none booked. */
    private fun seedShift(): JsonObject {
        // The day row comes first, because the time row links to it through classes_id.
        val day = db.add("classes", JsonObject().apply {
            addProperty("doctor_id", "2002"); addProperty("doctor_name", "王芳"); addProperty("day", LocalDate.now().toString())
        })
        // With every sold count "0" and the other quotas empty, the grid later labels this shift
        // "电话 0/8" once its number is 8.
        return db.add("class_times", JsonObject().apply {
            addProperty("classes_id", day["id"].asString); addProperty("number_type", "1"); addProperty("is_doctor_classes", "1")
            addProperty("start_time", "09:00"); addProperty("end_time", "10:00")
            addProperty("number", "5"); addProperty("total_number", "5")
            for (k in listOf("inside_number", "re_inside_number", "third_party_number")) addProperty(k, "")
            for (k in listOf("sell_total_number", "sell_out_number", "inside_sell_out_number", "re_inside_sell_out_number",
                    "third_party_sell_out_number")) addProperty(k, "0")
        })
    }

    /**
     * Pre-order flattening of a view tree, root included.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Searches all of the activity's roots in reverse of AppStart.roots' order and returns the
     * first shown TextView whose text matches exactly.
     */
    private fun withText(a: Activity, text: String): TextView? =
        AppStart.roots(a).reversed().flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    /** The grid cell (a row of the inner list) holding [text]. */
    private fun cell(v: View): View {
        var c = v
        // Climbs until the parent is the inner rv_itemArrange list; if no such parent is met, the
        // cast fails once the climb passes the top view.
        while ((c.parent as View).id != R.id.rv_itemArrange) c = c.parent as View
        return c
    }

    @Test
    fun switchOnAndChangeAShiftFromTheGrid() {
        AppStart.logIn()
        val time = seedShift()

        JumpUtil.jumpActivity(RouteUrl.arrange)
        val grid = AppStart.next()!!
        // The grid loads asynchronously, so the test waits until the seeded shift's time is on
        // screen.
        AppStart.waitFor { withText(grid, "09:00-10:00") != null }
        val shown = AppStart.texts(grid)
        for (t in listOf("张明", "王芳", "今", "09:00-10:00", "排班开关", "批量排班")) assertTrue("$t in $shown", t in shown)
        // The view's top on screen, index 1 of getLocationOnScreen's x and y.
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        // The name's row and the shift's cell share the same top, so the shift sits on the
        // doctor's line.
        assertEquals(top(withText(grid, "王芳")!!.parent as View), top(cell(withText(grid, "09:00-10:00")!!)))   // her shift beside her name
        AppStart.show(grid, "arrange")

        // The schedule switch of 王芳's phone consultations: off, turned on after confirming.
        AppStart.click(grid, "tvArrangeSwitch")
        val switches = AppStart.next()!!
        // Two doctors give two rows; the test waits until both are bound and then takes the
        // second, doctor 2002.
        AppStart.waitFor { (switches.findViewById<RecyclerView>(R.id.rv_switch).adapter?.itemCount ?: 0) == 2 }
        val row = switches.findViewById<RecyclerView>(R.id.rv_switch).getChildAt(1)
        AppStart.show(switches, "arrange-switch")
        assertEquals("王芳", row.findViewById<TextView>(R.id.tvName).text.toString())
        // The tap target ivTel must line up with the right edge of the switch that is drawn.
        assertEquals(row.findViewById<View>(R.id.telSwitch).right, row.findViewById<View>(R.id.ivTel).right)   // the tap lands on the switch shown
        row.findViewById<View>(R.id.ivTel).performClick()
        AppStart.idle()
        // Confirms the "开启排班" prompt.
        withText(switches, "开启排班")!!.performClick()
        // The server marks the doctor's class_is_phone "1", and the switch shows as checked.
        AppStart.waitFor { db.find("doctors", "id", "2002")!!["class_is_phone"].asString == "1" }
        assertEquals("1", db.find("doctors", "id", "2002")!!["class_is_phone"].asString)
        assertTrue(row.findViewById<android.widget.Switch>(R.id.telSwitch).isChecked)
        // Closing the switch screen leaves the grid in front again.
        switches.finish()

        // The day's cell opens the shift editor; 8 outside numbers are saved.
        cell(withText(grid, "09:00-10:00")!!).performClick()
        AppStart.idle()
        // Peeks the editor's intent before AppStart.next is called, because receiveResult later
        // needs the intent that started it.
        val started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()!!
        val edit = AppStart.next()!!
        assertEquals("ArrangeAddActivity", edit.javaClass.simpleName)
        val phone = edit.findViewById<RecyclerView>(R.id.rv_phone)
        // Waits until the first phone row is bound with the seeded start time.
        AppStart.waitFor { phone.getChildAt(0)?.findViewById<TextView>(R.id.tv_startTime)?.text?.toString() == "09:00" }
        val count = phone.getChildAt(0).findViewById<EditText>(R.id.etExternalCount)
        count.requestFocus()
        count.setText("8")
        AppStart.show(edit, "arrange-add")
        // With the other quotas empty, the total follows the outside count: 8.
        assertEquals("8", phone.getChildAt(0).findViewById<TextView>(R.id.tv_totalCount).text.toString())
        withText(edit, "保存")!!.performClick()
        AppStart.waitFor { edit.isFinishing }
        // The seeded time row now holds 8 both as number and as total_number.
        assertEquals("8", time["number"].asString)
        assertEquals("8", time["total_number"].asString)

        // Back on the grid, the saved day is reloaded.
        shadowOf(grid).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        // The reloaded label shows 0 sold of 8.
        AppStart.waitFor { withText(grid, "电话 0/8") != null }
        assertTrue(AppStart.texts(grid).toString(), withText(grid, "电话 0/8") != null)
    }
}
