/*
 * Books a return visit under Robolectric against AppStart's backend in two ways. In the first, the
 * visit is booked from the chat-history entry onto a doctor's shift. In the second, the time sheet
 * is shown on its own for a doctor whose bookings skip the schedule. Dialogs are found by walking
 * every fragment manager below the activity, because the history page shows its sheets as child
 * fragments. inDialog then reads a view from the last showing dialog that has one. Each booking is
 * then checked in the store's follow_up_orders records and through the shift's sold count.
 */
package com.dralerix.prescription.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/**
 * return visit: in the patient's chat history (/chat/history) the "复诊" entry, shown while the last prescription
 * has no return visit, opens the time sheet; tapping a shift of the doctor books it and the success dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubsequentVisitTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Every fragment of the screen, with those its fragments hold (the history page shows its dialogs as its own). */
    private fun fragments(a: FragmentActivity): List<Fragment> {
        // Each fragment comes before its own children, so later entries lie deeper or were added
        // later. inDialog relies on this when it takes the last match.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return a.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /** The view named [name] in the top-most showing dialog that has one. */
    private fun inDialog(a: FragmentActivity, name: String): View = fragments(a).filterIsInstance<DialogFragment>()
        .mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView?.findViewById<View>(AppStart.id(name)) }.last()

    @Test
    fun aShiftIsBookedForTheLastPrescription() {
        AppStart.logIn()
        val db = AppStart.server.store
        // add returns the stored object with its new id. That id is later expected as the
        // booking's prescription_order_id.
        val rx = db.add("prescription_orders", JsonObject().apply {
            addProperty("ass_id", "1001"); addProperty("doctor_id", "2001"); addProperty("patient_id", "3001")
        })
        // 张明医生 books graphic consultations on his schedule: tomorrow 09:00–09:30, 3 outside numbers, none taken.
        db.find("doctors", "id", "2001")!!.addProperty("class_is_graphic", "1")
        val day = db.add("classes", JsonObject().apply {
            // The day is tomorrow's ISO date, so the shift lies ahead of the booking.
            addProperty("doctor_id", "2001"); addProperty("doctor_name", "张明医生"); addProperty("day", LocalDate.now().plusDays(1).toString())
        })
        val shift = db.add("class_times", JsonObject().apply {
            addProperty("classes_id", day["id"].asString); addProperty("number_type", "2"); addProperty("start_time", "09:00")
            addProperty("end_time", "09:30"); addProperty("number", "3"); addProperty("sell_out_number", "0")
        })

        // register_orders_id "r-1" is carried through to the booking's register_order_id.
        val order = OrderBean().apply {
            hxgroupid = "g3001"; patient_id = "3001"; doctor_id = "2001"; doctor_name = "张明医生"; nickname = "陈小红"
            register_orders_id = "r-1"
        }
        ARouter.getInstance().build("/chat/history").withString("userId", "g3001").withInt("chatType", 2)
            .withSerializable("orderBean", order).withString("chatFrom", "1").navigation(app)
        val history = AppStart.next() as FragmentActivity
        val entry = AppStart.find(history, "tvSubsequent")!!
        // The entry only turns visible after the page has looked up the last prescription, so the
        // test waits for it.
        AppStart.waitFor { entry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, entry.visibility)

        entry.performClick()
        AppStart.idle()
        val times = inDialog(history, "rv_clinicaltime") as RecyclerView
        // The test waits for both the item count and a laid-out child, because getChildAt(0) reads
        // a laid-out row.
        AppStart.waitFor { times.adapter!!.itemCount == 1 && times.childCount == 1 }
        // For example, the date 2025-01-02 gives "2025-01-02 09:00-09:30".
        val info = "${day["day"].asString} 09:00-09:30"
        assertEquals(info, times.getChildAt(0).findViewById<TextView>(AppStart.id("tv_cli_date")).text.toString())
        // Three numbers with none sold leave three remaining.
        assertEquals("余3", times.getChildAt(0).findViewById<TextView>(AppStart.id("tv_cli_count")).text.toString())

        times.getChildAt(0).performClick()
        // The booking reaches the store after the click, so the test waits for it.
        AppStart.waitFor { db.where("follow_up_orders", "patient_id", "3001").isNotEmpty() }
        val booked = db.where("follow_up_orders", "patient_id", "3001").single()
        assertEquals(shift["id"].asString, booked["class_time_id"].asString)
        assertEquals(rx["id"].asString, booked["prescription_order_id"].asString)
        assertEquals("r-1", booked["register_order_id"].asString)
        assertEquals("1", booked["service_type"].asString)
        // The shift is read through the object add returned. Its sold count going from "0" to "1"
        // shows the store updates that same object.
        assertEquals("1", shift["sell_out_number"].asString)
        AppStart.idle()
        val success = fragments(history).filterIsInstance<SubsequentVisitDialog>().single()
        assertTrue(success.isSuccess)

        // Its buttons show their words; closing the success dialog asks again: the prescription has its return visit
        // now, so the entry goes.
        assertEquals(listOf("取消", "确定"), listOf("tvCancel", "tvConfirm").map { (inDialog(history, it) as TextView).text.toString() })
        // Cancelling closes the success dialog, and the page then checks the prescription again.
        inDialog(history, "tvCancel").performClick()
        AppStart.waitFor { entry.visibility == View.GONE }
        assertEquals(View.GONE, entry.visibility)
        // `!= true` also passes once the fragment holds no dialog at all.
        assertTrue(success.dialog?.isShowing != true)
    }

    /** A doctor who books a service without his schedule (switch off): the sheet offers a button instead of shifts. */
    @Test
    fun withoutTheScheduleTheVisitIsBookedWithoutATime() {
        AppStart.logIn()
        val db = AppStart.server.store
        // A bare FragmentActivity is enough to host the sheet on its own.
        val host = org.robolectric.Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var booked = false
        val sheet = SubsequentSelectTimeDialog()
        // Doctor 2002 and patient 3003 are what the booked order is expected to carry below.
        sheet.setData("2002", "3003", "", "r-2")
        // The flag turns true only when the sheet reports a successful booking.
        sheet.onSuccessListener = { booked = true }
        sheet.show(host.supportFragmentManager, "assSubsequentSelectTimeDialog")
        AppStart.idle()
        val create = inDialog(host, "btnCreate")
        val times = inDialog(host, "rv_clinicaltime")
        // The test waits for the shift list to hide and the button to show. The sheet settles on
        // one or the other only after it starts.
        AppStart.waitFor { create.visibility == View.VISIBLE && times.visibility == View.GONE }
        assertEquals(View.GONE, times.visibility)
        assertEquals(View.VISIBLE, create.visibility)
        AppStart.show(host, "return-visit")

        create.performClick()
        AppStart.waitFor { booked }
        assertTrue(booked)
        val order = db.where("follow_up_orders", "patient_id", "3003").single()
        assertEquals("2002", order["doctor_id"].asString)
        // With no shift chosen, the order carries no class_time_id.
        assertTrue(!order.has("class_time_id"))
    }
}
