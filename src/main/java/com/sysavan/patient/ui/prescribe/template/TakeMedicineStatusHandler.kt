/*
 * Applies a drug store type code on the UI thread by changing shared state on
 * TakeMedicineActivity: the editor's typeid, doseFragment, drugMulpital and priceAdatper, plus the
 * companion list l. The new dose fragment is built and given its listener first. It is then placed
 * in fragment_container, after which the price adapter is swapped and the per-type views are set.
 * If DoseFragmentFactory returns null, the container is emptied. Types 3 and 4 are grouped
 * throughout: they get xiYaoPriceAdapter, no usage line and no template selector.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.dosefragments.DoseFragmentFactory
import com.sysavan.patient.widget.DrugDoseView
import com.sysavan.patient.widget.EditItemInfoView
import com.fh.baselib.utils.LogUtil

import androidx.recyclerview.widget.RecyclerView

// Applies a drug store type: swaps the dose fragment, the price adapter and the usage hints.
internal class TakeMedicineStatusHandler(
    private val activity: TakeMedicineActivity,
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so this handler can be called from a background callback before it touches
        // views or fragments.
        activity.runOnUiThread {
            // The safe call skips the write when no editorPatientBean is loaded; otherwise type 5,
            // for example, is stored as the string "5".
            activity.editor.storeArea.editorPatientBean?.typeid = type.toString()
            activity.doseFragment = DoseFragmentFactory.create(type)
            // The multiplier returns to 1 on every type change, and only the new fragment's
            // listener moves it after that.
            activity.drugMulpital = 1
            activity.doseFragment?.doseChangeListner = (object : DrugDoseView.AbsDochListener() {
                // Each change stores the new multiplier and also appends this listener to the
                // companion list l, so l grows by one per call, as the log below shows.
                override fun onChange(doseMulpital: Int) {
                    activity.drugMulpital = doseMulpital
                    TakeMedicineActivity.l.add(this)
                }
            })
            LogUtil.i("devuser add : " + TakeMedicineActivity.l.size.toString())
            val frgment = activity.doseFragment
            // A null fragment from the factory means nothing is shown for this type, so the
            // fragment left in fragment_container from the previous type is removed.
            if (frgment == null) {
                val oldfragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
                if (oldfragment != null) {
                    activity.supportFragmentManager.beginTransaction()
                        .remove(oldfragment)
                        .commit()
                }
            } else {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, frgment)
                    .commit()
                // The new fragment receives the current mSumWeight right after the transaction is
                // committed, so it starts from the total already on screen.
                frgment.onWeightChange(activity.mSumWeight)
            }
            // Types 3 and 4 use xiYaoPriceAdapter, and every other code, including unknown ones,
            // uses commonPriceAdapter; for example, type 4 picks the former and type 6 the latter.
            activity.priceAdatper = if (type == 3 || type == 4){
                activity.xiYaoPriceAdapter
            }else{
                activity.commonPriceAdapter
            }
            val rvDrugsList = activity.findViewById<RecyclerView>(R.id.rvDrugsList)
            rvDrugsList.adapter = activity.priceAdatper
            activity.priceAdatper?.notifyDataSetChanged()

            // This default hint stays for every type, since only type 1 sets tv_price_sum_hint
            // again, and to the same text.
            activity.findViewById<TextView>(R.id.tv_price_sum_hint).text = "（不含加工费，快递费）"

            // Every branch sets all three of line_usage, edit_accessories and tvExplain, so no
            // visibility carries over from the previous type. Only type 6 shows edit_accessories,
            // only 3 and 4 hide line_usage, and only type 1 and unknown codes hide tvExplain.
            when (type) {
                1 -> {
                    activity.findViewById<TextView>(R.id.tv_price_sum_hint).text = "（不含加工费，快递费）"
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.GONE
                }
                2 -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).text = "*颗粒剂请按饮片药量开出，药房将自动转换"
                }
                3, 4 -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.GONE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).text = "*单个药方不宜超过5种"
                }
                5 -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).text = "*水丸需整体制作，请按总量选克数，100g起做，出丸率约为药材总量的80%"
                }
                6 -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).text = "*膏方需整体制作，请按总量选择克数，2000g起做\n*方中胶类材料越多，出膏量与质量越好，出膏率约为30%-60%"
                }
                7 -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).text = "*粉剂需整体制作，请按总量选克数，100g起做"
                }
                8 -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).text = "*蜜丸需整体制作，请按总量选克数，100g起做，出丸率约为药材总量的80%"
                }
                9 -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvExplain).text = "*小蜜丸需整体制作，请按总量选克数，100g起做，出丸率约为药材总量的80%"
                }
                else -> {
                    activity.findViewById<LinearLayout>(R.id.line_usage).visibility = View.VISIBLE
                    activity.findViewById<EditItemInfoView>(R.id.edit_accessories).visibility = View.GONE
                    activity.findViewById<TextView>(R.id.tvExplain).visibility = View.GONE
                }
            }
            // The template selector follows the same 3-and-4 grouping as the adapter choice and is
            // hidden for those types only.
            activity.findViewById<TextView>(R.id.tv_select_template).visibility =
                if (type == 3 || type == 4)View.GONE
            else View.VISIBLE

        }
    }
}
