/*
 * Fills the paste-form DrugDoseView when the view is created, and supplies the hint text and yield
 * range that the base dose fragment shows. The dose comes from PrescriptionEditor.init().storeArea
 * when the stored patient dose matches the editor's current type; otherwise a fixed default is
 * used. The chosen template string goes to setValue, and only then does the base class's
 * onViewCreated run. The yield range is 30% to 50% of the input weight, each bound formatted with
 * toMoney.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.DrugDoseView
import com.fh.baselib.utils.toMoney

class GaoFangDoseFragment : AbsDoseFragment() {
    override fun layout(): Int {
        return R.layout.fragment_dose_gaofang
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The stored use_limit is reused only when storeArea and its patient bean exist, typeId is
        // non-empty and equals the patient's typeid, and use_limit is non-empty. Every failing
        // check writes the same default: 2 times a day, 20 g each, about 1 day.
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
                                // Exactly three parts fill the slots in order. "3_15_10" gives 3
                                // times a day, 15 g per dose and 10 days, while "3_15" or
                                // "3_15_10_2" falls back to the default.
                                if (!limits.isNullOrEmpty() && limits.size == 3) {

                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("每日#T${limits[0]}#次，每次#G${limits[1]}#克，约服#D${limits[2]}#天");
                                } else {
                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("每日#T2#次，每次#G20#克，约服#D1#天");
                                }

                            } else {
                                requireView().findViewById<DrugDoseView>(R.id.doseView)
                                        .setValue("每日#T2#次，每次#G20#克，约服#D1#天");
                            }
                        } else {
                            requireView().findViewById<DrugDoseView>(R.id.doseView)
                                    .setValue("每日#T2#次，每次#G20#克，约服#D1#天");
                        }
                    } else {
                        requireView().findViewById<DrugDoseView>(R.id.doseView)
                                .setValue("每日#T2#次，每次#G20#克，约服#D1#天");
                    }
                } else {
                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                            .setValue("每日#T2#次，每次#G20#克，约服#D1#天");
                }
            } else {
                requireView().findViewById<DrugDoseView>(R.id.doseView)
                        .setValue("每日#T2#次，每次#G20#克，约服#D1#天");
            }
        } else {
            requireView().findViewById<DrugDoseView>(R.id.doseView)
                    .setValue("每日#T2#次，每次#G20#克，约服#D1#天");
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun weightString(): String {
        return "(出膏量约为药材总量的30%-50%)";
    }

    /**
     * Returns [low, high] as strings, computed as 0.3 and 0.5 times wei. For wei 100 the high
     * bound is 50.0 before toMoney formatting.
     */
    override fun calculateWeight(wei: Int): Array<String> {
        var weis = Array<String>(2) { "" };
        weis[0] = (0.3 * wei).toString().toMoney();
        weis[1] = (0.5 * wei).toString().toMoney();
        return weis;
    }
}
