/*
 * Drives the treatment plan page end to end on the in-test backend. Each case stores a
 * prescription order, opens the plan through the router with the extras a list row sends, and
 * waits for the complaint text before reading the screen. An unpaid, shared quick order is
 * recalled through the confirm dialog, which must finish the page and change the stored order. A
 * paid online order instead offers prescribing again, which must open the prescribing page
 * carrying the order's patient, id and drugs. The backend is started once per class, before any
 * test runs.
 */
package com.dralerix.prescription.ui.prescription.treatmentplan

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.ui.prescription.OrdonnanceActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** a prescription order's treatment plan, opened as the issued-prescription list opens it: recall it, or prescribe again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")     // a tall screen: the plan's page does not scroll here
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TreatmentPlanTest {
    companion object {
        /**
         * Runs once before any test in the class, so all tests share one backend and its store.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** An order of the seeded assistant for 陈小红 by 张明医生 with one granule prescription of 当归 10 g and 黄芪 15 g. */
    private fun order(payStatus: String, fast: String, shared: String) = AppStart.server.store.add("prescription_orders", JsonObject().apply {
        addProperty("ass_id", "1001"); addProperty("doctor_id", "2001"); addProperty("patient_id", "3001")
        addProperty("main_appeals", "咳嗽三天"); addProperty("pay_status", payStatus); addProperty("is_fast_prescribe", fast)
        addProperty("created_shared", shared); addProperty("consulting_fee", "20")
        // A single prescription whose drug_money of 30.5 plus the consulting fee of 20 gives the
        // 50.5 total that the first test expects on screen.
        add("prescriptions", JsonArray().apply {
            add(JsonParser.parseString("""{"drug_type_id":"2","drug_type_name":"颗粒","drug_process_id":"7","drug_process_name":"颗粒剂",
                "drug_money":"30.5","usage":"1","prescription_items":{"drugList":[
                {"drug_id":"501","show_name":"当归","drug_num":"10","unit_name":"g"},{"drug_id":"502","show_name":"黄芪","drug_num":"15","unit_name":"g"}]}}"""))
        })
    })

    /** Opens the plan with the extras PrescriptionListFragment passes for a row. */
    private fun openPlan(o: JsonObject): TreatmentPlanActivity {
        // Any is_fast_prescribe other than "2" is sent as an online prescription, so the quick
        // order ("2") and the paid order ("1") reach the plan page under different types.
        ARouter.getInstance().build("/treatment/plan")
            .withString("fromType", "prescribed")
            .withString("prescription_order_id", o["id"].asString)
            .withString("prescription_type", if (o["is_fast_prescribe"].asString == "2") "快速开方" else "在线开方")
            .withString("prescriptionStatus", "1")
            .withString("prescriptionPayStatus", o["pay_status"].asString)
            .withString("prescriptionShared", o["created_shared"].asString)
            .navigation(app)
        val plan = AppStart.next() as TreatmentPlanActivity
        // The complaint appears only once the order has been fetched, so waiting on it keeps the
        // checks below from reading an empty page.
        AppStart.waitFor { AppStart.texts(plan).contains("咳嗽三天") }
        return plan
    }

    /**
     * A quick prescription shared but unpaid shows the patient, complaint, drugs and total, and offers recall: confirming it
     * makes the server mark the order recalled and closes the plan. A paid online prescription offers "再次开方", which opens
     * the prescribing page for the same patient and order, with the order's drugs.
     */
    @Test
    fun recallsAnUnpaidOrderAndPrescribesAgainForAPaidOne() {
        AppStart.logIn()
        // Pay status "1", quick flag "2" and shared "2" make the unpaid, shared quick case that
        // shows the recall button.
        val quick = order("1", "2", "2")
        val plan = openPlan(quick)
        AppStart.show(plan, "treatment-plan")
        val shown = AppStart.texts(plan)
        // Each expected string need only be contained in some text, so the patient line and the
        // total may sit inside longer labels.
        for (t in listOf("陈小红 女 34岁", "咳嗽三天", "颗粒剂", "当归", "黄芪", "50.5")) assertTrue("$t in $shown", shown.any { it.contains(t) })
        assertEquals(View.VISIBLE, AppStart.find(plan, "tvRevocation")!!.visibility)

        AppStart.click(plan, "tvRevocation")
        // The recall tip is the most recently added dialog fragment, and its right-hand button
        // confirms the recall.
        val tip = plan.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        tip.dialog!!.window!!.decorView.findViewById<View>(AppStart.id("tv_right")).performClick()
        AppStart.waitFor { plan.isFinishing }
        assertTrue(plan.isFinishing)
        // The order object from the store is read again without refetching, so this check depends
        // on the server writing the new status into that same object.
        assertEquals("10", quick["status"].asString)

        val paid = order("2", "1", "")   // made at 城南药房 as 颗粒
        // These fields are changed after storing but before the plan opens, so the plan loads the
        // order with a drugstore and a different process id.
        paid["prescriptions"].asJsonArray[0].asJsonObject.apply { addProperty("drugstore_id", "11"); addProperty("drug_process_id", "2") }
        val again = openPlan(paid)
        // Paid orders hide the recall button and put the prescribe-again action in the title bar's
        // right text instead.
        assertEquals(View.GONE, AppStart.find(again, "tvRevocation")!!.visibility)
        val right = again.bindingBase.layoutTitle.tvRight
        assertEquals("再次开方", right.text.toString())
        AppStart.show(again, "treatment-plan-paid")
        assertTrue(right.isShown)   // on the plan's title bar, which shows
        assertTrue(again.bindingBase.layoutTitle.imgLeft.drawable.intrinsicWidth > 0)   // the title bar's back picture shows
        right.performClick()
        AppStart.idle()
        // Idling first lets the click's navigation run, after which the prescribing page must be
        // the next started activity.
        val prescribing = AppStart.next()!!
        assertTrue(prescribing is OrdonnanceActivity)
        assertEquals("3001", prescribing.intent.getStringExtra("patientId"))
        assertEquals(paid["id"].asString, prescribing.intent.getStringExtra("prescriptionOrderId"))
        // The drug list fills only after the prescribing page loads, so the test waits before
        // reading the first prescription's drug names in order.
        AppStart.waitFor { (prescribing as OrdonnanceActivity).listOrdonnance.isNotEmpty() }
        assertEquals(listOf("当归", "黄芪"), (prescribing as OrdonnanceActivity).listOrdonnance[0].prescription_items.drugList.map { it.show_name })
        AppStart.idle()
        AppStart.show(prescribing, "prescribe-again")
        assertTrue(AppStart.texts(prescribing).toString(), AppStart.texts(prescribing).contains("颗粒/城南药房"))
        // the drug cells show their names, and the 用法用量 boxes the pharmacy's use limit
        assertTrue(AppStart.texts(prescribing).containsAll(listOf("当归", "黄芪", "共", "7", "剂 ，每日", "剂 ，每剂分", "次")))
        // The price line is the price per dose times the dose count: 6.00 for seven doses gives
        // 42.00.
        assertTrue(AppStart.texts(prescribing).contains("¥6.00*7=¥42.00"))   // at the pharmacy's prices today
    }
}
