/*
 * Gets the medical history label's y position in the window, subtracts its own height, and hands
 * that distance to the activity's scrollByDistance.
 */
package com.hx.chat.ui.activity.inquiry.edit

import android.widget.TextView

import com.hx.chat.R

internal class MedicalHistoryScrollRunnable(val listener: MedicalHistoryFocusListener) :
    Runnable {
    override fun run() {
        val location = IntArray(2)
        listener.activity.findViewById<TextView>(R.id.tvMedicalHistory).getLocationInWindow(location)
        // For a y of 1200 and a height of 50, the distance is 1150.
        val y = location[1] - listener.activity.findViewById<TextView>(R.id.tvMedicalHistory)
            .height
        listener.activity.scrollByDistance(y)
    }
}
