/*
 * onSizeChanged forwards each qualifying height change to the listener set with
 * setOnSizeChangedListenner, passing whether the layout shrank and its new size.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells a listener when the soft keyboard opens or closes, judged by its
 * own height: shrinking means the keyboard came up, growing back means it went away.
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    /**
     * There is at most one listener; a later set replaces it, and null turns reporting off.
     */
    private OnSizeChangedListenner onSizeChangedListenner;

    public InputMethodRelativeLayout(Context context) {
        super(context);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListenner listener) {
        this.onSizeChangedListenner = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only height changes at an unchanged width are reported, and the first layout, where oldh
        // is 0, is skipped. For example, 1800 to 1100 reports true, and 1100 back to 1800 reports
        // false.
        if (onSizeChangedListenner != null && oldw == w && oldh != 0 && h != oldh) {
            onSizeChangedListenner.onSizeChange(h < oldh, w, h);
        }
    }

    public interface OnSizeChangedListenner {
        /**
         * @param flag true when the keyboard is shown, false when it is hidden
         */
        void onSizeChange(boolean flag, int w, int h);
    }
}
