/*
 * A horizontally scrolling tab strip whose only child is a LinearLayout that lays the tabs out in
 * a row and paints an indicator bar along its own bottom edge. Callers can place the bar directly
 * with setIndicatorPosition. They can also drive it from a ValueAnimator update listener through
 * animateIndicatorToPosition, which interpolates both edges by the animator's progress. Either
 * way, a redraw is requested only when an edge actually changes.
 */
package com.dralerix.prescription.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * 可横向滚动的标签栏，标签下方的指示条随选中项滑动（[SlidingTabIndicator]）。
 */
class ScienceTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * HorizontalScrollView takes a single direct child, so the tabs live in this container. It is
     * added at WRAP_CONTENT width so it can grow wider than the view and scroll.
     */
    val slidingTabIndicator = SlidingTabIndicator(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(slidingTabIndicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 标签容器，自己画指示条：[indicatorLeft] 到 [indicatorRight]，高 indicatorHeight。
     */
    class SlidingTabIndicator(context: Context) : LinearLayout(context) {
        /**
         * Both edges start at -1, which draw treats as no indicator until a position is set.
         */
        var indicatorLeft = -1
            private set
        var indicatorRight = -1
            private set
        /**
         * 2 dp converted to pixels; at density 3.0 this is 6 px.
         */
        var indicatorHeight = (2 * context.resources.displayMetrics.density).toInt()
        private val paint = Paint().apply { color = Color.parseColor("#FF7F21") }

        init {
            orientation = HORIZONTAL
            // A LinearLayout without a background skips its own draw pass by default, so without
            // this draw would never run and the bar would not appear.
            setWillNotDraw(false)
        }

        fun setIndicatorPosition(left: Int, right: Int) {
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left
                indicatorRight = right
                postInvalidateOnAnimation()
            }
        }

        /**
         * 动画的一帧：按动画进度在起止位置之间插值。
         */
        fun animateIndicatorToPosition(startLeft: Int, endLeft: Int, startRight: Int, endRight: Int, animator: ValueAnimator) {
            // Example: a left edge going from 100 to 300 at fraction 0.25 gives 100 + round(50.0)
            // = 150.
            val fraction = animator.animatedFraction
            setIndicatorPosition(
                startLeft + Math.round((endLeft - startLeft) * fraction),
                startRight + Math.round((endRight - startRight) * fraction)
            )
        }

        override fun draw(canvas: Canvas) {
            // The bar is painted after super so it lies on top of the tab children.
            super.draw(canvas)
            // Skips the bar until a position has been set, and whenever the right edge is not past
            // the left.
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                canvas.drawRect(
                    indicatorLeft.toFloat(), (height - indicatorHeight).toFloat(),
                    indicatorRight.toFloat(), height.toFloat(), paint
                )
            }
        }
    }
}
