/*
 * Walks the electronic medical record flow against the shared backend. The test sets the stored
 * record's emr_status directly, then opens the record page the way the visit list does. It checks
 * the patient and the record text, switches to the history tab, and checks that the history row's
 * texts are stacked without overlapping. From that row's edit link, a plain save must leave the
 * status unchanged, while sending the edited history to the doctor stores the new text and moves
 * the status from 1 to 3. The second test forces status 3 and opens the edit page directly; that
 * page then offers only the resend button.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.ui.medicalrecord.edit.EditRecordActivity
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** View / edit an electronic medical record: the patient's record page, its history, and the edit page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")     // a tall screen, so that the record and its history are laid out
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MedicalRecordEditTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The record page (opened as the visit list opens it) shows the patient and the server's record; its history
     * lists the record with an edit link, the edit page shows the record, and sending the edited history to the
     * doctor stores it and closes the page.
     */
    @Test
    fun viewsTheRecordAndSendsAnEditToTheDoctor() {
        AppStart.logIn()
        // The stored record is changed before the page opens, so the page reads status 1 from the
        // server.
        AppStart.server.store.find("emrs", "id", "9101")!!.addProperty("emr_status", 1)   // not yet sent to the doctor
        ARouter.getInstance().build("/medicals/records").withString("pid", "3001").withString("docId", "2001")
            .withString("register_order_id", "5001").navigation(app)
        val records = AppStart.next() as MedicalRecordsActivity
        // The name and the record view load separately, so the test waits for both.
        AppStart.waitFor { records.binding.tvPatientName.text.isNotEmpty() && records.binding.llytRecordView.visibility == View.VISIBLE }
        assertEquals("陈小红", records.binding.tvPatientName.text.toString())
        val shown = AppStart.texts(records)
        // Matched by substring, because a view may join a part with a label or other text.
        assertTrue(shown.toString(), listOf("胃胀一周", "饭后胃胀，嗳气", "胃痞病").all { part -> shown.any { it.contains(part) } })
        assertTrue(shown.toString(), shown.containsAll(listOf("最新病历", "历史病历")))     // the two tabs' words

        AppStart.click(records, "rgHistory")
        val history = AppStart.find(records, "rvHistory") as RecyclerView
        // Re-reads the first row on every call, because rows are rebound as the list refreshes.
        val edit = { history.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(AppStart.id("tvEditMedicalRecord")) }
        AppStart.waitFor { edit()?.visibility == View.VISIBLE }
        AppStart.show(records, "history")
        // After switching tabs, the latest record's complaint is hidden.
        assertFalse(records.binding.tvChiefComplaint.isShown)     // the latest record is not shown above its history
        // the history row's words stand one under another, none drawn over another
        val row = history.findViewHolderForAdapterPosition(0)!!.itemView
        // Collects the visible TextViews with non-blank text, depth first. A hidden view drops its
        // whole subtree.
        fun lines(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList() else if (v is android.widget.TextView)
            listOfNotNull(v.takeIf { it.text.isNotBlank() }) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lines(g.getChildAt(it)) } }.orEmpty()
        // Pairs each text's top edge in the window with its height, sorted from the top down.
        val tops = lines(row).map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] to it.height }.sortedBy { it.first }
        // Each text must start at or below the bottom of the one above it: a top of 100 with
        // height 40 requires the next top to be at least 140. Requiring more than five texts keeps
        // an almost empty row from passing.
        assertTrue(tops.toString(), tops.size > 5 && tops.zipWithNext().all { (a, b) -> b.first >= a.first + a.second })
        edit()!!.performClick()
        val saved = AppStart.next() as EditRecordActivity                   // a plain 保存 keeps the record unsent
        AppStart.waitFor { saved.binding.reNowMedical.editText.text.isNotEmpty() }
        // A plain save, which must not send the record.
        AppStart.click(saved, "btnSave")
        AppStart.waitFor { saved.isFinishing }
        // Still 1 after the save.
        assertEquals(1, AppStart.server.store.find("emrs", "id", "9101")!!["emr_status"].asInt)
        // The history row is still there, so its edit link opens a fresh edit page.
        edit()!!.performClick()
        val editor = AppStart.next() as EditRecordActivity
        AppStart.waitFor { editor.binding.reNowMedical.editText.text.isNotEmpty() }
        AppStart.show(editor, "edit-record")
        assertEquals("饭后胃胀，嗳气", editor.binding.reNowMedical.editText.text.toString())
        assertEquals("发给医生确认", editor.binding.btnCommit.text.toString())

        editor.binding.reNowMedical.editText.setText("饭后胃胀，嗳气，夜寐欠安")
        AppStart.click(editor, "btnCommit")
        AppStart.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        // The toast text is read from the app's own toast view, by id.
        assertEquals("已将病历发送给医生确认",
            ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(AppStart.id("tvToast"))?.text?.toString())
        val stored = AppStart.server.store.find("emrs", "id", "9101")!!
        assertEquals("饭后胃胀，嗳气，夜寐欠安", stored["new_medical_history"].asString)
        // The commit stores the edited history and moves the status from 1 to 3.
        assertEquals(3, stored["emr_status"].asInt)
    }

    /**
     * A record already sent to its doctor (emr_status 3) can only be changed and sent again: no plain save.
     * (JUnit's default order runs this after the test above, whose edit link navigates without a context.)
     */
    @Test
    fun aRecordSentToTheDoctorCanOnlyBeResent() {
        AppStart.logIn()
        // Forces status 3 without depending on the test above.
        AppStart.server.store.find("emrs", "id", "9101")!!.addProperty("emr_status", 3)
        // Opens the edit page directly by its route, with the record's ids as extras.
        ARouter.getInstance().build("/medicalrecord/editRecord").withString("register_order_id", "5001")
            .withString("emr_id", "9101").withString("patient_id", "3001").withString("prescription_order_id", "0")
            .withString("doctor_id", "2001").navigation(app)
        val editor = AppStart.next() as EditRecordActivity
        AppStart.waitFor { editor.binding.reNowMedical.editText.text.isNotEmpty() }
        assertEquals("修改并发给医生确认", editor.binding.btnCommit.text.toString())
        // With status 3 the plain save button is gone, and only the resend button is left.
        assertEquals(View.GONE, editor.binding.btnSave.visibility)
    }
}
