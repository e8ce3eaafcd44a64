/*
 * Tests the MDT consultation schedule and its one-day editor against the shared in-process
 * backend. setUp logs in and stores a team, a day and two times, one free and one partly booked.
 * The tests then open the screens, edit rows through their views and compare storedTimes before
 * and after a commit. pickHour drives the time dialog's wheel the way a swipe would, and lastToast
 * reads both plain and custom toasts. Both tests share the backend's store, so they use different
 * dates to keep their rows apart.
 */
package com.sysavan.patient.ui.workbench.arrangemdt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.utils.dy.JumpUtil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Manage the MDT consultation schedule: the teams' days (ArrangeMdtActivity) and one day's times (ArrangeAddMdtActivity). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArrangeMdtTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * ISO text such as yyyy-MM-dd, the same form setUp writes into the day field.
     */
    private val today = LocalDate.now().toString()

    /** Logs in and gives the assistant team 11 with 09:00–10:00 (5, none booked) and 14:00–15:00 (4, 2 booked) on [date]. */
    private fun setUp(date: String) {
        AppStart.logIn()
        val server = AppStart.server
        fun add(coll: String, json: String) = server.store.add(coll, JsonParser.parseString(json).asJsonObject)
        // The team is added only once because the store outlives each test in the class. The day
        // and its times are added on every call.
        if (server.store.find("teams", "ct_id", "11") == null) add("teams", """{"ct_id":"11","ct_name":"肿瘤MDT团队","ct_assistant_id":"1001"}""")
        // The id the store gives the new day links the two times below to it.
        val day = add("consultation_classes", """{"ct_id":"11","day":"$date"}""")["id"].asString
        add("consultation_class_times", """{"consultation_class_id":"$day","start_time":"09:00","end_time":"10:00","number":"5","sell_out_number":"0"}""")
        add("consultation_class_times", """{"consultation_class_id":"$day","start_time":"14:00","end_time":"15:00","number":"4","sell_out_number":"2"}""")
    }

    /**
     * Gives the stored times of date as sorted "start-end/number" strings, for example
     * "09:00-10:00/5". A time whose day row is missing throws at the !!.
     */
    private fun storedTimes(date: String): List<String> = AppStart.server.store.list("consultation_class_times").map { it as JsonObject }
        .filter { AppStart.server.store.find("consultation_classes", "id", it["consultation_class_id"].asString)!!["day"].asString == date }
        .map { "${it["start_time"].asString}-${it["end_time"].asString}/${it["number"].asString}" }.sorted()

    /**
     * Only rows that are laid out have a holder, so asking for any other position throws.
     */
    private fun row(screen: Activity, position: Int): View =
        (AppStart.find(screen, "rvList") as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun views(root: View, type: Class<*>): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (type.isInstance(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Turns the open time picker's hour wheel to [hour] (as a swipe would) and confirms. */
    private fun pickHour(hour: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // The fourth NumberPicker in the dialog is taken as the hour wheel. Setting value does not
        // notify the listener, so the private listener is read by reflection and called with the
        // old and new values.
        val wheel = views(root, NumberPicker::class.java)[3] as NumberPicker
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
            .get(wheel) as NumberPicker.OnValueChangeListener
        val old = wheel.value
        wheel.value = hour
        listener.onValueChange(wheel, old, hour)
        // The dialog is confirmed by the label of its button.
        views(root, TextView::class.java).first { (it as TextView).text == "确定" }.performClick()
        AppStart.idle(200)
    }

    /**
     * If the toast has no plain text, the texts of its custom view are joined instead.
     */
    private fun lastToast(): String = ShadowToast.getTextOfLatestToast()
        ?: views(ShadowToast.getLatestToast().view!!, TextView::class.java).joinToString("") { (it as TextView).text }

    /**
     * The schedule shows today's times of the team; its cell opens the day, where the free 09:00 time is deleted and
     * 16:00–17:00 with 6 places added; the commit is stored and the schedule reloads the day.
     */
    @Test
    fun dayIsEditedFromTheSchedule() {
        setUp(today)
        JumpUtil.jumpActivity("/workbench/arrangeMdtActivity")
        val schedule = AppStart.next() as ArrangeMdtActivity
        AppStart.waitFor { schedule.list.isNotEmpty() }
        AppStart.idle()
        // Finds today's column by its 今 label and checks that it carries today's date.
        val todayAt = schedule.list.indexOfFirst { it.week == "今" }
        assertEquals(today, schedule.list[todayAt].date_str)
        assertEquals(listOf("肿瘤MDT团队"), schedule.doctorNameList.map { it.ct_name })
        AppStart.show(schedule, "arrange-mdt")

        val column = (AppStart.find(schedule, "rv_arrange") as RecyclerView).findViewHolderForAdapterPosition(todayAt)!!.itemView
        val cell = (column.findViewById<RecyclerView>(AppStart.id("rv_itemArrange"))).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("09:00-10:00", cell.findViewById<TextView>(AppStart.id("tv_class1")).text.toString())
        assertEquals("14:00-15:00", cell.findViewById<TextView>(AppStart.id("tv_class2")).text.toString())
        cell.performClick()
        // The intent that the cell started for a result is kept, so the day screen's result can be
        // handed back to the schedule later.
        val request = shadowOf(schedule).peekNextStartedActivityForResult().intent
        val day = AppStart.next() as ArrangeAddMdtActivity
        AppStart.waitFor { day.arrangeList.size == 2 }
        AppStart.idle()
        assertEquals("肿瘤MDT团队", (AppStart.find(day, "tvTeamName") as TextView).text.toString())
        AppStart.show(day, "arrange-mdt-day")
        assertEquals(listOf("取消", "提交"), listOf("btn_cancel", "btn_commit").map { (AppStart.find(day, it) as TextView).text.toString() })
        for (v in listOf(AppStart.find(day, "iv_addArrange")!!, row(day, 0).findViewById<View>(AppStart.id("iv_delete")))) assertTrue((v as android.widget.ImageView).drawable != null)
        assertEquals("$today 今", (AppStart.find(day, "tv_time") as TextView).text.toString())
        // The free 09:00 time can be deleted. The 14:00 time has 2 bookings, so its delete icon is
        // hidden.
        assertEquals(View.VISIBLE, row(day, 0).findViewById<View>(AppStart.id("iv_delete")).visibility)
        assertEquals(View.GONE, row(day, 1).findViewById<View>(AppStart.id("iv_delete")).visibility)

        row(day, 0).findViewById<View>(AppStart.id("iv_delete")).performClick()
        // The delete completes asynchronously, so the test waits for the list to shrink.
        AppStart.waitFor { day.arrangeList.size == 1 }
        AppStart.click(day, "iv_addArrange")
        // Adding a row happens at once, with no wait: a blank row is appended.
        assertEquals(2, day.arrangeList.size)
        AppStart.show(day, "arrange-mdt-day-new-time")
        assertEquals(listOf("开始时间", "结束时间"), listOf("tv_startTime", "tv_endTime").map { row(day, 1).findViewById<TextView>(AppStart.id(it)).hint.toString() })
        row(day, 1).findViewById<View>(AppStart.id("tv_startTime")).performClick()
        pickHour(16)
        row(day, 1).findViewById<View>(AppStart.id("tv_endTime")).performClick()
        pickHour(17)
        row(day, 1).findViewById<EditText>(AppStart.id("etTotalCount")).apply { requestFocus(); setText("6") }
        // Both edits are in arrangeList before the commit: the 09:00 time is gone and the new
        // 16:00–17:00 time is there.
        assertEquals(listOf("14:00-15:00", "16:00-17:00"), day.arrangeList.map { "${it.start_time}-${it.end_time}" })

        AppStart.click(day, "btn_commit")
        AppStart.waitFor { day.isFinishing }
        // The commit replaced the day's times in the store: 09:00 is removed and 16:00 is added
        // with 6 places.
        assertEquals(listOf("14:00-15:00/4", "16:00-17:00/6"), storedTimes(today))
        assertEquals(Activity.RESULT_OK, shadowOf(day).resultCode)

        // Handing the day's result back to the schedule makes the schedule reload today's times,
        // which the wait below checks.
        shadowOf(schedule).receiveResult(request, shadowOf(day).resultCode, shadowOf(day).resultIntent)
        AppStart.waitFor { schedule.list[todayAt].list[0].consultation_times.size == 2 && schedule.list[todayAt].list[0].consultation_times[1].start_time == "16:00" }
        assertEquals(listOf("14:00", "16:00"), schedule.list[todayAt].list[0].consultation_times.map { it.start_time })
    }

    /** Fewer places than already booked are refused before anything is sent. */
    @Test
    fun placesBelowTheBookingsAreRefused() {
        // Tomorrow, so these rows stay apart from today's rows, which the other test may already
        // have stored.
        val tomorrow = LocalDate.now().plusDays(1).toString()
        setUp(tomorrow)
        val intent = Intent(app, ArrangeAddMdtActivity::class.java)
            .putExtra("updateFlag", true).putExtra("classesId", "1").putExtra("teamName", "肿瘤MDT团队")
            .putExtra("teamId", "11").putExtra("week", "一").putExtra("day", tomorrow)
        val day = Robolectric.buildActivity(ArrangeAddMdtActivity::class.java, intent).setup().get()
        AppStart.waitFor { day.arrangeList.size == 2 }
        AppStart.idle()
        // 1 place is fewer than the 2 already booked at 14:00.
        row(day, 1).findViewById<EditText>(AppStart.id("etTotalCount")).apply { requestFocus(); setText("1") }
        AppStart.click(day, "btn_commit")
        assertEquals("号源数需大于已挂号源数", lastToast())
        assertFalse(day.isFinishing)
        // The refusal sent nothing, so the stored times are unchanged.
        assertEquals(listOf("09:00-10:00/5", "14:00-15:00/4"), storedTimes(tomorrow))
    }
}
