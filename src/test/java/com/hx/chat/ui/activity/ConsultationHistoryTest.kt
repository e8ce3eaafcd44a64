/*
 * Drives the whole app against a seeded stub server, from its own start through home to a
 * consultation's history screen, and exercises each action there. The backend is started once for
 * the class. The test adds a chat message to the server's store, then opens the history from the
 * consultation list. It then takes each action in turn: claim, reason, records sheet,
 * prescription, video and ending the service. Each step is checked either on the visit_orders row
 * for 5002 or on the intent the app started. Dialog lookups search the showing dialogs top-most
 * first, because earlier dialogs can still be on screen.
 */
package com.hx.chat.ui.activity

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.prescription.ui.dialog.InterviewRecordAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMTextMessageBody
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * a consultation's doctor–patient history opened from the consultation list, and its actions: claim, reason for not
 * prescribing, prescribe, video, end service.
 */
@RunWith(RobolectricTestRunner::class)
class ConsultationHistoryTest {
    /**
     * Runs once, before any test method of the class, so the server exists and the properties that
     * AppStart.backend sets are in place when the test starts the app.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The view under [root] showing exactly [text]. */
    private fun withText(root: View, text: String): View? {
        // Depth-first and in child order: a TextView matches only when its whole text equals text,
        // and the first match found wins.
        if (root is TextView && root.text.toString() == text) return root
        // A leaf view that does not match, or a group with no matching descendant, yields null.
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }
    }

    /** The view showing [text] in the showing dialogs, top-most first. */
    private fun inDialogs(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOfOrNull { withText(it.window!!.decorView, text) }

    /**
     * Same top-most-first search as the text overload, but by id. Each dialog's decor view is
     * asked with findViewById, and the first dialog that has the id wins.
     */
    private fun inDialogs(id: Int) = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOfOrNull { it.window!!.decorView.findViewById<View>(id) }

    @Test
    fun historyIsShownAndItsActionsReachTheServer() {
        val server = AppStart.server
        // The waits below poll this row, so each one ends only when the server's handling of a
        // request shows up in the row's fields.
        val order = server.store.find("visit_orders", "order_id", "5002")
        // The message is added before the app starts and is addressed to group g3002, so the
        // history's conversation for that group can be checked for its text below.
        server.store.add("messages", JsonObject().apply {
            addProperty("msg_id", "m2"); addProperty("group_id", "g3002"); addProperty("chat", "doctor")
            addProperty("from", "doctor_2001"); addProperty("to", "g3002"); addProperty("type", "3")
            addProperty("content", "舌苔照片已收到"); addProperty("timestamp", "1700000400000")
            addProperty("body_json", """{"bodies": [{"type": "txt", "msg": "舌苔照片已收到"}], "ext": {}}""")
        })

        // From the consultation tab (in consultation): the patient's row opens the history of the video consultation.
        val home = AppStart.run() as HomeActivity
        home.findViewById<View>(R.id.tv_tab_consult).performClick()
        // The consultation tab's fragment is looked up by its tag, home_1, and its doctor list is
        // read from that fragment's view.
        val list = home.supportFragmentManager.findFragmentByTag("home_1")!!.requireView().findViewById<RecyclerView>(R.id.rv_doctor)
        AppStart.waitFor { list.adapter!!.itemCount > 0 }
        // The row is created and bound by hand at position 0, and its item view is clicked,
        // instead of relying on the list's own layout pass.
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, 0)
        AppStart.idle(1100)
        holder.itemView.performClick()
        // next starts the last activity the app asked for. The assertion on the next line checks
        // that it is the history screen.
        val history = AppStart.next()!!
        assertEquals(HistoryActivity::class.java, history.javaClass)
        // The claim dialog appears without any tap. waitFor keeps idling the main looper for up to
        // 10 s until the dialog is found.
        AppStart.waitFor { inDialogs("立即认领") != null }
        assertEquals("刘建国", (AppStart.find(history, "tvName") as TextView).text.toString())
        assertEquals("视频问诊", (AppStart.find(history, "tvAppointment") as TextView).text.toString())
        // Reads the chat SDK's local conversation for g3002. The message seeded above must be
        // among its text bodies.
        val messages = EMClient.getInstance().chatManager().allConversations["g3002"]!!.allMessages
        assertTrue(messages.any { (it.body as? EMTextMessageBody)?.message == "舌苔照片已收到" })

        // Nobody has claimed the patient: the screen offers the claim at once, and claiming stores it.
        inDialogs("立即认领")!!.performClick()
        // Claiming writes 1001 into the row's claim_ass_id field. After that, the claim label
        // reads 解绑.
        AppStart.waitFor { order["claim_ass_id"]?.asString == "1001" }
        assertEquals("1001", order["claim_ass_id"].asString)
        assertEquals("解绑", (AppStart.find(history, "tvClaim") as TextView).text.toString())

        // Why no prescription: a reason picked from the server's list is kept on the consultation.
        AppStart.click(history, "tvReason")
        AppStart.waitFor { inDialogs(AppStart.id("rv_cause_data")) != null }
        val reasons = inDialogs(AppStart.id("rv_cause_data")) as RecyclerView
        // The server's reason list has three entries. The test takes the one at index 2 by binding
        // its holder and clicking its text, then confirms.
        assertEquals(3, reasons.adapter!!.itemCount)
        val reason = reasons.adapter!!.createViewHolder(reasons, reasons.adapter!!.getItemViewType(2))
        reasons.adapter!!.bindViewHolder(reason, 2)
        reason.itemView.findViewById<View>(AppStart.id("tv_cause_text")).performClick()
        inDialogs("确定")!!.performClick()
        // For the third entry (index 2), the row's un_reason_type becomes 3 and un_reason becomes
        // that entry's text.
        AppStart.waitFor { order["un_reason"] != null }
        assertEquals("3", order["un_reason_type"].asString)
        assertEquals("转线下就诊", order["un_reason"].asString)

        // 问诊记录 opens the sheet of the patient's consultation records, listing those the server answers for her.
        server.on("POST V1/counselMessage/patientcasehis", StubServer.RESP) { r ->
            JsonObject().apply {
                addProperty("current_page", 1); addProperty("per_page", 10); addProperty("last_page", 1); addProperty("total_number", 1)
                add("data", JsonArray().apply { if (r.str("patient_id") == "3002") add(JsonObject().apply {
                    addProperty("id", "61"); addProperty("username", "刘建国"); addProperty("sex", "1"); addProperty("age", 58)
                    addProperty("description", "头晕两周") }) })
            }
        }
        AppStart.click(history, "tvInterrogation")
        // The safe cast stays null until a dialog with id rv exists. The wait then holds until the
        // InterviewRecordAdapter actually has data, not just an adapter.
        AppStart.waitFor { (inDialogs(AppStart.id("rv")) as? RecyclerView)?.adapter?.let { (it as InterviewRecordAdapter).data.isNotEmpty() } == true }
        val records = inDialogs(AppStart.id("rv")) as RecyclerView
        assertTrue(inDialogs("问诊记录") != null)
        assertEquals(1, records.adapter!!.itemCount)
        val record = records.adapter!!.createViewHolder(records, records.adapter!!.getItemViewType(0))
        records.adapter!!.bindViewHolder(record, 0)
        // The record's header is built from username, sex 1 and age 58, which gives （刘建国·男·58岁）.
        assertEquals("（刘建国·男·58岁）", record.itemView.findViewById<TextView>(AppStart.id("tvPatientName")).text.toString())
        AppStart.show(history, "consultation-records")
        // The records sheet is closed before prescribing, so later lookups in the dialogs do not
        // find it.
        inDialogs(AppStart.id("imageClose"))!!.performClick()
        AppStart.idle()

        // Prescribing opens the prescription page for this patient and doctor.
        (withText(history.window.decorView, "在线开方")!!.parent as View).performClick()
        // Waits until the app has asked to start an activity, then checks that intent's target
        // class and its patient, doctor and register_id extras.
        AppStart.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val prescribe = shadowOf(app).nextStartedActivity
        assertEquals("com.dralerix.prescription.ui.prescription.OrdonnanceActivity", prescribe.component!!.className)
        assertEquals("3002", prescribe.getStringExtra("patientId"))
        assertEquals("2001", prescribe.getStringExtra("doctorId"))
        assertEquals("5002", prescribe.getStringExtra("register_id"))

        // Video: with camera, microphone and overlay allowed, the order may be shared; starting enters its room.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.SYSTEM_ALERT_WINDOW)
        AppStart.idle(1100)
        (withText(history.window.decorView, "视频沟通")!!.parent as View).performClick()
        AppStart.waitFor { inDialogs(AppStart.id("ivStart")) != null }
        // The video dialog shows three buttons, and each of them must have a drawable.
        assertTrue(listOf("ivClose", "ivShare", "ivStart").all { (inDialogs(AppStart.id(it)) as android.widget.ImageView).drawable != null })
        inDialogs(AppStart.id("ivStart"))!!.performClick()
        val video = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.liteav.trtccalling.ui.videocall.pz.PzVideoActivity", video.component!!.className)
        // The started call screen receives room 8801 as an int extra. The default of 0 would only
        // appear if the extra were absent.
        assertEquals(8801, video.getIntExtra("roomId", 0))

        // Ending the service asks first; yes ends it on the server. The patient's next consultation (tomorrow's) has
        // not been talked over yet, so it cannot be ended.
        AppStart.click(history, "tvOver")
        // Ending the service first asks for confirmation. Answering 是 sets the row's
        // inquiry_status to 8.
        AppStart.waitFor { inDialogs("是否确认结束问诊?") != null }
        inDialogs("是")!!.performClick()
        AppStart.waitFor { order["inquiry_status"].asString == "8" }
        assertEquals("8", order["inquiry_status"].asString)
        AppStart.idle(1100)
        // A second end request, aimed at the patient's next consultation, is refused with a
        // message. The 5003 row keeps inquiry_status 1.
        AppStart.click(history, "tvOver")
        AppStart.waitFor { inDialogs("医生还没有与患者沟通，无法结束问诊服务。") != null }
        assertEquals("1", server.store.find("visit_orders", "order_id", "5003")["inquiry_status"].asString)
        assertTrue(inDialogs("医生还没有与患者沟通，无法结束问诊服务。") != null)
    }
}
