/*
 * Checks the workbench counts against a StubServer that each test starts on a free port, with the
 * app pointed at it through the "app.server" property. The test creates offline registrations over
 * HTTP, moves them through call steps, and seeds prescription orders into the store. It then hosts
 * WorkbenchFragment, polls until the counts arrive, checks every tile and the today labels, and
 * finally checks that two offline tiles open the offline list on the matching tab.
 */
package com.sysavan.patient.ui.workbench

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.fh.baselib.BaseApplication
import com.fh.baselib.manager.User
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavan.patient.R
import com.sysavan.patient.widget.HomeItemCountView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** the workbench tab loads its counts from the stub backend through WorkbenchPresenter and shows them. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class)
class WorkbenchFragmentTest {
    private lateinit var server: StubServer
    private val client = OkHttpClient()

    /**
     * Posts an empty body and adds a Bearer header only when a token is given; the reply must have
     * a body and parse as a JSON object.
     */
    private fun post(path: String, token: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path).post("".toRequestBody())
        token?.let { request.header("Authorization", "Bearer $it") }
        return client.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Before
    fun start() {
        // Port 0 lets the server take any free port.
        server = StubServer.start(0)
        // baseUrl ends in "/", which the property value is given without.
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        com.sysavan.patient.AppStart.logIn(backend = server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun dashboardShowsServerCounts() {
        // two offline registrations, today's and tomorrow's
        val ids = listOf("陈小红" to "9101", "刘建国" to "9102").map { (name, slot) ->
            post("offlineOrder/create?patient_name=$name&doctor_id=2001&pay_method=2&offline_classes_times_id=$slot", User.token)["data"]
                .asJsonObject["order_id"].asString
        }
        // 陈小红 is called in after triage (still waiting), 刘建国 seen (已就诊)
        post("order/savedocarea?docid=2001&area_id=81&consult_room_id=811&record_room_id=821", User.token)
        // The steps are posted in list order: 22 then 20 for the first order, and 23 for the
        // second.
        for ((id, steps) in listOf(ids[0] to listOf(22, 20), ids[1] to listOf(23)))
            for (step in steps) post("order/messround?order_id=$id&call_status=$step", User.token)
        // three prescription orders: one new and unpaid, one confirmed and paid, one confirmed and unpaid
        for (o in listOf("""{}""", """{"status":"2","pay_status":"2"}""", """{"status":"2"}"""))
            // Each seeded row gets ass_id 1001, the logged-in assistant, so that it counts towards
            // this workbench; the "{}" row is the new, unpaid order.
            server.store.add("prescription_orders", JsonParser.parseString(o).asJsonObject.apply { addProperty("ass_id", "1001") })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WorkbenchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun count(id: Int) = fragment.requireView().findViewById<HomeItemCountView>(id)
        // A manual wait of up to 10 s: the main looper is idled and the thread sleeps 10 ms per
        // turn so that network replies are delivered, stopping as soon as the total shows text.
        val deadline = System.currentTimeMillis() + 10_000
        while (count(R.id.hic_all).tvNum.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // One more idle lets the other tiles bind after the total has appeared.
        shadowOf(Looper.getMainLooper()).idle()
        // The total counts all three seeded prescription orders.
        assertEquals(3, count(R.id.hic_all).tvNumValue)
        assertEquals(1, count(R.id.hic_paid).tvNumValue)
        // The tile must equal the number of rows the server's list returns for these filters.
        assertEquals(count(R.id.hic_paid).tvNumValue, post("prescription/select_list?current_page=1&order_status=2&pay_status=1", User.token)
            ["data"].asJsonObject["data"].asJsonArray.size())      // 待支付 counts the rows its list (fromType 2) shows
        assertEquals(1, count(R.id.hic_radicand).tvNumValue)
        // Both offline registrations count as all; one is waiting and one has been seen.
        assertEquals(2, count(R.id.hic_offline_all).tvNumValue)
        assertEquals(listOf(1, 1), listOf(R.id.hic_offline_wait, R.id.hic_offline_visited).map { count(it).tvNumValue })
        // The number is shown with the unit "单".
        assertTrue(count(R.id.hic_all).tvNum.text.endsWith("单"))
        // the seeded consultations: one under way, two waiting, one ended; three of them today
        assertEquals(listOf(1, 2, 1), listOf(R.id.hic_inquiring, R.id.hic_consulted, R.id.hic_asked).map { count(it).tvNumValue })
        fun text(id: Int) = fragment.requireView().findViewById<android.widget.TextView>(id).text.toString()
        // Three consultations and one offline registration fall on today, shown with the "今+"
        // prefix.
        assertEquals(listOf("今+3", "今+1"), listOf(text(R.id.tv_today_consult), text(R.id.tv_today_offline)))
        // 全部 opens the offline list on its 全部 tab (ARouter started as the manifest's application starts it)
        com.alibaba.android.arouter.launcher.ARouter.init(activity.application)
        count(R.id.hic_offline_all).performClick()
        val list = com.sysavan.patient.AppStart.next()!!
        com.sysavan.patient.AppStart.show(list, "offline-all")
        // The all tile checks tab4.
        assertTrue(list.findViewById<android.widget.RadioButton>(R.id.tab4).isChecked)
        // 已就诊 opens it on its 已就诊 tab, which counts what the tile counts
        count(R.id.hic_offline_visited).performClick()
        val visited = com.sysavan.patient.AppStart.next()!!
        val tab3 = visited.findViewById<android.widget.RadioButton>(R.id.tab3)
        // The tab's count in brackets arrives after loading, so the test waits for "(" before
        // reading it.
        com.sysavan.patient.AppStart.waitFor { tab3.text.contains("(") }
        com.sysavan.patient.AppStart.show(visited, "offline-visited")
        // Comparing a pair reports both the checked state and the text on failure.
        assertEquals(true to "已就诊(${count(R.id.hic_offline_visited).tvNumValue})", tab3.isChecked to tab3.text.toString())
    }
}
