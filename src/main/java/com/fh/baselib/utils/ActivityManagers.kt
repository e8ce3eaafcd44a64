/*
 * A singleton whose methods all forward to the common module's ActivityManagers instance, so both
 * names act on one stack.
 */
package com.fh.baselib.utils

import android.app.Activity

/**
 * 打开着的 Activity 栈：fh-baselib 的名字，栈是 common 的那一个（各基类 Activity 在其中登记），
 * 这样两处的 finishActivity/AppExit 管的是同一批页面。
 */
class ActivityManagers private constructor() {

    private val stack get() = com.dralerix.common.utils.ActivityManagers.instance

    companion object {
        /**
         * Without this the property getter would compile to getInstance(), clashing with the
         * function below.
         */
        @get:JvmName("instance")
        val instance: ActivityManagers by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityManagers() }

        fun getInstance(): ActivityManagers = instance

        /**
         * 栈中该类型的 Activity，没有则为 null
         */
        fun getActivity(cls: Class<*>): Activity? = com.dralerix.common.utils.ActivityManagers.getActivity(cls)
    }

    fun addActivity(activity: Activity) = stack.addActivity(activity)

    fun removeActivity(activity: Activity) = stack.removeActivity(activity)

    /**
     * 结束该类型的所有 Activity
     */
    fun finishActivity(cls: Class<*>) = stack.finishActivity(cls)

    /**
     * Makes the same call as AppExit.
     */
    fun finishAllActivity() = stack.AppExit()

    /**
     * 退出应用
     */
    fun AppExit() = stack.AppExit()
}
