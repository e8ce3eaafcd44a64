/*
 * Drives the consultation form and its materials page under Robolectric against AppStart's
 * backend, then checks both the screens and the records left in the server store. Each test first
 * seeds the store through setUp with consultation team 11 and a consultation under the test's own
 * id, so no two tests touch the same consultation. The form is opened in one of two ways: through
 * the router with the chat card's extras, or straight from an intent in openForm. Refused
 * submissions are recognised by the toast text that lastToast reads and by the store holding no
 * new or changed clinic record.
 */
package com.dralerix.mdt.ui.consultation.edit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.mdt.ui.consultation.data.ConsultationDataActivity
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
import org.robolectric.shadows.ShadowToast

/** Create / edit an MDT consultation request and its patient materials (EditConsultationActivity, ConsultationDataActivity). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class EditConsultationTest {
    companion object {
        /**
         * Runs once for the class, before any test or helper reaches AppStart.server.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * Used as the context for the intents that openForm builds.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Logs in and gives the assistant team 11 with consultation [id] for patient 陈小红 (3001), no materials yet. */
    private fun setUp(id: String) {
        val server = AppStart.server
        AppStart.logIn()
        // Parses the JSON text into a JsonObject and stores it under the named collection.
        fun add(coll: String, json: String) = server.store.add(coll, JsonParser.parseString(json).asJsonObject)
        // Team 11 is looked up first, so a store that already holds it from an earlier test gets
        // no second copy. The consultation, keyed by the test's own id, is always added.
        if (server.store.find("teams", "ct_id", "11") == null) add("teams", """{"ct_id":"11","ct_name":"肿瘤MDT团队","ct_assistant_id":"1001"}""")
        add("consultations", """{"id":"$id","consultation_team_id":"11","consultation_status":"1","schedule_id":"61","patient_id":"3001"}""")
    }

    /**
     * Collects the text of every TextView depth-first, in child order, starting from root itself.
     */
    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * A toast built on a custom view has no plain text, so the text views of its view are joined
     * with no separator. The `!!` makes the test fail here if no toast was shown at all.
     */
    private fun lastToast(): String = ShadowToast.getTextOfLatestToast() ?: texts(ShadowToast.getLatestToast().view!!).joinToString("")

    /**
     * The chat card's "edit" opens the form for consultation 901: the patient and the server's special periods are
     * shown; the typed and picked materials are saved as a draft on the server, and the materials page then shows them.
     */
    @Test
    fun materialsAreSavedAndShown() {
        // Consultation 901 becomes the fuzhenid below, and the saved clinic is later found by
        // register_order_id "901".
        setUp("901")
        // Host id "0" asks for a new draft rather than an existing one. msg_id is what ends up
        // under the clinic's hxids.
        ARouter.getInstance().build("/mdt/editConsultation")
            .withString("host_id", "0")
            .withString("hxgroupid", "g901")
            .withString("msg_id", "m901")
            .withString("pid", "3001")
            .withString("consultation_team_id", "11")
            .withString("fuzhenid", "901")
            .navigation()
        val edit = AppStart.next() as EditConsultationActivity
        // The patient line and the rest of the form are only checked once the patient's name has
        // arrived.
        AppStart.waitFor { edit.patientInfo.realname.isNotEmpty() }
        AppStart.idle()
        AppStart.show(edit, "edit-consultation")
        assertTrue((AppStart.find(edit, "imgBackLeft") as android.widget.ImageView).drawable != null)
        // Name, sex and age are joined with middle dots.
        assertEquals("陈小红·女·34岁", edit.binding.tvPatientInfo.text.toString())
        assertEquals(View.VISIBLE, AppStart.find(edit, "llytSpecialPeriod")!!.visibility)
        // The four periods are listed in this order, which is why adapter position 1 below is the
        // second of them.
        assertTrue(AppStart.texts(edit).containsAll(listOf("经期", "孕期", "哺乳期", "备孕期")))

        edit.binding.editHeight.setText("160")
        edit.binding.editWeight.setText("52")
        edit.binding.reChiefComplaint.getEditText().setText("胃胀两周")
        edit.binding.reCurrentHistory.getEditText().setText("食后加重")
        edit.binding.raSpecialPeriodYes.performClick()
        (edit.binding.rvSpecialPeriod.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()
        edit.binding.rbMarital2.performClick()                       // 未婚
        AppStart.idle()
        // Saving rather than submitting leaves is_send at "1"; the last test reads that same value
        // as an unsent draft.
        AppStart.click(edit, "btnSaveInfo")
        // The form closes itself once the server accepts the save.
        AppStart.waitFor { edit.isFinishing }
        assertEquals("提交成功", lastToast())

        val clinic = AppStart.server.store.find("clinics", "register_order_id", "901")!!
        val cons = clinic.getAsJsonObject("consData")
        // The values pair with the keys by position. For example, the "yes" special-period button
        // yields is_special "2", and rbMarital2 yields is_marriage "2".
        assertEquals(listOf("901", "160", "52", "胃胀两周", "食后加重", "2", "孕期", "2", "1"),
            listOf("register_order_id", "height", "weight", "patient_disease_detail", "present_history", "is_special", "special_detail",
                "is_marriage", "is_send").map { cons[it].asString })
        assertEquals("m901", clinic.getAsJsonObject("hxids")["msg_id"].asString)
        // The server assigns the clinic id and links consultation 901 to it through cons_host_id.
        // The materials page is opened with that id as host_id.
        val hostId = clinic["id"].asString
        assertEquals(hostId, AppStart.server.store.find("consultations", "id", "901")["cons_host_id"].asString)

        ARouter.getInstance().build("/mdt/consultationData")
            .withString("host_id", hostId).withString("pid", "3001").withString("fuzhenid", "901").withInt("fromType", 1)
            .navigation()
        val data = AppStart.next() as ConsultationDataActivity
        // The materials load after the page starts, so the test waits until the complaint text
        // appears.
        AppStart.waitFor { AppStart.texts(data).any { it.contains("胃胀两周") } }
        AppStart.idle()
        AppStart.show(data, "consultation-data")
        assertEquals(0, AppStart.find(data, "imgBackLeft")!!.top)                 // the back picture heads the page
        assertTrue(AppStart.find(data, "tvChiefComplaint")!!.height > 0)     // not squeezed out by the empty sections above
        val shown = AppStart.texts(data)
        assertTrue(shown.toString(), "病情描述：胃胀两周" in shown)
        assertTrue(shown.toString(), "现病史：食后加重" in shown)
        // The label is matched exactly, including the space after the colon and the trailing
        // slash.
        assertTrue(shown.toString(), "婚育史： 未婚/" in shown)
    }

    /** The consultation form of visit [fuzhenid] (team 11, patient 3001), on draft [hostId] or a new one, once the patient is shown. */
    private fun openForm(fuzhenid: String, hostId: String = "0"): EditConsultationActivity {
        // The form is built from an intent instead of the router. Robolectric's setup() takes the
        // activity through create, start and resume.
        val intent = Intent(app, EditConsultationActivity::class.java).putExtra("host_id", hostId).putExtra("pid", "3001")
            .putExtra("consultation_team_id", "11").putExtra("fuzhenid", fuzhenid)
        val edit = Robolectric.buildActivity(EditConsultationActivity::class.java, intent).setup().get()
        // The form is returned only after the patient is loaded, so the validation runs on a
        // filled patient header.
        AppStart.waitFor { edit.patientInfo.realname.isNotEmpty() }
        return edit
    }

    /** Submitting an unfilled form names the first missing field and sends nothing. */
    @Test
    fun submittingAnEmptyFormIsRefused() {
        setUp("902")
        val edit = openForm("902")
        // With nothing typed, height is the first field checked.
        AppStart.click(edit, "btnSubmitInfo")
        assertEquals("请填写身高", lastToast())
        assertFalse(edit.isFinishing)
        // A refused submission writes no clinic for consultation 902.
        assertEquals(null, AppStart.server.store.find("clinics", "register_order_id", "902"))
    }

    /** A form with height, weight, complaint and present history but no residence city is refused, naming the city. */
    @Test
    fun submittingWithoutResidenceCityIsRefused() {
        setUp("903")
        val edit = openForm("903")
        edit.binding.editHeight.setText("160")
        edit.binding.editWeight.setText("52")
        edit.binding.reChiefComplaint.getEditText().setText("胃胀两周")
        edit.binding.reCurrentHistory.getEditText().setText("食后加重")
        AppStart.click(edit, "btnSubmitInfo")
        // Height, weight, complaint and present history all pass, so residence city is the next
        // field checked.
        assertEquals("请填写居住城市", lastToast())
        assertEquals(null, AppStart.server.store.find("clinics", "register_order_id", "903"))
    }

    /** A draft complete but for the marital history of the adult patient is not submitted. */
    @Test
    fun submittingWithoutMaritalHistoryIsRefused() {
        setUp("904")
        // The draft carries an address, so the city check passes. It has no is_marriage, and its
        // is_send is "1".
        val draft = JsonParser.parseString("""{"register_order_id":"904","clinicData":[],"hxids":{},"consData":{"height":"160",
            "weight":"52","address":"浙江省杭州市西湖区","patient_disease_detail":"胃胀两周","present_history":"食后加重","is_special":"1",
            "is_send":"1","tongue_face_photo":["${AppStart.server.baseUrl()}/files/tongue.png"]}}""").asJsonObject
        AppStart.server.store.add("clinics", draft)
        // The store sets the id on the same object that was added, so the id can be read back from
        // draft.
        val hostId = draft["id"].asString
        val edit = openForm("904", hostId)
        AppStart.idle()
        AppStart.click(edit, "btnSubmitInfo")
        AppStart.idle(1500)
        assertEquals("请填写婚育史", lastToast())
        assertFalse(edit.isFinishing)
        // The refused submission leaves the stored draft's is_send unchanged.
        assertEquals("1", AppStart.server.store.find("clinics", "id", hostId)!!.getAsJsonObject("consData")["is_send"].asString)
    }
}
