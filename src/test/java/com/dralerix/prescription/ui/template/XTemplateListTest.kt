/*
 * Drives the herbal editor's template picker under Robolectric against the in-process stub store.
 * data() empties and reseeds dosage forms, templates and one past order, and intent() builds the
 * picker's extras. Each test opens the picker, waits for its pager fragments to load, then ticks
 * rows and confirms. The Editor subscriber stands in for the editor on RxBus: it records the drug
 * list the picker posts on code 9141, so it must be registered before confirming and unregistered
 * afterwards. Rows are always scrolled into view before they are read or clicked, because a
 * RecyclerView only holds view holders for laid-out positions.
 */
package com.dralerix.prescription.ui.template

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.bean.MergeTemplateDrugEvent
import com.dralerix.prescription.ui.editor.OrdonnanceUtil
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import gorden.rxbus2.RxBus
import gorden.rxbus2.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** picking templates, classic formulas and past prescriptions for the herbal editor, opened as the editor opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XTemplateListTest {
    /**
     * Starts the stub backend once for the whole class, before any test logs in or seeds data.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * The Robolectric application, used as the context for ARouter navigation and for building
     * intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** What the editor hears on code 9141. */
    class Editor {
        // Stays null until a merge event arrives, so tests poll it with waitFor to know the picker
        // has posted.
        var merged: List<XDrugBean>? = null

        // Only events posted with code 9141 reach this method, and only while the instance is
        // registered on RxBus.get().
        @Subscribe(code = 9141)
        fun onMerge(event: MergeTemplateDrugEvent) {
            merged = event.list
        }
    }

    /**
     * Parses the JSON text into a JsonObject and stores it in the named stub collection, returning
     * whatever the store's add returns.
     */
    private fun add(coll: String, json: String) = AppStart.server.store.add(coll, JsonParser.parseString(json).asJsonObject)

    /** 张明医生's template and classic formula, and a past granule prescription of 陈小红's. */
    private fun data() {
        // Each collection is emptied by removing index 0 until its size is zero, so rows left by
        // an earlier test cannot change counts such as itemCount == 2.
        for (coll in listOf("drug_processes", "templates", "prescription_orders")) AppStart.server.store.list(coll).let { while (it.size() > 0) it.remove(0) }
        // Two dosage forms, 7 and 1; together with the picker's own "全部" entry the strip shows
        // three items.
        add("drug_processes", """{"drug_process_id":"7","drug_process_name":"颗粒剂"}""")
        add("drug_processes", """{"drug_process_id":"1","drug_process_name":"饮片"}""")
        // The first two templates are personal (classic "0") in forms 7 and 1 and fill tab 0; the
        // third is classic ("1") and fills tab 1.
        add("templates", """{"doctor_id":"2001","classic":"0","name":"感冒方","drug_process_id":"7","drug_process_name":"颗粒剂",
            "content":[{"drug_id":"501","show_name":"当归","drug_num":"10","unit_name":"g"}]}""")
        add("templates", """{"doctor_id":"2001","classic":"0","name":"饮片方","drug_process_id":"1","drug_process_name":"饮片",
            "content":[{"drug_id":"503","show_name":"甘草","drug_num":"6","unit_name":"g"}]}""")
        add("templates", """{"doctor_id":"2001","classic":"1","name":"桂枝汤","drug_process_id":"7","drug_process_name":"颗粒剂",
            "content":[{"drug_id":"504","show_name":"白术","drug_num":"9","unit_name":"g"}]}""")
        // 当归 at 15 g here overlaps 感冒方's 当归 at 10 g, so a merge of the two keeps the larger dose,
        // 15.
        add("prescription_orders", """{"ass_id":"1001","doctor_id":"2001","patient_id":"3001","created_at":"2026-11-02 09:30:00",
            "prescriptions":[{"drug_type_id":"2","drug_type_name":"颗粒","drug_process_id":"7","drug_process_name":"颗粒剂",
            "prescription_items":{"drugList":[{"drug_id":"501","show_name":"当归","drug_num":"15","unit_name":"g"},
            {"drug_id":"502","show_name":"黄芪","drug_num":"12","unit_name":"g"}]}}]}""")
    }

    /**
     * Looks the tab up by templateType rather than by pager position; first throws until that
     * fragment is attached, which is why callers wait for three fragments.
     */
    private fun fragment(activity: XTemplateListActivity, type: Int) =
        activity.supportFragmentManager.fragments.filterIsInstance<XTemplateListFragment>().first { it.templateType == type }

    /** The row at [position] of [rv], scrolled into view. */
    private fun row(rv: RecyclerView, position: Int): View {
        // Scrolling followed by a 200 ms idle lets layout create the holder; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rv.scrollToPosition(position)
        AppStart.idle(200)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowNames(f: XTemplateListFragment) =
        (0 until f.binding.rv.adapter!!.itemCount).map { row(f.binding.rv, it).findViewById<TextView>(AppStart.id("name")).text.toString() }

    private fun tap(f: XTemplateListFragment, position: Int) {
        // A click on lineTemplate toggles the row's selection, and the confirm button's count
        // follows it.
        row(f.binding.rv, position).findViewById<View>(AppStart.id("lineTemplate")).performClick()
        AppStart.idle()
    }

    /** The extras HerbalActivity passes when it asks for templates (fromType 0) for 陈小红 and 张明医生. */
    private fun intent() = ARouter.getInstance().build("/template/templatelistx")
        .withInt("fromType", 0)
        .withString("patientId", "3001")
        .withString("drugStateStore", "2")
        .withParcelableArrayList("drugs", arrayListOf<Parcelable>())
        .withString("doctorId", "2001")
        .withSerializable("defaultDrugState", DrugStateBean().apply { drug_process_id = "7"; drug_process_name = "颗粒剂" })

    /**
     * The three tabs hold the doctor's templates, classic formulas and the patient's past prescriptions; ticking a
     * template and a past prescription counts 2, and confirming (after the merge notice) hands the editor the drugs of
     * both, a drug in both at its larger dose, and closes.
     */
    @Test
    fun picksATemplateAndAPastPrescription() {
        AppStart.logIn()
        data()
        val editor = Editor()
        RxBus.get().register(editor)
        intent().navigation(app)
        val page = AppStart.next() as XTemplateListActivity
        // Waits until all three tabs exist and the first has loaded both personal templates.
        AppStart.waitFor { page.supportFragmentManager.fragments.size >= 3 && fragment(page, 0).binding.rv.adapter!!.itemCount == 2 }
        AppStart.idle()
        assertEquals(listOf("感冒方", "饮片方"), rowNames(fragment(page, 0)))

        tap(fragment(page, 0), 0)
        assertEquals("确认 (已选1)", page.binding.btnSelectedFinish.text.toString())
        // The classic tab loads when it is turned to, so its row count is awaited before reading.
        page.binding.vpTemp.currentItem = 1
        AppStart.waitFor { fragment(page, 1).binding.rv.adapter!!.itemCount == 1 }
        AppStart.idle()
        assertEquals(listOf("桂枝汤"), rowNames(fragment(page, 1)))
        page.binding.vpTemp.currentItem = 2
        AppStart.waitFor { fragment(page, 2).binding.rv.adapter!!.itemCount == 1 }
        AppStart.idle()
        // A past prescription is titled with the date part of created_at followed by 治疗方案.
        assertEquals(listOf("2026-11-02 治疗方案"), rowNames(fragment(page, 2)))
        tap(fragment(page, 2), 0)
        assertEquals("确认 (已选2)", page.binding.btnSelectedFinish.text.toString())

        // Confirming first shows the merge notice; its tv_right button goes ahead with the merge.
        page.binding.btnSelectedFinish.performClick()
        AppStart.idle()
        val notice = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        notice.dialog!!.window!!.decorView.findViewById<View>(AppStart.id("tv_right")).performClick()
        AppStart.waitFor { editor.merged != null }
        // Unregistering before the assertions keeps a failed assertion from leaving a stale
        // subscriber on the shared bus.
        RxBus.get().unRegister(editor)
        // 当归 comes from both picks (10 g and 15 g) and is kept once at 15; 黄芪 only comes from the
        // past order.
        assertEquals(listOf("当归" to "15", "黄芪" to "12"), editor.merged!!.map { it.show_name to it.drug_num })
        assertTrue(page.isFinishing)

        // the pages the framework brings back (rotation, process restore) keep their tabs: the second still lists the classic formula
        val turned = Robolectric.buildActivity(XTemplateListActivity::class.java, page.intent).setup().recreate().get()
        val classic = turned.supportFragmentManager.findFragmentByTag("android:switcher:${turned.binding.vpTemp.id}:1") as XTemplateListFragment
        AppStart.waitFor { classic.binding.rv.adapter!!.itemCount > 0 }
        AppStart.idle()
        AppStart.show(turned, "templates-x-turned")
        assertEquals(listOf("桂枝汤"), rowNames(classic))
    }

    /** Picking a dosage form in the strip above the templates reloads them with that form's only. */
    @Test
    fun theDosageFormFiltersTemplates() {
        AppStart.logIn()
        data()
        // Starts the activity directly, with the extras copied from the ARouter postcard instead
        // of going through navigation.
        val page = AppStart.start(Intent(app, XTemplateListActivity::class.java).putExtras(intent().extras)) as XTemplateListActivity
        // page.adapter backs the dosage-form strip, which must hold 全部 plus both seeded forms.
        AppStart.waitFor { page.adapter.itemCount == 3 && fragment(page, 0).binding.rv.adapter!!.itemCount == 2 }
        AppStart.idle()
        val strip = page.binding.rvDrugState
        assertEquals(listOf("全部", "颗粒剂", "饮片"), page.adapter.data.map { it.drug_process_name })
        // Position 2 is 饮片 (form 1); tapping it reloads tab 0 with that form's template only.
        row(strip, 2).findViewById<View>(AppStart.id("tvProcessName")).performClick()
        AppStart.waitFor { fragment(page, 0).binding.rv.adapter!!.itemCount == 1 }
        AppStart.idle()
        assertEquals(listOf("饮片方"), rowNames(fragment(page, 0)))
    }
    /** The title's search icon opens the search; a typed name finds the template, ticking it and confirming hands its drugs on and closes both pages. */
    @Test
    fun aTypedSearchFindsAndPicksATemplate() {
        AppStart.logIn()
        data()
        // Clears values replayed by ordonnanceStateFlow, so state left by an earlier test is not
        // delivered to the pages opened here.
        OrdonnanceUtil.ordonnanceStateFlow.resetReplayCache()
        val editor = Editor()
        RxBus.get().register(editor)
        intent().navigation(app)
        val page = AppStart.next() as XTemplateListActivity
        AppStart.idle()
        // The title bar's right icon opens XTemplateSearchActivity.
        page.bindingBase.layoutTitle.imgRight.performClick()
        val search = AppStart.next() as XTemplateSearchActivity
        (search.binding.llytSearch.getChildAt(0) as EditText).setText("桂枝")
        AppStart.waitFor { search.binding.rv.adapter!!.itemCount == 1 }
        AppStart.idle()
        AppStart.show(search, "template-search")
        assertEquals("桂枝汤", row(search.binding.rv, 0).findViewById<TextView>(AppStart.id("name")).text.toString())
        row(search.binding.rv, 0).findViewById<View>(AppStart.id("lineTemplate")).performClick()
        AppStart.idle()
        assertEquals("确认 (已选1)", search.binding.btnSelelctFinish.text.toString())
        search.binding.btnSelelctFinish.performClick()
        AppStart.waitFor { editor.merged != null }
        RxBus.get().unRegister(editor)
        assertEquals(listOf("白术" to "9"), editor.merged!!.map { it.show_name to it.drug_num })
        // Confirming in the search page closes both the search page and the picker under it.
        assertTrue(search.isFinishing && page.isFinishing)
    }
}
