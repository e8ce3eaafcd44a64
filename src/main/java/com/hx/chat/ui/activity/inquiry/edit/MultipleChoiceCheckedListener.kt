/*
 * Forwards each multiple-choice checkbox change to a MultipleChoiceCheckedRunnable posted on the
 * question list, and that runnable updates the answer at index.
 */
package com.hx.chat.ui.activity.inquiry.edit

import androidx.recyclerview.widget.RecyclerView

import com.hx.chat.ui.activity.inquiry.adapter.MultipleChoiceQuestionAdapter

internal class MultipleChoiceCheckedListener(
    val activity: EditInquiryActivity,
    private val rvMultipleChoiceQuestion: RecyclerView,
    val index: Int,
    val multipleChoiceQuestionAdapter: MultipleChoiceQuestionAdapter
) : MultipleChoiceQuestionAdapter.OnCheckedChangeListener {
    override fun setOnCheckedChangeListener(isChecked: Boolean, id: String, name: String) {
        // Posting defers the data change and notifyDataSetChanged until the current adapter
        // callback has returned.
        rvMultipleChoiceQuestion.post(MultipleChoiceCheckedRunnable(this, isChecked, id, name))
    }
}
