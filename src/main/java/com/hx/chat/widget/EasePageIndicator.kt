/*
 * Keeps a row of small selectable bar Views in step with a page count and marks one of them as the
 * current page. setup grows or shrinks the list and the child views together, so indicators[i]
 * stays the child at index i. setItemChecked then clears the previous bar's selected state and
 * sets the new one, and the drawable selector shows the difference.
 */
package com.hx.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.hx.chat.R
import com.dralerix.common.utils.DisplayUtils

class EasePageIndicator : LinearLayout {

    companion object {
        val TAG = "PageIndicator"
    }

    private var indicators = ArrayList<View>()

    var checkedPosition: Int = 0
        private set

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    constructor(context: Context, attributeSet: AttributeSet, defStyleRes: Int) : super(context, attributeSet, defStyleRes) {}


    /**
     * Negative counts are treated as 0, which removes every indicator.
     */
    fun setup(num: Int) {
        var number = num
        if (number < 0) {
            number = 0
        }
        val childCount = indicators.size
        val delta = number - childCount

        if (delta > 0) {
            for (n in 0 until delta) {
                indicators.add(createIndicator())
            }
        } else {
            // Remove surplus indicators, starting from the last one
            val start = childCount - 1
            // Removal runs down to index end, the new count. For example, 5 indicators and
            // setup(2) give delta -3, start 4 and end 2, removing 4, 3 and 2. When delta is 0,
            // start is below end and nothing is removed.
            val end = childCount + delta
            if (start >= end) {
                var position = start
                while (true) {
                    indicators.removeAt(position)
                    removeViewAt(position)

                    if (position == end) {
                        return
                    }
                    position--
                }
            }
        }

    }

    fun setItemChecked(position: Int) {
        // Positions outside the current indicators are ignored, and checkedPosition is left
        // unchanged.
        if (position >= this.indicators.size || position < 0) {

        } else {
            // checkedPosition can exceed the list after setup has shrunk it, so the old bar is
            // cleared only while it is still in range.
            if (this.checkedPosition > -1 && this.checkedPosition < this.indicators.size) {
                this.indicators[this.checkedPosition].isSelected = false
            }

            this.checkedPosition = position
            this.indicators[position].isSelected = true
        }
    }

    private fun createIndicator(): View {
        val imageView = View(context)
        val layoutParams = ViewGroup.LayoutParams(DisplayUtils.dp2px(context, 16f), DisplayUtils.dp2px(context, 4f))
        imageView.layoutParams = layoutParams
        imageView.background = context.resources.getDrawable(R.drawable.em_indicator_selector)
        addView(imageView)
        // After addView, LinearLayout has swapped the plain params for its own margin-aware type,
        // which is why the cast and the margins come after adding.
        val layoutParams2 = imageView.layoutParams as MarginLayoutParams
        val dp2px = DisplayUtils.dp2px(context, 5f)
        layoutParams2.setMargins(dp2px, 0, dp2px, 0)
        imageView.requestLayout()
        return imageView
    }
}
