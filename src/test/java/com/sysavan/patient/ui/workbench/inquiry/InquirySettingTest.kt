/*
 * Works through the inquiry settings against the shared backend. It switches auto-send on and
 * checks the assistant row, then sets adult women's default questionnaire through the defaults
 * screen's sheet and checks both the store and the settings list. It then opens a questionnaire
 * marked new, which clears its mark, and sends it to a patient. Rows are found among laid-out
 * children by their texts, and each change that is stored asynchronously is awaited before it is
 * checked.
 */
package com.sysavan.patient.ui.workbench.inquiry

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * inquiry types: the inquiry settings list (no route or caller in the tree: started by its class) with its
 * auto-send switch; setting the default questionnaire of a kind of patient on /workbench/inquirySetDefault (its sheet
 * of questionnaires), which the list then shows; a new questionnaire opened on /workbench/inquiryDetails loses its mark and is sent to a patient.
 */
@RunWith(RobolectricTestRunner::class)
class InquirySettingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * Gathers every text in a subtree. TextView is checked before ViewGroup, so buttons and other
     * TextView subclasses count as text.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun autoSendAndDefaultQuestionnaireAreSet() {
        AppStart.logIn()
        val db = AppStart.server.store
        val app = RuntimeEnvironment.getApplication()
        // A questionnaire for doctor 2002 with default_id 0 and is_new 1, whose url points at the
        // backend's own page.
        val fresh = db.add("inquiries", JsonObject().apply {
            addProperty("doctor_id", "2002"); addProperty("name", "失眠问诊单"); addProperty("describe", "入睡、早醒、多梦")
            addProperty("default_id", 0); addProperty("is_new", 1); addProperty("url", AppStart.server.baseUrl() + "inquiry/page")
        })
        val settings = AppStart.start(Intent(app, InquirySettingActivity::class.java))
        AppStart.waitFor { "复诊问诊单" in AppStart.texts(settings) }
        assertTrue("脾胃病问诊单" in AppStart.texts(settings))

        val auto = AppStart.find(settings, "switch_inquiry_auto") as CompoundButton
        assertEquals(false, auto.isChecked)                     // off until set
        auto.performClick()
        // The switch stores its state asynchronously, so the test waits for the field to appear on
        // the assistant row.
        AppStart.waitFor { db.find("assistants", "id", "1001")!!.has("is_send_inquiry") }
        assertEquals(1, db.find("assistants", "id", "1001")!!["is_send_inquiry"].asInt)
        assertTrue(auto.isChecked)

        AppStart.click(settings, "ll_inquiry_setting")
        val defaults = AppStart.next()!!
        assertEquals("InquirySetDefaultActivity", defaults.javaClass.simpleName)
        val slots = AppStart.find(defaults, "rv_inquiry_default") as RecyclerView
        AppStart.waitFor { slots.adapter!!.itemCount == 3 }
        AppStart.idle()
        assertTrue(AppStart.texts(defaults).containsAll(listOf("成年男性·默认", "脾胃病问诊单", "成年女性·默认", "儿童·默认(0-12周岁)", "更换")))

        // Adult women get the follow-up questionnaire: 更换 on that row, tick it in the sheet, 确定.
        val women = (0 until slots.childCount).map { slots.getChildAt(it) }.first { "成年女性·默认" in texts(it) }
        women.findViewById<View>(AppStart.id("tv_change")).performClick()
        AppStart.idle()
        val sheet = AppStart.find(defaults, "rvInquiry") as RecyclerView
        assertTrue(AppStart.texts(defaults).containsAll(listOf("选择成年女性默认问诊单", "确定")))
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { "复诊问诊单" in texts(it) }.performClick()
        AppStart.idle()
        AppStart.click(defaults, "btnSelect")
        AppStart.waitFor { (0 until slots.childCount).any { texts(slots.getChildAt(it)).containsAll(listOf("成年女性·默认", "复诊问诊单")) } }

        // The questionnaire picked in the sheet is expected to be stored as id 62, with default_id
        // now 2.
        val chosen = db.find("inquiries", "id", "62")!!
        assertEquals(2, chosen["default_id"].asInt)
        // The settings list heard of the change and shows the questionnaire's new kind.
        AppStart.waitFor { "成年女性" in AppStart.texts(settings) }
        assertTrue("成年女性" in AppStart.texts(settings))

        // A new questionnaire carries the "new" mark until it is looked at.
        val list = AppStart.find(settings, "rv_inquiry") as RecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "失眠问诊单" in texts(it) }
        assertEquals(View.VISIBLE, row.findViewById<View>(AppStart.id("iv_inqu_new")).visibility)
        assertTrue(row.findViewById<android.widget.ImageView>(AppStart.id("iv_inqu_new")).drawable != null)   // the mark is drawn
        row.performClick()
        val details = AppStart.next()!!
        assertEquals("InquiryDetailsActivity", details.javaClass.simpleName)
        assertTrue(AppStart.texts(details).containsAll(listOf("失眠问诊单", "发送给患者")))
        // Opening the details resets is_new on the stored row, which happens asynchronously.
        AppStart.waitFor { fresh["is_new"].asInt == 0 }
        assertEquals(0, fresh["is_new"].asInt)
        AppStart.click(details, "btn_send_patient")              // the patients it can be sent to
        assertTrue(AppStart.texts(details).containsAll(listOf("陈小红", "刘建国", "赵敏")))
        val patients = AppStart.find(details, "rvPatient") as RecyclerView       // sent to the first
        patients.getChildAt(0).findViewById<CompoundButton>(AppStart.id("patientCheckBox")).performClick()
        AppStart.click(details, "btnSelect")
        AppStart.waitFor { db.list("sent_questions").size() == 1 }
        val sent = db.list("sent_questions")[0].asJsonObject
        // The sent record's uid must equal the user_info_id of the patient whose pid it carries.
        assertEquals(db.find("patients", "pid", sent["pid"].asString)!!["user_info_id"].asString, sent["uid"].asString)
        // Back on the settings list, the questionnaire's new mark disappears.
        AppStart.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.first { "失眠问诊单" in texts(it) }
            .findViewById<View>(AppStart.id("iv_inqu_new")).visibility == View.GONE }
    }
}
