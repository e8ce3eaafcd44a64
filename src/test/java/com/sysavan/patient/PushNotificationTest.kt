/*
 * Drives the push handlers the app registers after consent. The test launches the splash and
 * accepts the tips so the push agent gets its handlers, then feeds hand-built UMessage objects
 * into them: the click handler for taps, and the message handler for a notification that arrives
 * while home is open. Each step checks which activity was started and with what extras. Every
 * check reads the application's shadow queue of started activities, so starts left from earlier
 * steps are drained first. The running-task list set for the chat case is still in place for the
 * later messages.
 */
package com.sysavan.patient

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import com.dralerix.common.bean.MdtRoomInfoBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.mdt.ui.dialog.VideoNotifyActivity
import com.dralerix.prescription.ui.assistant.PrescriptionDetailsActivity
import com.hx.chat.ui.activity.ChatActivity
import com.sysavan.patient.ui.home.HomeActivity
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * push notifications: after consent the app sets its notification handlers; a tapped chat notification opens that
 * patient's chat while the app runs, a prescription notification its treatment plan, an MDT video invitation its room's
 * invitation, also when it arrives while home is open.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Starts the backend once for all tests in this class.
            AppStart.backend()
        }
    }

    @Test
    fun tappedNotificationsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        val splash = AppStart.launch()
        AppStart.click(splash, "tv_back")       // consent: the outside SDKs, push among them, start
        val started = shadowOf(app)
        // Drains every start queued by the consent, so each later nextStartedActivity read sees
        // only what a notification started.
        while (started.nextStartedActivity != null) Unit

        // The handler installed on consent; calling its dealWithCustomAction is how a tap is
        // played here.
        val tap = PushAgent.getInstance(app).notificationClickHandler
        val message = UMessage().apply {
            // s_type picks the screen: as the cases below show, 1 is chat, 2 a prescription and 5
            // an MDT video invitation. param carries the JSON that the chat screen's extras are
            // built from.
            extra["s_type"] = "1"
            extra["param"] = """{"hxgroupid": "g3001", "patient_id": "3001", "nickname": "陈小红", "doctor_id": "2001"}"""
        }
        tap.dealWithCustomAction(app, message)
        assertNull("ignored while the app has no task", started.nextStartedActivity)

        // A running task whose base activity is HomeActivity is what the handler takes as the app
        // running; with no such task the same message started nothing.
        val task = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, HomeActivity::class.java) }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(task))
        tap.dealWithCustomAction(app, message)
        val chat = started.nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The param JSON is mapped into extras: hxgroupid becomes userId, and patient_id goes into
        // the serialized OrderBean.
        assertEquals("g3001", chat.getStringExtra("userId"))
        assertEquals(2, chat.getIntExtra("chatType", 0))
        assertEquals("3001", (chat.getSerializableExtra("orderBean") as OrderBean).patient_id)
        // Launching the captured intent shows that ChatActivity accepts these extras without
        // finishing at once.
        assertFalse(AppStart.start(chat).isFinishing)

        // Type 2 takes the prescription order id from the id field of param.
        tap.dealWithCustomAction(app, UMessage().apply { extra["s_type"] = "2"; extra["param"] = """{"id": "7001"}""" })
        val plan = AppStart.start(started.nextStartedActivity) as PrescriptionDetailsActivity
        assertEquals("7001", plan.prescriptionOrderId)
        assertFalse(plan.isFinishing)

        // an MDT video invitation: home, then the invitation with the room the message names
        tap.dealWithCustomAction(app, UMessage().apply {
            extra["s_type"] = "5"; extra["room_id"] = "501"; extra["group_id"] = "mg1"; extra["ct_id"] = "7"; extra["schedule_id"] = "9"
        })
        val invite = started.nextStartedActivity     // the latest first
        assertEquals(VideoNotifyActivity::class.java.name, invite.component!!.className)
        assertEquals(5, invite.getIntExtra("fromType", 0))
        // The extras room_id, group_id, ct_id and schedule_id fill MdtRoomInfoBean in that order;
        // the assertion relies on the bean's equals.
        assertEquals(MdtRoomInfoBean("501", "mg1", "7", "9"), invite.getSerializableExtra("bean"))
        // HomeActivity was started before the invitation, so it comes out of the queue second.
        assertEquals(HomeActivity::class.java.name, started.nextStartedActivity.component!!.className)

        // the same invitation arriving while home is open (logged in) opens the invitation at once
        AppStart.logIn()
        // Home is built and its own starts are drained, so the next queued start can only be the
        // invitation.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        while (started.nextStartedActivity != null) Unit
        // getNotification is the arrival path, not a tap; with home open it starts the invitation
        // by itself.
        PushAgent.getInstance(app).messageHandler.getNotification(app, UMessage().apply {
            extra["s_type"] = "5"; extra["room_id"] = "502"; extra["group_id"] = "mg1"; extra["ct_id"] = "7"; extra["schedule_id"] = "9"
        })
        assertEquals(MdtRoomInfoBean("502", "mg1", "7", "9"), started.nextStartedActivity.getSerializableExtra("bean"))
    }
}
