/*
 * Lays RecyclerView items out in two columns, even positions on the left and odd on the right,
 * advancing one row per pair, and can widen one item by expandWidth while shifting its row
 * neighbour. onLayoutChildren chooses a starting position (a pending scrollToPosition target, the
 * current first child on a relayout, or 0), computes the column width, scraps all children and
 * calls fillLayout. Scrolling goes through scrollBy, which asks fillStart or fillEnd how far it
 * may move, lays new rows through fill and layoutChunk, offsets the children and recycles those
 * pushed past an edge. fill, layoutChunk and nextView share mCurrentPosition, mFillAnchor and
 * mFillDirection, so all three are set before each fill starts.
 */
package com.dralerix.prescription.widget

import android.graphics.PointF
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

private const val TAG = "HerbalLayoutManager"

//是否显示LOG
private const val ISLOG = true

/**
 * itemMargin is the gap at each outer edge, centerInterval is subtracted once from the width
 * between the two columns, expandWidth is the extra width an expanded item gets, and
 * changeDrawingOrder enables the reversed drawing order set in onAttachedToWindow.
 */
class HerbalLayoutManager @JvmOverloads constructor(
    private val orientation: Int = VERTICAL,
    private val reverseLayout: Boolean = false,
    private val changeDrawingOrder: Boolean = true,
    private val itemMargin: Int = 2,
    private val expandWidth: Int = 2,
    private val centerInterval: Int = 2
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    // 当前正在显示的item ，无则：-2
    var expandPosition = -2

    // 默认 0 位置进行填充
    var emptyPosition = 0

    // 不包括中间距离、和 margin 的宽度
    // 默认 item 宽度为一半 宽度 - 中间间隔 除 2
    var mItemWidth: Int = 2

    // 需要展开的宽度 = mItemWidth + 需要扩展的宽度
    var mExpandItemWidth: Int = 2 + expandWidth

    /**
     * Next adapter position nextView will fetch; fill stops once it leaves the range 0 until
     * itemCount.
     */
    private var mCurrentPosition = 0
    /**
     * Positions of the first and last attached child, recorded after each fill that is not a
     * measuring pass; NO_POSITION (-1) until then, and scrollToPosition does nothing while either
     * is unset.
     */
    private var mStartPosition = -1
    private var mEndPosition = -1

    /**
     * Offset reapplied after a relayout that keeps the current window: the first child's start
     * coordinate, read before the children are scrapped and consumed once by fixScrollOffset.
     */
    private var mFixOffset = 0
    // 移动的距离
    private var mLastScrollDelta = 0

    // 待滚动到的索引，无则 -1
    private var mPendingScrollPosition = -1

    // 需要剔除的 view 集合
    private val mOutChildren = HashSet<View>()

    // 填充的起点
    private var mFillAnchor = 0

    // 填充方向
    private var mFillDirection = FILL_END_TO_START

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        log("onLayoutChildren")
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // Pre-layout passes are skipped entirely; only the real pass lays out children.
        if (state.isPreLayout) {
            return
        }
        // 布局发生了改变，所以需要把之前的状态还原
        mFillDirection = if (reverseLayout) FILL_END_TO_START else FILL_START_TO_END

        // A pending scrollToPosition target wins over keeping the current window; with neither,
        // the layout restarts at position 0.
        if (isScrollToCase()) {
            mCurrentPosition = mPendingScrollPosition
            calcLayoutDirectionByScrollToPosition()
        } else if (isKeyBoardCase()) {
            // 键盘弹出：被子 View 获取焦点
            mCurrentPosition = getBeginFillPosition()
            // Must be read here, before detachAndScrapAttachedViews below removes the children it
            // measures. E.g. with no top padding, a first child at -120 is laid again at 0 and
            // fixScrollOffset scrolls by 120 to put it back at -120.
            mFixOffset = getFixOffset()
        } else {
            mCurrentPosition = 0
        }

        // Computed before filling because layoutChunk's column helpers read it. E.g. width 1000,
        // no padding, itemMargin 2, centerInterval 2: (1000 - 4 - 2) / 2 = 497, and the expanded
        // width is 499.
        mItemWidth = (width - paddingLeft - paddingRight - itemMargin * 2 - centerInterval) / 2
        mExpandItemWidth = mItemWidth + expandWidth

        // 将所有 item 移除并放入 scrap 集合
        detachAndScrapAttachedViews(recycler)

        fillLayout(recycler, state)
    }

    /**
     * Chooses the fill side relative to the window shown before this layout: without
     * reverseLayout, a target at or past the last shown position is filled upward from the end
     * edge so it lands there, and one at or before the first is filled downward from the start.
     * When both hold, the second check wins; a target inside the window keeps the default
     * direction.
     */
    private fun calcLayoutDirectionByScrollToPosition() {
        if (reverseLayout) {
            if (mPendingScrollPosition >= mStartPosition) {
                mFillDirection = FILL_START_TO_END
            }
            if (mPendingScrollPosition <= mEndPosition) {
                mFillDirection = FILL_END_TO_START
            }
        } else {
            if (mPendingScrollPosition >= mEndPosition) {
                mFillDirection = FILL_END_TO_START
            }
            if (mPendingScrollPosition <= mStartPosition) {
                mFillDirection = FILL_START_TO_END
            }
        }
    }

    private fun isScrollToCase(): Boolean = mPendingScrollPosition != RecyclerView.NO_POSITION

    private fun isKeyBoardCase(): Boolean {
        // This is true after any scroll, or once a fill has recorded both edge positions, while an
        // attached child still within the data gives the position to start from. In that case a
        // relayout keeps the current window instead of jumping back to position 0.
        return childCount != 0 && getBeginFillPosition() < itemCount && (mLastScrollDelta != 0 || (mStartPosition != RecyclerView.NO_POSITION && mEndPosition != RecyclerView.NO_POSITION))
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        mPendingScrollPosition = RecyclerView.NO_POSITION
    }

    override fun canScrollHorizontally(): Boolean = orientation == HORIZONTAL

    override fun canScrollVertically(): Boolean = orientation == VERTICAL

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {

        if (orientation == VERTICAL) {
            return 0
        }

        return scrollBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (orientation == HORIZONTAL) {
            return 0
        }

        return scrollBy(dy, recycler, state)
    }

    /**
     * Returns how much was actually scrolled: fillScroll decides the amount and fills the gap,
     * children then move by its negative, and recycling follows the sign of the requested delta.
     * The consumed amount is stored for isKeyBoardCase.
     */
    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {

        if (childCount == 0 || delta == 0) {
            return 0
        }

        val consume = fillScroll(delta, recycler, state)

        offsetChildren(-consume)

        recycleChildren(delta, recycler)

        mLastScrollDelta = consume
        return consume
    }

    /**
     * Ignored when there are no children, the position is out of range, or no window has been
     * recorded yet; otherwise the target is stored and applied in the next onLayoutChildren.
     */
    override fun scrollToPosition(position: Int) {
        if (childCount == 0 || position < 0 || position > itemCount - 1) {
            return
        }

        if (mStartPosition == RecyclerView.NO_POSITION || mEndPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (mStartPosition <= mPendingScrollPosition && mEndPosition >= mPendingScrollPosition) {
            return
        }

        mPendingScrollPosition = position
        requestLayout()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller = LinearSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0) {
            return null
        }

        // Without reverseLayout a target before the first child gives -1, toward the start (e.g.
        // first child 10, target 3); reverseLayout flips the sign.
        val direction =
            if (targetPosition < getPosition(getChildAt(0)!!) != reverseLayout) -1 else 1
        return if (orientation == HORIZONTAL) {
            PointF(direction.toFloat(), 0f)
        } else {
            PointF(0f, direction.toFloat())
        }
    }

    /**
     * Adds children from mCurrentPosition at mFillAnchor until abs(available) is used up or
     * positions run out, charging space only when a row is completed, so both items of a row cost
     * one row height.
     */
    private fun fill(
        available: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // The requested amount is returned unchanged unless the items run out before the space is
        // filled (see the end of this method).
        val start = available

        var remainingSpace = abs(available)
        while (remainingSpace > 0 && hasMore(state)) {
            val child = nextView(recycler)

            // Filling toward the start inserts at index 0, so child order matches on-screen order
            // from start to end, which the recycle walks and the start/end view helpers rely on.
            if (mFillDirection == FILL_START_TO_END) {
                addView(child)
            } else {
                addView(child, 0)
            }

            // 测量
            measureChildWithMargins(child, 0, 0)

            // 布局
            layoutChunk(child)

            // Toward the end a row is complete after its right item (the next position is even);
            // toward the start, after its left item (the next position is odd). E.g. filling down
            // from 0: item 0 costs nothing, item 1 costs the row.
            if (mFillDirection == FILL_END_TO_START) {
                if (!isLeftItem(mCurrentPosition)) {
                    remainingSpace -= getItemSpace(child)
                }
            } else {
                if (isLeftItem(mCurrentPosition)) {
                    remainingSpace -= getItemSpace(child)
                }
            }

        }

        if (!state.isMeasuring) {
            calcStartEndPosition()
        }
        logChildrenPosition(recycler)
        // The items ran out: only the distance the last laid child reaches past the edge is
        // returned, so a scroll near the end stops at the last item instead of moving past it.
        if (remainingSpace > 0 && childCount != 0) {
            // E.g. 100 requested and the last child ends at 1030 with the end edge at 1000: 30 is
            // returned.
            return if (mFillDirection == FILL_START_TO_END) minOf(start, getDecoratedEnd(getEndView()) - getEnd())
            else maxOf(start, getDecoratedStart(getStartView()) - getStart())
        }
        return start
    }

    /**
     * Places one child at mFillAnchor along the scroll axis, then moves the anchor by the child's
     * size once its row is complete, using the same rule as fill.
     */
    private fun layoutChunk(child: View) {
        var left: Int
        val top: Int
        var right: Int
        val bottom: Int

        if (orientation == HORIZONTAL) {
            if (mFillDirection == FILL_END_TO_START) {
                right = mFillAnchor
                left = mFillAnchor - getItemWidth(child)
            } else {
                left = mFillAnchor
                right = mFillAnchor + getItemWidth(child)
            }
            top = paddingTop
            bottom = top + getItemHeight(child) - paddingBottom
        } else {
            if (mFillDirection == FILL_END_TO_START) {
                bottom = mFillAnchor
                top = mFillAnchor - getItemHeight(child)
            } else {
                top = mFillAnchor
                bottom = mFillAnchor + getItemHeight(child)
            }
            left = paddingLeft
            right = left + getItemWidth(child)
        }

        // 横向位置由 item 所在列决定
        left = getItemViewLeft(mCurrentPosition - mFillDirection)
        // Left and right are always replaced by the column helpers; only top and bottom keep the
        // values computed above. Without reverseLayout, nextView has already moved
        // mCurrentPosition by mFillDirection, so subtracting it recovers the child's own position:
        // fetching 4 downward leaves 5, and 5 - 1 = 4.
        right = getItemViewRight(mCurrentPosition - mFillDirection)
        layoutDecorated(child, left, top, right, bottom)

        if (mFillDirection == FILL_END_TO_START) {
            if (!isLeftItem(mCurrentPosition)) {
                mFillAnchor -= getItemSpace(child)
            }
        } else {
            if (isLeftItem(mCurrentPosition)) {
                mFillAnchor += getItemSpace(child)
            }
        }
    }

    private fun fillLayout(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        mFillAnchor = calcAnchorCoordinate()
        fill(getTotalSpace(), recycler, state)
        fixScrollOffset(recycler, state)
    }

    private fun fixScrollOffset(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (mFixOffset != 0) {
            scrollBy(-mFixOffset, recycler, state)
            mFixOffset = 0
        }
    }

    // 填充的起点
    private fun calcAnchorCoordinate(): Int {
        return if (orientation == HORIZONTAL) {
            if (mFillDirection == FILL_START_TO_END) paddingLeft else width - paddingRight
        } else {
            if (mFillDirection == FILL_START_TO_END) paddingTop else height - paddingBottom
        }
    }

    /**
     * A positive delta reveals content past the end and a negative one past the start; the
     * direction is set first because fill and resetCurrentPosition read it.
     */
    private fun fillScroll(
        delta: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return if (delta > 0) {
            mFillDirection = FILL_START_TO_END
            fillEnd(delta, recycler, state)
        } else {
            mFillDirection = FILL_END_TO_START
            fillStart(delta, recycler, state)
        }
    }

    // 填充顶部的可用空间
    private fun fillStart(
        delta: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val child = getStartView()
        // If the first child stays entirely before the start edge after the move, no gap opens and
        // the whole delta is allowed.
        if (getDecoratedEnd(child) - delta < getStart()) {
            return delta
        }
        val start = getDecoratedStart(child)
        val firstPosition = getPosition(child)

        // 已经到顶了
        if (firstPosition == getFirstPosition(state) && start - delta >= getStart()) {
            return start - getStart()
        }

        // Without reverseLayout this makes the position just before the first child the next one
        // fetched, laid from that child's start edge.
        resetCurrentPosition(firstPosition)
        mFillAnchor = start

        return fill(delta, recycler, state)
    }

    // 填充底部的可用空间
    private fun fillEnd(
        delta: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val child = getEndView()

        if (getDecoratedStart(child) - delta > getEnd()) {
            return delta
        }

        val end = getDecoratedEnd(child)
        val currentPosition = getPosition(child)

        // 已经到底了
        if (currentPosition == getLastPosition(state) && end - delta <= getEnd()) {
            return end - getEnd()
        }

        resetCurrentPosition(currentPosition)
        mFillAnchor = end

        return fill(delta, recycler, state)
    }

    // 重置当前这一行的开始填充位置
    private fun resetCurrentPosition(position: Int) {
        mCurrentPosition = if (reverseLayout) {
            position - mFillDirection
        } else {
            position + mFillDirection
        }
    }

    private fun getFirstPosition(state: RecyclerView.State): Int {
        return if (reverseLayout) state.itemCount - 1 else 0
    }

    private fun getLastPosition(state: RecyclerView.State): Int {

        return if (reverseLayout) 0 else state.itemCount - 1
    }

    private fun recycleChildren(consume: Int, recycler: RecyclerView.Recycler) {
        if (childCount == 0 || consume == 0) {
            return
        }

        if (consume > 0) {
            recycleStart()
        } else {
            recycleEnd()
        }

        recycleOutChildren(recycler)
    }

    // 回收顶部的所有View
    private fun recycleStart() {
        // Walks from the start and stops at the first child still reaching past the start edge;
        // removal happens later so indices do not shift during the walk.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val end = getRecycleStartEdge(child!!)
            if (end > getStart()) {
                break
            }
            mOutChildren.add(child)
        }
    }

    // 回收底部的所有View
    private fun recycleEnd() {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            val start = getRecycleEndEdge(child!!)
            if (start < getEnd()) {
                break
            }
            mOutChildren.add(child)
        }
    }

    private fun getRecycleStartEdge(child: View): Int {
        return if (orientation == HORIZONTAL) getDecoratedRight(child) else getDecoratedBottom(
            child
        )
    }

    private fun getRecycleEndEdge(child: View): Int {
        return if (orientation == HORIZONTAL) getDecoratedLeft(child) else getDecoratedTop(child)
    }

    private fun recycleOutChildren(recycler: RecyclerView.Recycler) {
        for (child in mOutChildren) {
            removeAndRecycleView(child, recycler)
        }
        mOutChildren.clear()
    }

    private fun hasMore(state: RecyclerView.State): Boolean {
        return mCurrentPosition >= 0 && mCurrentPosition < state.itemCount
    }

    private fun getTotalSpace(): Int {
        return if (orientation == HORIZONTAL) {
            width - paddingLeft - paddingRight
        } else {
            height - paddingTop - paddingBottom
        }
    }

    private fun calcStartEndPosition() {
        if (childCount == 0) {
            return
        }
        mStartPosition = getPosition(getStartView())
        mEndPosition = getPosition(getEndView())
    }

    private fun offsetChildren(amount: Int) {
        if (orientation == HORIZONTAL) {
            offsetChildrenHorizontal(amount)
        } else {
            offsetChildrenVertical(amount)
        }
    }

    /**
     * Fetches the view for mCurrentPosition, then advances it one step in the fill direction,
     * reversed when reverseLayout is set.
     */
    private fun nextView(recycler: RecyclerView.Recycler): View {
        val view = recycler.getViewForPosition(mCurrentPosition)

        log("mfillDirection:${mFillDirection}----> $reverseLayout")
        if (reverseLayout) {
            mCurrentPosition -= mFillDirection
        } else {
            mCurrentPosition += mFillDirection
        }
        return view
    }

    private fun getItemWidth(child: View): Int {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams

        return getDecoratedMeasuredWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin
    }

    private fun getItemHeight(child: View): Int {
        val layoutParams = child.layoutParams as RecyclerView.LayoutParams

        return getDecoratedMeasuredHeight(child) + layoutParams.topMargin + layoutParams.bottomMargin
    }

    private fun getItemSpace(child: View): Int {
        return if (orientation == HORIZONTAL) getItemWidth(child) else getItemHeight(child)
    }

    private fun getStart(): Int {
        return if (orientation == HORIZONTAL) paddingLeft else paddingTop
    }

    private fun getEnd(): Int {
        return if (orientation == HORIZONTAL) {
            width - paddingRight
        } else {
            height - paddingBottom
        }
    }

    private fun getDecoratedStart(child: View): Int {
        return if (orientation == HORIZONTAL) getDecoratedLeft(child) else getDecoratedTop(child)
    }

    private fun getDecoratedEnd(child: View): Int {
        return if (orientation == HORIZONTAL) getDecoratedRight(child) else getDecoratedBottom(child)
    }

    private fun getStartView(): View {
        return getChildAt(0)!!
    }

    private fun getChildStartPosition(): Int {
        return getPosition(getStartView())
    }

    private fun getEndView(): View {
        return getChildAt(childCount - 1)!!
    }

    private fun getChildEndPosition(): Int {
        return getPosition(getEndView())
    }

    /**
     * With reverseLayout the last child's position is used, otherwise the first child's.
     */
    private fun getBeginFillPosition(): Int {
        return if (reverseLayout) getChildEndPosition() else getChildStartPosition()
    }

    private fun getFixOffset(): Int {
        if (childCount == 0) {
            return 0
        }
        return if (reverseLayout) getDecoratedEnd(getEndView()) - getEnd() else getDecoratedStart(
            getStartView()
        )
    }

    private fun logDebug(msg: String) {
        Log.d("StackLayoutManager", msg)
    }

    private fun logChildren(recycler: RecyclerView.Recycler) {
        logDebug("childCount = $childCount -- scrapSize = ${recycler.scrapList.size}")
    }

    private fun logChildrenPosition(recycler: RecyclerView.Recycler) {
        val sb = StringBuilder()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            sb.append(getPosition(child!!))
            sb.append(",")
        }
        logDebug("child position == $sb")
    }

    private fun logOutChildren() {
        val sb = StringBuilder()
        for (child in mOutChildren) {
            sb.append(getPosition(child))
            sb.append(",")
        }
        logDebug("out children == $sb")
    }

    /**
     * Child i is drawn at step childCount - 1 - i, so lower-indexed children are drawn last and
     * appear on top where they overlap.
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)

        if (changeDrawingOrder) {

            // 需要设置自定义的绘制顺序才能生效
            view.setChildDrawingOrderCallback { childCount, i -> childCount - 1 - i }

        }
    }

    // 获取item view 的 Left
    private fun getItemViewLeft(pos: Int): Int {
        // Shifted placement applies only when expandPosition is at least 0 and emptyPosition
        // equals neither it nor the next position. With width 1000, itemMargin 2, expandWidth 2
        // and mItemWidth 497: for expandPosition 4, item 5 starts at 504; for expandPosition 5,
        // item 5 starts at 499 and item 4 at 0; other items start at 2 or 502. Unshifted, left
        // items start at 2 and right ones at 1000 - 2 - 497 = 501.
        return if (expandedItem() && !isExpanded()) {
            // 存在展开的需要收缩的 item
            if (isLeftItem(expandPosition)) {
                if (expandPosition + 1 == pos) {
                    width / 2 + itemMargin + expandWidth
                } else if (isLeftItem(pos)) {
                    itemMargin
                } else {
                    width / 2 + itemMargin
                }
            } else {
                if (expandPosition == pos) {
                    width - itemMargin - mItemWidth - expandWidth
                } else if (expandPosition - 1 >= 0 && expandPosition - 1 == pos) {
                    -expandWidth + if (isLeftItem(pos)) itemMargin else width - itemMargin - mItemWidth
                } else {
                    if (isLeftItem(pos)) {
                        itemMargin
                    } else {
                        width / 2 + itemMargin
                    }
                }
            }

        } else {
            if (isLeftItem(pos)) itemMargin else width - itemMargin - mItemWidth
        }
    }

    // 获取item view 的 Right
    private fun getItemViewRight(pos: Int): Int {
        // Right edges matching getItemViewLeft, same numbers: for expandPosition 4, item 4 ends at
        // 500 and item 5 at 1000; for expandPosition 5, item 4 ends at 497 and item 5 at 998;
        // other shifted items end at 498 or 998, and unshifted ones at 499 or 998.
        return if (expandedItem() && !isExpanded()) {

            if (isLeftItem(expandPosition)) {
                when (expandPosition) {
                    pos -> {
                        width / 2 - itemMargin + expandWidth
                    }

                    pos - 1 -> {
                        (if (isLeftItem(pos)) itemMargin + mItemWidth else width - itemMargin) + expandWidth
                    }

                    else -> {
                        (if (isLeftItem(pos)) width / 2 else width) - itemMargin
                    }
                }


            } else {
                when (expandPosition) {
                    pos + 1 -> {
                        (if (isLeftItem(pos)) itemMargin + mItemWidth else width - itemMargin) - expandWidth
                    }

                    pos -> {
                        if (isLeftItem(pos)) itemMargin + mItemWidth else width - itemMargin
                    }

                    else -> {
                        (if (isLeftItem(pos)) width / 2 else width) - itemMargin
                    }
                }

            }

        } else {
            if (isLeftItem(pos)) itemMargin + mItemWidth else width - itemMargin
        }
    }

    /**
     * Negative positions count as left, which covers the -1 reached when a fill toward the start
     * passes position 0.
     */
    private fun isLeftItem(pos: Int): Boolean = (if (pos < 0) true else pos % 2 == 0)

    private fun expandedItem(): Boolean = expandPosition >= 0

    private fun isExpanded(): Boolean = expandPosition + 1 == emptyPosition || expandPosition == emptyPosition

    fun closeExpandedView() {
    }

    /**
     * Both return the edges recorded by the last non-measuring fill, not values recomputed from
     * the current children.
     */
    fun findFirstVisibleItemPosition(): Int = mStartPosition

    fun findLastVisibleItemPosition(): Int = mEndPosition

    private fun log(str: String) {
        log(str, null)
    }

    private fun log(str: String, recycler: RecyclerView.Recycler?) {
        Log.e("HerbalLayoutManager", "$str------------------>childCount = $childCount -- scrapSize = ${recycler?.scrapList?.size ?: "null"}")
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1

        const val FILL_END_TO_START = -1
        const val FILL_START_TO_END = 1
    }

}
