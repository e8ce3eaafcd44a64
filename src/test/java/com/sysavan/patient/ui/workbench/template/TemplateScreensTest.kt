/*
 * Opens the workbench's template screens against a StubServer owned by this class. Each test
 * starts the server on the port remembered from the first run, points the app.server property at
 * it, and logs in. The class holds a smoke test that builds each activity and collects the ones
 * that fail to open. It also checks the quote screen's two tabs with the selection count on its
 * button, and checks that a failed load-more is retried for the same page. The retry test
 * overrides the stub's template-list handler so that the first request for page 2 fails.
 */
package com.sysavan.patient.ui.workbench.template

import android.content.Intent
import android.os.Looper
import com.fh.baselib.BaseApplication
import com.fh.baselib.entity.AssDoctorBean
import com.fh.baselib.manager.User
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.bean.TempBean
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
import java.time.Duration

/** Each prescription-template screen of the workbench opens once against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TemplateScreensTest {
    private lateinit var server: StubServer
    // The app's service keeps the first base URL, so every test reuses the first server's port.
    companion object { var port = 0 }

    @Before
    fun setUp() {
        server = StubServer.start(port)
        port = server.port()
        // The trailing slash is removed before the base URL becomes the app.server property.
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        AppStart.logIn(backend = server)
        // Only filled when empty, so a doctor list left by an earlier test is kept.
        if (User.doctorList.isEmpty()) User.doctorList = listOf(AssDoctorBean().apply { id = "1"; zname = "张" })
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun everyScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        val failed = mutableListOf<String>()
        // Records the name of each activity that fails and prints the first 12 stack frames, so
        // one run reports every broken screen and not just the first; Int extras go in as ints and
        // every other extra as a string.
        fun act(c: Class<out android.app.Activity>, vararg extras: Pair<String, Any>) {
            try {
                val i = Intent(app, c)
                for ((k, v) in extras) if (v is Int) i.putExtra(k, v) else i.putExtra(k, v.toString())
                Robolectric.buildActivity(c, i).setup().get()
                // Idling for 500 ms runs delayed main-thread work, so crashes in delayed work are
                // caught inside the try.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                println("OPENED ${c.simpleName}")
            } catch (t: Throwable) {
                failed += c.simpleName
                println("FAILED ${c.simpleName}: $t\n" + t.stackTrace.take(12).joinToString("\n"))
            }
        }
        act(PrescriptionTemplateActivity::class.java)
        act(QuoteTemplateActivity::class.java, "fromType" to 1)
        act(SearchTemplateActivity::class.java, "fromType" to 1)
        act(com.sysavan.patient.ui.workbench.template.details.TemplateDetailsActivity::class.java)
        // The details screen is opened once without tempId and once with it, so both paths must
        // survive.
        act(com.sysavan.patient.ui.workbench.template.details.TemplateDetailsActivity::class.java, "tempId" to "1")
        act(com.sysavan.patient.ui.prescribe.template.ExplainActivity::class.java)
        assertTrue("screens that failed to open: $failed", failed.isEmpty())
    }

    private fun template(id: String, doctor: String, classic: String, name: String) = JsonObject().apply {
        addProperty("id", id); addProperty("doctor_id", doctor); addProperty("classic", classic); addProperty("name", name)
        addProperty("drug_process_id", "7"); addProperty("drug_process_name", "颗粒剂"); add("content", JsonArray())
    }

    /** The quote screen's two tabs hold the selected doctor's templates and classic formulas; ticking one counts on the button. */
    @Test
    fun quoteListsDoctorsTemplatesAndCountsSelection() {
        // The first template is doctor 1's own template, the second is a classic formula with
        // classic "1", and the third belongs to doctor 2 and must appear in neither tab.
        server.store.add("templates", template("1", "1", "0", "感冒方"))
        server.store.add("templates", template("2", "1", "1", "桂枝汤"))
        server.store.add("templates", template("3", "2", "0", "别人的方"))
        server.store.add("drug_processes", JsonObject().apply { addProperty("drug_process_id", "7"); addProperty("drug_process_name", "颗粒剂") })
        User.selectDocId = "1"
        val activity = Robolectric.buildActivity(QuoteTemplateActivity::class.java).setup().get()
        val lists = activity.supportFragmentManager.fragments.filterIsInstance<PrescriptionTemplateList>()
        fun names() = lists.map { l -> l.list.map { (it as TempBean).name } }
        // Polls up to 50 times, each time idling for 100 ms and sleeping for 50 ms so the server
        // thread can answer, and stops once both tabs hold rows.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (names().flatten().size >= 2) break
            Thread.sleep(50)
        }
        assertEquals(listOf(listOf("感冒方"), listOf("桂枝汤")), names())
        val picked = lists[0].list[0] as TempBean
        picked.isSelected = true
        // The activity is told about the ticked template and the click on row 1 is replayed; the
        // button text then has to show a count of 1.
        activity.nofirySeletedTemp(picked)
        lists[0].onItemClick?.invoke(1)
        assertEquals("确认（已选1）", activity.findViewById<android.widget.Button>(com.sysavan.patient.R.id.btn_selelct_finish).text.toString())
        assertEquals(listOf(picked), activity.getSelectTemp())
    }

    /** A load-more that fails asks for the same page again next time, so its rows are not skipped. */
    @Test
    fun aFailedLoadMoreIsRetriedForTheSamePage() {
        for (i in 1..25) server.store.add("templates", template("$i", "1", "0", "方$i"))
        val pages = java.util.Collections.synchronizedList(mutableListOf<Int>())
        // The handler records every requested page; its last expression is the JSON reply, and the
        // ApiError becomes the error response.
        server.on("POST app/assistants/drug_list", StubServer.BOTH) { r ->
            val page = r.num("current_page", 1)
            pages += page
            // Only the first request for page 2 throws; a repeated request for page 2 finds the
            // count at 2 and is served normally.
            if (page == 2 && pages.count { it == 2 } == 1) throw StubServer.ApiError(500, "服务繁忙")
            val hits = server.store.where("templates", "doctor_id", "1").filter { it["classic"].asString == r.str("classic") }
            JsonObject().apply {
                // Pages hold 20 rows: page 1 returns rows 1–20, and page 2 drops 20 and returns
                // the remaining 5.
                add("data", JsonArray().apply { hits.drop((page - 1) * 20).take(20).forEach { add(it) } })
                // For page 1, 20 < 25 gives true; for page 2, 40 < 25 gives false.
                addProperty("has_more_pages", page * 20 < hits.size)
            }
        }
        User.selectDocId = "1"
        val activity = Robolectric.buildActivity(QuoteTemplateActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<PrescriptionTemplateList>()[0]
        AppStart.waitFor { list.list.size == 20 }
        list.onLoadMore(list.smartRefreshLayout)
        // Waits until page 2 has been asked for, then idles so the failure is handled before the
        // second load-more.
        AppStart.waitFor { pages.contains(2) }
        AppStart.idle()
        list.onLoadMore(list.smartRefreshLayout)
        // The list can reach 25 only if the retry asks for page 2 again; asking for page 3 would
        // return no rows.
        AppStart.waitFor { list.list.size == 25 }
        assertEquals(25, list.list.size)
    }
}
