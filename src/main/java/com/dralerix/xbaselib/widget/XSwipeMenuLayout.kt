package com.dralerix.xbaselib.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 列表项侧滑菜单，即 com.fh.baselib.widget.swipedelete.SwipeMenuLayout (布局中以本包名引用)
 */
class XSwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.fh.baselib.widget.swipedelete.SwipeMenuLayout(context, attrs, defStyleAttr)
