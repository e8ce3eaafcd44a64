/*
 * Opens each listed activity, fragment and one custom view of the chat module against a stub
 * server, and collects the names of those that throw instead of stopping at the first failure.
 * Before each test, setUp starts the server, points the app at it through the "app.server" system
 * property, logs in, selects doctor 2001 and initialises ChatHelper, so screens that fetch on
 * creation reach the stub. Every screen goes through open, which builds it, idles the main looper,
 * and records any throwable with its stack trace. The one assertion at the end reports every
 * screen that failed.
 */
package com.hx.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dralerix.common.bean.OrderBean
import com.fh.baselib.manager.User
import com.hx.chat.ChatHelper
import com.hx.chat.MyApplication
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

/** Every screen of the chat module opens (ChatActivity: ChatSendAndShowTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ChatScreensTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Kept in the companion so it outlives each test instance: the first setUp starts with 0, and
     * each later one reuses the port the previous server reported.
     */
    companion object { var port = 0 }

    @Before
    fun setUp() {
        server = StubServer.start(port)
        port = server.port()
        // removeSuffix drops the trailing slash of baseUrl, so the property holds the bare server
        // address.
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        AppStart.logIn(backend = server)
        User.selectDocId = "2001"
        ChatHelper.getInstance().init(app)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs main-looper work due within 500 ms of simulated time, so work a screen posts after
     * creation also runs, and can throw, inside open's try.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun everyScreenOpens() {
        val failed = mutableListOf<String>()
        fun open(name: String, block: () -> Unit) {
            // Catching Throwable rather than Exception also records errors such as missing
            // classes, so one broken screen does not hide the rest.
            try { block(); idle(); println("OPENED $name") } catch (t: Throwable) {
                failed += name; println("FAILED $name: " + android.util.Log.getStackTraceString(t))
            }
        }
        // fill adds the screen's extras to the Intent, and setup drives the activity through
        // create, start and resume.
        fun act(c: Class<out Activity>, fill: Intent.() -> Unit = {}) = open(c.simpleName) {
            Robolectric.buildActivity(c, Intent(app, c).apply(fill)).setup().get()
        }
        fun frag(f: Fragment) = open(f.javaClass.simpleName) {
            // Each fragment gets its own bare host activity; a DialogFragment is shown under tag
            // "d", any other fragment is added to the content view with commitNow so it attaches
            // synchronously inside the try.
            val h = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            if (f is DialogFragment) f.show(h.supportFragmentManager, "d") else
                h.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        }
        // One order is shared: HistoryActivity gets it as "orderBean", FollowupActivity as "bean".
        val order = OrderBean().apply {
            hxgroupid = "g3001"; patient_id = "3001"; doctor_id = "2001"; nickname = "陈小红"; sex = "2"; is_qtype = "1"
        }
        // A single image URL on the stub server, used by the pagers, the records screen and
        // ImageDetailFragment.
        val images = arrayListOf(server.baseUrl() + "a.jpg")

        act(com.hx.chat.ui.activity.HistoryActivity::class.java) {
            putExtra("userId", "g3001"); putExtra("chatType", 2); putExtra("pid", "3001"); putExtra("orderBean", order)
        }
        act(com.hx.chat.ui.activity.ChatImagePagerActivity::class.java) { putStringArrayListExtra("image_urls", images) }
        act(com.hx.chat.ui.activity.ImagePagerActivity::class.java) { putStringArrayListExtra("image_urls", images) }
        act(com.hx.chat.ui.activity.OrderChangeActivity::class.java) {
            putExtra("bean", com.hyphenate.easeui.entity.OrderChange().apply { patientName = "陈小红"; changeTime = "1764547200" })
        }
        act(com.hx.chat.ui.activity.ReasonNonPayActivity::class.java) { putExtra("id", "1") }
        act(com.hx.chat.ui.activity.RefundDetailsActivity::class.java) {
            putExtra("bean", com.hyphenate.easeui.entity.RefundDetails())
        }
        act(com.hx.chat.ui.activity.followup.FollowupActivity::class.java) { putExtra("bean", order) }
        act(com.hx.chat.ui.activity.institutionalrecords.InstitutionalRecordsActivity::class.java) {
            putExtra("type", 1); putExtra("id", "5102"); putExtra("patient_case_id", "5102"); putStringArrayListExtra("image_urls", images)
        }
        act(com.hx.chat.ui.activity.institutionalrecords.InstitutionalRecordsActivity::class.java) {   // no image list: loaded from the server
            putExtra("type", 1); putExtra("id", "5102"); putExtra("patient_case_id", "5102")
        }
        act(com.hx.chat.ui.activity.conditioningprogram.ConditioningProgramActivity::class.java) { putExtra("pid", "7101") }
        act(com.hx.chat.ui.activity.consultation.ConsultationActivity::class.java) { putExtra("inquiryId", "1") }
        act(com.hx.chat.ui.activity.editrecord.EditMedicalRecordActivity::class.java) { putExtra("fuzhenid", "5102") }
        act(com.hx.chat.ui.activity.inquiry.edit.EditInquiryActivity::class.java) { putExtra("registerId", "1") }
        act(com.hx.chat.ui.activity.inquiry.info.InquiryDetailsActivity::class.java) { putExtra("registerId", "1") }
        act(com.hx.chat.ui.activity.medicalrecord.MedicalRecordActivity::class.java) { putExtra("pid", "3001") }
        act(com.hx.chat.ui.activity.medicalyaolist.MedicalYaoListActivity::class.java) { putExtra("fuzhen_id", "5102") }
        frag(com.hx.chat.ui.activity.inquiry.fragment.MedicalRecordsFragment().apply { selectedType = "2" })
        frag(com.hx.chat.ui.dialog.InquirySheetDialog())
        frag(com.hx.chat.ui.fragment.ImageDetailFragment.newInstance(images[0]))
        frag(com.hx.chat.ui.fragment.team.ConversationTeamFragment())
        // The view is built on the application context with no host activity; it counts as opened
        // when construction and the textValue setter do not throw.
        open("CaseCaseItemEditView") { com.hx.chat.widget.CaseCaseItemEditView(app).textValue = "34" }
        assertTrue("screens that failed to open: $failed", failed.isEmpty())
    }
}
