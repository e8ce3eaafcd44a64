/*
 * Robolectric test of editing an existing clinic room against the backend. It seeds a room and one
 * waiting patient in the store, then opens the edit page by route with the room's id. It renames
 * the room and adds a second patient through the selection page, whose result is handed back to
 * the edit page by hand. It then tries an end time a year later, which is refused, and saves. The
 * room object returned by db.add is read again after saving, so the test relies on the server
 * updating that same stored record.
 */
package com.sysavan.patient.ui.room.roomcreate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.utils.dy.JumpUtil
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** edit a cloud clinic room: rename it and add a waiting patient picked from the doctor's consultations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomCreateActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * A getter, so AppStart.server.store is read on every use.
     */
    private val db get() = AppStart.server.store

    @Test
    fun renameTheRoomAndAddAWaitingPatient() {
        AppStart.logIn()
        // Times are whole seconds, like begin_time and end_time in the store. For example, now =
        // 1000 gives a room from 4600 to 11800 and a patient slot from 4600 to 6400.
        val now = System.currentTimeMillis() / 1000
        val room = db.add("clinics", JsonObject().apply {
            addProperty("ass_id", "1001"); addProperty("clinic_name", "专家诊室"); addProperty("doctor_id", "2001")
            addProperty("doctor_name", "张明"); addProperty("begin_time", now + 3600); addProperty("end_time", now + 3 * 3600)
            addProperty("tx_room_id", 9001); addProperty("status", "1"); addProperty("is_dissolved", "0")
        })
        db.add("clinic_patients", JsonObject().apply {
            addProperty("clinic_id", room["id"].asString); addProperty("pid", "3001"); addProperty("order_id", "5001")
            addProperty("name", "陈小红"); addProperty("sex", "2"); addProperty("age", "34"); addProperty("telphone", "13700000001")
            // The seeded patient has clinic_seq 1. The patient added later is expected to sort
            // after it when the rows are ordered by clinic_seq.
            addProperty("clinic_seq", 1); addProperty("check_status", 10)
            addProperty("begin_time", now + 3600); addProperty("end_time", now + 5400)
        })

        // The room list's edit button opens the room by its id.
        JumpUtil.jumpActivityWithString("/video/act/CreateCloudRoom", room["id"].asString)
        val edit = AppStart.next()!!
        val name = edit.findViewById<EditText>(R.id.et_roomname)
        // The room is loaded asynchronously, so the name field holds the stored name only once the
        // reply is shown.
        AppStart.waitFor { name.text.toString() == "专家诊室" }
        assertEquals("张明", edit.findViewById<TextView>(R.id.tv_doctor).text.toString())
        assertTrue(AppStart.texts(edit).toString(), AppStart.texts(edit).containsAll(listOf("诊室名称", "开启时间", "结束时间", "关联医生")))
        val rows = edit.findViewById<RecyclerView>(R.id.recyclerView)
        // One row: the seeded patient.
        assertEquals(1, rows.adapter!!.itemCount)
        name.setText("专家诊室（下午）")

        // Picking: the doctor's open consultations less the one already in the room.
        AppStart.click(edit, "iv_select")
        // The intent is only peeked, so it stays available as the request that receiveResult
        // answers.
        val started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()!!
        val select = AppStart.next()!!
        val confirm = select.findViewById<TextView>(R.id.tv_confirm)
        // 0/2 means none ticked of two offered consultations. The rows arrive from the server, so
        // the label is awaited.
        AppStart.waitFor { confirm.text.toString() == "确定(0/2)" }
        val list = select.findViewById<RecyclerView>(R.id.rv_search)
        assertEquals("刘建国 · 男 · 58岁", list.getChildAt(0).findViewById<TextView>(R.id.tv_userinfo).text.toString())
        list.getChildAt(0).performClick()
        assertEquals("确定(1/2)", confirm.text.toString())
        AppStart.click(select, "tv_confirm")
        assertTrue(select.isFinishing)
        // Robolectric does not pass one activity's result to another, so the select page's result
        // intent is delivered to the edit page here.
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(select).resultIntent)
        AppStart.idle()
        assertEquals(2, rows.adapter!!.itemCount)
        AppStart.show(edit, "room-create")
        val commit = edit.findViewById<TextView>(R.id.btn_commit)     // 创建诊室, when editing 保存修改: on the screen under the patients
        assertEquals("保存修改", AppStart.wholeOnScreen(commit))

        // An end a year later is refused: the label and the saved end stay the room's.
        val end = edit.findViewById<TextView>(R.id.tv_endtime).text.toString()
        AppStart.click(edit, "tv_endtime")
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // The first NumberPicker in the dialog's tree is taken as the year wheel.
        val year = views(picker).filterIsInstance<NumberPicker>()[0]
        // The listener is read by reflection from NumberPicker's private field, because setting
        // value in code does not call it.
        val turned = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
            .get(year) as NumberPicker.OnValueChangeListener
        year.value = year.value + 1
        turned.onValueChange(year, year.value - 1, year.value)
        views(picker).filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        AppStart.idle()
        // An end a year after the start exceeds the 24-hour limit, so a toast is shown and the
        // label keeps its earlier text.
        assertEquals("问诊时间段不能超过24小时", ShadowToast.getTextOfLatestToast())
        assertEquals(end, edit.findViewById<TextView>(R.id.tv_endtime).text.toString())

        AppStart.click(edit, "btn_commit")
        AppStart.waitFor { edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals("专家诊室（下午）", room["clinic_name"].asString)
        // The saved end is still the seeded one, three hours after now.
        assertEquals(now + 3 * 3600, room["end_time"].asLong)
        // Sorting by clinic_seq puts the seeded order 5001 first and the added 5002 second.
        val inRoom = db.where("clinic_patients", "clinic_id", room["id"].asString).sortedBy { it["clinic_seq"].asInt }
        assertEquals(listOf("5001", "5002"), inRoom.map { it["order_id"].asString })
    }
}
