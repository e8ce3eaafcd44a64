package com.dralerix.xbaselib.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 流式布局：子 View 一行放不下时自动换行 (Material FlowLayout)
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.internal.FlowLayout(context, attrs, defStyleAttr)
