/*
 * Formats an ID card number while it is typed. A watcher passes the whole text to format, which
 * drops every space and puts one before the 7th and the 15th character. The result is written back
 * only when it differs from the text. A flag stops that write-back from re-entering the watcher,
 * and getIdCardText strips the spaces again for callers.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * ID card number field: shows the 18 characters grouped 6-8-4 with spaces (110101 19900101 123X);
 * [getIdCardText] gives the number without spaces.
 */
class ZpIdCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var formatting = false

    init {
        // The limit of 20 is the 18 characters plus the two spaces that format inserts.
        filters = arrayOf(InputFilter.LengthFilter(20))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The s.replace below fires this watcher again. The flag makes that inner call
                // return at once, so formatting runs only once per edit.
                if (formatting) return
                val formatted = format(s.toString())
                // Text that is already grouped formats to itself, so only an edit that moves a
                // group boundary causes a rewrite.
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
    fun getIdCardText(): String = text?.toString()?.replace(" ", "") ?: ""

    companion object {
        @JvmStatic
        fun format(input: String): String {
            // Spaces are dropped first, so formatted or half-formatted text is regrouped from
            // scratch. For example, "1101011" becomes "110101 1", and six or fewer characters come
            // back with no space.
            val chars = input.replace(" ", "")
            val sb = StringBuilder()
            for (i in chars.indices) {
                if (i == 6 || i == 14) sb.append(' ')
                sb.append(chars[i])
            }
            return sb.toString()
        }
    }
}
