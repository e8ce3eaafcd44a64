/*
 * Forwards each frame of a ValueAnimator to a ConsultationTabLayout.SlidingTabIndicator, together
 * with the start and target left and right edges fixed when the listener was built.
 */
package com.dralerix.mdt.widget;

import android.animation.ValueAnimator;

public final class SlidingTabIndicatorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ConsultationTabLayout.SlidingTabIndicator indicator;
    private final int fromLeft;
    private final int fromRight;
    private final int toLeft;
    private final int toRight;

    public SlidingTabIndicatorAnimatorUpdateListener(ConsultationTabLayout.SlidingTabIndicator indicator, int fromLeft, int fromRight, int toLeft, int toRight) {
        this.indicator = indicator;
        this.fromLeft = fromLeft;
        this.fromRight = fromRight;
        this.toLeft = toLeft;
        this.toRight = toRight;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The four edges stay fixed for the listener's whole life, so successive calls differ only
        // in the animator's current state.
        this.indicator._lambda$animateIndicatorToPosition$0$ConsultationTabLayout$SlidingTabIndicator(this.fromLeft, this.fromRight, this.toLeft, this.toRight, animator);
    }
}
