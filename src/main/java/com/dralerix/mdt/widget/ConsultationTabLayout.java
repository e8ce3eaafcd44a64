/*
 * Scroll view whose inner SlidingTabIndicator draws a bar under the tabs between two x positions.
 * Those positions come through setIndicatorPosition, either directly or frame by frame from a
 * ValueAnimator.
 */
package com.dralerix.mdt.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 会诊页签栏：页签横排，选中页签下方的指示条随动画滑到目标位置。
 */
public class ConsultationTabLayout extends HorizontalScrollView {

    public ConsultationTabLayout(Context context) {
        this(context, null);
    }

    public ConsultationTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 页签容器，画出指示条。
     */
    public class SlidingTabIndicator extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private int indicatorLeft = -1;
        private int indicatorRight = -1;

        SlidingTabIndicator(Context context) {
            super(context);
            // LinearLayout does not draw itself by default, so without this the draw override
            // below would be skipped.
            setWillNotDraw(false);
        }

        void setIndicatorPosition(int left, int right) {
            // Redraws only when an edge moves, so repeated frames with equal positions cost
            // nothing; -1 on both edges means no bar.
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left;
                indicatorRight = right;
                postInvalidateOnAnimation();
            }
        }

        /** One animation frame: the edges move from (fromLeft, fromRight) to (toLeft, toRight). */
        public final void _lambda$animateIndicatorToPosition$0$ConsultationTabLayout$SlidingTabIndicator(
                int fromLeft, int fromRight, int toLeft, int toRight, ValueAnimator animator) {
            float fraction = animator.getAnimatedFraction();
            // Each edge is interpolated linearly and rounded: from 10 to 30 at fraction 0.5 gives
            // 10 + round(10) = 20.
            setIndicatorPosition(fromLeft + Math.round(fraction * (toLeft - fromLeft)),
                    fromRight + Math.round(fraction * (toRight - fromRight)));
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // The bar is 4 px high at the bottom edge and is drawn after the children, over them;
            // an unset or empty span draws nothing.
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                canvas.drawRect(indicatorLeft, getHeight() - 4, indicatorRight, getHeight(), indicatorPaint);
            }
        }
    }
}
