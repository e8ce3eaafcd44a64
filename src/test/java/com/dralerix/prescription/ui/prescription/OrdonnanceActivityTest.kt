/*
 * Robolectric tests of the prescribing page against a stub HTTP server, opened through the same
 * ARouter route and extras that the chat screen uses. setUp starts the server, points the app's
 * server address at it, logs in and initialises ARouter. tearDown stops the server and resets the
 * global library type. open() lets ARouter build the launch intent, starts the activity from it
 * and waits until the page has loaded its data. The tests then drive the page's views and check
 * either the activity's state or what the stub server stored.
 */
package com.dralerix.prescription.ui.prescription

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.RouteTableCache
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.UseLimitBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.LibType
import com.dralerix.common.config.XCommonConfig
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.utils.XSPObjUtil
import com.daltetia.kdemo.net.SERVER_ADDRESS
import com.sysavan.patient.AppStart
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
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The prescribing page opened as the chat screen opens it: /related/ordonnance with its extras. */
@RunWith(RobolectricTestRunner::class)
class OrdonnanceActivityTest {
    /**
     * The application Robolectric creates for this test, used for navigation, preferences and
     * ARouter.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    /**
     * The order matters: the server address must be stored before login and ARouter start, since
     * those go through the app's network setup.
     */
    @Before
    fun setUp() {
        // Starts on the port kept in PrescriptionOrderSubmitTest; the port the server then reports
        // is written back, so later tests ask for the same one.
        server = StubServer.start(PrescriptionOrderSubmitTest.port)
        PrescriptionOrderSubmitTest.port = server.port()
        XBaseApplication.appContext = app
        // The app reads its base URL from this preference, so every request goes to the stub
        // server.
        XSPObjUtil.putString(app, SERVER_ADDRESS, server.baseUrl())
        AppStart.logIn(backend = server)
        // libType is global; it is set for these tests and put back to DOCTOR in tearDown so other
        // tests do not inherit it.
        XCommonConfig.libType = LibType.ASS
        // The route table is filled before ARouter.init, so the "/related/ordonnance" path
        // resolves.
        RouteTableCache.prime(app)
        ARouter.init(app)
    }

    @After
    fun tearDown() {
        XCommonConfig.libType = LibType.DOCTOR
        server.stop()
    }

    /**
     * Polls for up to 10 seconds; it never fails by itself, and a condition still false at the
     * deadline shows up in the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Runs queued main-thread work, while the sleep gives real-time network threads a
            // chance to deliver their responses.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Starts the route the way ChatFragment does and opens the activity ARouter asked for. */
    private fun open(): ActivityController<OrdonnanceActivity> {
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 1)
            .withString("patientId", "3001")
            .withString("register_id", "r-1")
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .navigation(app)
        // ARouter's navigation only records the intent under Robolectric; it is taken here and the
        // activity is built from it.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(OrdonnanceActivity::class.java, intent).setup()
        val activity = controller.get()
        // Also stops waiting if the page finishes, so a page that closes on a failed load does not
        // hold up the test for the full 10 seconds.
        idleUntil { activity.ordonnanceResponse != null || activity.isFinishing }
        return controller
    }

    @Test
    fun opensWithThePatientTheServerHolds() {
        val activity = open().get()
        assertEquals("在线开方", activity.bindingBase.layoutTitle.tvTitle.text.toString())
        assertEquals("r-1", activity.registerId)
        // The name comes from the stub server's patient record for patientId 3001, not from the
        // extras.
        assertEquals("陈小红", activity.patientInfoFragment.getPatientName())
        assertEquals(1, activity.listOrdonnance.size)
    }

    /** "继续开方" adds a second prescription; the order then sent still names the patient the page loaded. */
    @Test
    fun addedPrescriptionKeepsThePatientInTheOrder() {
        val activity = open().get()
        // The diagnosis fragments are filled in below, so their views must already be created.
        idleUntil { activity.debateDiseaseFragment?.ailmentDialectics?.view != null }
        activity.binding.llytAddPrescrition.performClick()
        assertEquals(2, activity.listOrdonnance.size)
        AppStart.diagnose(activity.debateDiseaseFragment!!.ailmentDisease!!, "脘")
        AppStart.diagnose(activity.debateDiseaseFragment!!.ailmentDialectics!!, "虚")
        activity.binding.edtComplaint.setText("胃痛三天")
        // Both prescriptions get a pharmacy, a process and one drug, so the submit is not stopped
        // by an empty prescription.
        activity.listOrdonnance.forEach {
            it.drug = DrugStateStoreBean().apply {
                drugstore_id = "12"; drugstore_name = "城北药房"; drug_process_id = "3"; drug_process_name = "西药"; drug_type_id = "3"
            }
            it.prescription_items = StateStorePrescriptionItems(listOf(XDrugBean().apply {
                drug_id = "702"; sub_drug_id = "702"; show_name = "阿司匹林肠溶片"; drug_num = "1"; sale_price = "8.00"; use_limit_text = "每日一次，每次一片"
            }), listOf())
        }
        activity.binding.btnSignatureConfirmation.performClick()
        // The order is written by the stub server, so the test polls its store instead of the
        // page.
        idleUntil { server.store.list("prescription_orders").size() > 0 }
        assertEquals("3001", server.store.list("prescription_orders").last().asJsonObject["patient_id"].asString)
    }

    /** prescribing from the doctor list (no patient yet): typing a name lists the doctor's patients who match. */
    @Test
    fun typedNameFindsTheDoctorsPatient() {
        // No patientId extra: prescritionType 2 with fromType 0 opens the page with no patient
        // chosen yet.
        ARouter.getInstance().build("/related/ordonnance").withInt("prescritionType", 2).withInt("fromType", 0)
            .withString("doctorId", "2001").withString("doctorName", "张明").navigation(app)
        val activity = Robolectric.buildActivity(OrdonnanceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { activity.ordonnanceResponse != null }
        activity.patientInfoFragment.binding.autoTvPaitentName.setText("陈")
        // The name suggestions arrive from a server search, so the adapter stays empty until that
        // response is handled.
        idleUntil { activity.patientInfoFragment.adapterName.count > 0 }
        assertEquals("陈小红", activity.patientInfoFragment.adapterName.getItem(0).nickname)
    }

    /** Closing the page keeps the draft for this patient and doctor; opening it again brings the complaint back. */
    @Test
    fun closedDraftComesBackOnReopen() {
        val first = open()
        first.get().binding.edtComplaint.setText("咳嗽三天")
        // The draft is kept when the page closes, before the activity is torn down on the next
        // line.
        first.get().finish()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        // Opened again with the same patient and doctor extras, so the saved draft is the one
        // restored.
        val again = open().get()
        assertEquals("咳嗽三天", again.binding.edtComplaint.text.toString())
        assertEquals("陈小红", again.patientInfoFragment.getPatientName())
    }

    /** A 每日X次，每次X克 dosage: typing 00 as the times a day leaves the day count at 0 instead of closing the page. */
    @Test
    fun zeroTimesADayGivesNoDayCount() {
        val activity = open().get()
        activity.listOrdonnance[0].apply {
            drug = DrugStateStoreBean().apply {
                drugstore_id = "11"; drugstore_name = "城南药房"; drug_process_id = "1"; drug_process_name = "饮片"; drug_type_id = "1"
                use_limit = UseLimitBean("3", mutableListOf("3", "10", ""))
            }
            prescription_items = StateStorePrescriptionItems(listOf(XDrugBean().apply { drug_id = "501"; show_name = "当归"; drug_num = "10" }), listOf())
        }
        activity.ordonnanceAdapter.notifyDataSetChanged()
        idleUntil { AppStart.find(activity, "useView")?.isShown == true }
        val useView = AppStart.find(activity, "useView")!!
        // "00" parses to zero times a day, the case the day count must survive.
        useView.findViewById<EditText>(AppStart.id("edt1")).setText("00")
        // The page shows the day count as a range; with zero times a day both ends are 0.
        assertEquals("0-0", useView.findViewById<EditText>(AppStart.id("edt3")).text.toString())
    }
}
