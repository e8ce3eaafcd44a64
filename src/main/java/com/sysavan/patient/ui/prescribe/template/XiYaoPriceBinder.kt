/*
 * Fills one list row for a drug: tv_drug_name gets nikename, and tv_price_sum gets a line built
 * from sale_price, company and num.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View
import android.widget.TextView

import com.sysavan.patient.R
import com.sysavan.patient.ui.editdrug.DrugsBean

internal object XiYaoPriceBinder : (View, DrugsBean, Int) -> Unit {
    override fun invoke(holder: View, item: DrugsBean, size: Int) {
        val tv_drug_name = holder.findViewById<TextView>(R.id.tv_drug_name)
        tv_drug_name.setText(item.nikename)
        val tv_price = holder.findViewById<TextView>(R.id.tv_price_sum)
        // With sale_price 12.5, company "box" and num 2, the text reads "12.5元/box * 2 box", so
        // company appears twice, once after the slash and once after num.
        val stringBuilder = StringBuilder()
            .append(item.sale_price)
            .append("元/")
            .append(item.company)
            .append(" * ")
            .append(item.num)
            .append(" " + item.company)
        tv_price.setText(stringBuilder.toString())
    }

}
