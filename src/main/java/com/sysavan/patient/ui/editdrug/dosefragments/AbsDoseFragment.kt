/*
 * Base class for dose-mode fragments. Subclasses supply the layout and may override
 * calculateWeight and weightString. The inflated root is kept in baseView, and every view lookup
 * goes through findViewById, which returns null until inflation. onWeightChange stores the range
 * from calculateWeight and shows it; onViewCreated shows it again once views exist. obtainData and
 * checkResult read results from DrugDoseView.
 */
package com.sysavan.patient.ui.editdrug.dosefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sysavan.patient.R
import com.sysavan.patient.widget.DrugDoseView

/**
 * 用药方式
 */
abstract class AbsDoseFragment : Fragment() {
    abstract fun layout(): Int
    var baseView: View? = null
    var weight: Array<String>? = null
    var doseChangeListner: DrugDoseView.OnDoseChangListener? = null

    open fun weightString(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's layout params from XML are not applied.
        baseView = inflater.inflate(layout(), null)
        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (weight != null) {
            // weight holds the lower and upper bounds, shown as for example "14-18g " followed by
            // weightString.
            findViewById<TextView?>(R.id.tv_dose_weight)?.text = "${weight?.get(0)}-${weight?.get(1)}g ${weightString()}"
            findViewById<DrugDoseView>(R.id.doseView)?.setSumWeight(weight)
        }
    }


    /**
     * Returns null when the id is -1 or nothing is inflated yet, so callers use safe calls.
     */
    fun <T : View?> findViewById(iId: Int): T? {
        return if (iId == -1 || baseView == null) {
            null
        } else baseView!!.findViewById(iId)
    }

    fun onWeightChange(wei: Int) {
        // The base calculateWeight returns null, so here weight is cleared and no views change;
        // before inflation the value is only stored for onViewCreated.
        weight = calculateWeight(wei)
        if (weight != null) {
            findViewById<TextView?>(R.id.tv_dose_weight)?.text = "${weight?.get(0)}-${weight?.get(1)}g ${weightString()}"
            findViewById<DrugDoseView>(R.id.doseView)?.setSumWeight(weight)
        }
    }

    /**
     * 计算用药方式总量范围
     */
    open fun calculateWeight(wei: Int): Array<String>? {
        return null
    }

    fun obtainData(): Map<String, String> {
        // LinkedHashMap keeps use_limit ahead of pre_total in iteration order.
        val map = LinkedHashMap<String, String>()
        findViewById<DrugDoseView>(R.id.doseView)?.run {
            map["use_limit"] = pushData
        }
        if (findViewById<TextView?>(R.id.tv_dose_weight) != null) {
            map["pre_total"] = "${weight?.get(0)}-${weight?.get(1)}"
        }
        return map
    }

    fun checkResult(): Boolean {
        findViewById<DrugDoseView>(R.id.doseView)?.run {
            return checkDoseNum()
        }
        // Layouts without a DrugDoseView always pass.
        return true
    }


}
