/*
 * Binds one DrugsBean into a reused drug row. It picks one of two layouts from the current store
 * type, read through owner.activity.editor.storeArea. The western layout fills the width and shows
 * name, quantity, spec, price and producer, plus a usage EditText whose watcher writes back into
 * the bean. That watcher is kept as a view tag so the next bind can detach it. The herbal layout
 * takes half the medical list's width and shows a lack marker, the name with spec, and either a
 * processing-mode label or a non-integer-dose marker. Visibilities are set in both arms of each
 * check because a view may still carry another drug's state.
 */
package com.sysavan.patient.ui.prescribe.template

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.DrugsBean

@SuppressLint("SetTextI18n")
internal class TakeMedicineAdapterItemLambda (
    private val owner: TakeMedicineAdapterLambda
) : (@ParameterName(name = "view") View, @ParameterName(name = "bean") DrugsBean, @ParameterName(name = "index") Int) -> Unit {
    override fun invoke(view: View, drugsBean: DrugsBean, i: Int) {
        // Only indexes 0 and 1 get the top spacer. Every other index hides it explicitly, because
        // a reused view may still have it shown.
        if (i == 0 || i == 1){
            view.findViewById<View>(R.id.view_top_margin).visibility = View.VISIBLE
        }else view.findViewById<View>(R.id.view_top_margin).visibility = View.GONE

        val llContent = view.findViewById<LinearLayout>(R.id.llyt_content)
        // Store type ids 3 and 4 take the full-width western layout. Any other id, or no current
        // store at all, falls through to the half-width herbal layout.
        val layoutParams = llContent.layoutParams
        //设置宽度
        if (owner.activity.editor.storeArea.currentStore?.storeType?.typeid == 3
            || owner.activity.editor.storeArea.currentStore?.storeType?.typeid == 4) {
            //西药
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            llContent.layoutParams = layoutParams
            //西药
            view.findViewById<LinearLayout>(R.id.llyt_western_medicine).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.llyt_herbal_medicine).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_drug_name).text = drugsBean.nikename
            view.findViewById<TextView>(R.id.tv_durg_num).text =
                drugsBean.num + drugsBean.company
            view.findViewById<TextView>(R.id.tv_drug_stand).text =  drugsBean.specs
            // The price text is calculateAccount() followed by the 元 suffix, recomputed on every
            // bind.
            view.findViewById<TextView>(R.id.tv_drug_price).text = drugsBean.calculateAccount().toString() + "元"
            view.findViewById<TextView>(R.id.tv_drug_producer).text = drugsBean.factory
            val edtUsageDosage = view.findViewById<EditText>(R.id.edt_usage_dosage)
            (edtUsageDosage.getTag(R.id.edt_usage_dosage) as? TextWatcher)?.let { edtUsageDosage.removeTextChangedListener(it) }
            // setText runs after the old watcher is detached and before the new one is attached,
            // so loading the bean's value does not write it straight back.
            edtUsageDosage.setText(drugsBean.use_limit)
            // The watcher from the previous bind is removed first, so a recycled row only writes
            // into the bean it currently shows.
            view.findViewById<EditText>(R.id.edt_usage_dosage).addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val useDosageEdit = view.findViewById<EditText>(R.id.edt_usage_dosage)
                    // Each change copies the whole field into use_limit, so clearing the field
                    // stores an empty string.
                    drugsBean.use_limit = useDosageEdit.text.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            }.also { edtUsageDosage.setTag(R.id.edt_usage_dosage, it) })
        }else{
            //中药
            val rvMedicalList = owner.activity.findViewById<RecyclerView>(R.id.rvMedicalList)
            //设置宽度
            layoutParams.width = rvMedicalList.width / 2
            // Width is half of rvMedicalList's current measured width: 1080 px gives 540 px. If
            // the list has not been laid out yet, its width reads 0.
            llContent.layoutParams = layoutParams
            view.findViewById<LinearLayout>(R.id.llyt_western_medicine).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.llyt_herbal_medicine).visibility = View.VISIBLE

            // A lack value of 1 shows the tv_lack marker; any other value hides it.
            if (drugsBean.lack == 1){
                view.findViewById<TextView>(R.id.tv_lack).visibility = View.VISIBLE
            }else{
                view.findViewById<TextView>(R.id.tv_lack).visibility = View.GONE
            }

            val name = drugsBean.nikename //药品别名
            // stand joins drugNum, company and companyUnit with no separator. tv_drugs then shows
            // it after the name and two spaces.
            val stand = "${drugsBean.drugNum}${drugsBean.company}${drugsBean.companyUnit}"

            //加工方式
            if (owner.activity.editor.storeArea.currentStore != null){
                // Only store type id 1 can show a processing mode. Other ids share one set of text
                // and dose-marker rules, and so does a missing store.
                if (owner.activity.editor.storeArea.currentStore?.storeType?.typeid == 1) {
                    val mode = drugsBean.mode
                    // A null or empty mode becomes an empty string, so the checks below only need
                    // isEmpty.
                    val decoction = if (mode != null && mode.isNotEmpty()) {
                        mode.toString()
                    } else {
                        ""
                    }
                    view.findViewById<TextView>(R.id.tv_drugs).text = "$name  $stand"
                    view.findViewById<TextView>(R.id.tv_decoction).text = decoction
                    // A lacking drug hides the decoction label whatever its mode or dose.
                    if (drugsBean.lack == 1){
                        view.findViewById<TextView>(R.id.tv_decoction).visibility = View.GONE
                    }else {
                        if (drugsBean.isDoseInt()) {
                            //若方法为空或者为煎法，均不显示
                            if (decoction.isEmpty() || decoction == "煎法") {
                                view.findViewById<TextView>(R.id.tv_decoction).visibility =
                                    View.GONE
                            } else {
                                view.findViewById<TextView>(R.id.tv_decoction).visibility =
                                    View.VISIBLE
                            }
                            view.findViewById<TextView>(R.id.tv_dose_int).visibility = View.GONE
                        } else {
                            //剂量不是整数时显示标示
                            view.findViewById<TextView>(R.id.tv_dose_int).visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.tv_decoction).visibility = View.GONE
                        }
                    }
                }else{
                    //若不是中药类型 不显示加工方式
                    view.findViewById<TextView>(R.id.tv_drugs).text = "$name  $stand"
                    view.findViewById<TextView>(R.id.tv_decoction).visibility = View.GONE
                    if (drugsBean.isDoseInt()){
                        view.findViewById<TextView>(R.id.tv_dose_int).visibility = View.GONE
                    }else{
                        view.findViewById<TextView>(R.id.tv_dose_int).visibility = View.VISIBLE
                    }
                }
            }else{
                //若不是中药类型 不显示加工方式
                view.findViewById<TextView>(R.id.tv_drugs).text = "$name  $stand"
                view.findViewById<TextView>(R.id.tv_decoction).visibility = View.GONE
                if (drugsBean.isDoseInt()){
                    view.findViewById<TextView>(R.id.tv_dose_int).visibility = View.GONE
                }else{
                    view.findViewById<TextView>(R.id.tv_dose_int).visibility = View.VISIBLE
                }
            }
        }
    }
}
