package com.dralerix.xbaselib.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 可禁止手势滑动的 ViewPager，即 com.fh.baselib.widget.NoScrollViewPager (布局中以本包名引用)
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.fh.baselib.widget.NoScrollViewPager(context, attrs)
