/*
 * Shows a dose-entry fragment for this preparation and fills its DrugDoseView with a dosage
 * template, either a fixed default or values taken from the shared PrescriptionEditor state.
 * Stored values from the editor's patient bean are used only when its typeid equals the store
 * area's typeId and its use_limit splits on "_" into exactly three parts; every other case,
 * including a missing store area, applies the default. It also reports a yield range of 1.1 to 1.5
 * times a given weight. The view's value is set before the base class's onViewCreated runs.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.DrugDoseView
import com.fh.baselib.utils.toMoney

// 小蜜丸
class XiaoMiWanDoseFragment : AbsDoseFragment() {
    override fun layout(): Int {
        return R.layout.fragment_dose_miwan
    }

    override fun weightString(): String {
        return "(出丸量约为药材总量的1.1-1.5倍)"
    }

    /**
     * Returns the low and high bounds as two formatted strings; for a wei of 100 the products are
     * about 110 and 150 before toMoney formats them.
     */
    override fun calculateWeight(wei: Int): Array<String> {
        val tmp=arrayOf("","")
        tmp[0] = toMoney(("${wei * 1.1}"))
        tmp[1] = toMoney(("${wei * 1.5}"))
        return tmp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PrescriptionEditor.init().storeArea?.let {
            // With no patient bean there is nothing stored to restore, so the default template is
            // applied.
            if (it.editorPatientBean == null) {
                requireView().findViewById<DrugDoseView>(R.id.doseView)
                    .setValue("每日#T2#次，每次#G10#克，约服#D1#天")
            } else {
                // Both type ids must be present before they can be compared.
                if (it.typeId.isNullOrEmpty() || it.editorPatientBean?.typeid.isNullOrEmpty()) {
                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                        .setValue("每日#T2#次，每次#G10#克，约服#D1#天")
                } else {
                    // Stored use_limit is reused only when the bean's typeid equals the store
                    // area's typeId.
                    if (it.typeId!! != it.editorPatientBean?.typeid) {
                        requireView().findViewById<DrugDoseView>(R.id.doseView)
                            .setValue("每日#T2#次，每次#G10#克，约服#D1#天")
                    } else {
                        if (it.editorPatientBean?.use_limit.isNullOrEmpty()) {
                            requireView().findViewById<DrugDoseView>(R.id.doseView)
                                .setValue("每日#T2#次，每次#G10#克，约服#D1#天")
                        } else {
                            // A use_limit without "_" cannot carry the three values, so the
                            // default is applied.
                            if (!it.editorPatientBean?.use_limit!!.contains("_")) {
                                requireView().findViewById<DrugDoseView>(R.id.doseView)
                                    .setValue("每日#T2#次，每次#G10#克，约服#D1#天")
                            } else {
                                val parts = it.editorPatientBean?.use_limit!!.split("_")
                                // Only exactly three parts are accepted; a use_limit of "3_6_7"
                                // fills the #T, #G and #D slots with 3, 6 and 7.
                                if (parts.isEmpty() || parts.size != 3) {
                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                        .setValue("每日#T2#次，每次#G10#克，约服#D1#天")
                                } else {
                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                        .setValue("每日#T${parts[0]}#次，每次#G${parts[1]}#克，约服#D${parts[2]}#天")
                                }
                            }
                        }
                    }
                }
            }
        } ?: requireView().findViewById<DrugDoseView>(R.id.doseView)
            .setValue("每日#T2#次，每次#G10#克，约服#D1#天")
        // The base class's onViewCreated runs only after the template has been set.
        super.onViewCreated(view, savedInstanceState)
    }

}
