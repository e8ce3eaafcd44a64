/*
 * Keeps a static registry of integer ids to class names, opens the tab-list route with an id in
 * the bundle, and rebuilds the registered factory from such a bundle by reflection, so
 * inflateClass must run for an id before reflect meets it. Subclasses supply title, fragments, tab
 * titles, start index and page-change handling.
 */
package com.fh.baselib.base

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter

abstract class ATabListFactory {
    companion object {
        val extends = mutableMapOf<Int, String>()
        fun inflateClass(key: Int, javaClass: Class<Any>) {
            val classFullName = javaClass.name
            // Strip any nested/inner class suffix so only the outer class name is stored
            val outClassName = "$"
            // For "a.Outer$Inner" limit stops at '$' and "a.Outer" is stored; with no '$' the
            // whole name is kept.
            var limit = classFullName.indexOf(outClassName)
            if (limit == -1) {
                limit = classFullName.length
            }
            var className = classFullName.substring(0, limit)
            extends.put(key, className)
        }

        val DOCTOR_LIST = 0


        val COMPILATION = 1


        fun reflect(bundle: Bundle): ATabListFactory? {
            val finalKey = bundle.getInt("class", 0)
            // A missing "class" key reads as 0, and an id never registered throws here.
            val className = extends[finalKey]!!
            return Class.forName(className)
                .newInstance()?.let { it as? ATabListFactory }?.apply { onCreate(bundle) }
        }

        fun startActivity(factoryId: Int, bundle: Bundle? = null) {
            if (bundle != null) {
                bundle.putInt("class", factoryId)
                ARouter.getInstance().build("/tablist/list").with(bundle).navigation()
            }
            if (bundle == null) {
                ARouter.getInstance().build("/tablist/list").withInt("class", factoryId)
                    .navigation()
            }
        }
    }

    abstract fun onCreate(bundle: Bundle)
    abstract fun title(): String
    abstract fun fragments(): MutableList<BaseFragment>

    abstract fun tabTitles(): MutableList<String>
    open fun startIndex(): Int {
        return 0
    }

    abstract fun onPageSelected(position: Int)



}
