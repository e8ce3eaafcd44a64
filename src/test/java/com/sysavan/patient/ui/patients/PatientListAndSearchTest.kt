/*
 * Tests the patient list and search on the shared backend. AppStart.run() starts the app on home,
 * where the fragment tagged "home_0" holds the doctor tabs, a title with the patient count, and
 * the patient list. The test narrows the list with a doctor tab and stores a chat message before
 * tapping the patient's row, so the chat has it to load. It then goes through the search screen to
 * another chat and checks the OrderBean that this chat receives.
 */
package com.sysavan.patient.ui.patients

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.OrderBean
import com.google.gson.JsonObject
import com.fh.baselib.widget.DoctorTabLayout
import com.hx.chat.ui.activity.ChatActivity
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * the patient list by doctor and the patient search, which opens the chat with the patient found; a patient's
 * row opens her chat, showing the messages the server holds for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PatientListAndSearchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun patientsAreListedByDoctorAndFoundByName() {
        val home = AppStart.run() as HomeActivity
        val page = home.supportFragmentManager.findFragmentByTag("home_0")!!.requireView()
        val title = page.findViewById<TextView>(R.id.tvTitle)
        // The title carries the patient count in parentheses, and it reads 3 before any doctor tab
        // is chosen.
        assertEquals("患者通讯录(3人)", title.text.toString())

        // The second doctor's patients only.
        page.findViewById<DoctorTabLayout>(R.id.dtDoctortab).getTabAt(2)!!.select()
        AppStart.waitFor { title.text.toString() == "患者通讯录(1人)" }
        assertEquals("患者通讯录(1人)", title.text.toString())
        AppStart.show(home, "patients")

        // 赵敏's chat, opened from her row, shows the treatment-plan card the server holds for it.
        AppStart.server.store.add("messages", JsonObject().apply {
            // The message's group_id ties it to the patient's group g3003; body_json carries the
            // card fields the chat renders, and the test later waits for one of them, the disease
            // name, to appear.
            addProperty("msg_id", "m3003"); addProperty("group_id", "g3003"); addProperty("chat", "assistant")
            addProperty("from", "ass_1001"); addProperty("to", "g3003"); addProperty("type", "3")
            addProperty("content", "[治疗方案]"); addProperty("timestamp", "1700000500000")
            addProperty("body_json", """{"bodies": [{"type": "txt", "msg": "[治疗方案]"}], "ext": {"prescript": true,
                "status": "1", "debateDisease": "胃脘痛", "dialectics": "脾胃虚寒", "debateSickness": "慢性胃炎",
                "consulting_fee_drug_money": "128.00", "diagnosisMoney": "30.00"}}""")
        })
        val rows = page.findViewById<ListView>(R.id.list)
        // Waits until the list has an adapter and that adapter holds the selected doctor's single
        // patient.
        AppStart.waitFor { rows.adapter != null && rows.adapter.count == 1 }
        // Passes a freshly built row view for position 0 with id 0, which fires the list's item
        // listener just as a tap would.
        rows.performItemClick(rows.adapter.getView(0, null, rows), 0, 0)
        // Waits until a started activity has been recorded, so that AppStart.next() has one to
        // return.
        AppStart.waitFor { org.robolectric.Shadows.shadowOf(home.application).peekNextStartedActivity() != null }
        val zhao = AppStart.next()!!
        AppStart.waitFor { AppStart.texts(zhao).contains("胃脘痛") }
        AppStart.show(zhao, "chat-zhao")
        assertTrue(AppStart.find(zhao, "tvName")!!.left > AppStart.find(zhao, "imageBack")!!.right)   // the name stands apart from the picture
        assertTrue(AppStart.texts(zhao).contains("胃脘痛"))
        // Closing the chat leaves the home page in front, so its search entry can be tapped next.
        zhao.finish()

        // The search finds a patient by name; choosing it opens the chat with that patient.
        page.findViewById<View>(R.id.llToseach).performClick()
        val search = AppStart.next()!!
        assertEquals(SearchPatientsActivity::class.java, search.javaClass)
        AppStart.type(search, "edt_search", "小红")
        val found = search.findViewById<RecyclerView>(R.id.rv_search)
        AppStart.waitFor { found.adapter!!.itemCount > 0 }
        assertEquals(1, found.adapter!!.itemCount)
        AppStart.idle(); AppStart.show(search, "patient-search")
        // Builds and binds a holder for position 0 directly instead of depending on a laid-out
        // child, then taps its itemView.
        val holder = found.adapter!!.createViewHolder(found, found.adapter!!.getItemViewType(0))
        found.adapter!!.bindViewHolder(holder, 0)
        assertEquals("陈小红", holder.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        holder.itemView.performClick()
        AppStart.waitFor { org.robolectric.Shadows.shadowOf(home.application).peekNextStartedActivity() != null }
        val chat = AppStart.next()!!
        assertEquals(ChatActivity::class.java, chat.javaClass)
        // The chat receives the patient as a serializable "orderBean" extra; the patient found by
        // the search carries group g3001 and patient id 3001.
        val order = chat.intent.getSerializableExtra("orderBean") as OrderBean
        assertEquals("g3001", order.hxgroupid)
        assertEquals("3001", order.patient_id)
    }
}
