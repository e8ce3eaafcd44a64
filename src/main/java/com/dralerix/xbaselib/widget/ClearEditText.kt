package com.dralerix.xbaselib.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 带清除按钮的输入框，即 com.fh.baselib.widget.ClearEditText (布局中以本包名引用)
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : com.fh.baselib.widget.ClearEditText(context, attrs, defStyleAttr)
