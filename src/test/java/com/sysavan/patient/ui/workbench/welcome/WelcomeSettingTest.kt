/*
 * Tests the doctor welcome message against the shared stub backend by reading doctor 2001's stored
 * record after each screen action. The first test goes through the workbench into the settings
 * screen, turns the switch on, and edits the text in the edit screen. The second test opens the
 * edit screen directly and checks that a one-character message is refused. The save helper clicks
 * the title bar's save text.
 */
package com.sysavan.patient.ui.workbench.welcome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.fh.baselib.manager.User
import com.fh.baselib.utils.dy.CommonParam
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.workbench.Workbench
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** a doctor's automatic welcome message: switched on and rewritten from the workbench's doctor management, kept by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)     // the job's test first: ARouter keeps the first test's Application
class WelcomeSettingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * A getter, so each read fetches doctor 2001's current stored record and sees changes made by
     * the screens.
     */
    private val doctor get() = AppStart.server.store.find("doctors", "id", "2001")

    /** The title bar's "save". */
    private fun save(screen: Activity) {
        // Depth-first search from the decor view for the first TextView reading "保存"; !! fails the
        // test if there is none.
        fun find(v: View): View? = if (v is TextView && v.text == "保存") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(screen.window.decorView)!!.performClick()
        AppStart.idle()
    }

    @Test
    fun messageIsSwitchedOnAndRewritten() {
        AppStart.logIn()
        val workbench = Workbench.open()
        // The workbench is picked with the arguments 3 and 1, which must start the welcome
        // settings screen.
        Workbench.pick(workbench, 3, 1)     // 医生管理 → 医生欢迎语
        val settings = AppStart.next()!!
        assertEquals(WelcomeSettingActivity::class.java, settings.javaClass)
        val text = settings.findViewById<TextView>(R.id.tv_welcomeing)
        // Waits for the text loaded from the server before checking the switch state.
        AppStart.waitFor { text.text == "您好，我是张明医生的助理，请描述您的病情。" }
        val auto = settings.findViewById<CompoundButton>(R.id.switch_auto)
        assertFalse(auto.isChecked)
        AppStart.show(settings, "welcome")

        // Turning the switch on must send the change on its own, with no save step; the stored
        // swith_wel becomes "1".
        auto.isChecked = true
        AppStart.waitFor { doctor["swith_wel"].asString == "1" }
        assertEquals("1", doctor["swith_wel"].asString)

        AppStart.click(settings, "tv_modification")
        val edit = AppStart.next()!!
        assertEquals(EditWelcomeActivity::class.java, edit.javaClass)
        AppStart.show(edit, "welcome-edit")
        // The edit screen opens prefilled with the text that the settings screen shows.
        assertEquals(text.text.toString(), edit.findViewById<EditText>(R.id.edt_welcome).text.toString())
        edit.findViewById<EditText>(R.id.edt_welcome).setText("您好，张明医生今天下午出诊。")
        save(edit)
        AppStart.waitFor { edit.isFinishing }
        assertEquals("您好，张明医生今天下午出诊。", doctor["welcoming"].asString)
        // When the edit finishes, the settings screen shows the new text as well.
        assertEquals("您好，张明医生今天下午出诊。", text.text.toString())
    }

    /** A one-character message is refused on the screen and not sent. */
    @Test
    fun oneCharacterMessageIsRefused() {
        AppStart.logIn()
        // Set directly because this test skips the workbench, where the doctor is normally chosen.
        User.selectDocId = "2001"
        val before = doctor["welcoming"].asString
        val intent = Intent(RuntimeEnvironment.getApplication(), EditWelcomeActivity::class.java)
            .putExtra(CommonParam.HOME_WELCOMESETTING_TEXT, "")
        val edit = Robolectric.buildActivity(EditWelcomeActivity::class.java, intent).setup().get()
        // The minimum is two characters, so a single character must be refused with the toast
        // below.
        edit.findViewById<EditText>(R.id.edt_welcome).setText("好")
        save(edit)
        AppStart.idle()
        assertEquals("欢迎语不能少于2个字", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        // Nothing was sent, so the stored message is still the one read before the edit.
        assertEquals(before, doctor["welcoming"].asString)
    }
}
