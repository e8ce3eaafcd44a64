package com.sysavan.patient.ui.prescribe.template

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** pick from prescription templates (prescribing side): the template tab lists the doctor's templates; ticking one counts it. */
@RunWith(RobolectricTestRunner::class)
class TemplateActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private fun logIn() {
        AppStart.logIn()
    }

    private fun template(doctor: String, name: String, classic: String) = AppStart.server.store.add("templates", JsonParser.parseString(
        """{"doctor_id":"$doctor","classic":"$classic","name":"$name","typeidname":"颗粒剂"}"""
    ).asJsonObject)

    /** The picker opened from the editor lists the doctor's own templates (not classic formulas, not another doctor's); ticking one shows 已选1. */
    @Test
    fun listsTheDoctorsTemplatesAndCountsTheTicked() {
        logIn()
        template("2001", "感冒方", "0")
        template("2001", "止咳方", "0")
        template("2001", "桂枝汤", "1")
        template("2002", "王医生的方", "0")
        val editor = PrescriptionEditor.init()
        editor.docid = "2001"

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        editor.selectTemplate(host, 1, 1)
        val picker = AppStart.next() as TemplateActivity
        val rv = picker.element.view!!.findViewById<RecyclerView>(AppStart.id("rv"))
        AppStart.waitFor { picker.element.list.size == 2 && rv.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, picker.element.list.size)
        val rows = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("感冒方", "止咳方"), rows.map { it.findViewById<TextView>(AppStart.id("name")).text.toString() })

        rows[1].findViewById<View>(AppStart.id("lineTemplate")).performClick()
        AppStart.idle()
        assertEquals("确认（已选1）", (AppStart.find(picker, "btn_selelct_finish") as TextView).text.toString())

        // the pages the framework brings back (rotation, process restore) keep their tabs: the first still lists the templates
        val turned = Robolectric.buildActivity(TemplateActivity::class.java, picker.intent).setup().recreate().get()
        val shown = turned.supportFragmentManager.findFragmentByTag("android:switcher:${AppStart.id("vp_temp")}:0") as TemplateListFragment
        AppStart.waitFor { shown.list.size == 2 }
        AppStart.show(turned, "templates-turned")
        assertEquals(listOf("感冒方", "止咳方"), shown.list.map { (it as com.sysavan.patient.bean.TempBean).name })
    }
}
