/*
 * Close button handler for HistoryDialogActivity. It shares lastTime with
 * QuoteHistoryClickListener, so with the 1000 ms interval used there, a close within a second of
 * an accepted quote click is ignored.
 */
package com.dralerix.prescription.ui.prescription.history

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Click closes the dialog, but only if more than intervalTime ms passed since the last accepted
 * click.
 */
internal class CloseHistoryClickListener(
    private val closeView: View, private val intervalTime: Long, private val lastTime: Ref.LongRef, private val activity: HistoryDialogActivity
) : View.OnClickListener{
    override fun onClick(v: View?) {
        val tmpTime = System.currentTimeMillis()
        // lastTime is shared by reference, so one accepted click also throttles the other
        // listeners holding it.
        if ((tmpTime - lastTime.element) > intervalTime) {
            lastTime.element = tmpTime
            closeView
            activity.finish()
        }
    }
}
