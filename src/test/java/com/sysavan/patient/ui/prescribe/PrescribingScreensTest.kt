/*
 * A smoke test in which each test starts its own stub server on the shared port, points the app at
 * it and logs in. everyScreenOpens tries every listed activity and dialog in turn. After each one
 * it idles the main looper for 500 ms of simulated time. A failure is recorded by class name
 * instead of stopping the run, so one run reports every screen that breaks. The final assertion
 * fails with the whole list if any entry is in it.
 */
package com.sysavan.patient.ui.prescribe

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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

/** Each prescribing screen and dialog opens once against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PrescribingScreensTest {
    private lateinit var server: StubServer
    /**
     * Holds the first server's port for the later tests in the class; it is 0 only before the
     * first test.
     */
    companion object { var port = 0 }

    @Before
    fun setUp() {
        server = StubServer.start(port)
        port = server.port()
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        AppStart.logIn(backend = server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * idleFor runs the main-looper tasks due within the next 500 ms of simulated time, so work
     * posted with a delay also runs before the screen counts as opened.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun everyScreenOpens() {
        val failed = mutableListOf<String>()
        // Catches any Throwable, assertion errors included, and prints the name with the first 12
        // stack frames; the run then moves on to the next screen.
        fun open(name: String, block: () -> Unit) {
            try { block(); idle(); println("OPENED $name") } catch (t: Throwable) {
                failed += name; println("FAILED $name: $t\n" + t.stackTrace.take(12).joinToString("\n"))
            }
        }
        // Int values go in as Int extras and everything else as its toString, so "typeid" to 1
        // arrives as an Int and "drugsId" to "" as an empty String; a null value would arrive as
        // the string "null".
        fun act(c: Class<out android.app.Activity>, vararg extras: Pair<String, Any?>) = open(c.simpleName) {
            val i = Intent(app, c)
            for (e in extras) { val v = e.second; if (v is Int) i.putExtra(e.first, v) else i.putExtra(e.first, v.toString()) }
            Robolectric.buildActivity(c, i).setup().get()
        }
        fun dialog(f: DialogFragment) = open(f.javaClass.simpleName) {
            // Each dialog is shown in its own bare FragmentActivity under the tag "d", so the
            // dialogs never share a fragment manager.
            f.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, "d")
        }
        act(com.sysavan.patient.ui.prescribe.template.TakeMedicineActivity::class.java, "fromType" to 1)
        act(com.sysavan.patient.ui.prescribe.template.TemplateActivity::class.java, "fromType" to 2, "typeid" to 1, "typename" to "饮片", "drugsId" to "", "conversationId" to "")
        act(com.sysavan.patient.ui.prescribe.template.SearchTemplateActivity::class.java, "fromType" to 2, "drugsId" to "", "conversationId" to "")
        act(com.sysavan.patient.ui.prescribe.template.OrderReminderActivity::class.java)
        act(com.sysavan.patient.ui.prescribe.drugproduct.DrugProductEditorActivity::class.java, "fromType" to 2)
        act(com.sysavan.patient.ui.editdrug.ModifyMultipleActivity::class.java)
        act(com.sysavan.patient.ui.prescription.PrescriptionActivity::class.java)
        act(com.sysavan.patient.ui.prescribe.herbal.KeyActivity::class.java)
        dialog(com.sysavan.patient.ui.editdrug.editor.PriceDetailDialog())
        dialog(com.sysavan.patient.ui.editdrug.editor.SelectDrugModeDialog())
        dialog(com.sysavan.patient.ui.editdrug.editor.SelectDrugStoreDialog())
        dialog(com.sysavan.patient.ui.prescribe.dialog.ConsultationFeeSetDialog())
        dialog(com.sysavan.patient.ui.prescribe.dialog.BottomDialog(listOf("内服", "外用")))
        dialog(com.sysavan.patient.ui.prescribe.template.SelectDrugTypeDialog())
        // The failure message lists every class name that failed to open.
        assertTrue("screens that failed to open: $failed", failed.isEmpty())
    }
}
