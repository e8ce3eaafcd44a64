/*
 * Opens the follow-up plan screen for a patient's order, checks that it refuses an empty plan and
 * a second date on the same day, and that saving stores one date as the end of that day on the
 * stub server. The dates are picked in the real date-picker dialog, which is found as the latest
 * dialog and confirmed by its button text. Afterwards the chat is opened through the patient
 * search, a reason for not returning is picked in the chat's dialog, and a second chat shows both
 * the next follow-up date and that reason. Log-in must come first, since the screens read the
 * token it stores.
 */
package com.hx.chat.ui.activity.followup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.OrderBean
import com.sysavan.patient.AppStart
import com.sysavan.patient.DpApplication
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** follow-up plan: the chat menu's "随访设置" (/followup/followup with the patient's order) sets the dates and saves them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FollowupTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /** The splash's consent (third-party SDKs, the chat store) and the log-in. */
    private fun logIn() {
        DpApplication.instance().initTripartiteSdk()
        AppStart.logIn()
    }

    /**
     * Depth-first list of a view and all its descendants, parent before children; a group with two
     * text children gives [group, first, second].
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The latest toast's words (the app's ToastUtil shows them in its own view). */
    private fun toast(): String = ShadowToast.getTextOfLatestToast()
        ?: views(ShadowToast.getLatestToast().view!!).filterIsInstance<TextView>().joinToString("") { it.text }

    /** Picks the day the date picker opens on (today for a row without a date). */
    private fun pickDate() {
        val picker = ShadowDialog.getLatestDialog()
        // The confirm button is found by its label text rather than an id; the 200 ms idle lets
        // the row show the picked date.
        views(picker.window!!.decorView).first { it is TextView && it.text.toString() == "确定" }.performClick()
        AppStart.idle(200)
    }

    @Test
    fun datesAreChosenAndSaved() {
        logIn()
        val order = OrderBean().apply {
            hxgroupid = "g3001"; patient_id = "3001"; doctor_id = "2001"; doctor_name = "张明"; nickname = "陈小红"; sex = "2"; age = "34"
        }
        ARouter.getInstance().build("/followup/followup").withSerializable("bean", order).navigation(RuntimeEnvironment.getApplication())
        val screen = AppStart.next()!!
        assertEquals("FollowupActivity", screen.javaClass.simpleName)
        val rows = AppStart.find(screen, "rvFollowup") as RecyclerView
        AppStart.waitFor { rows.adapter!!.itemCount == 2 }     // no plan yet: one blank date and the "add" footer
        assertTrue("陈小红  女   34" in AppStart.texts(screen))
        assertTrue("张明医生" in AppStart.texts(screen))

        AppStart.click(screen, "btnSubmit")                    // nothing chosen: refused on the screen
        assertEquals("请添加随访日期", toast())

        // Row 0 is the blank date row; tapping its timeLayout opens the date picker.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AppStart.id("timeLayout")).performClick()
        pickDate()
        // Same format the row shows; since the picker opens on today for an empty row, confirming
        // it yields today.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(today, (rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(AppStart.id("tvTime"))).text.toString())

        // A second date on the same day conflicts (each date must come after the one above); that row is removed again.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(AppStart.id("addFollowLayout")).performClick()
        // The new row is inserted at position 1 and the footer moves to 2, so the next taps at
        // position 1 reach the new row.
        AppStart.idle(200)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(AppStart.id("timeLayout")).performClick()
        pickDate()
        assertEquals("存在冲突的日期", toast())
        // Deleting the conflicting row leaves only today's date, so the following submit succeeds.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(AppStart.id("imageDelect")).performClick()
        AppStart.idle(200)

        AppStart.click(screen, "btnSubmit")
        // The screen finishes only once the save has gone through, so the test waits on
        // isFinishing instead of idling a fixed time.
        AppStart.waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // The stored time is the last second of the chosen day in seconds: today's calendar is set
        // to 23:59:59.000 and its milliseconds are divided by 1000.
        val endOfToday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 0)
        }.timeInMillis / 1000
        val saved = AppStart.server.store.where("follow_ups", "patient_id", "3001")
        assertEquals(listOf(endOfToday), saved.map { it["time"].asLong })
        assertEquals("2001", saved[0]["doctor_id"].asString)

        // the chat opened after shows 下次随访 with the plan's next date; a 不复诊原因 picked there shows again in a new chat.
        val chat = openChat()
        // the user waits for the line and for the loading dialog (the reasons the dialog offers) to go, then taps the word
        AppStart.waitFor { AppStart.find(chat, "tvReason")!!.isShown && ShadowDialog.getShownDialogs().none { it.isShowing && it.ownerActivity == chat } }
        AppStart.click(chat, "tvReason")
        // The dialog's reasons load asynchronously; the wait ends when its list holds three of
        // them.
        AppStart.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(AppStart.id("rv_cause_data"))?.adapter?.itemCount == 3 }
        val dialog = ShadowDialog.getLatestDialog()                  // the fragment's child dialog
        val reasons = dialog.findViewById<RecyclerView>(AppStart.id("rv_cause_data"))
        // Row 0's holder is created and bound by hand, so its click works even if the dialog's
        // list has not laid out any rows.
        val reason = reasons.adapter!!.createViewHolder(reasons, reasons.adapter!!.getItemViewType(0))
        reasons.adapter!!.bindViewHolder(reason, 0)
        reason.itemView.findViewById<View>(AppStart.id("tv_cause_text")).performClick()
        dialog.findViewById<View>(AppStart.id("tv_cause_right")).performClick()
        // The reason line shows the picked reason once the choice has been accepted.
        AppStart.waitFor { (AppStart.find(chat, "tvReason") as TextView).text.toString() == "患者暂不需要" }
        chat.finish()
        // A fresh chat reached through the search fetches the order again, so the reason it shows
        // comes from what was saved, not from the finished screen.
        val again = openChat()
        AppStart.waitFor { "患者暂不需要" in AppStart.texts(again) }
        AppStart.show(again, "chat-follow-up")
        assertTrue(AppStart.texts(again).containsAll(listOf("下次随访·$today", "患者暂不需要")))
    }

    /** The chat with 陈小红 as the patient search opens it: her row fetches her order (revisit/patient_info), then the chat. */
    private fun openChat(): Activity {
        // The search screen is opened for the doctor's id and given part of the patient's name.
        ARouter.getInstance().build("/mail/searchpatients").withString("doctorId", "2001").navigation(RuntimeEnvironment.getApplication())
        val search = AppStart.next()!!
        AppStart.type(search, "edt_search", "小红")
        val found = AppStart.find(search, "rv_search") as RecyclerView
        // Search results arrive asynchronously; row 0 is then created and bound by hand so its
        // click does not depend on layout.
        AppStart.waitFor { found.adapter!!.itemCount > 0 }
        val row = found.adapter!!.createViewHolder(found, found.adapter!!.getItemViewType(0))
        found.adapter!!.bindViewHolder(row, 0)
        row.itemView.performClick()
        // The row first fetches the order and only then starts the chat, so the test waits until
        // some activity start is queued.
        AppStart.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The search screen is closed, leaving the chat as the only screen this helper returns.
        search.finish()
        return AppStart.next()!!
    }
}
