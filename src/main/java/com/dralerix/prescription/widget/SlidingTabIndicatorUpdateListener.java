/*
 * Relays every frame of a ValueAnimator to a tab indicator, passing four fixed edge positions
 * along with the animator so the indicator can place itself between its start and end edges.
 */
package com.dralerix.prescription.widget;

import android.animation.ValueAnimator;

public final class SlidingTabIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    
    private final ScienceTabLayout.SlidingTabIndicator indicator;
    
    /**
     * These edges are captured once at construction and reused unchanged on every frame.
     */
    private final int startLeft, startRight, endLeft, endRight;

    public SlidingTabIndicatorUpdateListener(ScienceTabLayout.SlidingTabIndicator indicator, int startLeft, int startRight, int endLeft, int endRight) {
        this.indicator = indicator;
        this.startLeft = startLeft;
        this.startRight = startRight;
        this.endLeft = endLeft;
        this.endRight = endRight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        indicator.animateIndicatorToPosition(startLeft, startRight, endLeft, endRight, animator);
    }
}
