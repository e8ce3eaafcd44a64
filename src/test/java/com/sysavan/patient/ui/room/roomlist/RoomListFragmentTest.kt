/*
 * Robolectric test of the rooms page, hosted in a bare FragmentActivity. logIn also fetches the
 * assistant's doctors over HTTP into User.doctorList before the page is built. Three rooms are
 * seeded: one with a call going on (status 2), one upcoming and one that ended a day ago. The open
 * list (type 0) and the ended list (type 1) are RoomListFragment children of RoomFragment. The
 * test notifies, shares and deletes the upcoming room, is refused deleting the busy one, and
 * switches to the ended tab. It then recreates the activity to check that the pager's restored
 * page still lists the ended room.
 */
package com.sysavan.patient.ui.room.roomlist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.fh.baselib.entity.AssDoctorBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** the cloud clinic rooms: open and ended lists, notify the doctor, share the QR code, delete a room. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class RoomListFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * A getter, so the current server's store is read on each use.
     */
    private val db get() = AppStart.server.store

    /**
     * Logs in, then fills User.doctorList from the server's doctor list before the rooms page is
     * built.
     */
    private fun logIn() {
        AppStart.logIn()
        val server = AppStart.server
        val client = OkHttpClient()
        // Posts an empty body. The bearer header is added only when User.token is non-null and
        // non-empty. The reply body is parsed as a JSON object, and the !! fails if the body is
        // missing.
        fun post(path: String) = client.newCall(Request.Builder().url(server.baseUrl() + path).post("".toRequestBody())
            .apply { User.token?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Bearer $it") } }.build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        User.doctorList = post("app/doctor/ass_doctor_list?status=0")["data"].asJsonArray.map { Gson().fromJson(it, AssDoctorBean::class.java) }
    }

    /**
     * Every room belongs to assistant 1001 and doctor 2001 (张明). tx_room_id comes from
     * db.nextId(), so each room gets a fresh value.
     */
    private fun room(name: String, begin: Long, end: Long) = db.add("clinics", JsonObject().apply {
        addProperty("ass_id", "1001"); addProperty("clinic_name", name); addProperty("doctor_id", "2001")
        addProperty("doctor_name", "张明"); addProperty("begin_time", begin); addProperty("end_time", end)
        addProperty("tx_room_id", db.nextId().toInt()); addProperty("status", "1"); addProperty("is_dissolved", "0")
    })

    /**
     * Collects the text of every TextView under v, depth-first. EditText is a TextView, so it
     * counts too, and other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun notifyShareAndDeleteARoom() {
        logIn()
        val now = System.currentTimeMillis() / 1000
        // status is overwritten to 2 after the add, on the stored object itself. The room began
        // 600 s ago and ends 3000 s from now.
        val busy = room("视频中诊室", now - 600, now + 3000).apply { addProperty("status", "2") }
        val open = room("上午专家诊室", now + 3600, now + 7200)
        // Ran from 86400 s to 80000 s before now, so it has ended.
        room("昨日诊室", now - 86400, now - 80000)

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = screen.get()
        val rooms = RoomFragment()
        // commitNow adds the page synchronously, so its child lists exist when they are read on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, rooms).commitNow()
        // These instances belong to the first activity. After recreate the restored fragments are
        // looked up again.
        val lists = rooms.childFragmentManager.fragments.filterIsInstance<RoomListFragment>()
        // rows(i) is the recycler of the list whose type is i. shown(i) is the texts of its first
        // row, or empty when the list has no rows.
        fun rows(i: Int) = lists.first { it.type == i }.rootView!!.findViewById<RecyclerView>(R.id.recyclerView)
        fun shown(i: Int) = rows(i).getChildAt(0)?.let { texts(it) }.orEmpty()
        // The upcoming room is expected at the top of the open list, ahead of the busy one, which
        // moves up to the first row once the upcoming room is deleted.
        AppStart.waitFor { "上午专家诊室" in shown(0) }
        val row = rows(0).getChildAt(0)
        assertTrue(shown(0).toString(), "上午专家诊室" in shown(0))
        assertEquals(listOf("编辑", "微信分享", "通知医生", "进入诊室", "删除"), listOf(R.id.edit, R.id.tv_share_wx, R.id.tv_notify_doctor,
            R.id.tv_goto_video, R.id.deleteItem).map { row.findViewById<TextView>(it).text.toString() })

        row.findViewById<View>(R.id.tv_notify_doctor).performClick()
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "通知成功" }
        assertEquals("通知成功", ShadowToast.getTextOfLatestToast())
        // The newest notice record must name the upcoming room and its doctor 2001.
        val notice = db.list("clinic_notices").last().asJsonObject
        assertEquals(open["id"].asString, notice["clinic_id"].asString)
        assertEquals("2001", notice["doctor_id"].asString)

        // Sharing opens the QR code page of the room's doctor with the assistant's code.
        row.findViewById<View>(R.id.tv_share_wx).performClick()
        // Sharing starts the QR page asynchronously, so the test waits for the start request.
        AppStart.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val qr: Activity = AppStart.next()!!
        assertEquals("RoomInvitePatientsActivity", qr.javaClass.simpleName)
        val joinQr = qr.findViewById<android.widget.ImageView>(R.id.img_qr)     // the assistant's join QR, from the stand-in
        AppStart.waitFor { joinQr.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(qr.intent.getStringExtra("qrUrl"), joinQr.drawable is android.graphics.drawable.BitmapDrawable)
        assertEquals("张明", qr.findViewById<TextView>(R.id.tv_name).text.toString())
        // 分享 draws the poster with the doctor's avatar into the gallery, then turns to WeChat
        val avatar = qr.findViewById<android.widget.ImageView>(R.id.img_avatar)
        AppStart.waitFor { avatar.drawable != null }
        AppStart.show(qr, "room-qr")
        // The write permission is granted so the poster can be saved. The shadow content resolver
        // records each insert, and one must carry a display name starting with the doctor's name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStart.click(qr, "btn_share")
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
            .any { it.contentValues.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME).startsWith("张明") })

        row.findViewById<View>(R.id.deleteItem).performClick()
        AppStart.idle()
        // The delete confirmation is a DialogFragment on the open list's child fragment manager.
        // single() fails on zero or several.
        val sure = lists.first { it.type == 0 }.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        // Depth-first search for the first TextView reading 确定, or null if there is none.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "确定") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(sure)!!.performClick()
        AppStart.waitFor { "上午专家诊室" !in shown(0) }
        assertTrue(shown(0).toString(), "上午专家诊室" !in shown(0))
        // The server's delete removes the record, so find returns null.
        assertNull(db.find("clinics", "id", open["id"].asString))

        // A room with a call going on is not deleted.
        val busyRow = rows(0).getChildAt(0)
        assertTrue(texts(busyRow).toString(), "视频中诊室" in texts(busyRow))
        busyRow.findViewById<View>(R.id.deleteItem).performClick()
        AppStart.idle()
        assertEquals("该诊室正在使用，请勿删除", ShadowToast.getTextOfLatestToast())
        // The busy record is still in the store, unchanged.
        assertEquals(busy, db.find("clinics", "id", busy["id"].asString))

        // The second tab: the rooms that have ended.
        rooms.rootView!!.findViewById<View>(R.id.tab2).performClick()
        AppStart.waitFor { "昨日诊室" in shown(1) }
        assertTrue(shown(1).toString(), "昨日诊室" in shown(1))

        // the pages the framework brings back (rotation, process restore) keep their tabs: the second still lists the ended rooms
        screen.recreate()
        val turned = screen.get().supportFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
        val ended = turned.childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:1") as RoomListFragment
        // Reads every row the recycler holds, not only the first.
        fun endedRows() = ended.rootView!!.findViewById<RecyclerView>(R.id.recyclerView).let { rv -> (0 until rv.childCount).flatMap { texts(rv.getChildAt(it)) } }
        AppStart.waitFor { "昨日诊室" in endedRows() }
        AppStart.show(screen.get(), "rooms-turned")
        // The busy room is still running, so it must not appear among the ended rooms.
        assertTrue(endedRows().toString(), "昨日诊室" in endedRows() && "视频中诊室" !in endedRows())
    }
}
