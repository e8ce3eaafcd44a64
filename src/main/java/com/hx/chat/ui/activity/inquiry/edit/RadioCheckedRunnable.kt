/*
 * Replaces the answer at listener.index with the one chosen option: it clears the id list and the
 * name list before adding, so exactly one id and one name remain, then refreshes the radio
 * adapter.
 */
package com.hx.chat.ui.activity.inquiry.edit

internal class RadioCheckedRunnable(
    val listener: RadioCheckedListener,
    private val id: String,
    private val name: String
) : Runnable {
    override fun run() {
        listener.activity.questionDateBeans[listener.index].option_id_data.clear()
        listener.activity.questionDateBeans[listener.index].option_id_data.add(
            id
        )
        listener.activity.questionDateBeans[listener.index].option_name.clear()
        listener.activity.questionDateBeans[listener.index].option_name.add(
            name
        )
        listener.radioQuestionAdapter.notifyDataSetChanged()
    }
}
