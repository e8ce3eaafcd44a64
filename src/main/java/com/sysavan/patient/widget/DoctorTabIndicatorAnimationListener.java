/*
 * Forwards each frame of a ValueAnimator to a DoctorTabLayout.SlidingTabIndicator, passing the
 * start and end left and right edges captured at construction together with the animator. The
 * edges are final, so moving the indicator between a different pair of positions needs a new
 * listener registered on the animator.
 */
package com.sysavan.patient.widget;

import android.animation.ValueAnimator;

import com.fh.baselib.widget.DoctorTabLayout;

public final class DoctorTabIndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final DoctorTabLayout.SlidingTabIndicator indicator;
    private final int startLeft;
    private final int endLeft;
    private final int startRight;
    private final int endRight;

    public DoctorTabIndicatorAnimationListener(
            final DoctorTabLayout.SlidingTabIndicator tabIndicator,
            final int startLeft, final int endLeft,
            final int startRight, final int endRight) {
        this.indicator = tabIndicator;
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startRight = startRight;
        this.endRight = endRight;
    }

    /**
     * ValueAnimator calls this on every animation frame; the same four edges go out on each call,
     * and only the animator's own state differs between calls.
     */
    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        indicator.animateIndicatorToPosition(startLeft, endLeft, startRight, endRight, animator);
    }
}
