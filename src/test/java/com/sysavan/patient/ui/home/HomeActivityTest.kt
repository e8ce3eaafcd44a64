/*
 * Robolectric tests that drive HomeActivity against the backend that AppStart.backend starts once
 * for the class. Before each test the app is marked as past its first use, the third-party SDKs
 * are brought up, and the assistant logs in, with the assistant's id stored in User.assId. Each
 * test then builds a fresh HomeActivity and reaches its pages through the fragment tags home_0 to
 * home_4. Results that arrive asynchronously are awaited by polling while the main looper is
 * drained. The three update tests share takeUpdate, which plants a version record in the server's
 * store, taps the update button and counts the install intents. It then sets versionCode back to 1
 * so that home screens built later see no offer.
 */
package com.sysavan.patient.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.fh.baselib.upload.AppDownloadManager
import com.google.android.material.tabs.TabLayout
import com.sysavan.patient.AppStart
import com.sysavan.patient.DpApplication
import com.sysavan.patient.R
import com.sysavan.patient.ui.consult.ConsultFragment
import com.sysavan.patient.ui.mine.MineFragment
import com.sysavan.patient.ui.patients.PatientsFragment
import com.sysavan.patient.ui.room.roomlist.RoomFragment
import com.sysavan.patient.ui.workbench.WorkbenchFragment
import com.sysavan.patient.utils.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * the home screen of a logged-in assistant: five tabs, each showing its page; the patients
 * page lists the assistant's patients from the server. a room created from the rooms page, the
 * workbench's counters open the consultations, an update offered on home is downloaded and installed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DpApplication::class)
class HomeActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    /**
     * Runs before every test, so each one starts logged in. User.assId is read from the login
     * reply's assistants.id before any HomeActivity is built.
     */
    @Before
    fun start() {
        // A later start of the app: past the first run, so the outside SDKs (IM, chat store) are up.
        CommonUtil.saveFirstUse()
        DpApplication.instance().initTripartiteSdk()
        User.assId = AppStart.logIn()["assistants"].asJsonObject["id"].asString
    }

    /**
     * Polls done for up to 10 seconds. Between checks it drains the main looper and sleeps 10 ms,
     * so replies that background threads post back can run. When the deadline passes it fails with
     * the message what.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last drain after the loop, so work posted during the final check has run before the
        // assertion reads done again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what, done())
    }

    @Test
    fun tabsShowTheirPagesAndPatientsComeFromTheServer() {
        // setup() takes the activity through create, start and resume, so all five pages are added
        // before their tags are looked up.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The !! fails the test if any of the five tags home_0 to home_4 is missing.
        val pages = (0..4).map { home.supportFragmentManager.findFragmentByTag("home_$it")!! }
        assertEquals(listOf(PatientsFragment::class, ConsultFragment::class, WorkbenchFragment::class, RoomFragment::class,
            MineFragment::class), pages.map { it::class })

        val title = pages[0].requireView().findViewById<TextView>(R.id.tvTitle)
        // The title shows the count of patients the server returns for the logged-in assistant,
        // and the backend is expected to hold three of them.
        waitFor("patients not listed: ${title.text}") { title.text == "患者通讯录(3人)" }

        // Patients is clicked last, so home ends on its first page. Each click must leave exactly
        // one page visible: the one at home.currentTab, with its tab view selected.
        listOf(R.id.tv_tab_consult, R.id.tv_tab_workbench, R.id.tv_tab_room, R.id.tv_tab_mine, R.id.tv_tab_patients).forEach { tab ->
            home.findViewById<TextView>(tab).performClick()
            val shown = pages.filter { it.isVisible }
            assertEquals(1, shown.size)
            assertEquals(home.currentTab, pages.indexOf(shown[0]))
            assertTrue(home.findViewById<TextView>(tab).isSelected)
        }
        // The consultation page's doctor tabs: all doctors first, then the assistant's two doctors.
        val doctors = pages[1].requireView().findViewById<TabLayout>(R.id.tabDoctor)
        // Three tabs means the all-doctors tab plus the assistant's two doctors, and they appear
        // only once the doctor list has been fetched.
        waitFor("doctors not listed") { doctors.tabCount == 3 }
    }

    /**
     * Flattens a view tree depth-first, listing each parent before its children. A view that is
     * not a ViewGroup contributes only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Confirms the open time picker; [later] first turns its lowest wheel that can go on by one step, as a swipe would. */
    private fun pickTime(later: Boolean) {
        // The picker must be the most recently shown dialog. last() picks the rightmost shown
        // wheel that is below its maximum, and throws if there is none.
        val all = views(ShadowDialog.getLatestDialog().window!!.decorView)
        if (later) all.filterIsInstance<NumberPicker>().last { it.isShown && it.value < it.maxValue }.let {
            // Setting value in code does not notify the listener, so the listener is called by
            // hand with the old and new values.
            it.value += 1
            shadowOf(it).onValueChangeListener.onValueChange(it, it.value - 1, it.value)
        }
        all.filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        AppStart.idle(200)
    }

    @Test
    fun aRoomIsCreatedFromTheRoomsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The create page's doctor list is expected to start with User.doctorList[0], which the
        // final assertion compares against, so the test waits until that list is filled.
        AppStart.waitFor { User.doctorList.isNotEmpty() }
        AppStart.click(home, "tv_tab_room")
        home.supportFragmentManager.findFragmentByTag("home_3")!!.requireView().findViewById<View>(R.id.btn_create).performClick()
        val create = AppStart.next()!!
        assertEquals("创建诊室", (AppStart.find(create, "btn_commit") as TextView).text.toString())
        AppStart.type(create, "et_roomname", "周五下午诊室")
        AppStart.click(create, "tv_doctor")
        (AppStart.find(create, "rv_recyclerview") as RecyclerView).getChildAt(0).performClick()
        AppStart.click(create, "tv_starttime")
        // The start time is confirmed as offered. The end time is moved one step on a wheel that
        // can still go up, so the two times differ.
        pickTime(false)
        AppStart.click(create, "tv_endtime")
        pickTime(true)
        AppStart.click(create, "btn_commit")
        // The create page finishes only after the commit has gone through, so the store is read
        // after this.
        AppStart.waitFor { create.isFinishing }
        // The !! fails the test if no clinic with this name was saved.
        val room = AppStart.server.store.find("clinics", "clinic_name", "周五下午诊室")!!
        assertEquals(User.doctorList[0].id, room["doctor_id"].asString)
    }

    @Test
    fun theWorkbenchCountersOpenTheConsultations() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppStart.click(home, "tv_tab_workbench")
        // Tapping the consulted counter should switch home to the consultations tab (1) with its
        // inquiry tab at position 1.
        home.supportFragmentManager.findFragmentByTag("home_2")!!.requireView().findViewById<View>(R.id.hic_consulted).performClick()
        AppStart.idle()
        assertEquals(1, home.currentTab)
        val consult = home.supportFragmentManager.findFragmentByTag("home_1")!!.requireView()
        assertEquals(1, consult.findViewById<TabLayout>(R.id.tabInquiry).selectedTabPosition)
    }

    /**
     * Offers the forced update [versionCode] from [url] on a new home screen, taps 立即更新, waits for the download
     * to end as [done] tells, and returns the package's file, how many installs were started and the home screen; the
     * offer is then withdrawn.
     */
    private fun takeUpdate(versionCode: Int, versionName: String, url: String, done: (File) -> Boolean): Triple<File, Int, HomeActivity> {
        // object is a Kotlin keyword, so it is backtick-quoted. release is the store's version
        // record, changed in place, and the same object is reset before returning.
        val release = AppStart.server.store.`object`("version").apply {
            addProperty("versionCode", versionCode); addProperty("versionName", versionName); addProperty("isForceUpdate", true)
            addProperty("url", url)
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits for the fragment tagged upload, the update dialog, to be added before its button
        // is tapped.
        AppStart.waitFor { home.supportFragmentManager.findFragmentByTag("upload") != null }
        AppStart.idle()
        // The package path is worked out before the tap, so done can check it while the download
        // runs.
        val apk = AppDownloadManager(home).apkFile(User.getUpgradeAppName("$versionCode"))
        AppStart.click(home, "btn_ok")          // 立即更新
        AppStart.waitFor { done(apk) }
        AppStart.idle()
        // generateSequence stops at the first null, so this drains every activity the application
        // was asked to start. Only those typed as an APK count as installs.
        val started = generateSequence { shadowOf(home.application).nextStartedActivity }.toList()
        // Withdraws the offer for later homes. It is reached only if the waits before it succeed.
        release.addProperty("versionCode", 1)
        return Triple(apk, started.count { it.type == "application/vnd.android.package-archive" }, home)
    }

    @Test
    fun anUpdateOfferedOnHomeIsDownloadedAndInstalled() {
        // Done once the file exists and the download flag is cleared.
        val (apk, installs) = takeUpdate(2, "1.1.0", AppStart.server.baseUrl() + "apk/app.apk") { it.exists() && !AppDownloadManager.isLoadingDown }
        assertTrue(apk.exists())
        assertEquals(1, installs)
    }

    @Test
    fun anUpdateWhosePackageIsMissingIsNotInstalled() {
        // Only the flag is awaited here, since the file is never expected to appear.
        val (apk, installs, home) = takeUpdate(3, "1.2.0", AppStart.server.baseUrl() + "files/missing.apk") { !AppDownloadManager.isLoadingDown }
        assertTrue(!apk.exists())
        assertEquals(0, installs)
        // The forced update's dialog gives 立即更新 back in place of the progress bar, to try again.
        AppStart.waitFor { AppStart.find(home, "btn_ok")!!.visibility == View.VISIBLE }
        AppStart.show(home, "home-update-failed")
        assertEquals(View.VISIBLE, AppStart.find(home, "btn_ok")!!.visibility)
        assertEquals(View.GONE, AppStart.find(home, "progressbar")!!.visibility)
    }

    @Test
    fun anUpdateCutShortLeavesNoPartOfThePackage() {
        // Port 0 lets the system choose a free port, the backlog is 1, and the socket is bound to
        // loopback only. use closes it when the test ends.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            // Promises 100000 bytes, sends 1000 and hangs up.
            thread {
                // Accepts a single connection, the one download.
                server.accept().use { s ->
                    val request = s.getInputStream().bufferedReader()
                    // Reads the request headers up to the blank line, or to the end of the stream,
                    // where readLine returns null, before answering.
                    while (!request.readLine().isNullOrEmpty()) Unit
                    // The header promises 100000 bytes but only 1000 zero bytes follow. The socket
                    // is then closed by use, so the client sees a short body.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".toByteArray() + ByteArray(1000))
                }
            }
            val (apk, installs) = takeUpdate(4, "1.3.0", "http://127.0.0.1:${server.localPort}/app.apk") { !AppDownloadManager.isLoadingDown }
            assertTrue(!apk.exists())
            assertEquals(0, installs)
        }
    }
}
