/*
 * Keeps a text answer's QuestionDateBean.Date in step with its field and with the counter in the
 * given item view; only afterTextChanged does any work.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.hx.chat.R
import com.hyphenate.easeui.entity.QuestionDateBean

internal class QuestionTextWatcher(
    private val bean: QuestionDateBean.Date,
    private val view: View
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // Stores the typed answer as the only option and updates the character counter
    override fun afterTextChanged(s: Editable?) {
        // Clearing first means an emptied field leaves no stored answer, rather than keeping the
        // last text.
        bean.option_id_data.clear()

        if (s == null || s.isEmpty()) {
            view.findViewById<TextView>(R.id.tvTextNum).text = "0/200"
        } else {
            bean.option_id_data.add(s.toString())
            // Typing "hello" sets the counter to "5 / 200".
            view.findViewById<TextView>(R.id.tvTextNum).text = "${s.toString().length} / 200"
        }
    }
}
