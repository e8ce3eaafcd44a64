/*
 * Holds a response now and defers the reload, so the activity's orderReload runs with that same
 * object whenever the action fires.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.common.bean.OrdonnanceResponse

/**
 * Reloads the activity from the saved response when invoked.
 */
class RestoreQuickDataAction(private val response: OrdonnanceResponse, private val activity: OrdonnanceActivity) : () -> Unit {
    override fun invoke() {
        activity.orderReload(response)
    }

}
