/*
 * Smoke-tests the workbench screens by starting each one once against a fresh StubServer. setUp
 * points the app at the server, logs in, and loads User.doctorList, because the test reads the
 * first doctor's id and some screens need the list. Each open runs in try/catch, so a failing
 * screen is recorded by name and the rest still run. The single assertion at the end lists every
 * failure together.
 */
package com.sysavan.patient.ui.workbench

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fh.baselib.BaseApplication
import com.fh.baselib.entity.AssDoctorBean
import com.sysavan.patient.bean.BeanSelectedPatient
import com.fh.baselib.manager.User
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.Serializable
import java.time.Duration

/** Opens each workbench screen that is in the build once, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WorkbenchScreensTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        AppStart.logIn(backend = server)
        // Fetches the assistant's doctors with status=0, using the fresh token, and maps them to
        // AssDoctorBean like the app's own list.
        val doctors = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "app/doctor/ass_doctor_list?status=0").post("".toRequestBody())
                .header("Authorization", "Bearer ${User.token}").build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }["data"].asJsonArray
        User.doctorList = doctors.map { Gson().fromJson(it, AssDoctorBean::class.java) }
    }

    @After
    fun tearDown() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs the main-looper tasks due within the next 500 ms, so delayed work such as loading after
     * a reply happens inside open's try block.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun everyScreenOpens() {
        val failed = mutableListOf<String>()
        // Catches Throwable, so errors as well as exceptions count as a failed screen; each screen
        // prints OPENED or FAILED with the cause.
        fun open(name: String, block: () -> Unit) {
            try {
                block(); idle(); println("OPENED $name")
            } catch (t: Throwable) {
                failed += name; println("FAILED $name: $t")
            }
        }
        // Builds the intent from name/value pairs; a String or Int goes to its own putExtra
        // overload, and anything else is cast to Serializable.
        fun act(c: Class<out Activity>, vararg extras: Pair<String, Any?>) = open(c.simpleName) {
            val i = Intent(app, c)
            for ((k, v) in extras) when (v) {
                is String -> i.putExtra(k, v)
                is Int -> i.putExtra(k, v)
                else -> i.putExtra(k, v as Serializable)
            }
            Robolectric.buildActivity(c, i).setup().get()
        }
        // A DialogFragment is shown with tag "d"; any other fragment is added to the content view
        // and committed at once.
        fun frag(f: Fragment) = open(f.javaClass.simpleName) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            if (f is DialogFragment) f.show(host.supportFragmentManager, "d")
            else host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        }
        // The first loaded doctor's id; the !! throws if that doctor has no id.
        val doctorId = User.doctorList[0].id!!
        act(InvitePatientsActivity::class.java, "0" to 1)
        act(InvitePatientsGzhActivity::class.java)
        act(InvitePatientsVideoActivity::class.java, "orderBean" to com.dralerix.common.bean.OrderBean(), "roomId" to "1")
        act(com.sysavan.patient.ui.workbench.template.TemplateTypesActivity::class.java)
        act(com.sysavan.patient.ui.workbench.welcome.WelcomeSettingActivity::class.java)
        act(com.sysavan.patient.ui.workbench.inquiry.InquirySettingActivity::class.java)
        act(com.sysavan.patient.ui.workbench.inquiry.InquirySetDefaultActivity::class.java)
        act(com.sysavan.patient.ui.workbench.inquiry.details.InquiryDetailsActivity::class.java, "inquiryId" to 1, "webUrl" to "about:blank")
        act(com.sysavan.patient.ui.workbench.registration.RegistrationOnLineCommitActivity::class.java,
            "bean" to com.fh.baselib.entity.RegistrationResultBean(), "doctorName" to "张明医生", "patientName" to "陈小红")
        act(com.sysavan.patient.ui.returnvisit.site.SiteListActivity::class.java)
        act(com.sysavan.patient.ui.returnvisit.search.SearchDoctorActivity::class.java)
        act(com.sysavan.patient.ui.room.roomlist.RoomInvitePatientsActivity::class.java, "docId" to doctorId, "qrUrl" to "")
        // These screens need a Parcelable list extra, which act cannot put, so they are built
        // inline.
        open("RoomSearchPatientActivity") {
            val c = com.sysavan.patient.ui.room.roomcreate.RoomSearchPatientActivity::class.java
            val i = Intent(app, c).putParcelableArrayListExtra("list", arrayListOf<BeanSelectedPatient>())
            Robolectric.buildActivity(c, i).setup().get()
        }
        open("RoomSelectPatientActivity") {
            val c = com.sysavan.patient.ui.room.roomcreate.RoomSelectPatientActivity::class.java
            val i = Intent(app, c).putParcelableArrayListExtra("list", arrayListOf<BeanSelectedPatient>()).putExtra("docId", doctorId)
            Robolectric.buildActivity(c, i).setup().get()
        }
        act(com.sysavan.patient.ui.workbench.arrange.ArrangeSwitchActivity::class.java)
        frag(WorkbenchOfflineFragment())
        frag(com.sysavan.patient.ui.room.roomlist.RoomFragment())
        frag(com.sysavan.patient.ui.workbench.inquiry.dialog.InquiryChangeSheetDialog())
        // An empty list means every screen opened; otherwise the message and list name the
        // failures.
        assertEquals("screens that failed to open", emptyList<String>(), failed)
    }
}
