/*
 * Smoke tests that run the screens against a StubServer started fresh for every test instead of
 * the shared backend. setUp starts the stub, points the app.server system property at it and logs
 * in through it, and tearDown stops it. everyScreenOpens builds each screen with the fewest extras
 * it needs and collects the names of those that throw, so one failure does not hide the others.
 * The search test types a nickname and polls the adapter until rows arrive.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.content.Intent
import android.os.Looper
import com.fh.baselib.BaseApplication
import com.sysavan.patient.AppStart
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArrangeAndRoomScreensTest {
    private lateinit var server: StubServer
    /**
     * Lives in the companion so it outlasts each test instance. After the first start it holds
     * that stub's port, and later tests start their stub on the same port.
     */
    companion object { var port = 0 }

    @Before
    fun setUp() {
        server = StubServer.start(port)
        port = server.port()
        // The trailing slash is removed before the base URL is stored as the app.server property.
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        AppStart.logIn(backend = server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs main-looper tasks due within the next 500 ms, which covers short posted delays in the
     * screens.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun everyScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        val failed = mutableListOf<String>()
        // Catches Throwable, which includes errors as well as exceptions, so a crash is recorded
        // and the remaining screens still run.
        fun act(c: Class<out android.app.Activity>, vararg extras: Pair<String, Any?>) {
            try {
                val i = Intent(app, c)
                for (e in extras) {
                    // putExtra is overloaded, so each value is matched by its type. Any other
                    // value is cast to Serializable, and if that cast fails the screen is counted
                    // as failed.
                    when (val v = e.second) {
                        is String -> i.putExtra(e.first, v)
                        is Int -> i.putExtra(e.first, v)
                        is Boolean -> i.putExtra(e.first, v)
                        else -> i.putExtra(e.first, v as java.io.Serializable)
                    }
                }
                Robolectric.buildActivity(c, i).setup().get(); idle(); println("OPENED ${c.simpleName}")
            } catch (t: Throwable) {
                failed += c.simpleName; println("FAILED ${c.simpleName}: $t"); println(android.util.Log.getStackTraceString(t))
            }
        }
        act(com.sysavan.patient.ui.patients.SearchPatientsActivity::class.java, "doctorId" to "1")
        act(com.sysavan.patient.ui.returnvisit.site.AddConsigneeActivity::class.java, "0" to 1)
        act(com.sysavan.patient.ui.room.roomcreate.RoomCreateActivity::class.java, "0" to "")
        act(com.sysavan.patient.ui.room.roominfo.RoomInfoActivity::class.java, "0" to "1", "fromType" to 1)
        act(ArrangeActivity::class.java)
        act(ArrangeAddActivity::class.java, "fromType" to 2)
        act(com.sysavan.patient.ui.workbench.arrangemdt.ArrangeMdtActivity::class.java)
        act(com.sysavan.patient.ui.workbench.arrangemdt.ArrangeAddMdtActivity::class.java,
            "classesId" to "0", "teamName" to "T", "teamId" to "1", "week" to "今", "day" to "2026-12-14")
        println("FAILED SCREENS: $failed")
        // The list of failed names becomes the assertion message.
        assertTrue(failed.toString(), failed.isEmpty())
    }

    @Test
    fun searchPatientsShowsOnlyMatchingNicknames() {
        val a = Robolectric.buildActivity(com.sysavan.patient.ui.patients.SearchPatientsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.sysavan.patient.ui.patients.SearchPatientsActivity::class.java)
                .putExtra("doctorId", "2001")).setup().get()
        a.findViewById<android.widget.EditText>(com.sysavan.patient.R.id.edt_search).setText("小红")
        val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(com.sysavan.patient.R.id.rv_search)
        // Rows shown now (the adapter's "no data" row has no tv_name).
        fun names(): List<String> {
            @Suppress("UNCHECKED_CAST")
            val ad = rv.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
            return (0 until ad.itemCount).mapNotNull {
                // Each row is created and bound by hand rather than read from laid-out children,
                // so rows off screen are counted too. Rows without tv_name are dropped by
                // mapNotNull.
                val h = ad.createViewHolder(rv, ad.getItemViewType(it))
                ad.onBindViewHolder(h, it)
                h.itemView.findViewById<android.widget.TextView>(com.sysavan.patient.R.id.tv_name)?.text?.toString()
            }
        }
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s. Each round sleeps 50 ms of real time, then idles the looper so
        // posted results get delivered.
        while (names().isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        val names = names()
        // Exact equality: one matching name only, so a non-matching or duplicated row fails.
        assertTrue(names.toString(), names == listOf("陈小红"))
    }
}
