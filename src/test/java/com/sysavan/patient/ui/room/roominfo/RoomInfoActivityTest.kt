/*
 * Runs one whole cloud clinic session. It starts the app normally and waits for the video
 * signature, then seeds a running room with two waiting patients and one already seen. The call
 * screen is opened for the room. Next the test opens the waiting room, binds and starts the socket
 * service in-process, and records a reason for the seen patient. It then invites the first
 * patient, lets a second TRTC cloud enter as that patient, asks the doctor in and ends the visit
 * normally. Each step depends on the last: the first patient's stored check_status moves from 2 to
 * 3 on invite and to 11 on normal exit, and the call's remaining count drops from 2 to 1 when the
 * patient enters.
 */
package com.sysavan.patient.ui.room.roominfo

import android.content.ComponentName
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.BaseApplication
import com.fh.baselib.entity.RoomListBean
import com.fh.baselib.manager.User
import com.fh.baselib.websocket.WebSocketService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.tencent.liteav.trtccalling.model.impl.TRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.videocall.room.TRTCVideoCallActivity
import com.tencent.liteav.trtccalling.ui.videocall.utils.Constents
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** a cloud clinic session after a normal start and log-in: from the video room to the waiting room, invite the first patient in, the patient joins the video, the doctor is asked in, the visit ends. */
@RunWith(RobolectricTestRunner::class)
class RoomInfoActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val db get() = AppStart.server.store
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = TRTCCallingImpl.destroySharedInstance()

    /**
     * Adds a patient to the room with check_status 2 and a 1800-second slot from begin. It returns
     * the stored object, so callers can change its fields afterwards, as is done for the third
     * patient.
     */
    private fun patient(room: JsonObject, pid: String, name: String, seq: Int, begin: Long) = db.add("clinic_patients", JsonObject().apply {
        addProperty("clinic_id", room["id"].asString); addProperty("pid", pid); addProperty("order_id", "")
        addProperty("name", name); addProperty("sex", "2"); addProperty("age", "34"); addProperty("telphone", "13700000001")
        addProperty("clinic_seq", seq); addProperty("check_status", 2); addProperty("last_online_time", "0")
        addProperty("begin_time", begin); addProperty("end_time", begin + 1800)
    })

    @Test
    fun inviteTheFirstPatientIntoTheVideo() {
        AppStart.run()      // a normal start: consent (the SDKs' keys), guide, log-in (the assistant and its video signature)
        // Log-in completes asynchronously. The room is seeded only once the stored video signature
        // is non-empty.
        AppStart.waitFor { User.getTXUserSign().isNotEmpty() }
        val now = System.currentTimeMillis() / 1000
        val room = db.add("clinics", JsonObject().apply {
            addProperty("ass_id", "1001"); addProperty("clinic_name", "上午专家诊室"); addProperty("doctor_id", "2001")
            addProperty("doctor_name", "张明"); addProperty("begin_time", now); addProperty("end_time", now + 7200)
            addProperty("tx_room_id", 9101); addProperty("status", "1"); addProperty("is_dissolved", "0")
        })
        val first = patient(room, "3001", "陈小红", 1, now)
        patient(room, "3002", "刘建国", 2, now + 1800)
        // The third patient's slot began 1800 s ago, and its status and order id are set on the
        // stored object after adding. The two patients left with status 2 give "剩余患者2人".
        patient(room, "3003", "赵敏", 3, now - 1800).apply { addProperty("check_status", 12); addProperty("order_id", "5004") }   // seen, no prescription

        // The room list's "enter" starts the call screen with the room.
        val list = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // Gson maps the stored room JSON onto RoomListBean, so the bean's fields come from the
        // keys seeded above.
        TRTCVideoCallActivity.startCallSomeone(list, Gson().fromJson(room, RoomListBean::class.java))
        val call = AppStart.next()!!
        AppStart.waitFor { (AppStart.find(call, "tv_wait") as TextView).text.toString() == "剩余患者2人" }
        assertEquals("剩余患者2人", (AppStart.find(call, "tv_wait") as TextView).text.toString())

        // Its list button opens the waiting room, which listens on the room socket (the service binds in-process).
        val socket = Robolectric.buildService(WebSocketService::class.java).create()
        // The service is only created, and its onBind binder is registered for the component
        // before iv_list is clicked. This way the waiting room's bindService receives it directly.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, WebSocketService::class.java), socket.get().onBind(null))
        AppStart.click(call, "iv_list")
        val waiting = AppStart.next()!!
        assertEquals("RoomInfoActivity", waiting.javaClass.simpleName)
        val rows = waiting.findViewById<RecyclerView>(R.id.recyclerView)
        fun row(i: Int) = rows.getChildAt(i)
        // The wait checks that row 1 shows the second patient's name, which means the list is
        // bound before row 0 is read.
        AppStart.waitFor { row(1)?.findViewById<TextView>(R.id.username)?.text?.toString() == "刘建国" }
        assertEquals("未就诊：2人", waiting.findViewById<TextView>(R.id.wait_num).text.toString())
        assertEquals("陈小红", row(0).findViewById<TextView>(R.id.username).text.toString())
        assertEquals("用户离线", row(0).findViewById<TextView>(R.id.tv_state).text.toString())
        // Drains the started-service queue until the WebSocketService intent appears, and first()
        // throws if it never does. startCommand then runs the service with that intent.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == WebSocketService::class.java.name }
        socket.withIntent(started).startCommand(0, 1)
        // The wait is for an open server socket whose attachment is "1001", the ass_id seeded on
        // the room.
        AppStart.waitFor { AppStart.server.socket().connections.any { it.getAttachment<String>() == "1001" && it.isOpen } }

        // The seen patient's 未开方原因 is picked from the reasons (loaded with the screen) and saved; the reloaded row shows it.
        AppStart.waitFor { (RoomInfoActivity::class.java.getDeclaredField("causeList").apply { isAccessible = true }.get(waiting) as List<*>).isNotEmpty() }
        // Scrolling to position 2 makes the seen patient's holder exist before it is looked up.
        rows.scrollToPosition(2)
        AppStart.idle()
        fun seen() = rows.findViewHolderForAdapterPosition(2)?.itemView
        seen()!!.findViewById<android.view.View>(R.id.iv_reason_edit).performClick()
        AppStart.idle()
        (AppStart.find(waiting, "rv_cause_data") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(AppStart.id("tv_cause_text")).performClick()
        AppStart.click(waiting, "tv_cause_right")
        // The reason line is shown once the list has reloaded after the save.
        AppStart.waitFor { seen()?.findViewById<TextView>(R.id.tv_un_reason)?.isShown == true }
        assertEquals("未开方原因：患者暂不需要用药", seen()!!.findViewById<TextView>(R.id.tv_un_reason).text.toString())
        // Scrolling back to the top makes getChildAt(0) the first patient again.
        rows.scrollToPosition(0)
        AppStart.idle()

        assertEquals("邀请患者", row(0).findViewById<TextView>(R.id.invite_patients).text.toString())
        row(0).findViewById<TextView>(R.id.invite_patients).performClick()
        AppStart.waitFor { row(0).findViewById<TextView>(R.id.tv_state).text.toString() == "正在问诊中" }
        assertEquals("正在问诊中", row(0).findViewById<TextView>(R.id.tv_state).text.toString())
        // The invite writes check_status 3 onto the first patient's stored record.
        assertEquals(3, first["check_status"].asInt)
        // The waiting room finishes after the invite, and the next started activity is the call
        // screen again.
        AppStart.waitFor { waiting.isFinishing }
        assertEquals(TRTCVideoCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        socket.destroy()

        // The patient's app enters the TRTC room: the call shows whom it sees, and one patient is left.
        val patientApp = TRTCCloud.sharedInstance(app).createSubCloud()
        // createSubCloud gives a second TRTC cloud that enters room 9101, the room's tx_room_id,
        // as "patient_3001", standing in for the patient's app.
        patientApp.enterRoom(TRTCCloudDef.TRTCParams(BaseApplication.tx_sdk_id, "patient_3001", "patient-sig", 9101, "", ""),
            TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        AppStart.waitFor { (AppStart.find(call, "tv_wait") as TextView).text.toString() == "剩余患者1人" }
        assertEquals("当前看诊患者陈小红", (AppStart.find(call, "tv_patientName") as TextView).text.toString())
        assertEquals("剩余患者1人", (AppStart.find(call, "tv_wait") as TextView).text.toString())
        // Constents.isPatientRoom must be true once the patient has entered.
        assertTrue(Constents.isPatientRoom)

        // The room's doctor is asked in; the visit is ended normally, and the patient counts as seen.
        AppStart.click(call, "iv_invite")
        // Asking the doctor in adds exactly one record to clinic_invites, and the toast names the
        // room's doctor.
        AppStart.waitFor { db.list("clinic_invites").size() == 1 }
        assertEquals("成功邀请张明医生", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        AppStart.click(call, "iv_hangup")
        // Same depth-first search as in the other tests, here for the "正常退出" choice shown after
        // hanging up.
        fun find(v: android.view.View): android.view.View? = if (v is TextView && v.text == "正常退出") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        AppStart.roots(call).firstNotNullOf { find(it) }.performClick()
        // A normal exit writes check_status 11 onto the first patient's stored record.
        AppStart.waitFor { first["check_status"].asInt == 11 }
        assertEquals(11, first["check_status"].asInt)
        patientApp.exitRoom()
    }
}
