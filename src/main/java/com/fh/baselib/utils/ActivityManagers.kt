package com.fh.baselib.utils

import android.app.Activity
import java.util.Stack

/**
 * 打开着的 Activity 栈
 */
class ActivityManagers private constructor() {

    companion object {
        private val activityStack = Stack<Activity>()

        @get:JvmName("instance")
        val instance: ActivityManagers by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityManagers() }

        fun getInstance(): ActivityManagers = instance

        /**
         * 栈中第一个该类型的 Activity，没有则为 null
         */
        fun getActivity(cls: Class<*>): Activity? = activityStack.firstOrNull { it.javaClass == cls }
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /**
     * 结束该类型的所有 Activity
     */
    fun finishActivity(cls: Class<*>) {
        activityStack.filter { it.javaClass == cls }.forEach {
            activityStack.remove(it)
            it.finish()
        }
    }

    fun finishAllActivity() {
        activityStack.toList().forEach { it.finish() }
        activityStack.clear()
    }

    /**
     * 退出应用
     */
    fun AppExit() {
        finishAllActivity()
    }
}
