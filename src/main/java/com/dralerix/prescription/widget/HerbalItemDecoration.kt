/*
 * Gives every item equal padding on all sides: space 24 yields 12 per side, and an odd space such
 * as 25 also yields 12 because of integer division.
 */
package com.dralerix.prescription.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 中药编辑器两列药品之间的间距：每个子项四周留 space 的一半，相邻两项合起来正好一个 space。
 */
class HerbalItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
