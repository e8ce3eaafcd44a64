/*
 * When mIsIntercept is set, this layout claims every touch stream before its children see it;
 * otherwise LinearLayout's default interception applies.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * 可拦截子 View 触摸的 LinearLayout：[mIsIntercept] 为 true 时触摸由本布局处理（整行点击），
 * 子 View（如输入框）收不到。
 */
class CustomLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var mIsIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return mIsIntercept || super.onInterceptTouchEvent(ev)
    }
}
