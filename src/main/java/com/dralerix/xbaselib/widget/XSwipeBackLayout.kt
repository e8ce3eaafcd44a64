/*
 * attachToActivity moves the window's content view under this layout, so every drag goes through
 * one ViewDragHelper. Touches reach the helper only while swipeBack is on. The helper captures the
 * content only for drags that start at the left edge and keeps it between 0 and width. On release
 * it settles the content out or back, with computeScroll running the settle frame by frame.
 * Reaching the right edge finishes the activity.
 */
package com.dralerix.xbaselib.widget

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * 侧滑返回：包住页面内容，从左边缘向右拖过 1/3 宽度时关闭页面
 */
class XSwipeBackLayout(context: Context) : FrameLayout(context) {

    private var activity: Activity? = null
    private var content: View? = null
    private var swipeBack = true

    /**
     * Lazy because the callback refers to dragHelper itself and to the view's width.
     */
    private val dragHelper: ViewDragHelper by lazy { ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            swipeBack && child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId)

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, width)

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Release speed is ignored. With width 1080 the threshold is 360, so letting go at 400
            // slides the page out and letting go at 300 slides it back.
            val finish = releasedChild.left > width / 3
            dragHelper.settleCapturedViewAt(if (finish) width else 0, 0)
            invalidate()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // width > 0 stops a zero-width layout, where left 0 already equals width, from
            // finishing. The exit animation is turned off because the content has already slid
            // away.
            if (left >= width && width > 0) {
                activity?.finish()
                activity?.overridePendingTransition(0, 0)
            }
        }
    }).apply { setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT) } }

    /**
     * 把 Activity 的内容视图放进本布局，再把本布局放回 DecorView
     */
    fun attachToActivity(activity: Activity) {
        this.activity = activity
        val decor = activity.window.decorView as ViewGroup
        val decorChild = decor.getChildAt(0)
        // The content must leave the decor view before addView, since a view can have only one
        // parent.
        decor.removeView(decorChild)
        addView(decorChild)
        content = decorChild
        decor.addView(this)
    }

    fun setSwipeBack(swipeBack: Boolean) {
        this.swipeBack = swipeBack
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        swipeBack && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeBack) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }
}
