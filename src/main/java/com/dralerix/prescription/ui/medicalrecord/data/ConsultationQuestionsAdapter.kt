/*
 * Binds QuestionDateBean.Date items into question rows: it sets the binding's data variable and
 * writes a name label numbered from one.
 */
package com.dralerix.prescription.ui.medicalrecord.data

import com.dralerix.common.bean.QuestionDateBean
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemConsultationQuestionsBinding
import com.dralerix.xbaselib.adapter.XBaseDataBindingAdapter

class ConsultationQuestionsAdapter(
    private val layoutId: Int = R.layout.item_consultation_questions,
) : XBaseDataBindingAdapter<QuestionDateBean.Date, ItemConsultationQuestionsBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(
        binding: ItemConsultationQuestionsBinding,
        item: QuestionDateBean.Date,
        position: Int
    ) {
        binding.data = item
        // For example, the item at position 0 named "Fever" is shown as "1.Fever".
        binding.tvName.text = (position + 1).toString() + "." + item.name
    }
}
