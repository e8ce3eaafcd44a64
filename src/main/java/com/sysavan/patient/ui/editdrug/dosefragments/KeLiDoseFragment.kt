/*
 * Fills the granule DrugDoseView after attaching doseChangeListner to it. The value is the
 * patient's stored use_limit when it belongs to the editor's current type; otherwise the default
 * is 7 doses in total, 1 per day, each split into 2 takes. The view is looked up once, reused for
 * every branch, and the base onViewCreated runs last. Unlike the other dose fragments in this
 * package, it overrides neither the weight hint nor the yield calculation.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.DrugDoseView

class KeLiDoseFragment : AbsDoseFragment() {
    override fun layout(): Int {
        return R.layout.fragment_dose_keli
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val doseRelatedDrugView = requireView().findViewById<DrugDoseView>(R.id.doseView)
        doseRelatedDrugView.setChangListener(doseChangeListner);

        // Reuse needs storeArea and editorPatientBean present, a non-empty typeId equal to the
        // patient's typeid, and a non-empty use_limit. Any failed check lands on the same default.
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
                                // The parts map in order to total doses, doses per day and takes
                                // per dose. For example, "14_2_3" gives 14, 2 and 3, and any count
                                // other than three uses the default.
                                if (!limits.isNullOrEmpty() && limits.size == 3) {

                                    doseRelatedDrugView.setValue("共#*${limits[0]}#剂，每日#M${limits[1]}#剂，每剂分#N${limits[2]}#次服用");
                                } else {
                                    doseRelatedDrugView.setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用");
                                }

                            } else {
                                doseRelatedDrugView.setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用");
                            }
                        } else {
                            doseRelatedDrugView.setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用");
                        }
                    } else {
                        doseRelatedDrugView.setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用");
                    }
                } else {
                    doseRelatedDrugView.setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用");
                }
            } else {
                doseRelatedDrugView.setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用");

            }
        } else {
            doseRelatedDrugView.setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用");

        }

        super.onViewCreated(view, savedInstanceState)
    }
}
