/*
 * Uses the switch and accessories dialogs of OrdonnanceActivity to put a pharmacy, dosage form and
 * accessories on the first prescription, against AppStart's backend. prescribingPage logs in,
 * navigates to the prescribing route with the extras its callers pass and waits for
 * ordonnanceResponse. dialog waits until the fragment with a given tag is showing, and row and
 * first find views inside it. switchTo chains these into one choice of process and pharmacy. The
 * results are read back from page.listOrdonnance[0] and from the page's texts.
 */
package com.dralerix.prescription.ui.prescription.drugstatepharmacy

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.XDrugBean
import com.dralerix.prescription.databinding.ItemDrugStoreBinding
import com.dralerix.prescription.ui.dialog.DrugsDialogFragment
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

/** Choose pharmacy, dosage form and accessories for a prescription on the prescribing page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")     // a tall screen, so that whole lists are laid out
class DrugStateStoreTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // The backend is started once for the whole class, before any test.
            AppStart.backend()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test logs in and opens a fresh prescribing page, so tests share no page state.
     */
    private fun prescribingPage(): OrdonnanceActivity {
        AppStart.logIn()
        ARouter.getInstance().build("/related/ordonnance")
            .withInt("prescritionType", 1)
            .withString("patientId", "3001")
            .withString("register_id", "r-1")
            .withString("doctorId", "2001")
            .withString("doctorName", "张明医生")
            .navigation(app)
        val page = AppStart.next() as OrdonnanceActivity
        // ordonnanceResponse set means the page's first load is done and listOrdonnance can be
        // read.
        AppStart.waitFor { page.ordonnanceResponse != null }
        return page
    }

    private fun dialog(page: OrdonnanceActivity, tag: String): DialogFragment {
        // The wait is on the dialog being shown, not just added; the extra 200 ms idle lets its
        // lists lay out their rows.
        AppStart.waitFor { (page.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        AppStart.idle(200)
        return page.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Finds the laid-out row at position in the named RecyclerView; the !! fails if that row was
     * never bound, which the tall-screen config guards against.
     */
    private fun row(root: View, list: String, position: Int) =
        root.findViewById<RecyclerView>(AppStart.id(list)).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Depth-first, returns v itself if it matches type, else the first match among its children in
     * child order, or null if there is none.
     */
    private fun <T : View> first(v: View, type: Class<T>): T? =
        if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it), type) } }

    /** Opens the switch dialog on the first prescription and confirms the process at [state] with the pharmacy at [store]. */
    private fun switchTo(page: OrdonnanceActivity, state: Int, store: Int?) {
        // Opening the dialog by its tag "switcheStastStore" only works after this click.
        AppStart.click(page, "tvSwitchStateStore")
        val switch = dialog(page, "switcheStastStore")
        val root = switch.dialog!!.window!!.decorView
        // The process row is tapped first and the looper idled, so the pharmacy list reflects that
        // process before a pharmacy is tapped.
        row(root, "rvState", state).performClick()
        AppStart.idle(200)
        // A null store taps no pharmacy row, so confirm uses whatever pharmacy the dialog already
        // has selected.
        store?.let { row(root, "rvStore", it).performClick() }
        AppStart.idle(200)
        root.findViewById<View>(AppStart.id("tvConfirm")).performClick()
        AppStart.idle()
    }

    /**
     * A new prescription gets the server's processes; choosing 饮片 at 城南药房 puts them on the prescription, and the
     * pharmacy's accessories are offered and the one chosen, with its amount, is put on it too.
     */
    @Test
    fun choosesProcessPharmacyAndAccessory() {
        val page = prescribingPage()
        switchTo(page, 0, null)
        // The choice is applied after confirm, so the test waits for drugstore_id to appear.
        AppStart.waitFor { page.listOrdonnance[0].drug?.drugstore_id != null }
        val drug = page.listOrdonnance[0].drug!!
        assertEquals(listOf("11", "城南药房", "1", "饮片"), listOf(drug.drugstore_id, drug.drugstore_name, drug.drug_process_id, drug.drug_process_name))
        // The page shows the process and pharmacy joined with a slash.
        assertTrue(AppStart.texts(page).contains("饮片/城南药房"))

        AppStart.click(page, "llytSelectAuxiliary")
        val accessories = dialog(page, "access").dialog!!.window!!.decorView
        assertTrue(AppStart.texts(page).containsAll(listOf("蜂蜜", "黄酒")))
        // Checks the first accessory's CheckBox; first finds it wherever it sits inside the row.
        first(row(accessories, "rvAccess", 0), CheckBox::class.java)!!.performClick()
        AppStart.idle(200)
        // Position 1 of the accessory's nested amount list is the one that puts "10" on it.
        row(row(accessories, "rvAccess", 0), "rvNumber", 1).performClick()
        accessories.findViewById<View>(AppStart.id("btnConfirm")).performClick()
        AppStart.idle()
        // Only the checked accessory, with the tapped amount, ends up in auxiliaryList.
        assertEquals(listOf("蜂蜜" to "10"), page.listOrdonnance[0].prescription_items.auxiliaryList.map { it.show_name to it.drug_num })
    }

    /** The switch dialog opens with the pharmacies of the preselected process listed, before any process is tapped. */
    @Test
    fun switchDialogOpensWithThePharmaciesOfTheSelectedProcess() {
        val page = prescribingPage()
        AppStart.click(page, "tvSwitchStateStore")
        val root = dialog(page, "switcheStastStore").dialog!!.window!!.decorView
        // The pharmacy row is read through its data binding without any process row having been
        // tapped.
        assertEquals("城南药房", DataBindingUtil.getBinding<ItemDrugStoreBinding>(row(root, "rvStore", 0))!!.tvStore.text.toString())
    }

    /**
     * Moving a herbal prescription to a pharmacy that lacks one of its herbs and takes no accessories: both are
     * warned of, and going on keeps the herbs (the lacking one marked) and drops the accessories.
     */
    @Test
    fun switchingToAPharmacyLackingAHerbWarnsAndDropsAccessories() {
        val page = prescribingPage()
        // Seeds a prescription already at store 11 with process 1, had_auxiliary "1", two herbs
        // and one accessory; setDrugstoreCanUse runs after drug is set.
        page.listOrdonnance[0].apply {
            drug = DrugStateStoreBean().apply {
                drugstore_id = "11"; drugstore_name = "城南药房"; drug_process_id = "1"; drug_process_name = "饮片"
                drug_type_id = "1"; had_auxiliary = "1"
            }
            setDrugstoreCanUse()
            prescription_items = StateStorePrescriptionItems(
                listOf(XDrugBean().apply { drug_id = "501"; show_name = "当归"; drug_num = "10" },
                    XDrugBean().apply { drug_id = "502"; show_name = "黄芪"; drug_num = "15" }),
                listOf(XDrugBean().apply { drug_id = "801"; show_name = "蜂蜜"; drug_num = "10" }))
        }
        // Without the notify the list would not show the seeded prescription.
        page.ordonnanceAdapter.notifyDataSetChanged()
        AppStart.idle()

        // Switches to process row 1 and pharmacy row 1.
        switchTo(page, 1, 1)
        val switch = page.supportFragmentManager.findFragmentByTag("switcheStastStore")!!
        // The two warnings come one after the other, in this order, from the switch dialog's own
        // child fragment manager.
        for (tag in listOf("drugsDialog15", "drugsDialog16")) {
            AppStart.waitFor { (switch.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
            val warning = switch.childFragmentManager.findFragmentByTag(tag) as DrugsDialogFragment
            // While a warning is showing, the prescription still holds store 11, so the switch is
            // not applied until both are confirmed.
            assertEquals("11", page.listOrdonnance[0].drug!!.drugstore_id)
            // tvRight goes on past the warning.
            warning.subViewBinding.tvRight.performClick()
            AppStart.idle()
        }
        val prescription = page.listOrdonnance[0]
        assertEquals("城北药房" to "颗粒", prescription.drug!!.drugstore_name to prescription.drug!!.drug_process_name)
        // Both herbs are kept: 当归 has is_lack 2 and 黄芪 has is_lack 1.
        assertEquals(listOf("当归" to 2, "黄芪" to 1), prescription.prescription_items.drugList.map { it.show_name to it.is_lack })
        assertEquals(0, prescription.prescription_items.auxiliaryList.size)
    }
}
