package com.sysavan.patient.ui.home

import android.os.Looper
import android.widget.TextView
import com.fh.baselib.manager.User
import com.fh.baselib.net.ServiceFactory
import com.google.android.material.tabs.TabLayout
import com.sysavan.patient.DpApplication
import com.sysavan.patient.R
import com.sysavan.patient.net.DyApiService
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.ui.consult.ConsultFragment
import com.sysavan.patient.ui.mine.MineFragment
import com.sysavan.patient.ui.patients.PatientsFragment
import com.sysavan.patient.ui.workbench.WorkbenchFragment
import com.sysavan.patient.utils.CommonUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * J06 the home screen of a logged-in assistant: four tabs, each showing its page; the patients
 * page lists the assistant's patients from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DpApplication::class)
class HomeActivityTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        // A later start of the app: past the first run, so the outside SDKs (IM, chat store) are up.
        CommonUtil.saveFirstUse()
        DpApplication.instance().initTripartiteSdk()
        server = StubServer.start(0)
        DyServiceFactory.setService(ServiceFactory.getService(server.baseUrl(), DyApiService::class.java))
        val phone = "13800000001"
        val api = DyServiceFactory.getService()
        api.sendcode(phone).blockingFirst()
        val login = api.vericode(phone, server.lastCode(phone)).blockingFirst().data!!
        CommonUtil.saveToken(login.token)
        User.assId = login.assistants.id ?: ""
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what, done())
    }

    @Test
    fun tabsShowTheirPagesAndPatientsComeFromTheServer() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pages = (0..3).map { home.supportFragmentManager.findFragmentByTag("home_$it")!! }
        assertEquals(listOf(PatientsFragment::class, ConsultFragment::class, WorkbenchFragment::class, MineFragment::class),
            pages.map { it::class })

        val title = pages[0].requireView().findViewById<TextView>(R.id.tvTitle)
        waitFor("patients not listed: ${title.text}") { title.text == "患者通讯录(3人)" }

        listOf(R.id.tv_tab_consult, R.id.tv_tab_workbench, R.id.tv_tab_mine, R.id.tv_tab_patients).forEach { tab ->
            home.findViewById<TextView>(tab).performClick()
            val shown = pages.filter { it.isVisible }
            assertEquals(1, shown.size)
            assertEquals(home.currentTab, pages.indexOf(shown[0]))
            assertTrue(home.findViewById<TextView>(tab).isSelected)
        }
        // The consultation page's doctor tabs: all doctors first, then the assistant's two doctors.
        val doctors = pages[1].requireView().findViewById<TabLayout>(R.id.tabDoctor)
        waitFor("doctors not listed") { doctors.tabCount == 3 }
    }
}
