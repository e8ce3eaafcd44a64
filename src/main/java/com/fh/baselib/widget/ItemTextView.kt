/*
 * Builds a two-part row in code: a label on the left, filled once from the android:text attribute
 * of the XML tag, and a value on the right that callers change through setItemTextValue. Padding
 * and text sizes are scaled for the screen density.
 */
package com.fh.baselib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Settings row: the label given as android:text on the left and a value (setItemTextValue) on the
 * right.
 */
class ItemTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tvName = TextView(context)
    private val tvValue = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 15 dp in pixels, e.g. 45 px at density 3.0.
        val pad = (15 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        // Reads only android:text from the tag, so a row without it gets a null label; the typed
        // array must be recycled once read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        tvName.text = a.getText(0)
        a.recycle()
        tvName.setTextColor(Color.parseColor("#262626"))
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvValue.setTextColor(Color.parseColor("#8C8C8C"))
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvValue.gravity = Gravity.END
        // Zero width with weight 1 gives the label all the space the value leaves, which pushes
        // the value to the right edge.
        addView(tvName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvValue, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setItemTextValue(value: String?) {
        tvValue.text = value
    }
}
