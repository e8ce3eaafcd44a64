/*
 * A phone number field that forces the phone keyboard and caps the text at 13 characters. A
 * watcher replaces the whole text with its formatted form whenever the two differ. A flag stops
 * that replacement from re-entering the watcher, and getPhoneText strips the spaces again for
 * callers.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Phone number field: shows the number grouped 3-4-4 with spaces (138 1234 5678, 13 characters);
 * [getPhoneText] gives the number without spaces.
 */
class ZpPhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        filters = arrayOf(InputFilter.LengthFilter(13))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The s.replace below fires this watcher again. The flag makes that nested call
                // return at once.
                if (formatting) return
                val formatted = com.dralerix.prescription.widget.ZpPhoneEditText.format(s.toString())
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }

    /**
     * A null text gives "" rather than null.
     */
    fun getPhoneText(): String = text?.toString()?.replace(" ", "") ?: ""
}
