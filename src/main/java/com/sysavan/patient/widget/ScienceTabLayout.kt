/*
 * Tabs are kept in two parallel places: tabs holds the Tab objects, and slidingTabIndicator holds
 * their views as equal-weight children, so a tab's position is also its child index. selectTab is
 * the single path for selection; it updates selectedTab, the views' selected state, the listeners
 * and the indicator. The indicator keeps pixel bounds, which moveTo animates, onLayout corrects
 * and draw paints.
 */
package com.sysavan.patient.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * 可横向滚动的标签栏：标签用 newTab/addTab 加入（内容是 Tab.customView），选中的标签下方画指示条，
 * 切换时指示条滑到新标签下。与 ViewPager 互相联动用 TabLayoutOnPageChangeListener /
 * ViewPagerOnTabSelectedListener。
 */
class ScienceTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val slidingTabIndicator = SlidingTabIndicator(context)
    private val tabs = mutableListOf<Tab>()
    private val selectedListeners = mutableListOf<OnTabSelectedListener>()
    /**
     * This is null until the first tab is added, and again after removeAllTabs.
     */
    private var selectedTab: Tab? = null

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(slidingTabIndicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab)
        fun onTabUnselected(tab: Tab)
        fun onTabReselected(tab: Tab)
    }

    /** 一个标签：显示 customView，position 是它在标签栏里的序号 */
    class Tab internal constructor(val parent: ScienceTabLayout) {
        var customView: View? = null
        /**
         * The position is -1 until addTab gives it the index the tab takes in tabs.
         */
        var position = -1
            internal set

        fun select() = parent.selectTab(this)

        val isSelected get() = parent.selectedTab == this
    }

    fun newTab(): Tab = Tab(this)

    val tabCount get() = tabs.size

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    val selectedTabPosition get() = selectedTab?.position ?: -1

    fun addTab(tab: Tab) {
        // The position is set before the add, so the first tab gets 0, the next 1, and so on,
        // matching its child index in slidingTabIndicator.
        tab.position = tabs.size
        tabs.add(tab)
        // A tab with no customView still gets an empty, clickable view, so the indexes stay
        // aligned.
        val view = tab.customView ?: View(context)
        view.setOnClickListener { tab.select() }
        slidingTabIndicator.addView(view, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        // The first tab added is selected at once, and the listeners registered so far are told.
        if (selectedTab == null) selectTab(tab)
    }

    /** Drops every tab and its view; the next added tab becomes the selected one. */
    fun removeAllTabs() {
        tabs.clear()
        selectedTab = null
        slidingTabIndicator.removeAllViews()
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        // Duplicate adds are ignored, so each listener hears every event once.
        if (!selectedListeners.contains(listener)) selectedListeners.add(listener)
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        selectedListeners.remove(listener)
    }

    fun selectTab(tab: Tab?) {
        val old = selectedTab
        if (tab == null) return
        if (old == tab) {
            // Listeners are iterated over a copy, so one can remove itself while it is being told.
            selectedListeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        // selectedTab is set before any listener runs, so a listener that selects this tab again
        // only reaches the reselect branch.
        selectedTab = tab
        old?.customView?.isSelected = false
        tab.customView?.isSelected = true
        old?.let { o -> selectedListeners.toList().forEach { it.onTabUnselected(o) } }
        selectedListeners.toList().forEach { it.onTabSelected(tab) }
        slidingTabIndicator.moveTo(tab.position)
    }

    /**
     * 标签容器，自己画选中标签下的指示条
     */
    class SlidingTabIndicator(context: Context) : LinearLayout(context) {
        private var indicatorLeft = -1
        private var indicatorRight = -1
        private var selectedPosition = -1
        /**
         * This is 2 dp in pixels; for example, at density 3 it is 6 px.
         */
        private val indicatorHeight = (2 * context.resources.displayMetrics.density).toInt()
        private val paint = Paint().apply { color = Color.parseColor("#FF7F21") }

        init {
            orientation = HORIZONTAL
            setWillNotDraw(false)
        }

        fun moveTo(position: Int) {
            val target = getChildAt(position)
            selectedPosition = position
            // There is no animation when the target is missing, not yet measured, or the bar has
            // no start; the bounds jump there instead, and -1 hides the bar.
            if (target == null || target.width == 0 || indicatorLeft < 0) {
                setIndicatorPosition(target?.left ?: -1, target?.right ?: -1)
                return
            }
            // The start bounds are copied, so every frame interpolates from where the bar was
            // rather than from the moving values.
            val startLeft = indicatorLeft
            val startRight = indicatorRight
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                addUpdateListener {
                    animateIndicatorToPosition(startLeft, target.left, startRight, target.right, it)
                }
            }.start()
        }

        /** 按动画进度把指示条从 start 位置移到 end 位置 */
        fun animateIndicatorToPosition(startLeft: Int, endLeft: Int, startRight: Int, endRight: Int, animator: ValueAnimator) {
            val fraction = animator.animatedFraction
            // For example, moving from 0 to 100 toward 200 to 300 gives 100 to 200 at fraction
            // 0.5.
            setIndicatorPosition(
                startLeft + ((endLeft - startLeft) * fraction).toInt(),
                startRight + ((endRight - startRight) * fraction).toInt()
            )
        }

        private fun setIndicatorPosition(left: Int, right: Int) {
            // The bar is redrawn only when its bounds change.
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left
                indicatorRight = right
                postInvalidateOnAnimation()
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            // Children can move during layout, so the bar snaps to the selected child's new
            // bounds.
            getChildAt(selectedPosition)?.let { setIndicatorPosition(it.left, it.right) }
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // Nothing is drawn until the bounds are valid: a left of -1 or a zero width skips the
            // bar.
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                canvas.drawRect(
                    indicatorLeft.toFloat(), (height - indicatorHeight).toFloat(),
                    indicatorRight.toFloat(), height.toFloat(), paint
                )
            }
        }
    }

    /** ViewPager 翻页时选中对应标签 */
    class TabLayoutOnPageChangeListener(private val tabLayout: ScienceTabLayout) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // A page with no tab gives null, which selectTab ignores.
            tabLayout.selectTab(tabLayout.getTabAt(position))
        }
    }

    /** 选中标签时 ViewPager 翻到对应页 */
    class ViewPagerOnTabSelectedListener(private val viewPager: ViewPager) : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            // Used with TabLayoutOnPageChangeListener, the loop stops after one round: the page
            // change selects the tab that is already selected, so only onTabReselected runs.
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: Tab) {}

        override fun onTabReselected(tab: Tab) {}
    }
}
