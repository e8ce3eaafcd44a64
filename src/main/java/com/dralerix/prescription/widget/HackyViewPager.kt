/*
 * Both touch entry points wrap the parent call. When the exception is caught, the event is
 * reported as neither intercepted nor consumed, so paging skips that event.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 图片浏览用的 ViewPager：缩放手势中多指触摸会让 ViewPager 抛 IllegalArgumentException（pointerIndex
 * out of range），这里吞掉，当作不拦截。
 */
class HackyViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Returning false here tells the parent the event was not handled.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
