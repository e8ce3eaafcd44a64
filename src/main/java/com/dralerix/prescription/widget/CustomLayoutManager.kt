/*
 * Lays out RecyclerView items in two columns: even positions fill the left half and odd positions
 * the right half, and a row ends after its odd item. A full layout starts from the first visible
 * item, or from a position requested by scrollToPosition, fills one screen, then shifts the
 * children back to the old offset. Each scroll first adds views on the incoming side through fill,
 * then shifts every child, then recycles the views that have left the screen. Child order always
 * follows adapter position, and fill and recycle depend on that.
 */
package com.dralerix.prescription.widget

import android.graphics.PointF
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import androidx.recyclerview.widget.RecyclerView.State
import java.util.HashSet
import kotlin.math.abs

class CustomLayoutManager : RecyclerView.LayoutManager(), ScrollVectorProvider {
    /**
     * -1 means no jump is pending. scrollToPosition sets it, the next layout starts from it, and
     * onLayoutCompleted clears it.
     */
    private var mPendingPosition = -1
    private var mCurrentPosition = 0
    /**
     * The horizontal inset in pixels on both sides of each item within its half. With width 1000
     * and margin 20, a left item spans 20..480 and a right item spans 520..980.
     */
    var itemMargin: Int = 20

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: Recycler?, state: State?) {
        if (null == recycler || null == state) return
        layoutChunk(recycler, state)
    }

    private fun layoutChunk(recycler: Recycler, state: State) {
        layoutVertical(recycler, state)
    }

    private fun layoutVertical(recycler: Recycler, state: State) {
        val parentHeight = height - paddingTop - paddingBottom
        var anchorPos = 0
        var anchorTop = 0
        var canDetach = false
        if (childCount > 0) {
            //当前布局已经有呈现的view，获取第一个可见item位置
            val anchorView = getChildAt(0)
            // The anchor is the first attached child, which by child order is the lowest visible
            // position.
            anchorPos = getPosition(anchorView!!)
            //记录第一个可见item的top，布局完成后据此恢复偏移
            anchorTop = getDecoratedTop(getChildAt(0)!!)
            canDetach = true
        }
        //有待定的滚动位置时，从该位置开始布局
        if (mPendingPosition != -1) anchorPos = mPendingPosition
        // If the data has shrunk below the anchor, layout restarts from position 0 with no offset.
        if (anchorPos >= state.itemCount) {
            anchorPos = 0
            anchorTop = 0
        }
        // All views are detached into scrap and then fetched again by position, so views that are
        // still needed are reused rather than inflated.
        detachAndScrapAttachedViews(recycler)
        var top = 0  // 第一个子view的top
        var remainHeight = parentHeight // 当前剩余的高度
        var currentPosition = anchorPos // 当前view在数据中的下标

        //从起始位置逐个摆放item，直到填满一屏
        while (remainHeight > 0 && currentPosition < state.itemCount) {
            val view: View = recycler.getViewForPosition(currentPosition)
            addView(view)
            val getItemViewLeft: Int = getItemViewLeft(currentPosition)
            val getItemViewRight: Int = getItemViewRight(currentPosition)
            // Children default to MATCH_PARENT width, so passing everything outside the column
            // span as widthUsed makes each child measure exactly its span. With width 1000, margin
            // 20 and no padding, the span is 460 and widthUsed is 540.
            measureChildWithMargins(view, width - (getItemViewRight - getItemViewLeft) - paddingLeft - paddingRight, 0)
            val bottom: Int = top + getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(view, getItemViewLeft, top, getItemViewRight, bottom)

            // 子view占的高度
            if(!isLeftItem(currentPosition)){//右侧item摆放完后才换到下一行
                top = bottom
                remainHeight -= getDecoratedMeasuredHeight(view)
            }
            Log.d("CUSTOMLAYOUTMANAGER", "当前top的值：$top")

            currentPosition++
        }

        if (canDetach) {
            //恢复布局前第一个item的偏移
            offsetChildrenVertical(anchorTop)
        }
    }

    /**
     * 可以竖直滑动么
     */
    override fun canScrollVertically(): Boolean {
        return true
    }

    /**
     * Positive dy moves the content up to reveal later positions. The returned distance is what
     * was actually consumed, and it is smaller than dy at an end of the list.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: Recycler?, state: State?): Int {
        if (recycler == null || state == null) return 0
        // New views are added before the offset so they move together with the existing ones.
        val travel = fill(dy, recycler)
        offsetChildrenVertical(-travel) //移动容器内的item
        // Recycling runs after the offset, so visibility is judged from the scrolled positions.
        recycle(travel, recycler)
        return travel
    }

    /**
     * When scrolling down the list, it scans from the first child forward and stops at the first
     * one whose bottom is still below 0. When scrolling up, it scans from the last child backward
     * and stops at the first one whose top is above the height. Views are collected first and
     * removed afterwards, because removing them during the indexed scan would shift the indices.
     */
    private fun recycle(dy: Int, recycler: Recycler) {
        //要回收移除出去屏幕的View
        val scraps: MutableSet<View> = HashSet()
        val finalChildCount: Int = childCount
        if (dy > 0) { //需要回收当前屏幕，上越界的View
            for (i in 0 until finalChildCount) {
                Log.e("aabbeeff", "i---" + i)
                val child: View = getChildAt(i)!!
                //bottom<=0表示当前的view已经完全划出了屏幕
                var bottom = getDecoratedBottom(child)
                if (bottom > 0) { //没有Scroll出去，后面的View不再回收
                    break
                } else {
                    scraps.add(child)
                }
            }
        }
        if (dy < 0) { //回收当前屏幕，下越界的View
            for (i in finalChildCount - 1 downTo 0) {
                Log.e("aabbeeff", "i---" + i)
                val child: View = getChildAt(i)!!
                val top =
                    getDecoratedTop(
                        child
                    )
                if (top < height) { //如果当前的top<height，
                    //说明当前的view还在屏幕内，不进行回收
                    break
                } else {
                    scraps.add(child)
                }
            }
        }

        val iterator: Iterator<View> = scraps.iterator()
        while (iterator.hasNext()) {
            val scrap: View = iterator.next()
            removeAndRecycleView(scrap, recycler)
        }
        scraps.clear()
    }

    /**
     * 填充 -dy、dy这个范围的itemView
     *
     * @param dy
     * @param recycler
     * @return 实际滑动的距离
     */
    private fun fill(dy: Int, recycler: Recycler): Int {
        // Works out how far a scroll may go and adds any rows needed to cover that distance. New
        // views go below the last child when dy > 0 and above the first child when dy < 0.
        val absDy: Int
        var top = 0
        var bottom = 0
        absDy = abs(dy)
        //当前布局的childCount
        val finalChildCount: Int = childCount
        //当前滑动方向，在屏幕的最后一个itemView
        var anchorView: View? = null
        var anchorPos = -1
        var fillSpace = absDy
        if (dy > 0) {
            anchorView = getChildAt(finalChildCount - 1)
            if (anchorView == null) return dy
            anchorPos = getPosition(anchorView)
            //从最后一个item的底部开始向下填充
            top = getDecoratedBottom(anchorView)
            bottom = top
            //接下来的一个填补的目标position
            anchorPos += 1

            Log.e("aabbddccff", "---______-->anchorBottom:$bottom")

            //说明当前的达到了最后一项item的场景，可以进行不让滑动了
            if (anchorPos >= itemCount && (bottom - absDy) < height) {
                val travel: Int = (bottom - height).coerceAtLeast(0)
                return travel
            } else if (bottom - absDy > height) {
                //没有填补的空间了
                return dy
            }
        } else if (dy < 0) {
            anchorView = getChildAt(0)
            if (anchorView == null) return dy
            anchorPos = getPosition(anchorView)
            //从第一个item的顶部开始向上填充
            top = getDecoratedTop(anchorView)
            bottom = top
            //接下来的一个填补的目标position
            anchorPos -= 1

            Log.e("aabbddccff", "______________-______-->anchorBottom:$bottom")

            //说明当前的达到了第一项item的场景，可以进行不让滑动了
            if (anchorPos < 0 && (top + absDy) > 0) {
                val travel: Int = top
                return travel
            } else if (top + absDy < 0) {
                //没有填补的空间了
                return dy
            }
        }

        /**
         * 在滑动方向上逐个填充itemView，直到填满滑动距离或没有更多的item。
         * anchorPos记录的是下一个需要填充的position。
         */
        while (fillSpace > 0) {
            val childCount: Int = itemCount
            if (anchorPos < 0 || childCount <= anchorPos) break
            val scrap: View = recycler.getViewForPosition(anchorPos)
            Log.e("aabbddccff", "----->anchorTop:" + anchorPos + "<=========" + height)
            //addChild
            if (dy > 0) { //向上滑动，从底部填补
                addView(scrap)
            } else { //向下滑动，从顶部填补
                // Index 0 keeps the child order sorted by position, so getChildAt(0) remains the
                // topmost view.
                addView(scrap, 0)
            }
            //measureChildWithMargins这个方法计算实际的可用width/height时，就会自动去除decorationInsets所占的空间了；
            //而measureChild这个方法计算实际的可用width/height时，就要自己去除decorationInsets所占的空间
            measureChild(scrap, width - (getItemViewRight(anchorPos) - getItemViewLeft(anchorPos)) - paddingLeft - paddingRight, 0)
            if (dy > 0) { //向上滑动，从底部填补
                bottom = top + getDecoratedMeasuredHeight(scrap)
            } else { //向下滑动，从顶部填补
                // When filling upward, bottom stays at the current row's bottom and top is taken
                // from the item's height.
                top = bottom - getDecoratedMeasuredHeight(scrap)
            }
            val getItemViewLeft: Int = getItemViewLeft(anchorPos)
            val getItemViewRight: Int = getItemViewRight(anchorPos)
            layoutDecorated(scrap, getItemViewLeft, top, getItemViewRight, bottom)
            logChildCount("----->anchorTop:" + anchorPos + "---------->:top:"+top+"============>bottom:" + bottom,recycler)
            if (dy > 0) {
                if (!isLeftItem(anchorPos)) {
                    top = bottom
                }
                anchorPos++
            } else {
                // After the left item, which is the second item of a row when filling upward, the
                // next row's bottom moves up to this row's top.
                if (isLeftItem(anchorPos)) {
                    Log.e("aabbddcc", "fillposition: $anchorPos")
                    bottom = top
                }
                anchorPos--
            }

            // 子view占的高度
            if(dy>0){//向上滑动，从底部填补
                if (anchorPos >= 0 && childCount > anchorPos && isLeftItem(anchorPos)) {
                    fillSpace -= getDecoratedMeasuredHeight(scrap)
                }
            }else{//向下滑动，从顶部填补
                if (anchorPos >= 0 && childCount > anchorPos && !isLeftItem(anchorPos)) {
                    fillSpace -= getDecoratedMeasuredHeight(scrap)
                }
            }
        }
        // When the data ran out going down, the result is capped at the overhang. With bottom
        // 1150, height 1000 and dy 300, it returns 150.
        if (dy > 0 && anchorPos >= itemCount) return minOf(dy, (bottom - height).coerceAtLeast(0))
        // Going up past position 0, a top of -80 with dy -200 gives max(-200, -80) = -80.
        if (dy < 0 && anchorPos < 0) return maxOf(dy, top.coerceAtMost(0))
        return dy
    }

    //无动画直接跳转到指定位置
    override fun scrollToPosition(position: Int) {
        // An out-of-range position is ignored without a relayout.
        if (position >= 0 && itemCount > position) {
            mPendingPosition = position
        } else {
            return
        }
        requestLayout()
    }

    //带动画滑动到指定位置
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?, state: State?,
        position: Int
    ) {
        // LinearSmoothScroller asks computeScrollVectorForPosition for the direction. A null
        // recyclerView throws here.
        val linearSmoothScroller =
            LinearSmoothScroller(recyclerView!!.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    // 布局完成后清除待定的滚动位置
    override fun onLayoutCompleted(state: State?) {
        super.onLayoutCompleted(state)
        // Clearing the position makes later layouts, such as those after a data change, anchor on
        // the first visible child again.
        mPendingPosition = -1
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0) {
            return null
        }
        // The direction is -1 (up) when the target lies before the first attached position and +1
        // otherwise; x stays 0 because only vertical scrolling is supported.
        val firstChildPos = getPosition(getChildAt(0)!!)
        val direction = if ((targetPosition < firstChildPos)) -1 else 1
        return PointF(0f, direction.toFloat())
    }

    private fun getItemViewLeft(pos: Int): Int {
        return (if ((isLeftItem(pos))) 0 else width / 2) + itemMargin
    }

    private fun getItemViewRight(pos: Int): Int {
        return (if ((isLeftItem(pos))) width / 2 else width) - itemMargin
    }

    /**
     * Positions 0 and 1 form the first row, positions 2 and 3 the second, and so on.
     */
    private fun isLeftItem(pos: Int): Boolean {
        return pos % 2 == 0
    }


    private fun logChildCount(tag: String,recycler: Recycler) {
        Log.e("aabbcc", tag + "--->childCount:" + childCount + "-----scrapSize=" + recycler.scrapList.size)
    }
}
