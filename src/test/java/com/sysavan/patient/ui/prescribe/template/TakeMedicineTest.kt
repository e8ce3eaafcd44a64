/*
 * Covers two prescribing flows. The first starts the quick-prescribing page for a logged-in user
 * with a chosen doctor and changes the pharmacy through its dialog. It then adds a herb and its
 * dose in the drug editor, fills in the patient and submits. Finally it reads the newest stored
 * prescription order and checks its fields. The second test seeds the shared PrescriptionEditor
 * with two advice items, opens the reminder page, leaves it through "不保存" and checks that the
 * saved item keeps its flag. The row helper forces a layout before every lookup, so view holders
 * exist for the positions being read.
 */
package com.sysavan.patient.ui.prescribe.template

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.sysavan.patient.AppStart
import com.sysavan.patient.ui.editdrug.EditDrugsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** quick prescribing in the older editor: pharmacy, herbs typed in the drug editor, the patient, sending. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakeMedicineTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /** The list's row, the list laid out first (its window may not have laid it out since it changed). */
    private fun row(list: RecyclerView, position: Int): View {
        // The list is measured and laid out in a fixed 1080 × 8000 box. This makes every adapter
        // position that fits get a holder. Without this pass, a list that changed since the
        // window's last layout can return null, and the !! then fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The page opens on the doctor's default pharmacy; its pharmacy dialog lists the processes and the pharmacies making
     * the one picked (颗粒: both seeded pharmacies), and the other pharmacy is taken; 当归 typed as "dg"
     * in the drug editor is found and added with 10 g; with the patient's name, sex and age the prescription is sent and
     * the server holds it as the doctor's quick prescription.
     */
    @Test
    fun quickPrescriptionIsSent() {
        AppStart.logIn()
        User.setSelectDocId("2001")                                   // as the doctor list does on picking a doctor
        val page = AppStart.start(Intent(RuntimeEnvironment.getApplication(), TakeMedicineActivity::class.java).putExtra("fromType", 1))
        // The pharmacy label starts empty and is filled once the default pharmacy has loaded, so
        // the equality check must wait for it.
        AppStart.waitFor { (AppStart.find(page, "tv_store") as TextView).text.isNotEmpty() }
        assertEquals("城南药房", (AppStart.find(page, "tv_store") as TextView).text.toString())

        AppStart.click(page, "tv_store")
        // The process list in the dialog has loaded once "西药" is among the page's texts. Only then
        // is row 1 of rv_store_type clicked.
        AppStart.waitFor { AppStart.texts(page).contains("西药") }
        row(AppStart.find(page, "rv_store_type") as RecyclerView, 1).performClick()     // 颗粒: both pharmacies make it
        AppStart.idle()
        AppStart.show(page, "pharmacies")
        assertTrue(AppStart.texts(page).containsAll(listOf("饮片", "颗粒", "西药")))
        val stores = AppStart.find(page, "rv_store") as RecyclerView
        // Row 1 of rv_store is the other pharmacy. row() is called again for the click because
        // each call lays the list out anew and returns the current view.
        assertEquals("城北药房", row(stores, 1).findViewById<TextView>(AppStart.id("tv_store")).text.toString())
        row(stores, 1).performClick()
        // tv_ok confirms the choice. Only after it does the page's own label change to the picked
        // pharmacy.
        AppStart.click(page, "tv_ok")
        assertEquals("城北药房", (AppStart.find(page, "tv_store") as TextView).text.toString())

        AppStart.click(page, "tv_edit_drugs")
        // The cast fails the test if the next started activity is not the drug editor.
        val editor = AppStart.next() as EditDrugsActivity
        val drugs = AppStart.find(editor, "rv_drugs") as RecyclerView
        // Row 0 is tapped first, and "dg" is then typed into its name field. The hits fill
        // rv_drugs_list, and the test waits for "当归" before tapping hit 0.
        row(drugs, 0).performClick()
        AppStart.idle()
        (row(drugs, 0).findViewById<EditText>(AppStart.id("edit_name"))).setText("dg")
        val found = AppStart.find(editor, "rv_drugs_list") as RecyclerView
        AppStart.waitFor { AppStart.texts(editor).contains("当归") }
        AppStart.show(editor, "search")
        row(found, 0).performClick()
        AppStart.idle()
        // The dose goes into the same row 0 that received the picked drug. This 10 is read back
        // later as drug_num.
        row(drugs, 0).findViewById<EditText>(AppStart.id("edit_num")).apply { requestFocus(); setText("10") }
        AppStart.idle()
        // Saving returns to the quick page, whose texts must then include the herb.
        AppStart.click(editor, "tv_save")
        AppStart.idle()
        AppStart.show(page, "drugs")
        assertTrue(AppStart.texts(page).any { it.contains("当归") })

        AppStart.type(page, "edt_name", "孙立")
        AppStart.type(page, "edt_age", "41")
        AppStart.click(page, "tvSex")
        (page as TakeMedicineActivity).sexPopWindow.contentView.findViewById<View>(AppStart.id("tvWoman")).performClick()
        AppStart.click(page, "btn_submit")
        // Submitting finishes the page, so waiting for isFinishing ensures the order is stored
        // before the store is read.
        AppStart.waitFor { page.isFinishing }
        // last() takes the most recently added order, which is the one just sent.
        val sent = AppStart.server.store.list("prescription_orders").last().asJsonObject
        assertEquals("孙立", sent["patient_name"].asString)
        assertEquals("2001", sent["doctor_id"].asString)
        assertEquals("城北药房", sent["prescriptions"].asJsonArray[0].asJsonObject["drugstore_name"].asString)
        // Path into the stored order: prescriptions[0].prescription_items.drugList[0]. Its
        // show_name "当归" and drug_num "10" joined by a space give "当归 10".
        val drug = sent["prescriptions"].asJsonArray[0].asJsonObject["prescription_items"].asJsonObject["drugList"].asJsonArray[0].asJsonObject
        assertEquals("当归 10", drug["show_name"].asString + " " + drug["drug_num"].asString)
    }

    /** Leaving the doctor's-advice page without saving keeps the advice that was saved before. */
    @Test
    fun leavingTheAdviceUnsavedKeepsTheSavedAdvice() {
        AppStart.logIn()
        // Only the first advice item has isAdd true. The test checks that leaving without saving
        // does not clear that flag.
        val editor = com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor.init()
        val saved = com.sysavan.patient.bean.MedicineAdvice().apply { content = "忌辛辣"; isAdd = true }
        editor.adviceTaboo = listOf(saved, com.sysavan.patient.bean.MedicineAdvice().apply { content = "忌生冷" })
        // The finally block resets adviceTaboo to null, so the seeded advice does not outlive this
        // test.
        try {
            val page = AppStart.start(Intent(RuntimeEnvironment.getApplication(), OrderReminderActivity::class.java))
            page.finish()                                   // back: asks whether to save
            AppStart.idle()
            // Walks the view tree depth first. It returns the first TextView whose text is exactly
            // "不保存", or null if there is none.
            fun find(v: View): View? = if (v is TextView && v.text.toString() == "不保存") v
                else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // firstNotNullOf throws if no root view holds the button, which fails the test.
            AppStart.roots(page).firstNotNullOf { find(it) }.performClick()
            AppStart.idle()
            assertTrue(saved.isAdd)
        } finally {
            editor.adviceTaboo = null
        }
    }
}
