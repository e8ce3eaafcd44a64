/*
 * Adds one thing to RecyclerView: nested scrolling is switched off once at construction, which
 * both JvmOverloads constructors reach.
 */
package com.fh.baselib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView for lists inside scrolling pages: it does not scroll by itself, its parent does.
 */
class BaseRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = false
    }
}
