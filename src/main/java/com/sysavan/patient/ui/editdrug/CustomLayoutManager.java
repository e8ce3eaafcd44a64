/*
 * Lays out a RecyclerView's items in two columns of fixed-height rows and scrolls them vertically
 * by hand. onLayoutChildren measures one item once, stores a content-coordinate Rect for every
 * adapter position in mItemRects, and lays out the rows around the scroll offset mSumDy.
 * scrollVerticallyBy clamps each scroll, recycles children leaving the viewport, adds rows
 * entering it from the same Rects, and then shifts every child. An edit position set by setEditPos
 * widens that item by addViewWidth and pushes its row partner aside. adjustSoftKeyboard and
 * scrollDistance read the Rects to tell callers how far to scroll.
 */
package com.sysavan.patient.ui.editdrug;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 类似GridLayoutManager, 竖向item, 2列铺满
 */
public class CustomLayoutManager extends RecyclerView.LayoutManager {

    /**
     * -2 means no item is being edited; the layout checks never match it, and clearEditPos
     * restores it.
     */
    private int editPos = -2;
    /**
     * The margins and addViewWidth come from the constructor; actualWidth and measureWidth are
     * recomputed from the current width on every layout.
     */
    private int leftMargin,rightMargin,betweenMargin,addViewWidth,measureWidth,actualWidth;

    public CustomLayoutManager(int leftMargin, int rightMargin, int betweenMargin, int addViewWidth) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.betweenMargin = betweenMargin;
        this.addViewWidth = addViewWidth;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
    }

    /*记录Item的宽高*/
    private int mItemWidth = 0;
    /**
     * Both are cached by the first layout that finds them zero, so later width changes do not
     * update them.
     */
    private int mItemHeight = 0;
    /*保存所有的Item的上下左右的偏移量信息*/
    private SparseArray<Rect> mItemRects = new SparseArray<>();

    /**
     * Only stores the value; it takes effect at the next layout or scroll pass.
     */
    public void setEditPos(int editPos) {
        this.editPos = editPos;
    }

    public void clearEditPos() {
        this.editPos = -2;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Width left for the two item columns, e.g. 1080 - 30 - 30 - 20 = 1000.
        actualWidth = getWidth() - leftMargin - rightMargin - betweenMargin;
        // Passed as widthUsed, so a child may measure up to actualWidth / 2 + addViewWidth wide,
        // e.g. 1080 - 500 - 100 = 480 used, leaving 600.
        measureWidth = getWidth() - actualWidth / 2 - addViewWidth;
        /*如果没有item, 直接返回*/
        if (getItemCount() == 0) {
            // Scrapping even when empty clears the views of items that were removed.
            detachAndScrapAttachedViews(recycler);
            return;
        }
        /*在layout之前，将所有的子View先Detach掉，放入到Scrap缓存中*/
        detachAndScrapAttachedViews(recycler);
        /*定义竖直方向的偏移量*/
        offsetY = 0;
        // Position 0 is measured only for its height, which every row then shares; the column
        // width is fixed at half of actualWidth.
        if (mItemHeight == 0 || mItemWidth == 0) {
            View itemView = recycler.getViewForPosition(0);
            measureChildWithMargins(itemView, measureWidth, 0);
            mItemWidth = actualWidth / 2;
            mItemHeight = getDecoratedMeasuredHeight(itemView);
        }
        /*初始化保存所有Item的上下左右的偏移量信息*/
        for (int i = 0; i < getItemCount(); i++) {
            // Even positions take the left column, and the ++i below pairs each with its right
            // neighbour. With 5 items of height 100, rows start at 0, 100 and 200, position 4
            // stands alone, and offsetY ends at 300.
            Rect frame = new Rect(leftMargin, offsetY, leftMargin + mItemWidth, offsetY + mItemHeight);
            mItemRects.put(i, frame);
            ++i;
            if (i < getItemCount()) {
                // The right cell ends at the right margin instead of adding mItemWidth, so it
                // absorbs the extra pixel when actualWidth is odd: 1001 gives cells of 500 and
                // 501.
                Rect frame2 = new Rect(leftMargin + mItemWidth + betweenMargin, offsetY, getWidth() - rightMargin, offsetY + mItemHeight);
                mItemRects.put(i, frame2);
            }
            offsetY += mItemHeight;
        }

        // Views to lay out: the rows that fit plus two, times two columns, e.g. viewport 950 and
        // height 100 give (9 + 2) * 2 = 22.
        int itemCount = (getVerticalSpace() / mItemHeight + 2) * 2;
        // When every row fits in the viewport, the scroll offset is reset so the list starts
        // from the top again; otherwise it is kept, at most at the list's bottom.
        if (offsetY <= getVerticalSpace()) {
            mSumDy = 0;
        } else if (mSumDy > offsetY - getVerticalSpace()) {
            mSumDy = offsetY - getVerticalSpace();
        }
        int posOffset = 0;
            /*先计算mSumDy的偏移量*/
        int position = 0;
        if (mSumDy > 0) {
            // The first item of the row at the top and how far that row is cut off, e.g. mSumDy
            // 250 and height 100 give position 4 and posOffset -50.
            position = mSumDy / mItemHeight * 2;
            posOffset = -(mSumDy % mItemHeight);
        }

        // Each pass lays out a whole row, because the body advances index and position a second
        // time.
        for (int index = 0; index < itemCount; index++, position++) {
            if (position >= getItemCount()) {
                break;
            }
            ViewGroup view = (ViewGroup) recycler.getViewForPosition(position);
            /*将View添加到RecyclerView中*/
            addView(view);
            /*对添加到RecyclerView中的View进行测量，调用measureChildWithMargins就能考虑到设置的ItemDecoration和Margin*/
            measureChildWithMargins(view, measureWidth, 0);
            // Frames are read by slot index, not by adapter position: slot 0 is the top-left cell,
            // and posOffset moves every row up by the part of the top row scrolled away. Parity
            // still matches because position starts even.
            Rect frame = mItemRects.get(index);
            /*在对应的位置上将Item布局*/
            int top = frame.top + posOffset;
            int bottom = frame.bottom + posOffset;
            // When the left item is edited, its right edge grows by addViewWidth and its partner
            // moves right by the same amount, past the right margin.
            if (position == editPos && editPos % 2 == 0) {
                layoutDecorated(view, frame.left, top, frame.right+addViewWidth, bottom);
                index++;
                position++;
                // Guards the last row when the item count is odd and keeps reads inside
                // mItemRects.
                if (index < getItemCount() && position < getItemCount()) {
                    ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(position);
                    addView(s2);
                    measureChildWithMargins(s2, measureWidth, 0);
                    Rect frame2 = mItemRects.get(index);
                    layoutDecorated(s2, frame2.left+addViewWidth, top, frame2.right+addViewWidth, bottom);
                }
            } else if (position + 1 == editPos && editPos % 2 == 1) {
                // When the right item is edited, the left item moves left by addViewWidth and the
                // right item grows leftward into the space it freed.
                layoutDecorated(view, frame.left - addViewWidth, top, frame.right - addViewWidth, bottom);
                index++;
                position++;
                if (index < getItemCount() && position < getItemCount()) {
                    ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(position);
                    addView(s2);
                    measureChildWithMargins(s2, measureWidth, 0);
                    Rect frame2 = mItemRects.get(index);
                    layoutDecorated(s2, frame2.left - addViewWidth, top, frame2.right, bottom);
                }
            } else {
                layoutDecorated(view, frame.left, top, frame.right, bottom);
                index++;
                position++;
                if (index < getItemCount() && position < getItemCount()) {
                    ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(position);
                    addView(s2);
                    measureChildWithMargins(s2, measureWidth, 0);
                    Rect frame2 = mItemRects.get(index);
                    layoutDecorated(s2, frame2.left, top, frame2.right, bottom);
                }
            }
        }
        // Upper bound for scrolling; content shorter than the viewport yields a range of zero.
        mTotalHeight = Math.max(offsetY, getVerticalSpace());
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    int offsetY = 0;
    private int mSumDy = 0;
    private int mTotalHeight = 0;

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children nothing can be placed, so the full dy is reported.
        if (getChildCount() <= 0)
            return dy;

        /*检查dy的合法值*/
        if (mSumDy + dy < 0) {
            // Keeps mSumDy within 0..mTotalHeight - viewport, e.g. mSumDy 50 and dy -80 become dy
            // -50.
            dy = -mSumDy;
        } else if (mSumDy + dy > mTotalHeight - getVerticalSpace()) {
            dy = mTotalHeight - getVerticalSpace() - mSumDy;
        }


            /*首先回收不需要显示的Item*/
        for (int i = getChildCount() - 1; i >= 0; i--) {
            // Walking backwards keeps unvisited indices valid while children are removed.
            View child = getChildAt(i);
            if (dy > 0) {
                // Tests where the child will sit after the shift by -dy at the end.
                if (getDecoratedBottom(child) - dy < 0) {
                    //当item的底部坐标滑出屏幕，将该View移除并回收
                    removeAndRecycleView(child, recycler);
                }
            } else if (dy < 0) {
                if (getDecoratedTop(child) - dy > getHeight() - getPaddingBottom()) {
                    //当item的顶部坐标滑出屏幕，将该View移除并回收
                    removeAndRecycleView(child, recycler);
                }
            }
        }

        // The viewport in content coordinates as it will be after this scroll.
        Rect displayRect = getVisibleArea(dy);
        /*接着是布局出应该显示的item*/
        if (dy >= 0) {
            // Fills downward from the item after the last child; children stay ordered top to
            // bottom, which this lookup relies on.
            int position = getPosition(getChildAt(getChildCount() - 1)) + 1;
            for (int index = position; index <= getItemCount() - 1; index++) {
                Rect frame = mItemRects.get(index);
                if (Rect.intersects(displayRect, frame)) {
                    View view = recycler.getViewForPosition(index);
                    addView(view);
                    measureChildWithMargins(view, measureWidth, 0);
                    // Uses the old mSumDy because offsetChildrenVertical below also moves the
                    // newly added views by -dy.
                    int top = frame.top - mSumDy;
                    int bottom = frame.bottom - mSumDy;
                    if (index == editPos && editPos % 2 == 0) {
                        layoutDecorated(view, frame.left, top, frame.right + addViewWidth, bottom);
                        index++;
                        if (index < getItemCount()) {
                            ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(index);
                            addView(s2);
                            measureChildWithMargins(s2, measureWidth, 0);
                            Rect frame2 = mItemRects.get(index);
                            layoutDecorated(s2, frame2.left + addViewWidth, top, frame2.right + addViewWidth, bottom);
                        }
                    } else if (index + 1 == editPos && editPos % 2 == 1) {
                        layoutDecorated(view, frame.left - addViewWidth, top, frame.right - addViewWidth, bottom);
                        index++;
                        if (index < getItemCount()) {
                            ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(index);
                            addView(s2);
                            measureChildWithMargins(s2, measureWidth, 0);
                            Rect frame2 = mItemRects.get(index);
                            layoutDecorated(s2, frame2.left - addViewWidth, top, frame2.right, bottom);
                        }
                    } else {
                        layoutDecorated(view, frame.left, top, frame.right, bottom);
                        index++;
                        if (index < getItemCount()) {
                            ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(index);
                            addView(s2);
                            measureChildWithMargins(s2, measureWidth, 0);
                            Rect frame2 = mItemRects.get(index);
                            layoutDecorated(s2, frame2.left, top, frame2.right, bottom);
                        }
                    }
                } else {
                    // Rows are stored top to bottom, so the first one outside the area ends the
                    // fill.
                    break;
                }
            }
        } else {
            // Fills upward from the row above the first child; an odd position drops to its row's
            // left item, e.g. first child 6 gives 5, then 4.
            int position = getPosition(getChildAt(0)) - 1;
            if (position % 2 != 0) {
                position--;
            }
            // With the body's index++, each pass moves up one row: 4 becomes 5, then 5 - 1 - 2 =
            // 2. At the top, -1 becomes -2 and nothing is added.
            for (int index = position; index >= 0; index--, index -= 2) {
                Rect frame = mItemRects.get(index);
                if (Rect.intersects(displayRect, frame)) {
                    View view = recycler.getViewForPosition(index);
                    // Inserting at 0 and 1 keeps the child order top to bottom, which both fill
                    // branches read.
                    addView(view, 0);
                    measureChildWithMargins(view, measureWidth, 0);
                    int top = frame.top - mSumDy;
                    int bottom = frame.bottom - mSumDy;
                    if (index == editPos && editPos % 2 == 0) {
                        layoutDecorated(view, frame.left, top, frame.right + addViewWidth, bottom);
                        index++;
                        ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(index);
                        addView(s2, 1);
                        measureChildWithMargins(s2, measureWidth, 0);
                        Rect frame2 = mItemRects.get(index);
                        layoutDecorated(s2, frame2.left + addViewWidth, top, frame2.right + addViewWidth, bottom);
                    } else if (index + 1 == editPos && editPos % 2 == 1) {
                        layoutDecorated(view, frame.left - addViewWidth, top, frame.right - addViewWidth, bottom);
                        index++;
                        ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(index);
                        addView(s2, 1);
                        measureChildWithMargins(s2, measureWidth, 0);
                        Rect frame2 = mItemRects.get(index);
                        layoutDecorated(s2, frame2.left - addViewWidth, top, frame2.right, bottom);
                    } else {
                        layoutDecorated(view, frame.left, top, frame.right, bottom);
                        index++;
                        ViewGroup s2 = (ViewGroup) recycler.getViewForPosition(index);
                        addView(s2, 1);
                        measureChildWithMargins(s2, measureWidth, 0);
                        Rect frame2 = mItemRects.get(index);
                        layoutDecorated(s2, frame2.left, top, frame2.right, bottom);
                    }
                } else {
                    break;
                }
            }
        }

        // mSumDy and the child positions change together, after layout, so the new views land at
        // frame.top minus the new offset.
        mSumDy += dy;
        offsetChildrenVertical(-dy);
        log();
        // Reporting less than requested tells RecyclerView the list hit an edge.
        return dy;
    }

    public void log() {
    }

    private Rect getVisibleArea(int dy) {
        // The vertical bounds are shifted by the pending offset so they match the stored Rects.
        return new Rect(getPaddingLeft(), getPaddingTop() + mSumDy + dy, getWidth() + getPaddingRight(), getVerticalSpace() + mSumDy + dy);
    }

    public int adjustSoftKeyboard(int position, int softInputHeight) {
        if (position >= 0 && position < mItemRects.size()
        ) {
            // Item bottom minus the space left above a keyboard, e.g. bottom 900, mSumDy 100,
            // viewport 1000 and keyboard 400 give 800 - 600 = 200 pixels hidden.
            int bottom = mItemRects.get(position).bottom;
            int pitch = bottom - mSumDy - (getVerticalSpace() - softInputHeight);
            return pitch;
        }
        // An out-of-range position is returned unchanged, so -1 gives -1.
        return position;
    }

    public int scrollDistance(int position) {
        if (position >= 0 && position < mItemRects.size()) {
            // Scroll offset that puts the item's bottom at the viewport's bottom, e.g. 1300 - 1000
            // = 300; items already in the first screen give 0.
            int sd = mItemRects.get(position).bottom - getVerticalSpace();
            return Math.max(sd, 0);
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CustomLayoutManager{" +
                "offsetY=" + offsetY +
                ", mSumDy=" + mSumDy +
                ", mTotalHeight=" + mTotalHeight +
                '}';
    }
}
