/*
 * Switches the background of the layoutBlanks row inside the given item view, highlighted while
 * the field has focus and plain when it loses focus; unlike the other focus listeners, it never
 * scrolls.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.view.View
import android.widget.LinearLayout

import com.hx.chat.R

internal class QuestionFocusListener(private val view: View) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.findViewById<LinearLayout>(R.id.layoutBlanks)
                    .setBackgroundResource(R.drawable.bg_inquiry_question_yes)
        } else {
            view.findViewById<LinearLayout>(R.id.layoutBlanks)
                    .setBackgroundResource(R.drawable.bg_condition_description)
        }
    }
}
