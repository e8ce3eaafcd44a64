/*
 * Opens the prescription module's screens through their ARouter routes against a StubServer and
 * checks which Activity class each route creates. One test also drives the granule conversion page
 * through a save. setUp reuses the port kept in PrescriptionOrderSubmitTest, sets the app context,
 * the server address and libType, then primes RouteTableCache and initializes ARouter. route
 * navigates and takes the Intent Robolectric recorded, and open builds that Activity through its
 * lifecycle and lets the main looper run for a while. tearDown restores libType DOCTOR and stops
 * the server.
 */
package com.dralerix.prescription.ui.prescription

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.RouteTableCache
import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.bean.OrderBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.VisitPatientBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.LibType
import com.dralerix.common.config.XCommonConfig
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.utils.XSPObjUtil
import com.daltetia.kdemo.net.SERVER_ADDRESS
import com.sysavan.patient.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The prescription module's other screens, each opened once through its route with the extras its callers pass. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionScreensTest {
    /**
     * Robolectric's Application, used for navigation and to read the started intents.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Starts on the port the first StubServer in this process used and records the port
        // actually taken.
        server = StubServer.start(PrescriptionOrderSubmitTest.port)
        PrescriptionOrderSubmitTest.port = server.port()
        XBaseApplication.appContext = app
        XSPObjUtil.putString(app, SERVER_ADDRESS, server.baseUrl())
        // libType is set before any screen is created, so every screen reads ASS.
        XCommonConfig.libType = LibType.ASS
        // The route table is primed on this Application just before ARouter.init, after the app
        // context and server address are in place.
        RouteTableCache.prime(app)
        ARouter.init(app)
    }

    @After
    fun tearDown() {
        XCommonConfig.libType = LibType.DOCTOR
        // libType is process-wide, so it is put back to DOCTOR for the tests that run next.
        server.stop()
    }

    /** Navigates, starts what ARouter asked for, and returns the class name of the created screen. */
    private fun open(intent: Intent): String {
        // The intent must name an explicit component, or the !! fails; setup drives the new
        // Activity through create, start and resume.
        val activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        // The loop runs for a fixed 20 rounds of idle plus 10 ms, with no condition, so loads
        // started on creation get a chance to run; a screen only has to survive this to pass.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The simple name is returned so the assertions compare short class names.
        return activity.javaClass.simpleName
    }

    private fun route(postcard: Postcard): String {
        // Robolectric records the Activity that ARouter starts from the Application instead of
        // launching it.
        postcard.navigation(app)
        // The looper is idled before reading, so anything posted during navigation has run; if
        // nothing was started, nextStartedActivity is null and open fails.
        shadowOf(Looper.getMainLooper()).idle()
        return open(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachScreenOpens() {
        val router = ARouter.getInstance()
        // listOf evaluates its arguments in order, so the screens are created one after another
        // and in the order the assertion lists.
        val opened = listOf(
            route(router.build("/prescriptions/list")),
            route(router.build("/prescriptions/search")),
            route(router.build("/reviewed/prescription")),
            route(router.build("/treatment/plan").withString("fromType", "prescribed")
                .withString("prescription_order_id", "1").withString("prescription_type", "1")),
            route(router.build("/related/medicalAdvice").withString("adviceTaboo", "忌生冷")
                .withString("adviceTime", "饭后").withString("adviceSupply", "").withInt("prescritionNumber", 0)),
            route(router.build("/related/ordonnance/History").withString("patientId", "3001").withString("doctorId", "2001")),
            route(router.build("/empirical/empiricalPrescription").withString("doctorId", "2001")),
            route(router.build("/empirical/empiricalPrescriptionDetails")
                .withParcelable("bean", XDrugBean("三七", "3", "g", "3.3").apply { sub_drug_id = "501" }).withBoolean("isSelect", false).withInt("drugListSize", 0)),
            open(Intent(app, DialogActivity::class.java)),
        )
        // The expected names are in the same order as the routes above, with DialogActivity last
        // because it was opened by a plain Intent and not by a route.
        assertEquals(
            listOf("PrescriptionListActivity", "SearchPrescriptionListActivity", "ReviewedPrescriptionActivity",
                "TreatmentPlanActivity", "MedicalAdviceActivity", "HistoryDialogActivity", "EmpiricalPrescriptionActivity",
                "EmpiricalPrescriptionDetailsActivity", "DialogActivity"),
            opened
        )
    }

    /** a doctor's granule conversion: it loads (off, ratios 1), and a raised ratio switched on is kept for that doctor. */
    @Test
    fun granuleConversionLoadsAndSaves() {
        // This test logs in against the server and the other does not.
        AppStart.logIn(backend = server)
        ARouter.getInstance().build("/conversion/conversion").withString("doctorId", "2001").navigation(app)
        // AppStart.start builds the Activity from the intent ARouter recorded.
        val page = AppStart.start(shadowOf(app).nextStartedActivity) as com.dralerix.prescription.ui.conversion.ConversionActivity
        // The ordinary ratio reading "1.0" shows that the doctor's stored settings have loaded.
        AppStart.waitFor { page.binding.viewOrdinary.getInputNumber() == "1.0" }
        // One tap on ivAdd raises the ratio from 1.0 to 1.1, the value expected in the store
        // below.
        page.binding.viewOrdinary.findViewById<android.view.View>(com.dralerix.prescription.R.id.ivAdd).performClick()
        page.binding.switchStatus.isChecked = true
        page.binding.tvSave.performClick()
        // The page finishes once the save has gone through, so the store can be read after this.
        AppStart.waitFor { page.isFinishing }
        // Looks up the saved dose record by doctor_id; the !! fails if nothing was saved for 2001.
        val dose = server.store.find("medicine_doses", "doctor_id", "2001")!!
        // Ratio and status are joined with a space so one assertion checks both: "1.1" and "1".
        assertEquals("1.1 1", dose["ordinary_ratio"].asString + " " + dose["status"].asString)
    }

    /**
     * The rest of the prescription module's screens, with the extras their callers pass. HerbalActivity, which takes its
     * prescription through Postcard.withObject, is opened by ui/editor/HerbalActivityTest.
     */
    @Test
    fun eachModuleScreenOpens() {
        // Every Postcard is built first and then map routes them one at a time, in list order.
        val router = ARouter.getInstance()
        val opened = listOf(
            router.build("/assistantcommon/treatmentPlan").withString("fromType", "prescribed")
                .withString("prescription_order_id", "1").withString("docId", "2001").withString("docName", "张明医生"),
            router.build("/medicals/records").withString("pid", "3001").withString("register_order_id", "r-1")
                .withString("userInfoId", "3001").withString("docId", "2001").withString("medical_record_id", "1"),
            router.build("/template/templatelistx").withInt("fromType", 0).withString("doctorId", "2001").withString("patientId", "3001"),
            router.build("/reviewe/medical"),
            router.build("/reviewe/medicalDetail").withString("medical_record_id", "1").withString("pid", "3001")
                .withString("register_order_id", "r-1"),
            router.build("/conversion/conversion").withString("doctorId", "2001"),
            router.build("/conversion/conversionDetails"),
            router.build("/conversion/drugSort"),
            router.build("/related/modifyMultiple").withString("currentTotalGrams", "30"),
            router.build("/image/pager").withStringArrayList("image_urls", arrayListOf("a.png")),
            router.build("/related/drugDetails").withSerializable("drugList", arrayListOf(XDrugBean("三七", "3", "g", "3.3")))
                .withSerializable("particleDoseBean", ParticleDoseBean("1", "1", "1", "0")),
            router.build("/common/videoEnded").withSerializable("orderBean", OrderBean()),
            router.build("/common/videoEndedDialog").withParcelableArrayList("list", arrayListOf<VisitPatientBean>()),
            router.build("/medicalrecord/editRecord").withString("doctor_id", "2001").withString("patient_id", "3001").withString("emr_id", "1"),
            router.build("/medicalrecord/editRecordDisease").withInt("fromType", 2).withParcelableArrayList("list", arrayListOf<AilmentBean>()),
            router.build("/inspection/data").withInt("fromType", 1).withString("inquiryDetailsId", "r-1"),
            router.build("/common/assSummary").withInt("fromType", 1),
            router.build("/guide/guide").withStringArrayList("image", arrayListOf("a.png")),
        ).map { route(it) }
        // Each name matches the route at the same position in the list above.
        assertEquals(
            listOf("PrescriptionDetailsActivity", "MedicalRecordsActivity", "XTemplateListActivity",
                "RevieweMedicalListActivity", "ReviewMedicalRecordDataActivity", "ConversionActivity", "ConversionDetailsActivity",
                "DrugSortActivity", "XModifyMultipleActivity", "XImagePagerActivity", "DrugPriceDetailsActivity", "VideoEndedActivity",
                "VideoEndedDialogActivity", "EditRecordActivity", "EditRecordDiseaseActivity", "InspectionDataActivity",
                "AssSummaryActivity", "GuideActivity"),
            opened
        )
    }
}
