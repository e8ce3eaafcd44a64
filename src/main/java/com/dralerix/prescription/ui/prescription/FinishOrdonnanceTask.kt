/*
 * Runs shareFinish on OrdonnanceActivity via runOnUiThread, because TimerTask.run executes on the
 * Timer's background thread.
 */
package com.dralerix.prescription.ui.prescription

import java.util.TimerTask

internal class FinishOrdonnanceTask(private val activity: OrdonnanceActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { activity.shareFinish() }
    }
}
