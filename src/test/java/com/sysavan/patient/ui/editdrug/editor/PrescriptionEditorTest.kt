/*
 * Checks PrescriptionEditor.addTemplate on two templates with overlapping drugs, against a store
 * whose stock lists only two of them. The editor comes from PrescriptionEditor.init, and its temp
 * list is cleared first so no earlier state leaks into the merged list.
 */
package com.sysavan.patient.ui.editdrug.editor

import com.sysavan.patient.bean.TempBean
import com.sysavan.patient.ui.editdrug.DrugsBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Templates added to the prescription editor are checked against the current pharmacy's stock. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionEditorTest {

    /**
     * Builds a DrugsBean with its quantity and stock held as strings, the form in which the
     * assertions compare them.
     */
    private fun drug(id: String, name: String, num: String, stock: String = "100") = DrugsBean().apply {
        drug_id = id
        nikename = name
        this.num = num
        this.stock = stock
    }

    @Test
    fun templatesMergeKeepingTheLargerDoseAndFlagDrugsThePharmacyLacks() {
        val editor = PrescriptionEditor.init()
        editor.clearTempList()
        editor.storeArea.currentStore = DrugStore().apply {
            storeType = DrugStoreType().apply { typeid = 1; type = 1; typename = "饮片" }
            drugs.add(drug("1", "甘草", "1", stock = "500"))
            drugs.add(drug("2", "黄芪", "1", stock = "300"))
        }
        val first = TempBean().apply { drugs = mutableListOf(drug("1", "甘草", "6"), drug("2", "黄芪", "15")) }
        val second = TempBean().apply { drugs = mutableListOf(drug("1", "甘草", "9"), drug("3", "人参", "3")) }

        // Drug 1 appears in both templates, at 6 and 9, and the merge keeps one entry with 9. Drug
        // 3 is not in the store, so its stock comes back as 0, while drug 1 takes the store's 500.
        editor.addTemplate(listOf(first, second))

        val merged = editor.tempDrugsList!!
        assertEquals(listOf("1", "2", "3"), merged.map { it.drug_id })
        assertEquals("9", merged[0].num)
        assertEquals("15", merged[1].num)
        assertEquals("500", merged[0].stock)
        assertEquals("0", merged[2].stock)
    }
}
