/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a
 * layout around one content view. Pulling the content down past the header starts a refresh
 * (OnRefreshListener), pulling its end up past the footer starts a load-more (OnLoadMoreListener);
 * finishRefresh()/finishLoadMore() put the content back. The header is a ClassicsHeader unless
 * setRefreshHeader() gives another; the footer is a line of text.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private final TextView footer;
    private RefreshState headerState = RefreshState.None;
    private boolean loading;
    private boolean noMoreData;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    /**
     * Starts true here; the library's default for over-scroll drag is false.
     */
    private boolean enableOverScrollDrag = true;
    private boolean enableOverScrollBounce = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final int triggerHeight;
    private float downY;
    private float lastY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 not dragging
    private View scrollTarget;
    private float offset; // > 0 header pulled out, < 0 footer pulled out
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setMinHeight(triggerHeight);
        setRefreshHeader(new ClassicsHeader(context));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        header.onStateChanged(this, RefreshState.None, headerState);
        applyOffset();
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** Whether the content may be dragged when neither refresh nor load-more would start. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Whether a fling that hits the top or end of the content makes it bounce; kept only, this layout never bounces. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || headerState == RefreshState.Refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (headerState == RefreshState.Refreshing) {
            setHeaderState(RefreshState.RefreshFinish);
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            updateFooter();
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        updateFooter();
        return this;
    }

    private void startRefresh() {
        setHeaderState(RefreshState.Refreshing);
        animateTo(Math.max(triggerHeight, header.getView().getHeight()));
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        updateFooter();
        animateTo(-Math.max(triggerHeight, footer.getHeight()));
        loadMoreListener.onLoadMore(this);
    }

    private void setHeaderState(RefreshState state) {
        if (state != headerState) {
            RefreshState old = headerState;
            headerState = state;
            header.onStateChanged(this, old, state);
        }
    }

    private void updateFooter() {
        if (loading) {
            footer.setText("正在加载...");
        } else if (noMoreData) {
            footer.setText("没有更多数据了");
        } else {
            footer.setText(offset <= -triggerHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    private boolean busy() {
        return headerState == RefreshState.Refreshing || loading;
    }

    private boolean canPullDown() {
        return !busy() && (enableRefresh || enableOverScrollDrag) && !scrollTarget.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        boolean loadable = enableLoadMore && !noMoreData && loadMoreListener != null;
        return !busy() && (loadable || enableOverScrollDrag) && !scrollTarget.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return watchForDrag(ev);
    }

    /** Records the touch-down and, once the finger moves past the slop, which way the content is pulled. */
    private boolean watchForDrag(MotionEvent ev) {
        if (!isEnabled() || getContent() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                scrollTarget = findScrollTarget(getContent(), ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0 && scrollTarget != null && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && canPullDown()) {
                        dragDirection = 1;
                    } else if (dy < 0 && canPullUp()) {
                        dragDirection = -1;
                    }
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) {
            // touches no child took (an empty list, say) come here directly
            int action = ev.getActionMasked();
            if (watchForDrag(ev) || action == MotionEvent.ACTION_DOWN && isEnabled() && getContent() != null) {
                return true;
            }
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float next = offset + (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                // The pull grows linearly and stops at three trigger heights; the library damps
                // the pull and limits it by default to 2.5 times the header height.
                float max = 3f * triggerHeight;
                offset = dragDirection > 0 ? Math.max(0, Math.min(next, max)) : Math.min(0, Math.max(next, -max));
                if (dragDirection > 0 && enableRefresh) {
                    setHeaderState(offset >= triggerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                updateFooter();
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (direction > 0 && enableRefresh && offset >= triggerHeight) {
                    startRefresh();
                } else if (direction < 0 && enableLoadMore && !noMoreData && loadMoreListener != null
                        && offset <= -triggerHeight) {
                    startLoadMore();
                } else {
                    if (direction > 0 && enableRefresh) {
                        setHeaderState(RefreshState.None);
                    }
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
            if (offset == 0 && headerState == RefreshState.RefreshFinish) {
                setHeaderState(RefreshState.None);
            }
        });
        animator.start();
    }

    /** Places the header above and the footer below the content, both moved with it by the offset. */
    private void applyOffset() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setTranslationY(offset - header.getView().getHeight());
        }
        footer.setTranslationY(offset + footer.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
        updateFooter();
    }

    /** The first child that is neither the header nor the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != footer && (header == null || child != header.getView())) {
                return child;
            }
        }
        return null;
    }

    /** The scrolling view under the touch point inside the content, or the content itself. */
    private static View findScrollTarget(View view, float x, float y) {
        if (scrolls(view) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        Rect hit = new Rect();
        float cx = x - view.getLeft() - view.getTranslationX();
        float cy = y - view.getTop() - view.getTranslationY();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            child.getHitRect(hit);
            if (child.getVisibility() == View.VISIBLE && hit.contains((int) cx, (int) cy)) {
                View found = findScrollTarget(child, cx, cy);
                if (scrolls(found)) {
                    return found;
                }
            }
        }
        return view;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView;
    }
}
