package com.sysavan.patient.ui.mine.about

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fh.baselib.manager.User
import com.fh.baselib.net.ServiceFactory
import com.sysavan.patient.DpApplication
import com.sysavan.patient.R
import com.sysavan.patient.net.DyApiService
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.login.LoginActivity
import com.sysavan.patient.utils.CommonUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** J04 log-out: a logged-in assistant logs out on the about screen and is back on the log-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DpApplication::class)
class LogoutTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        CommonUtil.saveFirstUse()
        DpApplication.instance().initTripartiteSdk()
        server = StubServer.start(0)
        DyServiceFactory.setService(ServiceFactory.getService(server.baseUrl(), DyApiService::class.java))
        val phone = "13800000001"
        val api = DyServiceFactory.getService()
        api.sendcode(phone).blockingFirst()
        CommonUtil.saveToken(api.vericode(phone, server.lastCode(phone)).blockingFirst().data!!.token)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun logOutReturnsToLogIn() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertTrue(User.isLogin())
        about.findViewById<Button>(R.id.btn_drop_out).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = about.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        find(dialog.dialog!!.window!!.decorView, "是")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(about.isFinishing)
        assertTrue(!User.isLogin())
    }
}
