/*
 * Holds one process-wide stack of live activities, reached through the lazily and synchronously
 * created instance. Activities must add and remove themselves in their own lifecycle for
 * getActivity and the finish methods to see the right set. Finishing removes an activity from the
 * stack before calling finish, so its own later removeActivity call finds nothing and changes
 * nothing.
 */
package com.dralerix.common.utils

import android.app.Activity
import java.util.Stack

/**
 * Keeps the open activities (each adds itself in onCreate and removes itself in onDestroy) so that
 * one screen can close another by class, or the whole app can be left at once.
 */
class ActivityManagers private constructor() {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity?) {
        activityStack.remove(activity)
    }

    /**
     * Finishes one activity and forgets it; null is ignored.
     */
    fun finishActivity(activity: Activity?) {
        if (activity == null) return
        activityStack.remove(activity)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Finishes every open activity of exactly this class.
     */
    fun finishActivity(cls: Class<*>) {
        // filter builds a new list first, so finishActivity can remove entries from the stack
        // while this loop runs.
        activityStack.filter { it.javaClass == cls }.forEach { finishActivity(it) }
    }

    private fun finishAllActivity() {
        // Iterates over a copy for the same reason; the clear afterwards drops anything still
        // left.
        ArrayList(activityStack).forEach { finishActivity(it) }
        activityStack.clear()
    }

    /**
     * Leaves the app by finishing every activity still open.
     */
    fun AppExit() {
        finishAllActivity()
    }

    companion object {
        @get:JvmName("instance")
        val instance: ActivityManagers by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityManagers()
        }

        fun getInstance(): ActivityManagers = instance

        /**
         * The most recently opened activity of exactly this class that is still registered, or null.
         */
        fun getActivity(cls: Class<*>): Activity? = instance.activityStack.lastOrNull { it.javaClass == cls }
    }
}
