/*
 * Gets the allergy history text's y position in the window, subtracts its height, and hands that
 * distance to the activity's scrollByDistance.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.widget.TextView

import com.hx.chat.R

internal class AllergicScrollRunnable(val listener: AllergicFocusListener) : Runnable {
    override fun run() {
        val location = IntArray(2)
        listener.activity.findViewById<TextView>(R.id.tvAllergicHistory).getLocationInWindow(location)
        // For example, a top at 900 px and a height of 60 px give a distance of 840 px.
        val y = location[1] - listener.activity.findViewById<TextView>(R.id.tvAllergicHistory).height
        listener.activity.scrollByDistance(y)
    }
}
