/*
 * A phone-number field that keeps its text grouped as three, four and four digits. It does this by
 * rewriting the whole text after every edit, and phoneText returns the digits without spaces. The
 * watcher and format share the formatting flag so the rewrite does not recurse.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 手机号输入框：按 3-4-4 加空格显示（138 1234 5678，共 13 位），[phoneText] 取不带空格的号码。
 */
class ZpPhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * True while afterTextChanged is replacing the text, so the nested callback that replace fires
     * returns at once.
     */
    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        // 13 allows 11 digits plus the two spaces that format inserts.
        filters = arrayOf(InputFilter.LengthFilter(13))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val formatted = format(s.toString())
                // Comparing first skips the replace, and the callback it would fire, when the text
                // is already formatted.
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }

    val phoneText: String
        get() = text?.toString()?.replace(" ", "") ?: ""

    companion object {
        @JvmStatic
        fun format(input: String): String {
            // Spaces are stripped first, so formatting already formatted text gives the same
            // string; other characters are kept. Example: 13812345678 becomes 138 1234 5678, and
            // 1381 becomes 138 1.
            val digits = input.replace(" ", "")
            val sb = StringBuilder()
            for (i in digits.indices) {
                if (i == 3 || i == 7) sb.append(' ')
                sb.append(digits[i])
            }
            return sb.toString()
        }
    }
}
