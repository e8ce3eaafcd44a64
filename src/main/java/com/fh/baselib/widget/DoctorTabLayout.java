/*
 * Keeps an ordered list of Tab objects whose FrameLayout views sit in an inner LinearLayout row
 * that also draws the selection indicator. Every selection path, a tab click, select, addTab or
 * removeTabAt, goes through selectTab, which updates the views' selected state, moves the
 * indicator and notifies listeners. The two nested listener classes connect the tabs and a
 * ViewPager in each direction.
 */
package com.fh.baselib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs (usually custom views, one per doctor) with an indicator under the selected one.
 * Selecting a tab tells the OnTabSelectedListeners; a tab that is selected again is reported as
 * reselected. MODE_FIXED shares the width between the tabs, MODE_SCROLLABLE lets them scroll.
 */
public class DoctorTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * The scroll view's only child; tab views go into it, not into this class.
     */
    private final SlidingTabIndicator slidingTabIndicator;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Null when nothing is selected, e.g. before the first addTab or after removeAllTabs.
     */
    private Tab selectedTab;
    private int mode = MODE_FIXED;

    public DoctorTabLayout(Context context) {
        this(context, null);
    }

    public DoctorTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretching the row to the visible width gives fixed-mode weights the full width to
        // share.
        setFillViewport(true);
        slidingTabIndicator = new SlidingTabIndicator(context);
        // A ColorDrawable has no intrinsic size, so onDraw draws it 2 dp tall across the whole
        // tab.
        slidingTabIndicator.indicator = new ColorDrawable(Color.parseColor("#1890FF"));
        addView(slidingTabIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(@NonNull Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        // position is the list index; the tab must not already be in a layout, since its view can
        // have only one parent.
        tab.position = tabs.size();
        tabs.add(tab);
        slidingTabIndicator.addView(tab.view, tabLayoutParams());
        if (setSelected) {
            tab.select();
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return mode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void removeTabAt(int position) {
        Tab removed = tabs.remove(position);
        slidingTabIndicator.removeViewAt(position);
        // Later tabs move down by one so position keeps matching the list index.
        for (int i = position; i < tabs.size(); i++) {
            tabs.get(i).position = i;
        }
        if (removed == selectedTab) {
            // Clearing selectedTab first makes selectTab see a change, so listeners get
            // onTabSelected for the neighbour but no onTabUnselected for the removed tab.
            selectedTab = null;
            if (!tabs.isEmpty()) {
                // The tab before the removed one takes the selection: removing selected tab 2 of
                // four selects tab 1; removing tab 0 selects the former tab 1, now at 0.
                selectTab(tabs.get(Math.max(0, position - 1)));
            }
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        slidingTabIndicator.removeAllViews();
        selectedTab = null;
        // A zero-width indicator is skipped by onDraw; listeners are not told of the cleared
        // selection.
        slidingTabIndicator.setIndicatorPosition(0, 0);
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    /**
     * Drawable drawn under the selected tab (a blue bar until one is set).
     */
    public void setSelectedTabIndicator(int drawableRes) {
        slidingTabIndicator.indicator = ContextCompat.getDrawable(getContext(), drawableRes);
        // A positive intrinsic height sets the bar's thickness and a positive intrinsic width a
        // centred width in onDraw.
        slidingTabIndicator.invalidate();
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabLayoutParams());
        }
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    /**
     * A null tab with nothing selected ends silently in the reselect branch with no callbacks.
     */
    void selectTab(Tab tab) {
        Tab current = selectedTab;
        if (current == tab) {
            if (current != null) {
                // Looping backwards by index lets a listener remove itself during its callback
                // without skipping another.
                for (int i = listeners.size() - 1; i >= 0; i--) listeners.get(i).onTabReselected(tab);
            }
            return;
        }
        if (current != null) {
            current.view.setSelected(false);
            // The old tab is unselected before selectedTab changes, so during onTabUnselected it
            // still reports isSelected.
            for (int i = listeners.size() - 1; i >= 0; i--) listeners.get(i).onTabUnselected(current);
        }
        // Set before listeners run: when a ViewPagerOnTabSelectedListener turns the pager and a
        // TabLayoutOnPageChangeListener reports the page back, select finds this tab already
        // selected and ends as a reselect.
        selectedTab = tab;
        // setSelected on a ViewGroup passes the state to its children, so selectors in the custom
        // view follow it.
        tab.view.setSelected(true);
        // Before the first layout the view's edges are still 0, so the indicator stays hidden
        // until onLayout reads them again.
        slidingTabIndicator.moveIndicatorTo(tab.view);
        for (int i = listeners.size() - 1; i >= 0; i--) listeners.get(i).onTabSelected(tab);
    }

    /**
     * One tab: its custom view (or text) inside the tab row.
     */
    public static class Tab {
        private final DoctorTabLayout parent;
        final FrameLayout view;
        private View customView;
        private CharSequence text;
        int position = -1;

        Tab(DoctorTabLayout parent) {
            this.parent = parent;
            view = new FrameLayout(parent.getContext());
            view.setOnClickListener(v -> select());
        }

        @Nullable
        public View getCustomView() {
            return customView;
        }

        @NonNull
        public Tab setCustomView(@Nullable View customView) {
            this.customView = customView;
            view.removeAllViews();
            if (customView != null) {
                // A view can have only one parent, so it is detached from any previous one first.
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            this.text = text;
            // A TextView is built only while no custom view is set; the text is stored either way,
            // and a later setCustomView replaces that TextView.
            if (customView == null) {
                TextView tv = new TextView(view.getContext());
                tv.setText(text);
                tv.setGravity(Gravity.CENTER);
                view.removeAllViews();
                view.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Keeps the selected tab in step with a ViewPager's page.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final DoctorTabLayout tabLayout;

        public TabLayoutOnPageChangeListener(DoctorTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Turns the ViewPager to the page of the selected tab.
     */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /**
     * The row that holds the tab views and draws the indicator between indicatorLeft and
     * indicatorRight at its bottom.
     */
    public class SlidingTabIndicator extends LinearLayout {
        Drawable indicator;
        private int indicatorLeft = 0;
        private int indicatorRight = 0;
        /**
         * The selected tab view, kept so onLayout can re-read its edges.
         */
        private View target;

        SlidingTabIndicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default; this turns drawing on for the indicator.
            setWillNotDraw(false);
        }

        void setIndicatorPosition(int left, int right) {
            indicatorLeft = left;
            indicatorRight = right;
            invalidate();
        }

        void moveIndicatorTo(View tabView) {
            target = tabView;
            setIndicatorPosition(tabView.getLeft(), tabView.getRight());
        }

        /**
         * Places the indicator between its start and end edges at the animator's fraction.
         */
        public void animateIndicatorToPosition(int startLeft, int endLeft, int startRight, int endRight,
                                               ValueAnimator animator) {
            float f = animator.getAnimatedFraction();
            // Each edge moves linearly: fraction 0.25 from left 0 to 200 places it at 50.
            setIndicatorPosition(startLeft + Math.round(f * (endLeft - startLeft)),
                    startRight + Math.round(f * (endRight - startRight)));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (target != null) {
                // Re-reading the target after each layout keeps the indicator under the tab when
                // widths change, e.g. after setTabMode or adding a tab.
                setIndicatorPosition(target.getLeft(), target.getRight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (indicator == null || indicatorRight <= indicatorLeft) return;
            int height = indicator.getIntrinsicHeight() > 0 ? indicator.getIntrinsicHeight()
                    : (int) (2 * getResources().getDisplayMetrics().density);
            int width = indicator.getIntrinsicWidth();
            int left = indicatorLeft;
            int right = indicatorRight;
            // A drawable narrower than the tab is centred: tab 100 to 300 with width 40 gives 180
            // to 220; a wider or size-less one spans the whole tab, on the row's bottom edge.
            if (width > 0 && width < right - left) {
                left = (indicatorLeft + indicatorRight - width) / 2;
                right = left + width;
            }
            indicator.setBounds(left, getHeight() - height, right, getHeight());
            indicator.draw(canvas);
        }
    }
}
