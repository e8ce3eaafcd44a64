/*
 * Sets the drawable of a RecyclerView DividerItemDecoration when it is constructed. Every
 * constructor passes through the two-argument one, which installs the library's divider_shape
 * drawable. The constructors that take a resource id then replace it with their own drawable.
 */
package com.dralerix.xbaselib.widget

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.dralerix.xbaselib.R

/**
 * 自定义的Divider分割线
 */
class MyDivider : DividerItemDecoration {
    /**
     * Defaults the orientation to vertical.
     */
    constructor(context: Context) : this(context, VERTICAL)

    constructor(context: Context, orientation: Int) : super(context, orientation) {
        val mDivider = ContextCompat.getDrawable(context, R.drawable.divider_shape)
        // Throws if the drawable resource cannot be resolved.
        setDrawable(mDivider!!)//设置divider
    }

    /**
     * The default drawable is set first, then overwritten by the drawable for id.
     */
    constructor(id: Int, context: Context) : this(context, VERTICAL) {
        val mWhiteDivider = ContextCompat.getDrawable(context, id)
        setDrawable(mWhiteDivider!!)
    }

    constructor(id: Int, context: Context, orientation: Int) : this(context, orientation) {
        val mWhiteDivider = ContextCompat.getDrawable(context, id)
        setDrawable(mWhiteDivider!!)
    }

}
