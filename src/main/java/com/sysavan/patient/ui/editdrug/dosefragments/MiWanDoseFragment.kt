/*
 * Fills the DrugDoseView for this pill form from the patient's stored use_limit when it belongs to
 * the editor's current type. Otherwise it uses the default of 2 pills a day, 9 g each, taken in 2
 * parts, for about 1 day. It then calls setType("8") on the same view and hands off to the base
 * onViewCreated. It also supplies the hint text and a yield range of 1.2 to 1.5 times the input
 * weight, which the base dose fragment uses.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.DrugDoseView
import com.fh.baselib.utils.toMoney

class MiWanDoseFragment : AbsDoseFragment() {
    override fun layout(): Int {
        return R.layout.fragment_dose_miwan
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuse requires storeArea, its patient bean, a non-empty typeId matching the patient's
        // typeid and a non-empty use_limit. Each failing check writes the same four-slot default.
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
                                // This check takes four or more parts and reads only the first
                                // four, whereas the other dose fragments need exactly three.
                                // "2_9_2_30" gives 2 pills daily, 9 g each, 2 takes and 30 days,
                                // and the third slot carries no letter tag.
                                if (!limits.isNullOrEmpty() && limits.size > 3) {

                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("每日#T${limits[0]}#丸，每丸#G${limits[1]}#克，分#${limits[2]}#次服用，约服#D${limits[3]}#天");
                                } else {
                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("每日#T2#丸，每丸#G9#克，分#2#次服用，约服#D1#天");
                                }

                            } else {
                                requireView().findViewById<DrugDoseView>(R.id.doseView)
                                        .setValue("每日#T2#丸，每丸#G9#克，分#2#次服用，约服#D1#天");
                            }
                        } else {
                            requireView().findViewById<DrugDoseView>(R.id.doseView)
                                    .setValue("每日#T2#丸，每丸#G9#克，分#2#次服用，约服#D1#天");
                        }
                    } else {
                        requireView().findViewById<DrugDoseView>(R.id.doseView)
                                .setValue("每日#T2#丸，每丸#G9#克，分#2#次服用，约服#D1#天");
                    }
                } else {
                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                            .setValue("每日#T2#丸，每丸#G9#克，分#2#次服用，约服#D1#天");
                }
            } else {
                requireView().findViewById<DrugDoseView>(R.id.doseView)
                        .setValue("每日#T2#丸，每丸#G9#克，分#2#次服用，约服#D1#天");
            }
        } else {
            requireView().findViewById<DrugDoseView>(R.id.doseView)
                    .setValue("每日#T2#丸，每丸#G9#克，分#2#次服用，约服#D1#天");
        }
        // This runs on every branch, after the dose value has been set.
        requireView().findViewById<DrugDoseView>(R.id.doseView).setType("8")

        super.onViewCreated(view, savedInstanceState)
    }

    override fun weightString(): String {
        return "(出丸量约为药材总量的1.2-1.5倍)";
    }

    /**
     * Returns [low, high]. For wei 100 these are 120 and 150 before toMoney formatting.
     */
    override fun calculateWeight(wei: Int): Array<String> {
        var weis = Array<String>(2) { "" };
        weis[0] = (1.2 * wei).toString().toMoney();
        weis[1] = (1.5 * wei).toString().toMoney();
        return weis;
    }
}
