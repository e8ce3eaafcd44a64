/*
 * Powder dose mode. Its total range is 70%–90% of the given weight, matching the shown note that
 * grinding loses 10%–30%. Before the base onViewCreated runs, it fills DrugDoseView from the
 * cached prescription's use_limit when that cache matches the current type; otherwise it uses
 * defaults of 2 times a day, 10 g each, about 1 day.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor
import com.sysavan.patient.widget.DrugDoseView
import com.fh.baselib.utils.toMoney

/**
 * 粉剂
 */
class FenJiDoseFragment : AbsDoseFragment() {
    override fun calculateWeight(wei: Int): Array<String>? {
        // Example: wei 20 gives 14.0 and 18.0, each passed through toMoney.
        return arrayOf(toMoney((wei * 0.7).toString()), toMoney((wei * 0.9).toString()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //添加新增处方缓存数据的支持
        val storeArea = PrescriptionEditor.init().storeArea
        val editorBean = storeArea?.editorPatientBean
        val shiTypeId = storeArea?.typeId
        val use_limit = editorBean?.use_limit
        // A stored use_limit such as "3_15_7" splits into times per day, grams per dose and days.
        val splitResults = if (use_limit != null && (use_limit.contains("_"))) {
            use_limit.split("_")
        } else {
            null
        }
        // The cached values are used only when both type ids are present and equal and the split
        // gives exactly three parts.
        if (editorBean != null && !shiTypeId.isNullOrEmpty() && !editorBean.typeid.isNullOrEmpty() && shiTypeId == editorBean.typeid && splitResults != null && splitResults.size == 3) {
            requireView().findViewById<DrugDoseView>(R.id.doseView).setValue("每日#T${splitResults[0]}#次，每次#G${splitResults[1]}#克，约服#D${splitResults[2]}#天")
        } else {
            requireView().findViewById<DrugDoseView>(R.id.doseView).setValue("每日#T${2}#次，每次#G${10}#克，约服#D${1}#天")
        }
        // super runs after setValue, so the base's weight text and setSumWeight act on a dose view
        // that already holds its values.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun layout() = R.layout.fragment_dose_fenji

    override fun weightString() = "(打粉过程会减少药材总重10%-30%)"

}
