/*
 * Collects the activity's history flow and applies each response. A 200 with data replaces list
 * and redraws the current page. A 403 also triggers AgainLogin, and any non-200 code shows the
 * server message and closes the activity.
 */
package com.dralerix.prescription.ui.prescription.history

import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.net.AgainLogin
import kotlinx.coroutines.flow.collect

/**
 * Runs once per emission of historyFlow; each successful result replaces the whole list rather
 * than appending.
 */
internal class HistoryListLoader(private val activity: HistoryDialogActivity) {
    /** 查询所有 */
    suspend operator fun invoke() = activity.historyFlow().collect {
        if (it.code == 200) {
            // A 200 with null data changes nothing: the list and screen keep their previous state
            // and the activity stays open.
            if (it.data != null) {
                activity.list.clear()
                activity.list.addAll(it.data!!)
                activity.showInfo(activity.currentPage)
            } else {
                if (it.code != 200) {
                    it.message
                }
            }
        } else if (403 == it.code) {
            // A 403 goes to AgainLogin and then, like every non-200 code, shows the message and
            // closes the activity.
            AgainLogin.againLogin(it.code)
        } else {
            if (it.code != 200) {
                it.message
            }
        }
        // Any non-200 code, including 403, ends here with the message shown and the activity
        // finished.
        if (it.code != 200) {
            it.message.show()
            activity.finish()
        }
    }
}
