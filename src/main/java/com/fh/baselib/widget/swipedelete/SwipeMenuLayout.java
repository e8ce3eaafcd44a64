/*
 * Lays children side by side, content first and menu items beyond its right edge, and reveals the
 * menu by scrolling the whole layout, so scrollX runs from 0 (closed) to menuWidth (open).
 * onMeasure computes menuWidth, onInterceptTouchEvent decides when a horizontal drag takes over
 * from the children, and onTouchEvent follows the finger and snaps on release. expand and
 * quickClose jump there without animation.
 */
package com.fh.baselib.widget.swipedelete;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a swipe menu: the first child is the content (full width), the children after it
 * form the menu on the right, revealed by swiping left; released past half it opens, else closes.
 * setSwipeEnable(false) turns swiping off (the row then behaves as its content).
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels a finger must move before a drag counts as a swipe.
     */
    private final int touchSlop;
    /**
     * Sum of the menu children's widths, recomputed on every measure; it bounds scrollX.
     */
    private int menuWidth = 0;
    private float downX = 0f;
    private float lastX = 0f;
    private boolean dragging = false;
    private boolean swipeEnable = true;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Closing here keeps the row from staying open once swiping is off.
        if (!swipeEnable) {
            quickClose();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                // The content is measured with the parent's specs and sets the row's height.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Menu items take their own width and exactly the content's height, e.g. two 80 px
                // buttons give menuWidth 160.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The row is as wide as the content alone; the menu lies outside its bounds until scrolled
        // in.
        int width = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point counts; past the slop the gesture
                // is taken from the children and the parent list is told not to intercept it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // While false, the children keep receiving the events.
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX by the distance moved, e.g. scrollX 0,
                // lastX 300, x 280 gives 20; the result is clamped to 0..menuWidth.
                int x = (int) (getScrollX() + (lastX - event.getX()));
                scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu: with menuWidth 160, scrollX 90 opens fully and 70
                // closes.
                if (getScrollX() > menuWidth / 2) expand(); else quickClose();
                dragging = false;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }

    public void expand() {
        scrollTo(menuWidth, 0);
    }

    public void quickClose() {
        scrollTo(0, 0);
    }
}
