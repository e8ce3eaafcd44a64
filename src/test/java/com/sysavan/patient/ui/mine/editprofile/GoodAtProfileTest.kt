/*
 * Tests the good-at list. Each test starts its own stub server on the port shared through the
 * companion, points the app at it, logs in and seeds three diseases. The test picks two diseases
 * on the edit screen and saves through the title bar's right-hand action. It then opens the
 * profile and checks that the same names appear in the same order. waitFor idles the main looper
 * until a condition holds or ten seconds pass, and fails with its message on timeout.
 */
package com.sysavan.patient.ui.mine.editprofile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.BaseApplication
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** the diseases the doctor is good at, picked on their screen and shown on the profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class)
class GoodAtProfileTest {
    private lateinit var server: StubServer

    companion object {
        /** The app reads the server address once per process, so every test's server takes the first one's port. */
        var port = 0
    }

    @Before
    fun setUp() {
        server = StubServer.start(port)
        port = server.port()
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        AppStart.logIn(backend = server)
        // Exactly three diseases are seeded, so the full list settling at three rows tells the
        // test the reply has been shown.
        listOf("1" to "高血压", "2" to "糖尿病", "3" to "失眠").forEach { (id, name) ->
            server.store.list("diseases").add(JsonObject().apply { addProperty("diseaseid", id); addProperty("name", name) })
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no reply from the stub server", done())
    }

    /**
     * Reads the name from each laid-out child in order; RecyclerView children are only the rows
     * laid out, so this relies on every row fitting on screen.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_dise_name).text.toString() }

    /** Diseases tapped on the good-at screen and saved are the ones the profile lists. */
    @Test
    fun savedGoodAtShowsOnTheProfile() {
        val screen = Robolectric.buildActivity(EditGoodAtActivity::class.java).setup().get()
        val all = screen.findViewById<RecyclerView>(R.id.rv_all)
        waitFor { all.childCount == 3 }
        AppStart.show(screen, "good-at")
        // Taps the first and third rows (diseases "1" and "3"), so the picked list should end up
        // with those two in that order.
        all.getChildAt(0).performClick()
        all.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picked = screen.findViewById<RecyclerView>(R.id.rv_dise)
        waitFor { picked.childCount == 2 }
        // Each picked row carries a delete icon with a drawable set.
        assertTrue(picked.getChildAt(0).findViewById<android.widget.ImageView>(R.id.img_delete).drawable != null)
        assertEquals("客服热线", screen.findViewById<TextView>(R.id.tv_hotline).text.toString())
        // Calls the right-action handler directly, passing a throwaway View, rather than locating
        // the title-bar button.
        screen.onClickTvRight(View(screen))
        waitFor { screen.isFinishing }

        val profile = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val goodAt = profile.findViewById<RecyclerView>(R.id.rv)
        // The profile's list should hold the two saved diseases, in the order they were picked.
        waitFor { goodAt.childCount == 2 }
        assertEquals(listOf("高血压", "失眠"), names(goodAt))
        AppStart.show(profile, "profile")
    }
}
