/*
 * Checks the recorded-video screen against the shared backend, with a login before each test. The
 * first test seeds two recordings for one conference id and opens "/video/player" through ARouter,
 * the way the chat row does. It then expects a dialog listing one label per recording, taps the
 * second, and checks that DkplayerActivity receives that recording's URL. The second test starts
 * VideoPlayerActivity for a conference with no recordings and expects it to close with a notice.
 */
package com.sysavan.patient.ui.video

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** watch a recorded consultation video: the recordings of a call are listed and the picked one plays. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPlayerActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val db get() = AppStart.server.store

    @Before
    fun logIn() {
        AppStart.logIn()
    }

    /**
     * Flattens a view tree in pre-order, starting with v itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theRecordingsOfACallAreListedAndThePickedOnePlays() {
        // Two recordings share confrid "conf-77" and differ only in the number 1 or 2 in their
        // URL, so picking the second row must play "-2.mp4".
        for (n in 1..2) db.add("consult_videos", JsonObject().apply {
            addProperty("confrid", "conf-77"); addProperty("url", "https://video.example/conf-77-$n.mp4")
        })

        // As the chat's video-consultation row opens it.
        ARouter.getInstance().build("/video/player").withString("startMsgId", "m9").withString("confrid", "conf-77").navigation()
        // The recording list is a DialogFragment in this activity's support fragment manager, so
        // the activity is cast to FragmentActivity.
        val player = AppStart.next()!! as FragmentActivity
        // This stays null until the dialog fragment has been added and its dialog has a window,
        // which is why the test waits on it.
        fun dialog() = player.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView
        AppStart.waitFor { dialog() != null }
        // Views are matched by an id looked up by name through AppStart.id; their order gives the
        // labels, one per recording.
        val rows = views(dialog()!!).filterIsInstance<TextView>().filter { it.id == AppStart.id("tvName") }
        assertEquals(listOf("第1段视频", "第2段视频"), rows.map { it.text.toString() })
        AppStart.show(player, "video-list")

        var row: View = rows[1]
        // Climbs from the label to the RecyclerView's direct child, the whole row, so the play
        // button in that row can be found.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.findViewById<View>(AppStart.id("linePlayVideo")).performClick()
        val play = AppStart.next()!!
        assertEquals("DkplayerActivity", play.javaClass.simpleName)
        assertEquals("https://video.example/conf-77-2.mp4", play.intent.getStringExtra("videoUrl"))
        AppStart.show(play, "dkplayer")
        // A positive height shows that the player view was laid out.
        assertTrue(play.findViewById<View>(AppStart.id("palyView")).height > 0)
    }

    /** A call with no recording yet: the screen says it is being processed and closes. */
    @Test
    fun noRecordingYetClosesWithANotice() {
        // No recording is seeded for "conf-78".
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtra("confrid", "conf-78")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The activity only finishes after the server has replied, so the test polls isFinishing.
        AppStart.waitFor { player.isFinishing }
        assertTrue(player.isFinishing)
        assertEquals("视频正在处理中，请稍候查看", ShadowToast.getTextOfLatestToast())
    }
}
