package com.dralerix.prescription.ui.editor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.ui.dialog.PrescriptionErrorDialogFragment
import com.dralerix.prescription.ui.prescription.OrdonnanceActivity
import com.dralerix.prescription.ui.template.XTemplateListActivity
import com.dralerix.prescription.ui.template.XTemplateListFragment
import com.dralerix.prescription.widget.HerbalLayoutManager
import com.google.gson.Gson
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The herbal editor (/related/herbal) opened as the prescribing page opens it: "编辑处方" on a prescription whose
 * pharmacy is chosen hands the prescription on with withObject("editOrdonnance", bean).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")     // a tall screen, so that the editor's rows are laid out above its keyboard
class HerbalActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The prescribing page with its one prescription set to a pharmacy's process (as its picker leaves it: the seeded terms) holding 当归 10 g. */
    private fun prescribingPage(): OrdonnanceActivity {
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 1)
            .withString("patientId", "3001")
            .withString("register_id", "r-1")
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .navigation(app)
        val page = AppStart.next() as OrdonnanceActivity
        AppStart.waitFor { page.ordonnanceResponse != null }
        page.listOrdonnance[0].apply {
            val process = AppStart.server.store.find("pharmacies", "drugstore_id", "11")!!.getAsJsonArray("processes")[0]
            drug = Gson().fromJson(process, DrugStateStoreBean::class.java).apply {
                drugstore_id = "11"
                drugstore_name = "城南药房"
            }
            setDrugstoreCanUse()
            prescription_items = StateStorePrescriptionItems(listOf(XDrugBean().apply {
                drug_id = "501"
                drug_name = "当归"
                sub_drug_id = "501"
                show_name = "当归"
                drug_num = "10"
                unit_name = "g"
                spec_number = "1"
                sale_price = "0.30"
                decoction_name = ""
            }), emptyList())
        }
        page.ordonnanceAdapter.notifyDataSetChanged()
        AppStart.idle()
        return page
    }

    private fun row(editor: HerbalActivity, position: Int) =
        (AppStart.find(editor, "rv") as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The editor shows the prescription's drugs; a drug found by its initials is added, saving without its dose
     * brings the server's "剂量不能为0" and keeps the editor open, saving with it closes the editor and the
     * prescribing page gets both drugs.
     */
    @Test
    fun editsThePrescriptionsDrugsAndSavesThem() {
        AppStart.logIn()
        val page = prescribingPage()
        AppStart.find(page, "nsv")!!.scrollTo(0, AppStart.find(page, "rvOrdonnance")!!.top)   // the prescription card
        AppStart.show(page, "prescribing")
        AppStart.click(page, "tvEditDrug")
        val editor = AppStart.next() as HerbalActivity
        AppStart.idle()
        AppStart.show(editor, "herbal-editor")

        assertEquals("饮片·城南药房", editor.binding.tvStateStore.text.toString())
        assertEquals("共1味", editor.binding.tvNum.text.toString())
        assertTrue(AppStart.texts(editor).contains("当归"))

        // the empty last row takes the typed initials and the server's matches are offered
        val empty = editor.list.size - 1
        (row(editor, empty).findViewById<EditText>(AppStart.id("edtName"))).setText("hq")
        AppStart.waitFor { editor.listSearch.isNotEmpty() }
        assertEquals(listOf("黄芪"), editor.listSearch.map { it.show_name })
        (AppStart.find(editor, "rvSearch") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.idle()
        assertEquals(listOf("当归", "黄芪", ""), editor.list.map { it.show_name })
        AppStart.show(editor, "herbal-editing")

        AppStart.click(editor, "tvComplete")
        AppStart.waitFor { editor.supportFragmentManager.findFragmentByTag("drugsDialogEditor") != null }
        assertTrue(editor.supportFragmentManager.findFragmentByTag("drugsDialogEditor") is PrescriptionErrorDialogFragment)
        assertFalse(editor.isFinishing)

        row(editor, 1).findViewById<EditText>(AppStart.id("edtNum")).setText("15")
        AppStart.idle(1500)
        AppStart.click(editor, "tvComplete")
        AppStart.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        AppStart.waitFor { page.listOrdonnance[0].prescription_items.drugList.size == 2 }
        assertEquals(listOf("当归" to "10", "黄芪" to "15"),
            page.listOrdonnance[0].prescription_items.drugList.map { it.show_name to it.drug_num })
        AppStart.idle()
        assertTrue(AppStart.texts(page).containsAll(listOf("当归", "黄芪")))     // the drug cells show their names
        assertFalse(AppStart.texts(page).toString(), AppStart.texts(page).any { it.contains("null") })   // the searched herb's decoction too
    }

    /**
     * The herb grid's layout manager, two herbs a row of 100 px in a 500 px list: emptied and filled again it lays
     * out from the top, a scroll longer than what is left stops at the last row, and cut to two rows there it lays
     * them out from the top again.
     */
    @Test
    fun herbGridRefilledAndScrolledToItsEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var count = 6
        val grid = RecyclerView(activity).apply {
            layoutManager = HerbalLayoutManager()
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = count
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        activity.setContentView(grid, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500))
        AppStart.idle()
        for (n in listOf(0, 40)) {
            count = n
            grid.adapter!!.notifyDataSetChanged()
            AppStart.idle()
        }
        assertEquals(0, grid.findViewHolderForAdapterPosition(0)!!.itemView.top)
        grid.scrollBy(0, 5000)
        assertEquals(500, grid.findViewHolderForAdapterPosition(39)!!.itemView.bottom)
        count = 4
        grid.adapter!!.notifyDataSetChanged()
        AppStart.idle()
        assertEquals(0, grid.findViewHolderForAdapterPosition(0)!!.itemView.top)
    }

    /**
     * 引用模板 on the prescription opens the editor on it and the template list; the picked template's drugs join
     * the prescription's in the editor, and 完成 hands all of them back to the prescribing page.
     */
    @Test
    fun quotesATemplateIntoThePrescription() {
        // ARouter keeps the first test's Application, and these pages navigate without a context
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        AppStart.logIn()
        AppStart.server.store.add("templates", JsonParser.parseString("""{"doctor_id":"2001","classic":"0","name":"甘草方",
            "drug_process_id":"1","drug_process_name":"饮片","content":[{"drug_id":"503","drug_name":"甘草","show_name":"甘草","drug_num":"6","unit_name":"g","decoction_name":""},
            {"drug_id":"504","drug_name":"白术","show_name":"白术","drug_num":"9","unit_name":"g","decoction_name":""}]}""").asJsonObject)
        val page = prescribingPage()
        AppStart.click(page, "tvQuoteTemplate")
        val editor = AppStart.next() as HerbalActivity
        val list = AppStart.next() as XTemplateListActivity
        val templates = list.supportFragmentManager.fragments.filterIsInstance<XTemplateListFragment>().first { it.templateType == 0 }
        AppStart.waitFor { templates.binding.rv.findViewHolderForAdapterPosition(0) != null }
        templates.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(AppStart.id("lineTemplate")).performClick()
        AppStart.idle()
        list.binding.btnSelectedFinish.performClick()
        AppStart.idle()
        val notice = list.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        notice.dialog!!.window!!.decorView.findViewById<android.view.View>(AppStart.id("tv_right")).performClick()
        AppStart.waitFor { editor.list.any { it.show_name == "甘草" } }
        AppStart.show(editor, "herbal-quoted")
        assertEquals(listOf("当归", "甘草", "白术"), editor.list.filter { !it.drug_id.isNullOrEmpty() }.map { it.show_name })
        AppStart.click(editor, "tvComplete")
        AppStart.waitFor { editor.isFinishing }
        assertEquals(listOf("当归" to "10", "甘草" to "6", "白术" to "9"),
            page.listOrdonnance[0].prescription_items.drugList.map { it.show_name to it.drug_num })
        AppStart.idle()
        AppStart.show(page, "prescribing-three-herbs")
        // every herb's cell in the two-column grid, and the process's use limit in the 用法用量 boxes
        assertTrue(AppStart.texts(page).toString(), AppStart.texts(page).containsAll(listOf("当归", "甘草", "白术", "共", "7", "剂 ，每日", "剂 ，每剂分", "次")))
    }
}
