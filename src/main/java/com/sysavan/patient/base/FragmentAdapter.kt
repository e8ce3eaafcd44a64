/*
 * Gives a ViewPager its pages from a fixed, caller-supplied list of fragments. The empty
 * destroyItem override skips the detach that FragmentPagerAdapter would normally perform, so every
 * page fragment stays attached once it has been created.
 */
package com.sysavan.patient.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(
        fragments: ArrayList<Fragment>,
        fm: FragmentManager
) : FragmentPagerAdapter(fm) {
    var fs: ArrayList<Fragment> = fragments

    /**
     * The position must lie in 0 until fs.size; any other value makes the list lookup throw.
     */
    override fun getItem(position: Int): Fragment {
        return fs[position]
    }

    override fun getCount(): Int {
        return fs.size
    }

    /**
     * 重写destroyItem方法，不调用super.destroyItem
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }
}
