/*
 * Both TextViews are made in code, not inflated: the label wraps its text, and the value takes the
 * rest of the width, aligned to the end. orderTitle and orderValue read and write those views
 * directly, so no other field holds the text.
 */
package com.sysavan.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.sysavan.patient.R

/**
 * One row of the registration order details: a label on the left and its value on the right.
 * orderTitle is the label (app:orderTitle in the layout); orderValue is the value shown (read back, e.g., to dial the
 * phone number shown).
 */
class OrderDetailsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val tvTitle = TextView(context)
    private val tvValue = TextView(context)

    var orderTitle: String
        get() = tvTitle.text.toString()
        set(value) {
            tvTitle.text = value
        }

    var orderValue: String
        get() = tvValue.text.toString()
        set(value) {
            tvValue.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tvValue.gravity = Gravity.END
        // Width 0 with weight 1 lets the value fill whatever the label leaves.
        addView(tvValue, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        context.obtainStyledAttributes(attrs, R.styleable.OrderDetailsItemView).apply {
            // A missing app:orderTitle gives an empty label, and the typed array is recycled once
            // it has been read.
            orderTitle = getString(R.styleable.OrderDetailsItemView_orderTitle) ?: ""
            recycle()
        }
    }
}
