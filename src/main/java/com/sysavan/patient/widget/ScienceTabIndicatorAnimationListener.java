/*
 * Relays each ValueAnimator frame to a ScienceTabLayout.SlidingTabIndicator together with four
 * edge values fixed when the listener is built: the left edge's start and end and the right edge's
 * start and end. Because those values never change, each distinct indicator move needs its own
 * listener instance.
 */
package com.sysavan.patient.widget;

import android.animation.ValueAnimator;

import com.dralerix.prescription.widget.ScienceTabLayout;

public final class ScienceTabIndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final ScienceTabLayout.SlidingTabIndicator indicator;
    private final int startLeft;
    private final int endLeft;
    private final int startRight;
    private final int endRight;

    public ScienceTabIndicatorAnimationListener(final ScienceTabLayout.SlidingTabIndicator tabIndicator, int startLeft,
                                                int endLeft, int startRight, int endRight) {
        this.indicator = tabIndicator;
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startRight = startRight;
        this.endRight = endRight;
    }

    /**
     * Invoked by the animator once per frame; the fixed start and end values are sent unchanged
     * each time, along with the animator that drives them.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        indicator.animateIndicatorToPosition(this.startLeft, this.endLeft, this.startRight, this.endRight, animator);
    }
}
