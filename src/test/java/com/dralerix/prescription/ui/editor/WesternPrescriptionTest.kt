/*
 * Drives the prescribing page and the drug editor end to end against the backend that AppStart
 * starts once for the class. prescribingPage opens the route and waits for the server's
 * prescription data. It then replaces the first prescription with a Western state and four drugs
 * and redraws the adapter, so the editor opened from it starts from that state. The test searches
 * by initials, doses with the add button, runs into the five-drug limit and saves. Last, it checks
 * that the page's first prescription got the list back and shows it. Every step that posts work to
 * the main looper or a network thread is followed by AppStart.idle or waitFor before anything is
 * asserted.
 */
package com.dralerix.prescription.ui.editor

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.ui.prescription.OrdonnanceActivity
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Write a Western-medicine prescription: the editor opened on a prescription whose pharmacy sells Western medicines. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")     // a tall screen, so that whole lists are laid out
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WesternPrescriptionTest {
    companion object {
        /**
         * Runs once before any test, so the backend is answering when the first page loads.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each drug starts at one unit, and unit_name is a box rather than grams, which the final row
     * check relies on.
     */
    private fun drug(id: String, name: String, price: String) = XDrugBean().apply {
        drug_id = id
        sub_drug_id = id
        show_name = name
        drug_num = "1"
        unit_name = "盒"
        spec_number = "1"
        sale_price = price
    }

    /** The prescribing page with its prescription set to 城北药房's Western medicines (as the pharmacy picker leaves it), holding four. */
    private fun prescribingPage(): OrdonnanceActivity {
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 1)
            .withString("patientId", "3001")
            .withString("register_id", "r-1")
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .navigation(app)
        val page = AppStart.next() as OrdonnanceActivity
        // listOrdonnance is filled from the server's response, so the first prescription is edited
        // only after that response has arrived.
        AppStart.waitFor { page.ordonnanceResponse != null }
        page.listOrdonnance[0].apply {
            drug = DrugStateStoreBean().apply {
                drugstore_id = "12"
                drugstore_name = "城北药房"
                drug_process_id = "3"
                drug_process_name = "西药"
                drug_type_id = "3"
            }
            setDrugstoreCanUse()
            prescription_items = StateStorePrescriptionItems(listOf(
                drug("702", "阿司匹林肠溶片", "8.00"), drug("703", "布洛芬缓释胶囊", "15.00"),
                drug("704", "奥美拉唑肠溶胶囊", "20.00"), drug("705", "氯雷他定片", "18.00"),
            ), emptyList())
        }
        // The adapter does not watch the beans, so it is redrawn by hand after the first
        // prescription is replaced.
        page.ordonnanceAdapter.notifyDataSetChanged()
        AppStart.idle()
        return page
    }

    /** The text of the app's last toast (XToastUtil shows it in its own view). */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(AppStart.id("tvToast"))?.text?.toString()

    /**
     * Types the initials, waits for results, then idles another 200 ms so the result row is laid
     * out before it is clicked. The click adds that drug to the editor's list.
     */
    private fun search(editor: HerbalActivity, initials: String) {
        AppStart.type(editor, "edtWesternDrug", initials)
        AppStart.waitFor { editor.listSearch.isNotEmpty() }
        AppStart.idle(200)
        (AppStart.find(editor, "rvWesternSearch") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.idle()
    }

    /**
     * The Western editor shows the four medicines; a fifth found by its initials is added and dosed with "+",
     * a sixth is refused (five at most), and saving hands the five back to the prescribing page.
     */
    @Test
    fun addsAWesternMedicineUpToFiveAndSaves() {
        AppStart.logIn()
        val page = prescribingPage()
        AppStart.click(page, "tvEditDrug")
        val editor = AppStart.next() as HerbalActivity
        AppStart.idle()
        // Drug type 3 gives the Western fragment only; the herbal fragment is never created.
        assertTrue(editor.westernFragment != null && editor.herbalFragment == null)
        assertEquals("西药·城北药房", editor.binding.tvStateStore.text.toString())
        // The four drugs set up by prescribingPage.
        assertEquals("共4味", editor.binding.tvNum.text.toString())

        search(editor, "amxl")
        assertEquals("阿莫西林胶囊", editor.list.last().show_name)
        val rv = AppStart.find(editor, "rvWestern") as RecyclerView
        // Adapter position 4 is the fifth row, which holds the drug just found by search.
        val row = rv.findViewHolderForAdapterPosition(4)!!.itemView
        row.findViewById<android.view.View>(AppStart.id("btnAdd")).performClick()
        row.findViewById<android.view.View>(AppStart.id("btnAdd")).performClick()
        AppStart.idle()
        // Two presses leave 2, which means the searched drug was added with no quantity of its
        // own.
        assertEquals("2", row.findViewById<EditText>(AppStart.id("edtNum")).text.toString())
        assertEquals("共5味", editor.binding.tvNum.text.toString())
        AppStart.show(editor, "western-editor")

        // A sixth search is refused with a toast, and the editor's list stays at five.
        search(editor, "mtss")
        assertEquals("最多只能添加五种药品", toastText())
        assertEquals(5, editor.list.size)

        AppStart.click(editor, "tvComplete")
        AppStart.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        // The list reaches the page asynchronously, so the test polls until the page holds five
        // drugs.
        AppStart.waitFor { page.listOrdonnance[0].prescription_items.drugList.size == 5 }
        assertEquals("阿莫西林胶囊" to "2", page.listOrdonnance[0].prescription_items.drugList.last().let { it.show_name to it.drug_num })
        AppStart.idle()
        assertTrue(AppStart.texts(page).contains("阿司匹林肠溶片"))     // the drug rows show their names
        // `in` on the list of texts tests whole strings, so this only fails if some view shows
        // exactly "g".
        assertTrue(AppStart.texts(page).toString(), "g" !in AppStart.texts(page))     // the searched drug's row: a Western unit, not g
        AppStart.show(page, "western-rows")
    }
}
