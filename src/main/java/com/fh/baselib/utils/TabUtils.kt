/*
 * Adds tabs to a TabLayout from string and drawable resource IDs, giving each tab an inflated
 * custom view. All three methods loop by index over one list, inflate a layout with no parent, set
 * it as the tab's custom view, fill in its title and sometimes its icon, then append the tab. The
 * methods differ only in layout, view IDs, which list drives the loop, and whether adding the
 * first tab selects it.
 */
package com.fh.baselib.utils

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.fh.baselib.R
import com.google.android.material.tabs.TabLayout

object TabUtils {

    /**
     * The loop runs over tabImgs, so tabTitlees needs at least as many entries or indexing throws.
     */
    fun setTabsImg(tabLayout: TabLayout, inflater: LayoutInflater, tabTitlees: MutableList<Int>, tabImgs: MutableList<Int>) {
        for (index in tabImgs.indices) {
            val tab = tabLayout.newTab()
            // With a null parent, the layout_ attributes on the layout's root element are not
            // applied.
            val view = inflater.inflate(R.layout.tab_custom, null)
            tab.customView = view
            val tvTitle: TextView = view.findViewById(R.id.tv_tab)
            tvTitle.setText(tabTitlees[index])
            val imgTab: ImageView = view.findViewById(R.id.img_tab)
            imgTab.setImageResource(tabImgs[index])
            tabLayout.addTab(tab)
        }
    }

    fun setTabs(tabLayout: TabLayout, inflater: LayoutInflater, tabTitlees: MutableList<Int>) {
        for (index in tabTitlees.indices) {
            val tab = tabLayout.newTab()
            val view = inflater.inflate(R.layout.tab_tv_custom, null)
            tab.customView = view
            val tvTitle: TextView = view.findViewById(R.id.tv_tab)
            tvTitle.setText(tabTitlees[index])
            tabLayout.addTab(tab)
        }
    }

    /**
     * The loop runs over tabTitlees here, so tabImgs needs at least as many entries.
     */
    fun setCallNumberTabsImg(tabLayout: TabLayout, inflater: LayoutInflater, tabTitlees: MutableList<Int>, tabImgs: MutableList<Int>) {
        for (index in tabTitlees.indices) {
            val tab = tabLayout.newTab()
            val view = inflater.inflate(R.layout.tab_call_number, null)
            tab.customView = view
            val tvTitle: TextView = view.findViewById(R.id.tv_tab1)
            tvTitle.setText(tabTitlees[index])
            val imgTab: ImageView = view.findViewById(R.id.img_tab1)
            imgTab.setImageResource(tabImgs[index])
            // Passing false means no tab is selected on adding; the other two methods let
            // TabLayout select the first tab added to an empty layout.
            tabLayout.addTab(tab, false)
        }
    }
}
