/*
 * Uses the prescribing page to record diagnoses, medical advice and a consultation fee against
 * AppStart's backend. prescribingPage navigates with the caller's extras and waits until the page
 * has loaded and its diagnosis fragment has a view. The advice test picks diagnoses, opens
 * MedicalAdviceActivity, taps taboos and a time, then hands the advice page's result back to the
 * prescribing page by hand. The fee test opens quick prescribing and checks how a typed fee is cut
 * to two decimals and shown as the total.
 */
package com.dralerix.prescription.ui.prescription.medicaladvice

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.ui.prescription.OrdonnanceActivity
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Record diagnosis, medical advice and consultation fee on a prescription (the prescribing page's diagnosis and advice). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")     // a tall screen, so that whole lists are laid out
class PrescriptionAdviceTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started once, before all tests of the class.
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * It does not log in, so each test calls AppStart.logIn before it.
     */
    private fun prescribingPage(): OrdonnanceActivity {
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 1)
            .withString("patientId", "3001")
            .withString("register_id", "r-1")
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .navigation(app)
        val page = AppStart.next() as OrdonnanceActivity
        // The diagnosis fragment's view must exist before AppStart.diagnose can type into it.
        AppStart.waitFor { page.ordonnanceResponse != null && page.debateDiseaseFragment?.ailmentDisease?.view != null }
        return page
    }

    /**
     * Taps the row at position and idles 200 ms, so selection changes are applied before the next
     * tap.
     */
    private fun tapRow(activity: Activity, list: String, position: Int) {
        val rv = AppStart.find(activity, list) as RecyclerView
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppStart.idle(200)
    }

    /**
     * The TCM diagnosis, TCM pattern and Western diagnosis are picked from the server's matches; the advice page
     * lists the server's taboos and times, and what is picked there comes back onto the prescription and shows on it.
     */
    @Test
    fun recordsDiagnosisAndAdviceOnThePrescription() {
        AppStart.logIn()
        val page = prescribingPage()
        val disease = page.debateDiseaseFragment!!
        // Each field is given a one-character query and a match from the server is picked.
        AppStart.diagnose(disease.ailmentDisease!!, "脘")
        AppStart.diagnose(disease.ailmentDialectics!!, "虚")
        AppStart.diagnose(disease.ailmentDiagnose!!, "炎")
        assertEquals(listOf("胃脘痛"), disease.getListDisease().map { it.name })
        assertEquals(listOf("脾胃虚弱证" to "B04.03.01"), disease.getListDialectics().map { it.name to it.code })
        assertEquals(listOf("慢性胃炎"), disease.getListDiagnose().map { it.name })
        // one TCM diagnosis only: its field goes once it is chosen
        assertEquals(View.GONE, disease.ailmentDisease!!.requireView().findViewById<View>(AppStart.id("edtAilment")).visibility)

        AppStart.click(page, "llytMedicalAdviceInfo")
        // The start request is peeked, not consumed, so receiveResult can match it later; next
        // then takes the same intent and creates the advice page.
        val request = shadowOf(app).peekNextStartedActivity()
        val advice = AppStart.next() as MedicalAdviceActivity
        AppStart.waitFor { advice.adapterTaboo.data.isNotEmpty() }
        AppStart.idle()
        assertEquals(listOf("忌生冷", "忌辛辣", "忌烟酒"), advice.adapterTaboo.data.map { it.content })
        assertEquals(listOf("饭前", "饭后", "睡前"), advice.adapterTime.data.map { it.content })
        // Taboo rows 0 and 2 and time row 1 give "忌生冷;忌烟酒" and "饭后" below.
        tapRow(advice, "rvTaboo", 0)
        tapRow(advice, "rvTaboo", 2)
        tapRow(advice, "rv_time", 1)
        AppStart.type(advice, "edit_reminder", "多喝温水")
        // The title's right button sets the result and finishes the advice page.
        advice.bindingBase.layoutTitle.tvRight.performClick()
        AppStart.idle()
        assertTrue(advice.isFinishing)

        val result = shadowOf(advice)
        // Robolectric does not pass results back on its own, so the advice page's result code and
        // Intent go to the prescribing page against the peeked request.
        shadowOf(page).receiveResult(request, result.resultCode, result.resultIntent)
        AppStart.idle()
        val prescription = page.listOrdonnance[0]
        assertEquals("忌生冷;忌烟酒", prescription.advice_taboo)
        assertEquals("饭后", prescription.advice_time)
        assertEquals("多喝温水", prescription.advice_supply)
        // The page shows taboos, time and reminder as one text joined by semicolons.
        assertTrue(AppStart.texts(page).contains("忌生冷;忌烟酒;饭后;多喝温水"))
    }

    /**
     * Quick prescribing (as the doctor list opens it) takes a consultation fee: a third decimal is cut off as typed,
     * and with no drug chosen the fee is the whole cost shown.
     */
    @Test
    fun quickPrescribingTakesAFeeOfAtMostTwoDecimals() {
        AppStart.logIn()
        // prescritionType 2 with fromType 0 and no patient opens quick prescribing.
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 2)
            .withInt("fromType", 0)
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .navigation(app)
        val page = AppStart.next() as OrdonnanceActivity
        AppStart.waitFor { page.ordonnanceResponse != null }
        val fee = AppStart.find(page, "etHospitalFee") as EditText
        assertTrue(fee.isShown)
        // After "12.3", appending "4" gives "12.34", and the "5" is refused because it would be a
        // third decimal.
        fee.setText("12.3")
        fee.append("4")
        fee.append("5")
        AppStart.idle()
        assertEquals("12.34", fee.text.toString())
        // With no drug chosen, the total shown is the fee alone with a "¥ " prefix.
        assertEquals("¥ 12.34", (AppStart.find(page, "tvTotalPrice") as android.widget.TextView).text.toString())
    }
}
