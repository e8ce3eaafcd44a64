/*
 * Each count field of an ArrangeClassTimesBean gets its own watcher. After an edit, the watcher
 * copies the text into the chosen field, recomputes total_number with getTotalCount and shows it
 * in etTotal.
 */
package com.sysavan.patient.ui.workbench.arrange

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.sysavan.patient.bean.ArrangeClassTimesBean

/**
 * The type selects the field that is updated: 1 number, 2 inside_number, 3 re_inside_number, 4
 * third_party_number. Any other value updates only the total.
 */
class ClassTimesCountWatcher(
    private val etView: EditText,
    private val type: Int,
    private val bean: ArrangeClassTimesBean,
    private val etTotal: TextView
) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        // Only typing in the focused field writes to the bean, so filling the field from code
        // changes nothing.
        if (etView.hasFocus()) {
            when (type) {
                1 -> {
                    // The text is stored as typed, as a string, with no parsing; an empty field
                    // stores an empty string, and getTotalCount later has to cope with that.
                    bean.number = etView.text.toString()
                }
                2 -> {
                    bean.inside_number = etView.text.toString()
                }
                3 -> {
                    bean.re_inside_number = etView.text.toString()
                }
                4 -> {
                    bean.third_party_number = etView.text.toString()
                }
            }
            // The total is recomputed after every edit and shown in etTotal, so the bean and the
            // label stay in step.
            bean.total_number = bean.getTotalCount().toString()
            etTotal.text = bean.total_number
            // This keeps the cursor at the end after the total label is updated.
            etView.setSelection(etView.text.length)
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

    }

}
