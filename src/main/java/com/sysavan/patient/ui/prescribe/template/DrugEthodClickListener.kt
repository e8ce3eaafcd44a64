/*
 * Opens a SelectDrugTypeDialog preloaded with the activity's current usage code. When an item is
 * picked, it stores the new code on the activity and shows its label on the drug_ethod row.
 */
package com.sysavan.patient.ui.prescribe.template

import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.widget.ClickItemInfoView
import com.fh.baselib.utils.SingleClickUtil

/**
 * @Description  开处方-开处方药品用法点击监听
 */
internal class DrugEthodClickListener(private val activity: TakeMedicineActivity):SingleClickUtil.SingleClickListener{
    override fun onClick(v: View?) {
        val bottomDialog = SelectDrugTypeDialog()
        bottomDialog.show(activity.supportFragmentManager, "bottomDialog")
        // The current code is handed over so the dialog can reflect the existing choice.
        bottomDialog.setData(activity.usage)
        bottomDialog.setOnClickListener(object : SelectDrugTypeDialog.SetOnClickListener {
            override fun setSelectItem(usage: String) {
                activity.usage = usage
                // Only the code "1" maps to 内服; every other code shows 外用.
                if (activity.usage == "1"){//1:内服，其余:外用
                    activity.findViewById<ClickItemInfoView>(R.id.drug_ethod).setValue("内服")
                }else{
                    activity.findViewById<ClickItemInfoView>(R.id.drug_ethod).setValue("外用")
                }
            }
        })
    }
}
