/*
 * Forwards a radio selection from RadioQuestionAdapter to a RadioCheckedRunnable posted on the
 * question list, which stores the selection as the answer at index.
 */
package com.hx.chat.ui.activity.inquiry.edit

import androidx.recyclerview.widget.RecyclerView

import com.hx.chat.ui.activity.inquiry.adapter.RadioQuestionAdapter

internal class RadioCheckedListener(
    val activity: EditInquiryActivity,
    val rvQuestion: RecyclerView,
    val index: Int,
    val radioQuestionAdapter: RadioQuestionAdapter
) : RadioQuestionAdapter.OnCheckedChangeListener {
    override fun setOnCheckedChangeListener(id: String, name: String) {
        rvQuestion.post(RadioCheckedRunnable(this, id, name))
    }
}
