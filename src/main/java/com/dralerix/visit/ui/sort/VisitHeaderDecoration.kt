/*
 * Draws group headers for a list backed by an XBaseGroupBindingAdapter. getItemOffsets reserves
 * headerHeight above each row for which isItemHeader is true, and onDraw paints a background band
 * and the group name into that gap. Both steps do nothing for other adapters or while the adapter
 * shows its empty view, so offsets and drawing stay in step.
 */
package com.dralerix.visit.ui.sort

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.visit.R
import com.dralerix.xbaselib.adapter.XBaseGroupBindingAdapter

/**
 * 分组标题：每组首行上方留出标题栏，写出该组的 groupName（如排序时间段）
 */
class VisitHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    /**
     * 32 dp in pixels, for example 96 at density 3.0.
     */
    private val headerHeight = (32 * density).toInt()
    private val bgPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.color_F5F5F5) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.base_text_65)
        textSize = 13 * density
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? XBaseGroupBindingAdapter<*, *> ?: return
        // Views being removed or not yet bound report NO_POSITION and get no offset.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || adapter.isEmptyView()) return
        outRect.top = if (adapter.isItemHeader(position)) headerHeight else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? XBaseGroupBindingAdapter<*, *> ?: return
        if (adapter.isEmptyView()) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !adapter.isItemHeader(position)) continue
            // The band ends where the row begins, inside the gap reserved by getItemOffsets.
            val bottom = child.top.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), bottom - headerHeight, (parent.width - parent.paddingRight).toFloat(), bottom, bgPaint)
            // Treats the text size as the glyph height to center it. With a 96 px band and 39 px
            // text at density 3.0, the baseline sits 28.5 px above the row top.
            val baseline = bottom - (headerHeight - textPaint.textSize) / 2
            // A null group name is drawn as empty text, leaving only the background band.
            c.drawText(adapter.getGroupName(position) ?: "", parent.paddingLeft + 12 * density, baseline, textPaint)
        }
    }
}
