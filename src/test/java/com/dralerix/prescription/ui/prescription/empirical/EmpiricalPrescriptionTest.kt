/*
 * Uses EmpiricalPrescriptionActivity to pick a drug from the pharmacy's empirical list: the list
 * loads, a typed name narrows it, a drug's details page shows its price, and the add dialog takes
 * quantity and use. The page is started with the extras the Western editor passes, and the picked
 * drugs come back as a result Intent under "drugStateStoreList". The backend is started once for
 * the class and the test logs in first.
 */
package com.dralerix.prescription.ui.prescription.empirical

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.XDrugBean
import com.google.gson.Gson
import com.sysavan.patient.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** picking drugs from the pharmacy's empirical list for a prescription, as the Western editor opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmpiricalPrescriptionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Started once, before the class's only test.
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The page lists the pharmacy's drugs and narrows them to the typed name; adding one asks its quantity and use, and
     * "确定" hands the editor the picked drug with them.
     */
    @Test
    fun picksADrugWithItsQuantityAndUse() {
        AppStart.logIn()
        // the extras WesternFragment passes (withObject goes as JSON through the app's serialization service)
        val store = DrugStateStoreBean().apply { drugstore_id = "11"; drug_type_id = "6"; drug_process_id = "1" }
        // An empty drugStateStoreList means nothing is picked yet.
        val page = AppStart.start(Intent(app, EmpiricalPrescriptionActivity::class.java)
            .putExtra("drugStateStoreList", arrayListOf<XDrugBean>())
            .putExtra("drugStateStoreBean", Gson().toJson(store))
            .putExtra("doctorId", "2001")) as EmpiricalPrescriptionActivity
        // More than one item means the unfiltered list has loaded.
        AppStart.waitFor { page.adapter.itemCount > 1 }
        val all = page.adapter.itemCount      // the whole Western list, before any name is typed
        AppStart.idle()
        AppStart.show(page, "empirical")
        val row = page.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The add button's measured width is positive and under half the row's width.
        assertTrue(row.findViewById<View>(AppStart.id("tvAdd")).width in 1 until row.width / 2)   // 加入处方 a compact button in its row
        (AppStart.find(page, "etSearch") as EditText).setText("阿莫")
        // Typing filters the adapter, and the wait ends once exactly one drug is left.
        AppStart.waitFor { page.adapter.itemCount == 1 }
        AppStart.idle()
        assertEquals(listOf("阿莫西林胶囊"), page.adapter.data.map { it.show_name })
        // all was counted before typing, so this shows that typing narrowed the list.
        assertTrue(all > 1)
        // the row's 详情 opens the drug's details page, priced by the server
        val details = page.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(AppStart.id("tvDetails"))
        assertEquals("详情", details.text.toString())
        details.performClick()
        // The details click starts a new Activity, which AppStart.next returns.
        val detail = AppStart.next() as EmpiricalPrescriptionDetailsActivity
        AppStart.waitFor { detail.binding.drug != null }
        AppStart.idle()
        AppStart.show(detail, "empirical-details")
        assertTrue(AppStart.texts(detail).toString(), AppStart.texts(detail).containsAll(listOf("阿莫西林胶囊", "¥12.50")))
        // Back on the list page, its row 0 is still the filtered drug.
        page.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AppStart.id("tvAdd")).performClick()
        AppStart.idle()
        val dialog = (page.supportFragmentManager.findFragmentByTag("empiricalDialog") as DialogFragment).dialog!!.window!!.decorView
        dialog.findViewById<EditText>(AppStart.id("edtNum")).setText("2")
        dialog.findViewById<EditText>(AppStart.id("etDosage")).setText("每日两次")
        // tv_right confirms the dialog with the typed quantity and use.
        dialog.findViewById<View>(AppStart.id("tv_right")).performClick()
        AppStart.idle()

        // The title's right button ends picking and sets the page's result.
        page.bindingBase.layoutTitle.tvRight.performClick()
        AppStart.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val picked = shadowOf(page).resultIntent.getParcelableArrayListExtra<XDrugBean>("drugStateStoreList")!!
        // The one picked drug comes back with drug_num "2" and use_limit_text "每日两次".
        assertEquals(listOf(Triple("阿莫西林胶囊", "2", "每日两次")), picked.map { Triple(it.show_name, it.drug_num, it.use_limit_text) })
    }
}
