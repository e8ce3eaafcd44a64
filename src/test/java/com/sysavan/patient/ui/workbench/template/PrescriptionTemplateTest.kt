/*
 * Tests the workbench's prescription-template screens against the shared stub backend. Every test
 * starts with logIn, which clears the stored templates and sets two doctors directly. The template
 * helper then seeds templates for a doctor, each with a single drug. Assertions read the visible
 * rows through rows and names, and read the stored state through the JSON objects that template
 * returns. Screens are reached by ARouter, by clicks or by direct intents, and AppStart.next hands
 * back each activity that was started.
 */
package com.sysavan.patient.ui.workbench.template

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.TemplateEditorActivity
import com.sysavan.patient.ui.workbench.template.details.TemplateDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** the assistant's prescription templates (workbench): list a doctor's templates, rename one in its details, delete one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrescriptionTemplateTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * The Robolectric application, used for ARouter navigation and for explicit intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Logs in; the doctors as the workbench keeps them after loading them. */
    private fun logIn() {
        AppStart.logIn()
        // Removes index 0 until the list is empty, so templates seeded by an earlier test never
        // show up in a later one.
        AppStart.server.store.list("templates").let { while (it.size() > 0) it.remove(0) }
        // Two doctors, 2001 and 2002; the list screens show only the first doctor's templates, so
        // a template for 2002 checks that filtering.
        User.doctorList = listOf(AssDoctorBean().apply { id = "2001"; zname = "张明" }, AssDoctorBean().apply { id = "2002"; zname = "王芳" })
    }

    /**
     * Adds one template with a single drug, status "1", amount 10 g; a test can change the
     * returned object, as in the lacking-drug case, and reads its id and fields back after the
     * screen acts.
     */
    private fun template(doctor: String, name: String) = AppStart.server.store.add("templates", JsonParser.parseString(
        """{"doctor_id":"$doctor","classic":"0","name":"$name","drug_process_id":"7","drug_process_name":"颗粒剂",
           "content":[{"drug_id":"501","name":"当归","show_name":"当归","drug_num":"10","unit_name":"g","status":"1"}]}"""
    ).asJsonObject)

    private fun clickText(root: View, text: String) {
        // Depth-first search for the first visible TextView whose text equals the given text
        // exactly; the !! below fails the test when no such view exists.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        AppStart.idle()
    }

    private fun rows(activity: Activity): List<View> {
        val rv = AppStart.find(activity, "rv") as RecyclerView
        // Only positions whose view holder is bound are returned; mapNotNull drops the others, so
        // the result can be shorter than itemCount.
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun names(activity: Activity) = rows(activity).map { it.findViewById<TextView>(AppStart.id("name")).text.toString() }

    /**
     * The list holds the first doctor's templates; a template's details show its name, and saving a new name stores it
     * with its drugs; deleting the other template removes it from the server and the list; the search finds it by part
     * of its new name.
     */
    @Test
    fun renamesAndDeletesTemplates() {
        logIn()
        val cold = template("2001", "感冒方")
        val old = template("2001", "旧方")
        template("2002", "王医生的方")

        ARouter.getInstance().build("/workbench/prescriptionTemplate").navigation(app)
        val list = AppStart.next() as PrescriptionTemplateActivity
        // Exactly two rows are expected, because doctor 2002's template must be left out.
        AppStart.waitFor { names(list).size == 2 }
        assertEquals(listOf("感冒方", "旧方"), names(list))
        // The brief joins the drug's show_name, drug_num and unit: "当归", "10" and "g" give "当归
        // 10g".
        assertEquals("当归 10g", rows(list)[0].findViewById<TextView>(AppStart.id("brief")).text.toString())

        rows(list)[0].findViewById<View>(AppStart.id("lineTemplate")).performClick()
        val details = AppStart.next() as TemplateDetailsActivity
        val name = AppStart.find(details, "editTemplateName") as EditText
        // The details load the name asynchronously, so the test waits for it before overwriting
        // it, or the load would replace the new text.
        AppStart.waitFor { name.text.toString() == "感冒方" }
        name.setText("感冒加减方")
        clickText(details.window.decorView, "保存")
        AppStart.waitFor { details.isFinishing }
        assertTrue(details.isFinishing)
        // The rename reaches the stored template, and the single drug is still there afterwards.
        assertEquals("感冒加减方", cold["name"].asString)
        assertEquals("当归", cold["content"].asJsonArray[0].asJsonObject["show_name"].asString)

        rows(list)[1].findViewById<View>(AppStart.id("tvDelete")).performClick()
        AppStart.idle()
        // Deleting asks first; the prompt is the last DialogFragment added to the list screen's
        // fragment manager.
        val tip = list.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        clickText(tip.dialog!!.window!!.decorView, "是")
        AppStart.waitFor { names(list).size == 1 }
        // The deleted template is looked up by id and must be gone from the store, not merely
        // hidden.
        assertNull(AppStart.server.store.find("templates", "id", old["id"].asString))
        assertEquals(listOf("感冒方"), names(list))

        // searching by name finds the renamed template
        template("2001", "止咳方")
        // The third template is added first, so the search for "加减" must still match only the
        // renamed template.
        AppStart.click(list, "lineSearchTemplate")
        val search = AppStart.next() as SearchTemplateActivity
        AppStart.type(search, "edt_search", "加减")
        val found = AppStart.find(search, "rvTemplate") as RecyclerView
        // Waits for exactly one result and for its holder to be bound, because
        // findViewHolderForAdapterPosition returns null until layout.
        AppStart.waitFor { found.adapter!!.itemCount == 1 && found.findViewHolderForAdapterPosition(0) != null }
        assertEquals("感冒加减方", found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(AppStart.id("name")).text.toString())
    }

    /** Coming back to the list after loading its second page loads the first page again, without repeating rows. */
    @Test
    fun comingBackAfterLoadingMoreShowsTheFirstPageOnce() {
        logIn()
        // Twenty-one templates with a page size of 20 give a full first page of 20 and a second
        // page of 1.
        for (i in 1..21) template("2001", "方$i")
        val screen = Robolectric.buildActivity(PrescriptionTemplateActivity::class.java).setup()
        val list = screen.get().supportFragmentManager.fragments.filterIsInstance<PrescriptionTemplateList>()[0]
        // Wait for the first page, then idle, because both resume and refresh ask for it and the
        // second answer must land before more rows are loaded.
        AppStart.waitFor { list.list.size == 20 }
        AppStart.idle()                                      // the first page is asked on resume and on refresh
        list.onLoadMore(list.smartRefreshLayout)
        AppStart.waitFor { list.list.size == 21 }
        // Runs the same lifecycle as returning from another screen; the resume asks for the first
        // page again.
        screen.pause().stop().restart().start().resume()     // back from the 新建 screen
        // Waits until the 21 rows are replaced, then idles so every pending reply lands; the list
        // must then be exactly the first 20 templates, in order and without duplicates.
        AppStart.waitFor { list.list.size != 21 }
        AppStart.idle()
        assertEquals((1..20).map { "方$it" }, list.list.map { (it as TempBean).name })
    }

    /** A template holding a drug the pharmacy lacks is not saved: the details say so and stay open. */
    @Test
    fun aTemplateWithALackingDrugIsNotSaved() {
        logIn()
        val lacking = template("2001", "缺药方")
        // Status "2" on the only drug is what makes the template count as lacking a drug.
        lacking["content"].asJsonArray[0].asJsonObject.addProperty("status", "2")
        val details = AppStart.start(Intent(app, TemplateDetailsActivity::class.java).putExtra("tempId", lacking["id"].asString))
        val name = AppStart.find(details, "editTemplateName") as EditText
        AppStart.waitFor { name.text.toString() == "缺药方" }
        name.setText("新名字")
        clickText(details.window.decorView, "保存")
        assertEquals("药材有缺药状态，请调整后保存", lastToast())
        // The details must stay open, and the stored name below must be unchanged.
        assertTrue(!details.isFinishing)
        assertEquals("缺药方", lacking["name"].asString)
    }

    /** 编辑药材 opens the editor on the template's drugs, without going on to the template picker (fromType 2); saving keeps their amounts. */
    @Test
    fun editingHerbsOpensTheEditorOnTheTemplatesDrugs() {
        logIn()
        val cold = template("2001", "感冒方")
        val details = AppStart.start(Intent(app, TemplateDetailsActivity::class.java).putExtra("tempId", cold["id"].asString))
        AppStart.waitFor { (AppStart.find(details, "editTemplateName") as EditText).text.toString() == "感冒方" }
        clickText(details.window.decorView, "编辑药材")
        val editor = AppStart.next() as TemplateEditorActivity
        AppStart.idle()
        AppStart.show(editor, "template-editor")
        assertTrue((AppStart.find(editor, "imgBack") as ImageView).let { it.isShown && it.drawable != null })
        // No further activity may have been started, which means the editor did not move on to the
        // template picker.
        assertNull(AppStart.next())
        assertTrue(AppStart.texts(editor).contains("当归"))
        // a herb found by its initials is offered by name and comes back to the details with its dose and unit
        val rv = AppStart.find(editor, "rv") as RecyclerView
        // "hq" is typed into the second row's name field, which fills the rvSearch suggestions.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(AppStart.id("edtName")).setText("hq")
        val found = AppStart.find(editor, "rvSearch") as RecyclerView
        AppStart.waitFor { found.findViewHolderForAdapterPosition(0) != null }
        assertTrue("黄芪" in AppStart.texts(editor))
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.idle()
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(AppStart.id("edtNum")).setText("12")
        // The back button must show the keep-or-discard prompt; iv_dismiss closes it, the editor
        // stays, and tvComplete then returns the edit to the details.
        AppStart.click(editor, "imgBack")                  // going back asks whether to keep the edit; closing it stays
        AppStart.show(editor, "editor-back")
        assertTrue(AppStart.texts(editor).toString(), AppStart.texts(editor).containsAll(listOf("是否保存当前编辑的内容？", "不保存", "保存")))
        AppStart.click(editor, "iv_dismiss")
        AppStart.click(editor, "tvComplete")
        assertTrue(AppStart.texts(details).containsAll(listOf("黄芪", "12g")))
        clickText(details.window.decorView, "保存")
        AppStart.waitFor { details.isFinishing }
        // After saving, the original drug's stored amount is still "10"; the added herb did not
        // overwrite it.
        assertEquals("10", cold["content"].asJsonArray[0].asJsonObject["drug_num"].asString)
    }

    /**
     * Falls back to the custom toast view's tvToast text when the latest toast has no plain text.
     */
    private fun lastToast(): String = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast().view!!.findViewById<TextView>(AppStart.id("tvToast")).text.toString()
}
