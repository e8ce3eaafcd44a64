/*
 * Runs on the UI thread after a checkbox change: it adds an option's id and name to the activity's
 * answer at the listener's index, or removes them, and then redraws the adapter.
 */
package com.hx.chat.ui.activity.inquiry.edit

/**
 * Applies one checkbox toggle to the answer at listener.index, keeping option_id_data and
 * option_name in step.
 */
internal class MultipleChoiceCheckedRunnable(
    val listener: MultipleChoiceCheckedListener,
    private val isChecked: Boolean,
    val id: String,
    private val name: String
) : Runnable {
    override fun run() {
        if (isChecked) {
            // The contains checks keep each id and each name at most once, so a repeated checked
            // event leaves both lists unchanged.
            if (!listener.activity.questionDateBeans[listener.index].option_id_data.contains(
                    id
                )
            ) {
                listener.activity.questionDateBeans[listener.index].option_id_data.add(
                    id
                )
            }

            if (!listener.activity.questionDateBeans[listener.index].option_name
                    .contains(name)
            ) {
                listener.activity.questionDateBeans[listener.index].option_name.add(
                    name
                )
            }
        } else {
            // A missing id or name is skipped, so unchecking an option twice changes nothing.
            if (listener.activity.questionDateBeans[listener.index].option_id_data.contains(
                    id
                )
            ) {
                listener.activity.questionDateBeans[listener.index].option_id_data.remove(
                    id
                )
            }

            if (listener.activity.questionDateBeans[listener.index].option_name.contains(
                    name
                )
            ) {
                listener.activity.questionDateBeans[listener.index].option_name.remove(
                    name
                )
            }
        }

        // Redraws the whole list so the check states come from the updated data.
        listener.multipleChoiceQuestionAdapter.notifyDataSetChanged()
    }
}
