/*
 * Fills one inquiry row with a numbered question and its answer text.
 */
package com.hx.chat.ui.activity.medicalrecord

import android.view.View
import android.widget.TextView
import com.fh.baselib.entity.HistorycaseNew
import com.hx.chat.R

internal object InquiryItemBinder : (View, HistorycaseNew.QuestionAnswerBean, Int) -> Unit {
    override fun invoke(view: View, bean: HistorycaseNew.QuestionAnswerBean, i: Int) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDes = view.findViewById<TextView>(R.id.tvContent)
        // The index is zero-based, so position 0 shows as "1." before the question.
        tvTitle.text = "${i + 1}.${bean.question_name}"
        tvDes.text = bean.option_name
    }
}
