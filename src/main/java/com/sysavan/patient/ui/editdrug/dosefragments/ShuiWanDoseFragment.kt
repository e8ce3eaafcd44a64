/*
 * Fills the DrugDoseView for this pill form from the patient's stored use_limit when it matches
 * the editor's current type. Otherwise it uses 1 time a day, 1 g each, about 1 day, and then the
 * base onViewCreated runs. The hint says pill making loses 10% to 30% of the total herb weight.
 * calculateWeight turns an input weight into the remaining 70% to 90%. The layout inflated is
 * R.layout.fragment_dose_fenji.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.DrugDoseView
import com.fh.baselib.utils.toMoney

class ShuiWanDoseFragment : AbsDoseFragment() {
    override fun layout(): Int {
        return R.layout.fragment_dose_fenji
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuse requires storeArea, its patient bean, a non-empty typeId equal to the patient's
        // typeid and a non-empty use_limit. Every other path writes the same default.
        if (PrescriptionEditor.init().storeArea != null && PrescriptionEditor.init().storeArea.editorPatientBean != null) {
            var patientBean = PrescriptionEditor.init().storeArea.editorPatientBean;
            var typeid = PrescriptionEditor.init().storeArea.typeId;
            if (!typeid.isNullOrEmpty()) {
                if (!patientBean?.typeid.isNullOrEmpty()) {
                    if (typeid == patientBean?.typeid) {
                        if (!patientBean.use_limit.isNullOrEmpty()) {
                            // use_limit holds the dose values separated by "_"
                            var useLimit = patientBean.use_limit
                            if (useLimit.contains("_")) {
                                var limits = useLimit!!.split("_")
                                // The three parts fill, in order, times per day, grams per dose
                                // and days. "2_6_14" gives 2, 6 and 14, and any other count falls
                                // back to the default.
                                if (!limits.isNullOrEmpty() && limits.size == 3) {

                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("每日#T${limits[0]}#次，每次#G${limits[1]}#克，约服#D${limits[2]}#天");
                                } else {
                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("每日#T1#次，每次#G1#克，约服#D1#天");
                                }

                            } else {
                                requireView().findViewById<DrugDoseView>(R.id.doseView)
                                        .setValue("每日#T1#次，每次#G1#克，约服#D1#天");
                            }
                        } else {
                            requireView().findViewById<DrugDoseView>(R.id.doseView)
                                    .setValue("每日#T1#次，每次#G1#克，约服#D1#天");
                        }
                    } else {
                        requireView().findViewById<DrugDoseView>(R.id.doseView)
                                .setValue("每日#T1#次，每次#G1#克，约服#D1#天");
                    }
                } else {
                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                            .setValue("每日#T1#次，每次#G1#克，约服#D1#天");
                }
            } else {
                requireView().findViewById<DrugDoseView>(R.id.doseView)
                        .setValue("每日#T1#次，每次#G1#克，约服#D1#天");
            }
        } else {
            requireView().findViewById<DrugDoseView>(R.id.doseView)
                    .setValue("每日#T1#次，每次#G1#克，约服#D1#天");
        }


        super.onViewCreated(view, savedInstanceState)
    }

    override fun weightString(): String {
        return "(制丸会减少药材总重10%-30%)";
    }

    /**
     * A 10% to 30% loss leaves 0.7 to 0.9 of wei, with the low bound first. For wei 100 that gives
     * 70 and 90 before toMoney formatting.
     */
    override fun calculateWeight(wei: Int): Array<String> {
        var weis = Array<String>(2) { "" };
        weis[0] = (0.7 * wei).toString().toMoney();
        weis[1] = (0.9 * wei).toString().toMoney();
        return weis;
    }
}
