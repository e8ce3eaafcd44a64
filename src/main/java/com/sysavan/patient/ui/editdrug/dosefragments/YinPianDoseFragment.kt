/*
 * Shows a dose-entry fragment for this preparation and fills its DrugDoseView with a template for
 * dose count, doses per day and splits per dose. It uses the same selection as the other dose
 * fragments, with the bean's use_limit read only when its typeid equals the store area's typeId.
 * The use_limit must split on "_" into three parts, and the third part must hold no "-". First it
 * registers the base class's change listener on the view; then it sets the value; only after that
 * does the base class's onViewCreated run. The layout comes from com.sysavan.patient.R, while the
 * view id comes from the imported com.dralerix.assistant.R.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.View
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.DrugDoseView
import com.dralerix.assistant.R

/* 饮片 */
class YinPianDoseFragment : AbsDoseFragment() {
    override fun layout(): Int {
        return com.sysavan.patient.R.layout.fragment_dose_yinpian
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is attached before any setValue call, so it is already in place when the
        // initial template is applied.
        requireView().findViewById<DrugDoseView>(R.id.doseView).setChangListener(doseChangeListner)
        PrescriptionEditor.init().storeArea?.let { it1 ->
            if (it1.editorPatientBean == null) {
                requireView().findViewById<DrugDoseView>(R.id.doseView)
                    .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
            } else {
                // Both type ids must be present before they can be compared; a missing one leads
                // to the default template.
                if (it1.typeId.isNullOrEmpty() || it1.editorPatientBean?.typeid.isNullOrEmpty()) {
                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                        .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
                } else {
                    // When the two type ids differ, the stored use_limit is ignored and the
                    // default is applied.
                    if (it1.typeId!! != it1.editorPatientBean?.typeid) {
                        requireView().findViewById<DrugDoseView>(R.id.doseView)
                            .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
                    } else {
                        if (it1.editorPatientBean?.use_limit.isNullOrEmpty()) {
                            requireView().findViewById<DrugDoseView>(R.id.doseView)
                                .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
                        } else {
                            if (!it1.editorPatientBean?.use_limit!!.contains("_")) {
                                requireView().findViewById<DrugDoseView>(R.id.doseView)
                                    .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
                            } else {
                                // Splitting "14_2_3" gives the three parts "14", "2" and "3".
                                val parts = it1.editorPatientBean?.use_limit!!.split("_")
                                if (parts.isEmpty() || parts.size != 3) {
                                    requireView().findViewById<DrugDoseView>(R.id.doseView)
                                        .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
                                } else {

                                    // 判断parts[2]中，有没有-
                                    if (!parts[2].contains("-")) {
                                        // For "14_2_3", the slots #*, #M and #N receive 14, 2 and
                                        // 3.
                                        requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("共#*${parts[0]}#剂，每日#M${parts[1]}#剂，每剂分#N${parts[2]}#次服用")
                                    } else {
                                        // A third part such as "2-3" is not put into the template;
                                        // the default is applied instead.
                                        requireView().findViewById<DrugDoseView>(R.id.doseView)
                                            .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
                                    }

                                }
                            }
                        }
                    }
                }
            }
        } ?: requireView().findViewById<DrugDoseView>(R.id.doseView)
            .setValue("共#*7#剂，每日#M1#剂，每剂分#N2#次服用")
        // The base class's onViewCreated runs after the value and the listener have been set.
        super.onViewCreated(view, savedInstanceState)
    }
}
