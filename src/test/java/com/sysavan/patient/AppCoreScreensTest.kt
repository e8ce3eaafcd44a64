/*
 * Runs under Robolectric with BaseApplication as the application, and gives each test a fresh stub
 * server plus a token obtained by logging in over HTTP. everyScreenOpens builds many activities,
 * fragments, a popup and widgets one by one. It collects the names of those that throw and fails
 * once at the end, listing them all. The web test checks that both web screens load a followed
 * link themselves and leave bridge URLs unloaded. The last test recreates a consultation list and
 * checks which status it asks the server for.
 */
package com.sysavan.patient

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fh.baselib.BaseApplication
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
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppCoreScreensTest {
    private lateinit var server: StubServer
    /**
     * The first setUp asks for port 0. Each later setUp asks for the port the previous server
     * reported, so the tests try to share one address.
     */
    companion object { var port = 0 }

    @Before
    fun setUp() {
        server = StubServer.start(port)
        port = server.port()
        // The trailing slash is removed before the address is stored where the app reads
        // app.server.
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        AppStart.logIn(backend = server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A single 500 ms idle of the main looper's clock, with no real sleep, unlike AppStart.idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun everyScreenOpens() {
        val failed = mutableListOf<String>()
        fun open(name: String, block: () -> Unit) {
            // Any Throwable, including errors, is caught. Its name and stack are printed, and the
            // run goes on to the next screen.
            try { block(); idle(); println("OPENED $name") } catch (t: Throwable) {
                failed += name; println("FAILED $name: $t"); println(android.util.Log.getStackTraceString(t))
            }
        }
        fun act(c: Class<out android.app.Activity>, vararg extras: Pair<String, Any?>) = open(c.simpleName) {
            val i = Intent(app, c)
            // String values go in as String extras, and everything else is cast to Serializable. A
            // value that is neither fails the cast, and open records it as a failed screen.
            for (e in extras) { val v = e.second; if (v is String) i.putExtra(e.first, v) else i.putExtra(e.first, v as java.io.Serializable) }
            Robolectric.buildActivity(c, i).setup().get()
        }
        // Each fragment gets its own bare FragmentActivity, created through the full setup
        // lifecycle.
        fun host() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun frag(f: Fragment) = open(f.javaClass.simpleName) {
            val h = host()
            // Dialog fragments are shown under the tag d. Other fragments are added to the content
            // view and committed at once, so their views exist before open idles.
            if (f is DialogFragment) f.show(h.supportFragmentManager, "d") else
                h.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        }
        act(com.sysavan.patient.base.BaseWebViewActivity::class.java, "0" to "about:blank")
        act(com.sysavan.patient.base.PdfActivity::class.java, "0" to server.baseUrl() + "x.pdf")
        act(com.sysavan.patient.base.X5WebViewActivity::class.java, "0" to "about:blank")
        act(com.sysavan.patient.ui.dialog.SharePatientActivity::class.java, "0" to "1")
        act(com.sysavan.patient.ui.dialog.ShareVideoActivity::class.java, "orderBean" to com.dralerix.common.bean.OrderBean(), "shareUrl" to "http://x", "roomId" to "1")
        act(com.sysavan.patient.ui.doctor.SearchDoctorActivity::class.java)
        act(com.sysavan.patient.ui.live.LiveListActivity::class.java)
        act(com.sysavan.patient.ui.live.LivePlayActivity::class.java, "b" to com.sysavan.patient.bean.LiveBean())
        act(com.sysavan.patient.ui.mine.about.AboutUsActivity::class.java)
        act(com.sysavan.patient.ui.mine.account.AccountActivity::class.java)
        act(com.sysavan.patient.ui.mine.account.BankCardManagementActivity::class.java)
        act(com.sysavan.patient.ui.mine.account.DetailIncomeActivity::class.java, com.fh.baselib.utils.dy.CommonParam.ACCOUNT_DETAILS_ID to "2026-12", com.fh.baselib.utils.dy.CommonParam.MONTH to "12月", com.fh.baselib.utils.dy.CommonParam.TOTAL_INCOME to "0")
        act(com.sysavan.patient.ui.mine.editprofile.EditGoodAtActivity::class.java)
        act(com.sysavan.patient.ui.mine.editprofile.EditProfileActivity::class.java)
        act(com.sysavan.patient.ui.video.VideoPlayerActivity::class.java, "confrid" to "1")
        act(com.sysavan.patient.ui.video.dkplayer.DkplayerActivity::class.java, "videoUrl" to "http://x/v.mp4")
        frag(com.sysavan.patient.base.BaseWebViewFragment.instance("about:blank"))
        frag(com.sysavan.patient.ui.doctor.DoctorFragment())
        frag(com.sysavan.patient.ui.doctor.DoctorListFragment())
        frag(com.sysavan.patient.ui.live.LiveListFragment())
        frag(com.sysavan.patient.ui.mine.account.DetailIncomeFragment())
        frag(com.sysavan.patient.ui.dialog.HomeItemDialogFragment())
        frag(com.sysavan.patient.ui.dialog.PermissionPromptDialogFragment())
        frag(com.sysavan.patient.ui.dialog.RegistrationFloorDialogFragment())
        frag(com.sysavan.patient.ui.dialog.SelectCardTypeFragment())
        frag(com.sysavan.patient.ui.dialog.SelectClinicalTimeFragment())
        frag(com.sysavan.patient.ui.dialog.SelectDocClassTimeFragment())
        frag(com.sysavan.patient.ui.dialog.SelectDoctorDialogFragment())
        frag(com.sysavan.patient.ui.dialog.SelectDoctorFragment())
        frag(com.sysavan.patient.ui.dialog.SelectSexFragment())
        frag(com.sysavan.patient.ui.dialog.ShareDialogFragment())
        frag(com.sysavan.patient.ui.dialog.VideoListDialogFragment())
        frag(com.sysavan.patient.ui.dialog.SharePatientDialogFragment())
        open("ArrangeDatePopupWindow") {
            val h = host()
            // The popup's builder is given today's date and empty select and enable lists.
            com.sysavan.patient.ui.dialog.ArrangeDatePopupWindow.Builder(h, java.util.Date()).setInitSelect(mutableListOf()).setEnableDay(mutableListOf()).builder()
        }
        open("widgets") {
            val h = host()
            listOf(com.sysavan.patient.widget.XlNumberKeyboard(h), com.sysavan.patient.widget.XlAbcKeyboard(h),
                com.sysavan.patient.widget.AddNumberSourceItemView(h), com.sysavan.patient.widget.AttentionAvatarView(h),
                com.sysavan.patient.widget.DoctorHomePageItemView(h), com.sysavan.patient.widget.DyAvatarView(h),
                com.sysavan.patient.widget.FolderView(h, Robolectric.buildAttributeSet().build()), com.sysavan.patient.widget.HotSearchView(h),
                com.sysavan.patient.widget.LabelLayoutView(h))
        }
        println("FAILED SCREENS: $failed")
        // The failed names are the assertion's message, so a failing run reports every screen that
        // threw.
        assertTrue(failed.toString(), failed.isEmpty())
    }

    /** The web page screens set up their web view and load a followed link once; the page's bridge messages leave the page where it is. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun webPagesLoadLinksOnceAndKeepBridgeMessagesInThePage() {
        // The same page is loaded in the fragment form and in the activity form, each idled and
        // saved as a picture before the checks.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = com.sysavan.patient.base.BaseWebViewFragment.instance("about:blank")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        AppStart.show(host, "web-fragment")
        val activity = Robolectric.buildActivity(com.sysavan.patient.base.BaseWebViewActivity::class.java,
            Intent(app, com.sysavan.patient.base.BaseWebViewActivity::class.java).putExtra("0", "about:blank")).setup().get()
        idle()
        AppStart.show(activity, "web-activity")
        val fromFragment = fragment.requireView().findViewById<WebView>(R.id.webView)
        assertTrue(fromFragment.settings.domStorageEnabled)
        for ((web, link) in listOf(fromFragment to "http://x/page?appmark=2", activity.findViewById<WebView>(R.id.webView) to "http://x/page")) {
            // true means the client took the link itself, so lastLoadedUrl must be the expected
            // URL.
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "http://x/page"))   // loaded here, not a second time by the web view
            assertEquals(link, shadowOf(web).lastLoadedUrl)
            // Both bridge URLs are claimed (true) but not loaded: lastLoadedUrl stays the link
            // from the line above.
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"))
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/%5B%5D"))
            assertEquals(link, shadowOf(web).lastLoadedUrl)
        }
    }

    /** The consultation tabs' pages that the framework brings back (rotation, process restore) ask for their own tab's status. */
    @Test
    fun turnedConsultTabsKeepTheirStatus() {
        // Synchronized because the server's handler adds to the list on other threads while the
        // test reads it.
        val asked = java.util.Collections.synchronizedList(mutableListOf<String>())
        server.on("POST counsel/reply") { r -> asked += r.str("status"); com.google.gson.JsonObject() }
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, com.sysavan.patient.ui.doctor.DoctorListFragment()).commitNow()
        AppStart.waitFor { asked.isNotEmpty() }
        // The statuses from the first creation are dropped, so only requests made after recreate
        // are compared.
        AppStart.idle()
        asked.clear()
        screen.recreate()
        AppStart.waitFor { asked.isNotEmpty() }
        AppStart.show(screen.get(), "consult-tabs-turned")
        // distinct merges repeated requests, so the list must hold status 3 and nothing else.
        assertEquals(listOf("3"), asked.distinct())     // the first tab (问诊中) lists status 3, not all (0)
    }
}
