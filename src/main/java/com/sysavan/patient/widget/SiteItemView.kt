/*
 * The row holds one EditText made in code, with the id edt_value, a single line and all the width
 * that is left. Its hint is read from android:hint on the row itself.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import com.sysavan.patient.R

/**
 * One input row of the consignee address form: an EditText (R.id.edt_value) whose hint comes from
 * android:hint; getItemValue returns what was typed, trimmed.
 */
class SiteItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val edtValue: EditText = EditText(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Only android:hint is requested, so index 0 is that attribute; a missing hint gives null,
        // and no hint shows.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        edtValue.hint = a.getString(0)
        a.recycle()
        edtValue.id = R.id.edt_value
        edtValue.maxLines = 1
        edtValue.setSingleLine(true)
        edtValue.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        addView(edtValue)
    }

    /**
     * The value is trimmed, so input of only spaces returns an empty string.
     */
    fun getItemValue(): String = edtValue.text.toString().trim()
}
