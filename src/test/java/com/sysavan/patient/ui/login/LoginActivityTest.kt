/*
 * Each test starts its own StubServer and points DyServiceFactory at it, then stops it afterwards,
 * so sent codes and the token come only from that server. The tests build LoginActivity directly,
 * set its fields and press its buttons, polling the main looper while requests complete. askCode
 * reads the code the server recorded for the phone, and logIn then types it and ticks the consent
 * box before pressing log in.
 */
package com.sysavan.patient.ui.login

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fh.baselib.manager.User
import com.fh.baselib.net.ServiceFactory
import com.sysavan.patient.DpApplication
import com.sysavan.patient.R
import com.sysavan.patient.net.DyApiService
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * log-in on the log-in screen against the stub backend: phone, SMS code, log in opens
 * /home/home; a wrong code shows the server's message and stays; an empty phone is refused by the
 * screen before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DpApplication::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val phone = "13800000001"

    @Before
    fun start() {
        // A fresh server per test, so codes from one test do not carry into another.
        server = StubServer.start(0)
        // Every call the screen makes through DyServiceFactory now goes to this server's address.
        DyServiceFactory.setService(ServiceFactory.getService(server.baseUrl(), DyApiService::class.java))
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Polls done for up to ten seconds, running the main looper every 10 ms; a last idle and the
     * assert make a failure report what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what, done())
    }

    private fun screen(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** Types the phone, asks for a code and waits until the stub server has sent it. */
    private fun askCode(activity: LoginActivity): String {
        activity.findViewById<EditText>(R.id.edt_phone).setText(phone)
        activity.findViewById<TextView>(R.id.tv_code).performClick()
        // The code is requested asynchronously, so the test waits until the server has recorded
        // one for this phone.
        waitFor("no code sent") { server.lastCode(phone) != null }
        return server.lastCode(phone)
    }

    private fun logIn(activity: LoginActivity, code: String) {
        activity.findViewById<EditText>(R.id.edt_password).setText(code)
        // The consent box is ticked as well, so the only thing that can fail the log-in is the
        // code.
        activity.findViewById<CheckBox>(R.id.ck_permission).isChecked = true
        activity.findViewById<Button>(R.id.btn_login).performClick()
    }

    @Test
    fun rightCodeOpensHome() {
        val activity = screen()
        logIn(activity, askCode(activity))
        val started = shadowOf(app)
        // peek leaves the started activity in the queue for the next line to take.
        waitFor("home not opened") { started.peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, started.nextStartedActivity.component?.className)
        // A successful log-in leaves a non-empty token in User.
        assertTrue(User.getToken().isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongCodeShowsServerErrorAndStays() {
        val activity = screen()
        val code = askCode(activity)
        // Picks a code that is sure to differ from the one sent: 1111 when the real code is 0000,
        // otherwise 0000.
        logIn(activity, if (code == "0000") "1111" else "0000")
        waitFor("no error shown") { ShadowToast.shownToastCount() > 0 }
        // The toast uses a custom view, so its text is read from tvToast rather than from the
        // toast's own text.
        assertEquals("验证码错误", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvToast).text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertTrue(User.getToken().isEmpty())
    }

    @Test
    fun emptyPhoneIsRefused() {
        val activity = screen()
        activity.findViewById<EditText>(R.id.edt_password).setText("1234")
        activity.findViewById<CheckBox>(R.id.ck_permission).isChecked = true
        val send = activity.findViewById<TextView>(R.id.tv_code)
        val login = activity.findViewById<Button>(R.id.btn_login)
        // With a code typed and the box ticked but no phone, both buttons are disabled, so nothing
        // can be sent.
        assertFalse(send.isEnabled)
        assertFalse(login.isEnabled)
        activity.findViewById<EditText>(R.id.edt_phone).setText(phone)
        val clear = activity.findViewById<android.widget.ImageView>(R.id.img_phone_delete)     // drawn apart from the typed field
        // The clear icon's fill colour must differ from the phone row's background, or the icon
        // would not show against it.
        assertNotEquals((activity.findViewById<android.view.View>(R.id.llyt_phone).background as android.graphics.drawable.GradientDrawable).color!!.defaultColor,
            (clear.drawable as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        assertTrue(send.isEnabled)
        assertTrue(login.isEnabled)
    }
}
