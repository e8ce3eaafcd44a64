/*
 * Binds the single price-summary row: the store type name, the price-detail tap, and the total
 * line. The tap goes through SingleClickUtil and opens PriceDetailDialog with
 * editor.takeMedicineDrugsList.
 */
package com.sysavan.patient.ui.prescribe.template

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.DrugsBean
import com.sysavan.patient.ui.editdrug.editor.PriceDetailDialog
import com.fh.baselib.utils.SingleClickUtil

import java.math.BigDecimal

@SuppressLint("SetTextI18n")
internal class TakeMedicineCommonPriceItemLambda (
    private val owner: TakeMedicineCommonPriceLambda
) : (@ParameterName(name = "view") View, @ParameterName(name = "bean") DrugsBean, @ParameterName(name = "index") Int) -> Unit{
    override fun invoke(view: View, bean: DrugsBean, i: Int) {
        val typename = owner.activity.editor.storeArea.currentStore?.storeType?.typename
        // A missing store or type name leaves the label empty rather than showing null.
        view.findViewById<TextView>(R.id.tv_drug_type).text = typename ?: ""
        SingleClickUtil.proxyOnClickListener(
            view.findViewById<TextView>(R.id.tv_price_detail),
            object : SingleClickUtil.SingleClickListener{
                override fun onClick(view: View) {
                    //处方单金额明细弹窗
                    val dialog = PriceDetailDialog()
                    dialog.setData(owner.activity.editor.takeMedicineDrugsList)
                    dialog.show(owner.activity.supportFragmentManager,"price_detail")
                }

            })
        // The product is computed with BigDecimal, with drugMulpital passed as its string form.
        // For example, a sum of 12.5 and a multiplier of 3 show "￥ 12.5 * 3 = ￥ 37.5".
        view.findViewById<TextView>(R.id.tv_price_sum).text =
            "￥ ${owner.activity.mSumPrice} * ${owner.activity.drugMulpital} = ￥ ${
                BigDecimal(owner.activity.mSumPrice).multiply(
                    BigDecimal(
                        owner.activity.drugMulpital.toString()
                    )
                )
            }"
    }
}
