package com.dralerix.xbaselib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * 模板分类 Tab 栏 (Material TabLayout)，与 ViewPager 通过下面两个监听互相联动
 */
class XScienceTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /** ViewPager 翻页时选中对应 Tab */
    class TabLayoutOnPageChangeListener(tabLayout: TabLayout) :
        TabLayout.TabLayoutOnPageChangeListener(tabLayout)

    /** 选中 Tab 时 ViewPager 翻到对应页 */
    class ViewPagerOnTabSelectedListener(viewPager: ViewPager) :
        TabLayout.ViewPagerOnTabSelectedListener(viewPager)
}
