/*
 * Checks log-out from the about screen. start() runs before each test: it marks first use,
 * initialises the application's SDKs and logs in, so every test begins logged in. The test builds
 * the home screen, then the about screen, and taps the log-out button. It confirms in the dialog
 * by finding the button through its label, then checks four things: the next started activity,
 * that both screens are finishing, and that User no longer reports a login.
 */
package com.sysavan.patient.ui.mine.about

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fh.baselib.manager.User
import com.sysavan.patient.AppStart
import com.sysavan.patient.DpApplication
import com.sysavan.patient.R
import com.sysavan.patient.ui.home.HomeActivity
import com.sysavan.patient.ui.login.LoginActivity
import com.sysavan.patient.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** log-out: a logged-in assistant logs out on the about screen and is back on the log-in screen, home closed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DpApplication::class)
class LogoutTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Before
    fun start() {
        CommonUtil.saveFirstUse()
        DpApplication.instance().initTripartiteSdk()
        AppStart.logIn()
    }

    /**
     * Depth-first walk of the view tree that returns the first TextView whose text equals the
     * given text exactly, or null if none matches; the confirm button is found by its label
     * because it is looked up inside the dialog's decor view.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun logOutReturnsToLogIn() {
        // Home is built first so the test can show that log-out also finishes it, not only the
        // about screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertTrue(User.isLogin())
        about.findViewById<Button>(R.id.btn_drop_out).performClick()
        // Idles the main looper so the dialog's fragment transaction commits before the fragments
        // are listed; single() fails if there is no DialogFragment or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        AppStart.show(about, "logout-dialog")
        val dialog = about.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        find(dialog.dialog!!.window!!.decorView, "是")!!.performClick()
        // Runs the queued log-out and navigation work so that the next started activity and the
        // finishing flags are set when asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java, AppStart.next()!!.javaClass)
        assertTrue(about.isFinishing)
        assertTrue(home.isFinishing)
        assertTrue(!User.isLogin())
    }
}
