/*
 * Opens the register form from log-in, fills its six ItemEditView fields and submits them to the
 * shared backend. It then checks the application the server stored and the success view shown on
 * the form. Fields are found by their id names through AppStart.find and typed into through each
 * view's inner mEdt. The second test builds the form on its own and varies only the phone.
 */
package com.sysavan.patient.ui.login

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.sysavan.patient.AppStart
import com.sysavan.patient.widget.ItemEditView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** apply for an account: the log-in screen's "register" opens the form, whose details the server keeps for review. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)     // the job's test first: ARouter keeps the first test's Application
class RegisterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * Pairs each form field's id name with the text typed into it; only the phone varies between
     * tests.
     */
    private fun fill(form: Activity, phone: String) {
        for ((field, text) in listOf("phone" to phone, "name" to "赵敏", "city" to "北京", "hospital" to "市中医院",
                "department" to "中医内科", "job_title" to "主治医师"))
            (AppStart.find(form, field) as ItemEditView).mEdt!!.setText(text)
    }

    @Test
    fun applicationIsSentAndKept() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppStart.click(login, "tv_register")
        val form = AppStart.next()!!
        assertEquals(RegisterActivity::class.java, form.javaClass)
        AppStart.show(form, "register")

        fill(form, "13912345678")
        AppStart.click(form, "btn_submit")
        // The success layout becoming visible is the sign that the server accepted the form.
        AppStart.waitFor { AppStart.find(form, "llyt_resigter_success")!!.visibility == View.VISIBLE }
        // Exactly one application is expected, because this test runs first in the class and the
        // other test never submits.
        val kept = AppStart.server.store.list("applications")
        assertEquals(1, kept.size())
        val application = kept[0].asJsonObject
        // The form's phone is stored as mobile and job_title as position.
        for ((k, v) in listOf("mobile" to "13912345678", "name" to "赵敏", "city" to "北京", "hospital" to "市中医院",
                "department" to "中医内科", "position" to "主治医师"))
            // Each key is passed as the failure message, so a mismatch names its field.
            assertEquals(k, v, application[k].asString)

        val gotIt = AppStart.find(form, "btn_got_it") as TextView        // scrolled to under the form
        // Asks the scrolling parents to bring the whole button on screen at once; true skips the
        // scroll animation.
        gotIt.requestRectangleOnScreen(Rect(0, 0, gotIt.width, gotIt.height), true)
        AppStart.show(form, "registered")
        assertEquals("我知道了", AppStart.wholeOnScreen(gotIt))
        AppStart.click(form, "btn_got_it")
        assertTrue(form.isFinishing)
    }

    /** The submit button stays off until every field is filled and the phone number has 11 characters. */
    @Test
    fun submitWaitsForAnElevenDigitPhone() {
        val form = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Ten digits with every other field filled: submit must still be off.
        fill(form, "1391234567")
        assertFalse(AppStart.find(form, "btn_submit")!!.isEnabled)
        (AppStart.find(form, "phone") as ItemEditView).mEdt!!.setText("13912345678")
        assertTrue(AppStart.find(form, "btn_submit")!!.isEnabled)
    }
}
